/*
 * Binds a recommended-book tile, a ConstraintLayout with a rounded cover image and a name
 * TextView. inflate creates the layout from a resource, optionally adds it to a parent, and hands
 * the result to bind. bind checks both child ids and throws a NullPointerException naming any that
 * is missing.
 */
package com.teltavik.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;
import com.csdn.roundview.RoundImageView;

public final class DetailRecommendBookItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RoundImageView storeItemBookCover;

  @NonNull
  public final TextView storeItemBookName;

  public DetailRecommendBookItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView storeItemBookCover, @NonNull TextView storeItemBookName) {
    this.root = rootView;
    this.storeItemBookCover = storeItemBookCover;
    this.storeItemBookName = storeItemBookName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DetailRecommendBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToParent false lets the inflater use the parent for
    // layout parameters without adding the view yet.
    View root = inflater.inflate(R.layout.detail_recommend_book_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so a missing child id throws only once the view is
    // already attached.
    return bind(root);
  }

  @NonNull
  public static DetailRecommendBookItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cover is checked before the name, so a tile missing both reports
      // store_item_book_cover.
      id = R.id.store_item_book_cover;
      RoundImageView storeItemBookCover = rootView.findViewById(id);
      if (storeItemBookCover == null) {
        break missingId;
      }

      id = R.id.store_item_book_name;
      TextView storeItemBookName = rootView.findViewById(id);
      if (storeItemBookName == null) {
        break missingId;
      }

      return new DetailRecommendBookItemBinding((ConstraintLayout) rootView, storeItemBookCover,
          storeItemBookName);
    }
    // getResourceName converts the failing id into its package:id/name string for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
