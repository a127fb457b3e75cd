package com.teltavik.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;
import com.teltavik.read.ui.widget.TitleView;

/**
 * A view binding class for the layout file {@code R.layout.activity_edit_name}.
 *
 * <p>Provides type-safe view references and their initialization, eliminating the need for {@code findViewById} calls.
 */
public final class ActivityEditNameBinding implements ViewBinding {
/**
 * Root of the bound hierarchy, taken from the view passed to bind and cast to ConstraintLayout.
 */
@NonNull
public final ConstraintLayout rootLayout;

/**
 * The view with ID {@code contentLengthNum} in the layout.
 * <p>Original ID: R.id.contentLengthNum
 * <p>View type: {@code TextView}
 */
@NonNull
public final TextView contentLengthText;

/**
 * The view with ID {@code mTitleView} in the layout.
 * <p>Original ID: R.id.mTitleView
 * <p>View type: {@code TitleView}
 */
@NonNull
public final TitleView titleView;

/**
 * The view with ID {@code updateContentEt} in the layout.
 * <p>Original ID: R.id.updateContentEt
 * <p>View type: {@code EditText}
 */
@NonNull
public final EditText contentEdit;

/**
 * lineView is accepted to match the bind call but is not kept in any field.
 */
public ActivityEditNameBinding(
        @NonNull ConstraintLayout rootLayout,
        @NonNull TextView contentLengthText,
        @NonNull View lineView,
        @NonNull TitleView titleView,
        @NonNull EditText contentEdit) {
        this.rootLayout = rootLayout;
        this.contentLengthText = contentLengthText;
        this.titleView = titleView;
        this.contentEdit = contentEdit;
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
    public static ActivityEditNameBinding bind(@NonNull View view) {
            // Keeps the ID being looked up, so after a break it identifies the first missing view.
            int id;
        TextView contentLengthText;
        View lineView;
        TitleView titleView;
        EditText contentEdit;
// Stops at the first null lookup. R.id.line is required here even though no field keeps it, so
// removing it from the layout makes bind throw.
missingId: {
            id = R.id.contentLengthNum;
            contentLengthText = view.findViewById(id);
            if (contentLengthText == null) {
                break missingId;
            }
            id = R.id.line;
            lineView = view.findViewById(id);
            if (lineView == null) {
                break missingId;
            }
            id = R.id.mTitleView;
            titleView = view.findViewById(id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.updateContentEt;
            contentEdit = view.findViewById(id);
            if (contentEdit == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root of the layout is not a
            // ConstraintLayout.
            return new ActivityEditNameBinding((ConstraintLayout) view, contentLengthText, lineView, titleView, contentEdit);
        }

        // Converts the numeric ID to its full resource name for the exception message.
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
    public static ActivityEditNameBinding inflate(@NonNull LayoutInflater inflater) {
                        // The root comes back detached, with no parent layout params.
                        return ActivityEditNameBinding.inflate(inflater, null, false);
                }

/**
 * Inflates a new view hierarchy from the layout resource and binds views.
 *
 * <p>Inflates the view hierarchy from {@code R.layout.activity_edit_name} and then initializes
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
    public static ActivityEditNameBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can create fitting layout params. Attaching
        // happens separately below.
        View root = inflater.inflate(R.layout.activity_edit_name, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        // A missing view throws after the root has already been added to parent.
        return ActivityEditNameBinding.bind(root);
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
