/*
 * Gives typed access to the activity_welfare layout. bind checks three ids and wraps the included
 * no-network view in a ViewNoNetBinding. It then builds a binding that keeps the root, the
 * recycler view and the title view. The sub-binding must be present for bind to succeed, but the
 * constructor does not keep it.
 */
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
import com.teltavik.read.ui.widget.TitleView;

public final class ActivityWelfareBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Filled from the view found under mRecyclerView.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TitleView mTitleView;

    /**
     * layoutNoNet is accepted but not stored. The recyclerView field receives the mRecyclerView
     * argument.
     */
    public ActivityWelfareBinding(@NonNull ConstraintLayout rootView, @NonNull ViewNoNetBinding layoutNoNet,
            @NonNull RecyclerView mRecyclerView, @NonNull TitleView mTitleView) {
        this.rootView = rootView;
        this.recyclerView = mRecyclerView;
        this.mTitleView = mTitleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWelfareBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params here; attachToParent true with a null parent would
        // fail at addView.
        View root = inflater.inflate(R.layout.activity_welfare, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWelfareBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A break jumps to the throw with id set to the lookup that failed.
        missingId: {
            // layoutNoNet is looked up first, so it is the one reported when it and a later view
            // are both missing.
            id = R.id.layoutNoNet;
            View layoutNoNet = rootView.findViewById(id);
            if (layoutNoNet == null) {
                break missingId;
            }
            // Wraps the included view in its own binding before the remaining lookups run.
            ViewNoNetBinding binding_layoutNoNet = ViewNoNetBinding.bind(layoutNoNet);

            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = rootView.findViewById(id);
            if (mRecyclerView == null) {
                break missingId;
            }

            id = R.id.mTitleView;
            TitleView mTitleView = rootView.findViewById(id);
            if (mTitleView == null) {
                break missingId;
            }

            // The cast runs only after all three lookups pass.
            return new ActivityWelfareBinding((ConstraintLayout) rootView, binding_layoutNoNet, mRecyclerView,
                    mTitleView);
        }
        // Reports the package-qualified name of the first missing id, such as one ending in
        // ":id/mRecyclerView".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
