/*
 * Binds the end recommendation row, exposing category, description and name text views plus a
 * cover image as fields. inflate creates R.layout.item_end_recommend and passes the root to bind.
 * bind requires six children: a guideline, the four exposed views and a CardView, looked up under
 * store_item_ ids that differ from the field names. A missing one throws a NullPointerException
 * naming its resource.
 */
package com.teltavik.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;

public final class ItemEndRecommendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  /**
   * The constructor takes all six looked-up views from bind along with the root and performs no
   * checks.
   */
  public ItemEndRecommendBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline storeItem2Guideline,
      @NonNull TextView tvCategory, @NonNull ImageView ivCover, @NonNull TextView tvDesc,
      @NonNull CardView storeItem1BookImage, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvCategory = tvCategory;
    this.ivCover = ivCover;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEndRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the row its XML layout params.
    View root = inflater.inflate(R.layout.item_end_recommend, parent, false);
    if (attachToParent) {
      // Adding by hand keeps the value passed to bind equal to the row root in both cases.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEndRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The guideline id starts with an underscore, unlike the store_item_ ids. It is looked up
      // first, so a layout without it fails here before any text view is searched.
      id = R.id._book_item_2_guideline;
      Guideline storeItem2Guideline = rootView.findViewById(id);
      if (storeItem2Guideline == null) {
        break missingId;
      }

      // Field-to-id pairs: tvCategory is store_item_book_category, ivCover is
      // store_item_book_cover, tvDesc is store_item_book_desc, tvName is store_item_book_name.
      id = R.id.store_item_book_category;
      TextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.store_item_book_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.store_item_book_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // The CardView lookup sits between the description and the name, so a layout without
      // store_item_book_image fails here even when every text view exists.
      id = R.id.store_item_book_image;
      CardView storeItem1BookImage = rootView.findViewById(id);
      if (storeItem1BookImage == null) {
        break missingId;
      }

      id = R.id.store_item_book_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only at this point, after all six lookups.
      return new ItemEndRecommendBinding((ConstraintLayout) rootView, storeItem2Guideline,
          tvCategory, ivCover, tvDesc, storeItem1BookImage, tvName);
    }
    // With store_item_book_image absent, id holds R.id.store_item_book_image and the message ends
    // with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
