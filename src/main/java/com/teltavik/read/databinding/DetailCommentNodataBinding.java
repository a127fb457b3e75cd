/*
 * Binds the empty-comments placeholder, a ConstraintLayout holding an add-comment area, and
 * exposes an ImageView and an edit-comment TextView. bind resolves five ids in order and throws a
 * NullPointerException naming the first one that is absent. Otherwise it casts the root and calls
 * the constructor.
 */
package com.teltavik.read.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;

public final class DetailCommentNodataBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView ivAddComment;

    @NonNull
    public final TextView tvEditComment;

    /**
     * Only ivAddComment and tvEditComment are stored beside the root; line, llAddComment and
     * tvBookIntroTag are taken but not assigned.
     */
    public DetailCommentNodataBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
            @NonNull ConstraintLayout llAddComment, @NonNull ImageView ivAddComment,
            @NonNull TextView tvBookIntroTag, @NonNull TextView tvEditComment) {
        this.root = rootView;
        this.ivAddComment = ivAddComment;
        this.tvEditComment = tvEditComment;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DetailCommentNodataBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.ll_add_comment;
            ConstraintLayout llAddComment = rootView.findViewById(id);
            if (llAddComment == null) {
                break missingId;
            }

            // The ImageView held in ivAddComment is found under R.id.tv_add_comment, so the field
            // name and the resource id differ.
            id = R.id.tv_add_comment;
            ImageView ivAddComment = rootView.findViewById(id);
            if (ivAddComment == null) {
                break missingId;
            }

            id = R.id.tv_book_intro_tag;
            TextView tvBookIntroTag = rootView.findViewById(id);
            if (tvBookIntroTag == null) {
                break missingId;
            }

            // The resource id uses a mixed-case name, tv_editComment, which must match the layout
            // exactly.
            id = R.id.tv_editComment;
            TextView tvEditComment = rootView.findViewById(id);
            if (tvEditComment == null) {
                break missingId;
            }

            return new DetailCommentNodataBinding((ConstraintLayout) rootView, line, llAddComment,
                    ivAddComment, tvBookIntroTag, tvEditComment);
        }
        // Reached only after a break; id still holds the id of the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
