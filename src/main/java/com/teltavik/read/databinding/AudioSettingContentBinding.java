/*
 * Gives typed access to the audio_setting_content layout. It offers only the three-argument
 * inflate, so every caller decides on parent and attaching. bind requires four ids under the root,
 * and the binding keeps three of those views plus the root. A missing view ends in an exception
 * naming its id.
 */
package com.teltavik.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;

public final class AudioSettingContentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final ImageView ivChecked;

    @NonNull
    public final TextView tvName;

    /**
     * line is accepted but not stored; bind still requires it to exist.
     */
    public AudioSettingContentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCheck,
            @NonNull ImageView ivChecked, @NonNull View line, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivCheck = ivCheck;
        this.ivChecked = ivChecked;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AudioSettingContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // A non-null parent supplies the root's layout params without attaching it. parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.audio_setting_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AudioSettingContentBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Any break skips the return with id set to the failed lookup, so the throw can name it.
        missingId: {
            id = R.id.iv_check;
            ImageView ivCheck = rootView.findViewById(id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.iv_checked;
            ImageView ivChecked = rootView.findViewById(id);
            if (ivChecked == null) {
                break missingId;
            }

            // line has no field, yet removing it from the layout makes bind throw.
            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // The cast to ConstraintLayout runs only after all four lookups succeed.
            return new AudioSettingContentBinding((ConstraintLayout) rootView, ivCheck, ivChecked, line, tvName);
        }
        // Only the first missing id in the order iv_check, iv_checked, line, tv_name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
