/*
 * Binds the purchase chapter row: a corner mark image, chapter name, price and title texts, plus
 * clItem. Only bind is offered, so the caller inflates the layout and passes its root in. clItem
 * is the root cast to ConstraintLayout, which makes it the same object as rootView.
 */
package com.teltavik.read.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;

public final class ItemPurchaseChapterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivCornerMark;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * innerLayout is stored as clItem; bind supplies the root itself for it.
   */
  public ItemPurchaseChapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout innerLayout, @NonNull ImageView ivCornerMark,
      @NonNull TextView tvChapterName, @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clItem = innerLayout;
    this.ivCornerMark = ivCornerMark;
    this.tvChapterName = tvChapterName;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseChapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast comes before any lookup, so a wrong root type throws ClassCastException before
      // any id is checked.
      ConstraintLayout innerLayout = (ConstraintLayout) rootView;

      // These ids are the snake_case forms of the field names: iv_corner_mark, tv_chapter_name,
      // tv_price and tv_title.
      id = R.id.iv_corner_mark;
      ImageView ivCornerMark = rootView.findViewById(id);
      if (ivCornerMark == null) {
        break missingId;
      }

      id = R.id.tv_chapter_name;
      TextView tvChapterName = rootView.findViewById(id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups return views, so no field of the binding is null.
      return new ItemPurchaseChapterBinding((ConstraintLayout) rootView, innerLayout, ivCornerMark,
          tvChapterName, tvPrice, tvTitle);
    }
    // If tv_price is absent, id holds R.id.tv_price and the message ends with id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
