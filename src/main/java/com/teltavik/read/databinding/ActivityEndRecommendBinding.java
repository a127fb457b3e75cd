package com.teltavik.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;
import com.teltavik.read.ui.widget.TitleView;

/**
 * A view binding class for the layout file {@code R.layout.activity_end_recommend}.
 *
 * <p>Provides type-safe view references and their initialization, eliminating the need for {@code findViewById} calls.
 */
public final class ActivityEndRecommendBinding implements ViewBinding {
/**
 * Root of the bound hierarchy. It is the view given to bind, which must be a LinearLayout.
 */
@NonNull
public final LinearLayout rootLayout;

/**
 * The view with ID {@code mEndRv} in the layout.
 * <p>Original ID: R.id.mEndRv
 * <p>View type: {@code RecyclerView}
 */
@NonNull
public final RecyclerView endRecycler;

/**
 * The view with ID {@code mTitleView} in the layout.
 * <p>Original ID: R.id.mTitleView
 * <p>View type: {@code TitleView}
 */
@NonNull
public final TitleView titleView;

/**
 * The view with ID {@code tv_desc} in the layout.
 * <p>Original ID: R.id.tv_desc
 * <p>View type: {@code TextView}
 */
@NonNull
public final TextView descText;

/**
 * The view with ID {@code tv_title} in the layout.
 * <p>Original ID: R.id.tv_title
 * <p>View type: {@code TextView}
 */
@NonNull
public final TextView titleText;

/**
 * All four children come from the same hierarchy as rootLayout, through bind.
 */
public ActivityEndRecommendBinding(
        @NonNull LinearLayout rootLayout,
        @NonNull RecyclerView endRecycler,
        @NonNull TitleView titleView,
        @NonNull TextView descText,
        @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.endRecycler = endRecycler;
        this.titleView = titleView;
        this.descText = descText;
        this.titleText = titleText;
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
    public static ActivityEndRecommendBinding bind(@NonNull View view) {
            // Records the current lookup's ID, so after a break it names the first view not found.
            int id;
        RecyclerView endRecycler;
        TitleView titleView;
        TextView descText;
        TextView titleText;
// Lookups follow a fixed order and exit at the first null, so only one missing ID is ever
// reported.
missingId: {
            id = R.id.mEndRv;
            endRecycler = view.findViewById(id);
            if (endRecycler == null) {
                break missingId;
            }
            id = R.id.mTitleView;
            titleView = view.findViewById(id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.tv_desc;
            descText = view.findViewById(id);
            if (descText == null) {
                break missingId;
            }
            id = R.id.tv_title;
            titleText = view.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            // Throws ClassCastException if the root of the layout is not a LinearLayout. This is
            // checked only after all children are found.
            return new ActivityEndRecommendBinding((LinearLayout) view, endRecycler, titleView, descText, titleText);
        }

        // Resolves the ID to its "package:id/name" string for the message.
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
    public static ActivityEndRecommendBinding inflate(@NonNull LayoutInflater inflater) {
                        // Returns an unattached root without parent layout params.
                        return ActivityEndRecommendBinding.inflate(inflater, null, false);
                }

/**
 * Inflates a new view hierarchy from the layout resource and binds views.
 *
 * <p>Inflates the view hierarchy from {@code R.layout.activity_end_recommend} and then initializes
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
    public static ActivityEndRecommendBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params without being attached to. The attachment is done
        // explicitly afterwards.
        View root = inflater.inflate(R.layout.activity_end_recommend, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null or this throws
            // NullPointerException.
            parent.addView(root);
        }
        // If a required view is absent, this throws with the root already inside parent.
        return ActivityEndRecommendBinding.bind(root);
    }

    /**
     * Gets the root view of this binding instance.
     * <p>This is the outermost view from the surrounding layout that serves as the root of the binding hierarchy.
     *
     * @return The root view of the inflated layout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
