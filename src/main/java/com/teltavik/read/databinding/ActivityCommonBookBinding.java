package com.teltavik.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;
import com.teltavik.read.ui.widget.NewStatusLayout;
import com.teltavik.read.ui.widget.TitleView;

/**
 * A view binding class for the layout file {@code R.layout.activity_common_book}.
 *
 * <p>Provides type-safe view references and their initialization, eliminating the need for {@code findViewById} calls.
 */
public final class ActivityCommonBookBinding implements ViewBinding {
/**
 * Root of the bound hierarchy. It is the very view passed to bind, cast to ConstraintLayout, so it
 * is never a separately looked-up child.
 */
@NonNull
public final ConstraintLayout rootLayout;

/**
 * The view with ID {@code book_status} in the layout.
 * <p>Original ID: R.id.book_status
 * <p>View type: {@code NewStatusLayout}
 */
@NonNull
public final NewStatusLayout bookStatus;

/**
 * The view with ID {@code mTitleView} in the layout.
 * <p>Original ID: R.id.mTitleView
 * <p>View type: {@code TitleView}
 */
@NonNull
public final TitleView titleView;

/**
 * The view with ID {@code rlv_content} in the layout.
 * <p>Original ID: R.id.rlv_content
 * <p>View type: {@code RecyclerView}
 */
@NonNull
public final androidx.recyclerview.widget.RecyclerView contentRecycler;

/**
 * Each argument must be the matching view from the same hierarchy. Callers normally get an
 * instance through bind or inflate rather than this constructor.
 */
public ActivityCommonBookBinding(
        @NonNull ConstraintLayout rootLayout,
        @NonNull NewStatusLayout bookStatus,
        @NonNull TitleView titleView,
        @NonNull androidx.recyclerview.widget.RecyclerView contentRecycler) {
        this.rootLayout = rootLayout;
        this.bookStatus = bookStatus;
        this.titleView = titleView;
        this.contentRecycler = contentRecycler;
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
    public static ActivityCommonBookBinding bind(@NonNull View view) {
            // Holds the ID of the lookup in progress, so after a break it names the first view
            // that was not found.
            int id;
        NewStatusLayout bookStatus;
        TitleView titleView;
        androidx.recyclerview.widget.RecyclerView contentRecycler;
// Lookups run in a fixed order and stop at the first null. Only the first absent ID is reported,
// even if several are missing.
missingId: {
            id = R.id.book_status;
            bookStatus = view.findViewById(id);
            if (bookStatus == null) {
                break missingId;
            }
            id = R.id.mTitleView;
            titleView = view.findViewById(id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.rlv_content;
            contentRecycler = view.findViewById(id);
            if (contentRecycler == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root of the layout is not a
            // ConstraintLayout. This is checked only after all three children are found.
            return new ActivityCommonBookBinding((ConstraintLayout) view, bookStatus, titleView, contentRecycler);
        }

        // Turns the numeric ID into its "package:id/name" form so the exception names the missing
        // view.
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
    public static ActivityCommonBookBinding inflate(@NonNull LayoutInflater inflater) {
                        // Leaves the root unattached, with no parent layout params. The caller
                        // must add it to a window or container itself.
                        return ActivityCommonBookBinding.inflate(inflater, null, false);
                }

/**
 * Inflates a new view hierarchy from the layout resource and binds views.
 *
 * <p>Inflates the view hierarchy from {@code R.layout.activity_common_book} and then initializes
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
    public static ActivityCommonBookBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while attachToParent is false lets the inflater build layout params from
        // the parent without attaching. Attaching is then done by the explicit addView below.
        View root = inflater.inflate(R.layout.activity_common_book, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true. A null parent here throws
            // NullPointerException.
            parent.addView(root);
        }
        // Binding after attaching means a missing view throws while the root is already inside
        // parent.
        return ActivityCommonBookBinding.bind(root);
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
