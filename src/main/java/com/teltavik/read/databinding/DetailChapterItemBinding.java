/*
 * Binds a chapter-list row on a ConstraintLayout root and exposes two TextViews. bind requires
 * three ids in order and throws a NullPointerException naming the first one it cannot find.
 */
package com.teltavik.read.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;

public final class DetailChapterItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvBookCate;

  @NonNull
  public final TextView tvBookUpdate;

  /**
   * The chapter TextView is passed in but not kept in a field; only tvBookCate and tvBookUpdate
   * are stored beside the root.
   */
  public DetailChapterItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView chapter,
      @NonNull TextView tvBookCate, @NonNull TextView tvBookUpdate) {
    this.root = rootView;
    this.tvBookCate = tvBookCate;
    this.tvBookUpdate = tvBookUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DetailChapterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so a layout missing both chapter and tv_book_cate reports chapter.
      id = R.id.chapter;
      TextView chapter = rootView.findViewById(id);
      if (chapter == null) {
        break missingId;
      }

      id = R.id.tv_book_cate;
      TextView tvBookCate = rootView.findViewById(id);
      if (tvBookCate == null) {
        break missingId;
      }

      id = R.id.tv_book_update;
      TextView tvBookUpdate = rootView.findViewById(id);
      if (tvBookUpdate == null) {
        break missingId;
      }

      return new DetailChapterItemBinding((ConstraintLayout) rootView, chapter, tvBookCate,
          tvBookUpdate);
    }
    // The id here is whichever lookup broke out of the labeled block, turned into its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
