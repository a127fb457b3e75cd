/*
 * Binds a ConstraintLayout-rooted loading view to its image and text views. bind requires
 * iv_loading, a Guideline at line, and tv_loading, checked in that order, and throws
 * NullPointerException naming the first id absent. No inflate is offered here, so callers inflate
 * the layout themselves and pass its root to bind.
 */
package com.teltavik.read.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;

public final class ViewLoadingBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivLoading;

    @NonNull
    public final TextView tvLoading;

    public ViewLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLoading,
                              @NonNull Guideline line, @NonNull TextView tvLoading) {
        this.rootView = rootView;
        this.ivLoading = ivLoading;
        this.tvLoading = tvLoading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLoadingBinding bind(@NonNull View rootView) {
        int id;
        // id holds the lookup in progress, so the error path reports the one that failed; a
        // missing line guideline, for example, leaves id at R.id.line.
        missingId: {
            id = R.id.iv_loading;
            ImageView ivLoading = (ImageView) rootView.findViewById(id);
            if (ivLoading == null) {
                break missingId;
            }

            id = R.id.line;
            Guideline line = (Guideline) rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.tv_loading;
            TextView tvLoading = (TextView) rootView.findViewById(id);
            if (tvLoading == null) {
                break missingId;
            }

            // The ConstraintLayout cast happens only after all three lookups succeed, so a wrong
            // root type throws ClassCastException here.
            return new ViewLoadingBinding((ConstraintLayout) rootView, ivLoading, line, tvLoading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
