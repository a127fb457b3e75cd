/*
 * Binds the comment row layout to typed fields: a CircleImageView head image, the ivZan image and
 * its llZan container, a rating bar, and text views for comment, nickname, time and tvZanNum.
 * inflate creates the view from R.layout.item_comment with the parent's layout params, then passes
 * it to bind, which resolves all eight children by id in a fixed order. The root is cast to
 * ConstraintLayout before any lookup. A wrong root type therefore fails first with
 * ClassCastException, while a missing child fails with a NullPointerException that names that
 * child's resource.
 */
package com.teltavik.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;
import com.csdn.roundview.CircleImageView;

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivZan;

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
  public final TextView tvZanNum;

  /**
   * The root is passed twice, as rootView and rootLayout; bind supplies the same view for both.
   */
  public ItemCommentBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout,
      @NonNull CircleImageView ivHead,
      @NonNull ImageView ivZan, @NonNull LinearLayout llZan, @NonNull RatingBar ratingBar,
      @NonNull TextView tvComment, @NonNull TextView tvNick, @NonNull TextView tvTime,
      @NonNull TextView tvZanNum) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivZan = ivZan;
    this.llZan = llZan;
    this.ratingBar = ratingBar;
    this.tvComment = tvComment;
    this.tvNick = tvNick;
    this.tvTime = tvTime;
    this.tvZanNum = tvZanNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the row layout params taken from its
    // XML.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      // Manual attachment lets bind always receive the inflated row root rather than the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Ids here mix camelCase (ivHead, ratingBar, tvComment, tvNick, tvTime) with snake_case
      // (iv_zan, ll_zan, tv_zannum). Each must match the layout XML exactly, or its lookup returns
      // null and bind throws.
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

      // The id spelling tv_zannum differs from the field name tvZanNum, so searching the layout by
      // field name will not find it.
      id = R.id.tv_zannum;
      TextView tvZanNum = rootView.findViewById(id);
      if (tvZanNum == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views, so every field of the new binding is
      // non-null.
      return new ItemCommentBinding((ConstraintLayout) rootView, rootLayout, ivHead, ivZan, llZan,
          ratingBar, tvComment, tvNick, tvTime, tvZanNum);
    }
    // If the layout lacks tvTime, id still holds R.id.tvTime when the block is left, and the
    // message ends with id/tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
