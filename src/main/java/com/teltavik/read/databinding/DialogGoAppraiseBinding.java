/*
 * Binds an already inflated dialog layout to typed references. bind looks up six required children
 * by resource ID in a fixed order, and the first one not found stops the search and raises a
 * NullPointerException naming its ID. When all six are found, the constructor keeps the root, the
 * same root again as rootLayout, and the two action text views, and getRoot returns that root.
 */
package com.teltavik.read.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;

public final class DialogGoAppraiseBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView tvAppraise;

    @NonNull
    public final TextView tvCancel;

    /**
     * Parameter order mirrors the lookup order in bind. Arguments of the same type can be swapped
     * without a compile error, so keep this list and the call in bind aligned.
     */
    public DialogGoAppraiseBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull ConstraintLayout rootLayout,
                                    @NonNull TextView content,
                                    @NonNull ConstraintLayout imageView2,
                                    @NonNull ImageView imageView3,
                                    @NonNull TextView title,
                                    @NonNull TextView tvAppraise,
                                    @NonNull TextView tvCancel) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.tvAppraise = tvAppraise;
        this.tvCancel = tvCancel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGoAppraiseBinding bind(@NonNull View rootView) {
        // The cast happens before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException straight away.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        int id;
        // id is overwritten before each lookup, so breaking out of this labelled block leaves it
        // holding the ID of the first view not found. For example, if imageView3 is missing, the
        // message names imageView3 and title is never searched.
        missingId:
        {
            id = R.id.content;
            TextView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = com.app.reader.ppxs.R.id.imageView2;
            ConstraintLayout imageView2 = rootView.findViewById(id);
            if (imageView2 == null) {
                break missingId;
            }

            id = com.app.reader.ppxs.R.id.imageView3;
            ImageView imageView3 = rootView.findViewById(id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = com.app.reader.ppxs.R.id.tv_appraise;
            TextView tvAppraise = rootView.findViewById(id);
            if (tvAppraise == null) {
                break missingId;
            }

            id = com.app.reader.ppxs.R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            // Reached only when all six lookups return non-null. The cast root is passed twice, so
            // rootView and rootLayout refer to the same object.
            return new DialogGoAppraiseBinding(rootLayout, rootLayout, content,
                    imageView2, imageView3, title,
                    tvAppraise, tvCancel);
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message. An
        // ID unknown to the resources would make it throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
