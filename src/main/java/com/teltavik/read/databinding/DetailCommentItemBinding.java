/*
 * Binds a comment row whose root is a ConstraintLayout and exposes the avatar, like icon, like
 * count, rating bar, nick, time and comment text, plus three container layouts. bind walks
 * fourteen child ids in a fixed order, recording each id before its findViewById call. The first
 * null result breaks out and becomes a NullPointerException that names that resource. When all
 * fourteen resolve, the root is cast to ConstraintLayout and everything is passed to the
 * constructor, which keeps eleven of the views in fields.
 */
package com.teltavik.read.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;
import com.csdn.roundview.CircleImageView;

public final class DetailCommentItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout clComment;

    @NonNull
    public final ConstraintLayout clCommentAll;

    /**
     * Found under R.id.ivHead and typed as CircleImageView, so the layout must declare that widget
     * class for the lookup's cast to succeed.
     */
    @NonNull
    public final CircleImageView ivHead;

    @NonNull
    public final ImageView ivZan;

    /**
     * Typed ConstraintLayout, matching how bind assigns the R.id.ll_add_comment lookup.
     */
    @NonNull
    public final ConstraintLayout llAddComment;

    @NonNull
    public final LinearLayout llZan;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final TextView tvComment;

    @NonNull
    public final TextView tvNick;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvZannum;

    /**
     * line, tvAddComment and tvBookIntroTag must exist for bind to succeed, but the constructor
     * does not assign them to fields; callers reach them only through the root.
     */
    public DetailCommentItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clComment, @NonNull ConstraintLayout clCommentAll,
            @NonNull CircleImageView ivHead, @NonNull ImageView ivZan, @NonNull View line,
            @NonNull ConstraintLayout llAddComment, @NonNull LinearLayout llZan,
            @NonNull RatingBar ratingBar, @NonNull ImageView tvAddComment,
            @NonNull TextView tvBookIntroTag, @NonNull TextView tvComment, @NonNull TextView tvNick,
            @NonNull TextView tvTime, @NonNull TextView tvZannum) {
        this.root = rootView;
        this.clComment = clComment;
        this.clCommentAll = clCommentAll;
        this.ivHead = ivHead;
        this.ivZan = ivZan;
        this.llAddComment = llAddComment;
        this.llZan = llZan;
        this.ratingBar = ratingBar;
        this.tvComment = tvComment;
        this.tvNick = tvNick;
        this.tvTime = tvTime;
        this.tvZannum = tvZannum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DetailCommentItemBinding bind(@NonNull View rootView) {
        int id;
        // The order of lookups below decides which id is reported when several are absent;
        // cl_comment is checked first, tv_zannum last.
        missingId: {
            id = R.id.cl_comment;
            ConstraintLayout clComment = rootView.findViewById(id);
            if (clComment == null) {
                break missingId;
            }

            id = R.id.cl_comment_all;
            ConstraintLayout clCommentAll = rootView.findViewById(id);
            if (clCommentAll == null) {
                break missingId;
            }

            id = R.id.ivHead;
            CircleImageView ivHead = rootView.findViewById(id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.iv_zan;
            ImageView ivZan = rootView.findViewById(id);
            if (ivZan == null) {
                break missingId;
            }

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

            id = R.id.ll_zan;
            LinearLayout llZan = rootView.findViewById(id);
            if (llZan == null) {
                break missingId;
            }

            id = R.id.ratingBar;
            RatingBar ratingBar = rootView.findViewById(id);
            if (ratingBar == null) {
                break missingId;
            }

            // The lookup assigns to an ImageView variable, so tv_add_comment must be an ImageView
            // in the layout or the implicit cast throws ClassCastException.
            id = R.id.tv_add_comment;
            ImageView tvAddComment = rootView.findViewById(id);
            if (tvAddComment == null) {
                break missingId;
            }

            id = R.id.tv_book_intro_tag;
            TextView tvBookIntroTag = rootView.findViewById(id);
            if (tvBookIntroTag == null) {
                break missingId;
            }

            // tvComment, tvNick and tvTime use camel-case resource ids, unlike the underscore ids
            // around them, and must match the layout exactly.
            id = R.id.tvComment;
            TextView tvComment = rootView.findViewById(id);
            if (tvComment == null) {
                break missingId;
            }

            id = R.id.tvNick;
            TextView tvNick = rootView.findViewById(id);
            if (tvNick == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_zannum;
            TextView tvZannum = rootView.findViewById(id);
            if (tvZannum == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, which differs from field order
            // because the three unstored views are interleaved.
            return new DetailCommentItemBinding((ConstraintLayout) rootView, clComment,
                    clCommentAll, ivHead, ivZan, line, llAddComment, llZan, ratingBar, tvAddComment,
                    tvBookIntroTag, tvComment, tvNick, tvTime, tvZannum);
        }
        // For example, if ratingBar is absent, every earlier lookup succeeded and id holds
        // R.id.ratingBar, so the message ends in id/ratingBar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
