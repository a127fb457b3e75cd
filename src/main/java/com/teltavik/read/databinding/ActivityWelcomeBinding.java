/*
 * Gives typed access to the activity_welcome layout. The root itself is used as the root layout,
 * and splash_container and tvSkip are looked up beneath it. bind requires both of those views, but
 * the binding keeps only the root and tvSkip. A missing view ends in an exception that names its
 * id.
 */
package com.teltavik.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;

public final class ActivityWelcomeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvSkip;

    /**
     * rootLayout and splashContainer are accepted but not stored. bind passes the same object as
     * both rootView and rootLayout.
     */
    public ActivityWelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout,
            @NonNull FrameLayout splashContainer, @NonNull TextView tvSkip) {
        this.rootView = rootView;
        this.tvSkip = tvSkip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params here and must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_welcome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWelcomeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // Unlike the other lookups, this cast runs before any check. A root that is not a
            // ConstraintLayout therefore throws ClassCastException even when views are also
            // missing. It is not a lookup, so it never sets id.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.splash_container;
            FrameLayout splashContainer = rootView.findViewById(id);
            if (splashContainer == null) {
                break missingId;
            }

            id = R.id.tvSkip;
            TextView tvSkip = rootView.findViewById(id);
            if (tvSkip == null) {
                break missingId;
            }

            // rootLayout is the root itself, so it fills both the rootView and rootLayout
            // arguments.
            return new ActivityWelcomeBinding(rootLayout, rootLayout, splashContainer, tvSkip);
        }
        // Only the first missing id is named, splash_container before tvSkip.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
