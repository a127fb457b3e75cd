/*
 * Binds the new book row, exposing its cover image and name and intro text views. inflate creates
 * R.layout.item_new_book and passes the root to bind. bind needs the cover and guideline children,
 * then a ConstraintLayout root, then both text views, in that order. A missing child throws a
 * NullPointerException naming its resource.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;

public final class ItemNewBookBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvName;

  /**
   * The constructor receives the guideline and the root a second time as rootView1, along with the
   * exposed views, and does no checks.
   */
  public ItemNewBookBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover,
      @NonNull Guideline guideline, @NonNull ConstraintLayout rootView1, @NonNull TextView tvIntro,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvIntro = tvIntro;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the row its XML layout params.
    View root = inflater.inflate(R.layout.item_new_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewBookBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cover ImageView is found under card_book_cover and the text views under tvBookIntro
      // and tvBookName, so the ids do not follow the field names.
      id = R.id.card_book_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      // This cast comes after two lookups, so a root of another type throws ClassCastException
      // only once card_book_cover and guideline have been found. A missing one of those still
      // produces the missing-id message.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.tvBookIntro;
      TextView tvIntro = rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tvBookName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // rootView1 and the first argument are the same object, both the cast root.
      return new ItemNewBookBinding((ConstraintLayout) rootView, ivCover, guideline, rootView1,
          tvIntro, tvName);
    }
    // With tvBookIntro absent, id holds R.id.tvBookIntro and the message ends with id/tvBookIntro.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
