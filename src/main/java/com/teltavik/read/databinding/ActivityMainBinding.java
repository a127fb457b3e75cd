package com.teltavik.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;
import com.csdn.roundview.RoundImageView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.teltavik.read.ui.widget.AloudButton;
import com.teltavik.read.ui.widget.CustomScrollViewPager;

/**
 * A view binding class for the layout file {@code R.layout.activity_main}.
 *
 * <p>Provides type-safe view references and their initialization, eliminating the need for {@code findViewById} calls.
 */
public final class ActivityMainBinding implements ViewBinding {
/**
 * Root of the bound hierarchy. It is the view passed to bind, cast to ConstraintLayout, and
 * distinct from the con_lastread child.
 */
@NonNull
public final ConstraintLayout rootLayout;

/**
 * The view with ID {@code bottom_navigation_view} in the layout.
 * <p>Original ID: R.id.bottom_navigation_view
 * <p>View type: {@code BottomNavigationView}
 */
@NonNull
public final BottomNavigationView bottomNavigation;

/**
 * The view with ID {@code close} in the layout.
 * <p>Original ID: R.id.close
 * <p>View type: {@code ImageView}
 */
@NonNull
public final ImageView closeIcon;

/**
 * The view with ID {@code con_lastread} in the layout.
 * <p>Original ID: R.id.con_lastread
 * <p>View type: {@code ConstraintLayout}
 */
@NonNull
public final ConstraintLayout lastReadLayout;

/**
 * The view with ID {@code fv_aloud} in the layout.
 * <p>Original ID: R.id.fv_aloud
 * <p>View type: {@code AloudButton}
 */
@NonNull
public final AloudButton fvAloud;

/**
 * The view with ID {@code iv_aloud} in the layout.
 * <p>Original ID: R.id.iv_aloud
 * <p>View type: {@code RoundImageView}
 */
@NonNull
public final RoundImageView ivAloud;

/**
 * The view with ID {@code iv_book_icon} in the layout.
 * <p>Original ID: R.id.iv_book_icon
 * <p>View type: {@code ImageView}
 */
@NonNull
public final ImageView bookIcon;

/**
 * The view with ID {@code iv_sign} in the layout.
 * <p>Original ID: R.id.iv_sign
 * <p>View type: {@code ImageView}
 */
@NonNull
public final ImageView ivSign;

/**
 * The view with ID {@code tv_book_author} in the layout.
 * <p>Original ID: R.id.tv_book_author
 * <p>View type: {@code TextView}
 */
@NonNull
public final TextView bookAuthor;

/**
 * The view with ID {@code tv_book_title} in the layout.
 * <p>Original ID: R.id.tv_book_title
 * <p>View type: {@code TextView}
 */
@NonNull
public final TextView bookTitle;

/**
 * The view with ID {@code tv_read} in the layout.
 * <p>Original ID: R.id.tv_read
 * <p>View type: {@code TextView}
 */
@NonNull
public final TextView readButton;

/**
 * The view with ID {@code view_pager_main} in the layout.
 * <p>Original ID: R.id.view_pager_main
 * <p>View type: {@code CustomScrollViewPager}
 */
@NonNull
public final CustomScrollViewPager viewPagerMain;

/**
 * lineView and cardContainer are accepted but not kept. The other twelve arguments each map to a
 * field.
 */
public ActivityMainBinding(
        @NonNull ConstraintLayout rootLayout,
        @NonNull BottomNavigationView bottomNavigation,
        @NonNull ImageView closeIcon,
        @NonNull ConstraintLayout lastReadLayout,
        @NonNull AloudButton aloudButton,
        @NonNull RoundImageView aloudIcon,
        @NonNull ImageView bookIcon,
        @NonNull ImageView signIcon,
        @NonNull View lineView,
        @NonNull CardView cardContainer,
        @NonNull TextView bookAuthor,
        @NonNull TextView bookTitle,
        @NonNull TextView readButton,
        @NonNull CustomScrollViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.bottomNavigation = bottomNavigation;
        this.closeIcon = closeIcon;
        this.lastReadLayout = lastReadLayout;
        this.fvAloud = aloudButton;
        this.ivAloud = aloudIcon;
        this.bookIcon = bookIcon;
        this.ivSign = signIcon;
        this.bookAuthor = bookAuthor;
        this.bookTitle = bookTitle;
        this.readButton = readButton;
        this.viewPagerMain = viewPager;
    }

/**
 * Binds view references from an existing view hierarchy.
 *
 * <p>Uses the provided view as the root for the binding and initializes view references
 * by finding each required view by its ID within that hierarchy.
 *
 * @param view The root view of an existing view hierarchy containing the required views.
 * @return A binding instance containing references to the views initialized from the provided hierarchy.
 * @throws NullPointerException if any required view cannot be found in the hierarchy.
 */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
            // Tracks the ID under lookup, so after a break it names the first missing view.
            int id;
        BottomNavigationView bottomNavigation;
        ImageView closeIcon;
        ConstraintLayout lastReadLayout;
        AloudButton aloudButton;
        RoundImageView aloudIcon;
        ImageView bookIcon;
        ImageView signIcon;
        View lineView;
        CardView cardContainer;
        TextView bookAuthor;
        TextView bookTitle;
        TextView readButton;
        CustomScrollViewPager viewPager;
// All thirteen IDs are required in a fixed order, and only the first missing one is reported.
// R.id.line and R.id.mCardContainer are checked even though no field keeps them.
missingId: {
            id = R.id.bottom_navigation_view;
            bottomNavigation = view.findViewById(id);
            if (bottomNavigation == null) {
                break missingId;
            }
            id = R.id.close;
            closeIcon = view.findViewById(id);
            if (closeIcon == null) {
                break missingId;
            }
            // This child is itself a ConstraintLayout and is separate from the root. A different
            // view type under this ID throws ClassCastException.
            id = R.id.con_lastread;
            lastReadLayout = view.findViewById(id);
            if (lastReadLayout == null) {
                break missingId;
            }
            id = R.id.fv_aloud;
            aloudButton = view.findViewById(id);
            if (aloudButton == null) {
                break missingId;
            }
            id = R.id.iv_aloud;
            aloudIcon = view.findViewById(id);
            if (aloudIcon == null) {
                break missingId;
            }
            id = R.id.iv_book_icon;
            bookIcon = view.findViewById(id);
            if (bookIcon == null) {
                break missingId;
            }
            id = R.id.iv_sign;
            signIcon = view.findViewById(id);
            if (signIcon == null) {
                break missingId;
            }
            id = R.id.line;
            lineView = view.findViewById(id);
            if (lineView == null) {
                break missingId;
            }
            // Must be a CardView. Its absence fails bind even though the view is discarded
            // afterwards.
            id = R.id.mCardContainer;
            cardContainer = view.findViewById(id);
            if (cardContainer == null) {
                break missingId;
            }
            id = R.id.tv_book_author;
            bookAuthor = view.findViewById(id);
            if (bookAuthor == null) {
                break missingId;
            }
            id = R.id.tv_book_title;
            bookTitle = view.findViewById(id);
            if (bookTitle == null) {
                break missingId;
            }
            id = R.id.tv_read;
            readButton = view.findViewById(id);
            if (readButton == null) {
                break missingId;
            }
            id = R.id.view_pager_main;
            viewPager = view.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root of the layout is not a
            // ConstraintLayout. It is checked only after every lookup succeeds.
            return new ActivityMainBinding((ConstraintLayout) view, bottomNavigation, closeIcon, lastReadLayout, aloudButton, aloudIcon, bookIcon, signIcon, lineView, cardContainer, bookAuthor, bookTitle, readButton, viewPager);
        }

        // Maps the numeric ID to "package:id/name" for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

/**
 * Inflates a new view hierarchy from the layout resource and binds views.
 *
 * <p>Convenience method that calls {@link #inflate(LayoutInflater, ViewGroup, boolean)}
 * with {@code parent = null} and {@code attachToParent = false}.
 *
 * @param inflater The LayoutInflater used to inflate the view hierarchy.
 * @return A binding instance containing references to the inflated views.
 */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
                        // Returns a detached root with no parent layout params.
                        return ActivityMainBinding.inflate(inflater, null, false);
                }

/**
 * Inflates a new view hierarchy from the layout resource and binds views.
 *
 * <p>Inflates the view hierarchy from {@code R.layout.activity_main} and then initializes
 * view references by binding to the inflated views.
 *
 * @param inflater The LayoutInflater used to inflate the view hierarchy.
 * @param parent   Optional view to be the parent of the generated hierarchy. If attachToParent is true,
 *                 the inflated views are added to this parent.
 * @param attachToParent Whether the inflated hierarchy should be attached to the parent.
 *                       If true, parent must not be null.
 * @return A binding instance containing references to the inflated views.
 */
    @NonNull
    public static ActivityMainBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so layout params match it. Attaching is done by the addView
        // below.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            // With attachToParent true, a null parent throws NullPointerException.
            parent.addView(root);
        }
        // A missing view throws here with the root already inside parent.
        return ActivityMainBinding.bind(root);
    }

    /**
     * Gets the root view of this binding instance.
     * <p>This is the outermost view from the surrounding layout that serves as the root of the binding hierarchy.
     *
     * @return The root view of the inflated layout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
