/*
 * Binds item_search_hit, a RelativeLayout with an icon ImageView and author and book-name text
 * views. bind looks up ivIcon, tvAuthor and tv_book_name by id, requires all three, and builds the
 * binding with the root, cast to RelativeLayout, passed as both rootView and secondary.
 */
package com.teltavik.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;

public final class ItemSearchHitBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout secondary;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView bookName;

  public ItemSearchHitBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull RelativeLayout secondary, @NonNull TextView author, @NonNull TextView bookName) {
    this.rootView = rootView;
    this.secondary = secondary;
    this.author = author;
    this.bookName = bookName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root can be added to parent separately, only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_hit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHitBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup exits the block with id holding that lookup's id, and the exception message
    // then names it.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // The cast comes after the icon lookup, so a missing ivIcon is reported before a wrong root
      // type is detected.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tvAuthor;
      TextView author = rootView.findViewById(id);
      if (author == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView bookName = rootView.findViewById(id);
      if (bookName == null) {
        break missingId;
      }

      // root appears twice, so rootView and secondary refer to the same RelativeLayout.
      return new ItemSearchHitBinding(root, ivIcon, root, author, bookName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
