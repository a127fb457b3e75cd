/*
 * Inflates the item_arrange_book layout and binds its cover, author, delete and name views.
 * inflate builds the tree, optionally adds it to a parent, and passes it to bind, which finds each
 * view by ID and wraps them with the ConstraintLayout root. Every field is set once in the private
 * constructor.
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
import com.teltavik.read.ui.widget.image.CoverImageView;

public final class ItemArrangeBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoverImageView bookCover;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvName;

  private ItemArrangeBookBinding(@NonNull ConstraintLayout rootView, @NonNull CoverImageView bookCover, @NonNull TextView tvAuthor, @NonNull TextView tvDelete, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.bookCover = bookCover;
    this.tvAuthor = tvAuthor;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArrangeBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArrangeBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false here so the root is not added twice; the parent still gives it layout
    // params, and addView below needs it non-null.
    View root = inflater.inflate(R.layout.item_arrange_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArrangeBookBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.book_cover;
      // CoverImageView is taken from the lookup without a type check, so a different class under
      // book_cover throws ClassCastException.
      CoverImageView bookCover = rootView.findViewById(id);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // bind requires a ConstraintLayout root; a view of any other type fails this cast.
      return new ItemArrangeBookBinding((ConstraintLayout) rootView, bookCover, tvAuthor, tvDelete, tvName);
    }
    // Reached only by a break, with id set to the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
