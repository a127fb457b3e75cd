package com.teltavik.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;
import com.teltavik.read.ui.widget.TitleView;

/**
 * A view binding class for the layout file {@code R.layout.activity_feed_back}.
 *
 * <p>Provides type-safe view references and their initialization, eliminating the need for {@code findViewById} calls.
 */
public final class ActivityFeedBackBinding implements ViewBinding {
/**
 * Root of the bound hierarchy, taken from the view passed to bind and cast to ConstraintLayout.
 */
@NonNull
public final ConstraintLayout rootLayout;

/**
 * The view with ID {@code buttonReport} in the layout.
 * <p>Original ID: R.id.buttonReport
 * <p>View type: {@code TextView}
 */
@NonNull
public final TextView reportButton;

/**
 * The view with ID {@code et_feed} in the layout.
 * <p>Original ID: R.id.et_feed
 * <p>View type: {@code EditText}
 */
@NonNull
public final EditText feedEdit;

/**
 * The view with ID {@code et_tel} in the layout.
 * <p>Original ID: R.id.et_tel
 * <p>View type: {@code EditText}
 */
@NonNull
public final EditText telEdit;

/**
 * The view with ID {@code mTitleView} in the layout.
 * <p>Original ID: R.id.mTitleView
 * <p>View type: {@code TitleView}
 */
@NonNull
public final TitleView titleView;

/**
 * The view with ID {@code rlv_feedtypes} in the layout.
 * <p>Original ID: R.id.rlv_feedtypes
 * <p>View type: {@code RecyclerView}
 */
@NonNull
public final androidx.recyclerview.widget.RecyclerView feedTypesList;

/**
 * The view with ID {@code rlv_pic} in the layout.
 * <p>Original ID: R.id.rlv_pic
 * <p>View type: {@code RecyclerView}
 */
@NonNull
public final androidx.recyclerview.widget.RecyclerView picList;

/**
 * lineTop1, lineTop3, typeTitleText and viewLine1 to viewLine3 are accepted but not kept in
 * fields. Only the first six views after the root are exposed.
 */
public ActivityFeedBackBinding(
        @NonNull ConstraintLayout rootLayout,
        @NonNull TextView reportButton,
        @NonNull EditText feedEdit,
        @NonNull EditText telEdit,
        @NonNull View lineTop1,
        @NonNull View lineTop3,
        @NonNull TitleView titleView,
        @NonNull androidx.recyclerview.widget.RecyclerView feedTypesList,
        @NonNull androidx.recyclerview.widget.RecyclerView picList,
        @NonNull TextView typeTitleText,
        @NonNull View viewLine1,
        @NonNull View viewLine2,
        @NonNull View viewLine3) {
        this.rootLayout = rootLayout;
        this.reportButton = reportButton;
        this.feedEdit = feedEdit;
        this.telEdit = telEdit;
        this.titleView = titleView;
        this.feedTypesList = feedTypesList;
        this.picList = picList;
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
    public static ActivityFeedBackBinding bind(@NonNull View view) {
            // Tracks the ID under lookup, so after a break it names the first missing view.
            int id;
        TextView reportButton;
        EditText feedEdit;
        EditText telEdit;
        View lineTop1;
        View lineTop3;
        TitleView titleView;
        androidx.recyclerview.widget.RecyclerView feedTypesList;
        androidx.recyclerview.widget.RecyclerView picList;
        TextView typeTitleText;
        View viewLine1;
        View viewLine2;
        View viewLine3;
// All twelve IDs are required, including the six whose views are not kept. Removing any of them
// from the layout makes bind throw NullPointerException.
missingId: {
            id = R.id.buttonReport;
            reportButton = view.findViewById(id);
            if (reportButton == null) {
                break missingId;
            }
            id = R.id.et_feed;
            feedEdit = view.findViewById(id);
            if (feedEdit == null) {
                break missingId;
            }
            id = R.id.et_tel;
            telEdit = view.findViewById(id);
            if (telEdit == null) {
                break missingId;
            }
            id = R.id.lineTop1;
            lineTop1 = view.findViewById(id);
            if (lineTop1 == null) {
                break missingId;
            }
            id = R.id.lineTop3;
            lineTop3 = view.findViewById(id);
            if (lineTop3 == null) {
                break missingId;
            }
            id = R.id.mTitleView;
            titleView = view.findViewById(id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.rlv_feedtypes;
            feedTypesList = view.findViewById(id);
            if (feedTypesList == null) {
                break missingId;
            }
            id = R.id.rlv_pic;
            picList = view.findViewById(id);
            if (picList == null) {
                break missingId;
            }
            id = R.id.tv_typetitle;
            typeTitleText = view.findViewById(id);
            if (typeTitleText == null) {
                break missingId;
            }
            id = R.id.viewline1;
            viewLine1 = view.findViewById(id);
            if (viewLine1 == null) {
                break missingId;
            }
            id = R.id.viewline2;
            viewLine2 = view.findViewById(id);
            if (viewLine2 == null) {
                break missingId;
            }
            id = R.id.viewline3;
            viewLine3 = view.findViewById(id);
            if (viewLine3 == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root of the layout is not a
            // ConstraintLayout. It runs only after every lookup succeeds.
            return new ActivityFeedBackBinding((ConstraintLayout) view, reportButton, feedEdit, telEdit, lineTop1, lineTop3, titleView, feedTypesList, picList, typeTitleText, viewLine1, viewLine2, viewLine3);
        }

        // Maps the numeric ID to its resource name for the exception text.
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
    public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
                        // The root is left detached, without parent layout params.
                        return ActivityFeedBackBinding.inflate(inflater, null, false);
                }

/**
 * Inflates a new view hierarchy from the layout resource and binds views.
 *
 * <p>Inflates the view hierarchy from {@code R.layout.activity_feed_back} and then initializes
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
    public static ActivityFeedBackBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only for layout params. Attaching is handled by the addView below.
        View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
        if (attachToParent) {
            // A null parent here, with attachToParent true, throws NullPointerException.
            parent.addView(root);
        }
        // A lookup failure throws after the root is already attached to parent.
        return ActivityFeedBackBinding.bind(root);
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
