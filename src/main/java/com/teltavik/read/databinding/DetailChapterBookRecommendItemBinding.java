/*
 * Binds a recommendation item whose root is a ConstraintLayout, exposing the root, a RecyclerView
 * and one TextView. bind looks up seven child ids in a fixed order and stops at the first one that
 * resolves to null. It reports that id through a NullPointerException that names the resource. If
 * every lookup succeeds, it builds the binding through the constructor.
 */
package com.teltavik.read.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;

public final class DetailChapterBookRecommendItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvBook;

  @NonNull
  public final TextView tvRecycler;

  /**
   * Of the eight arguments, only rootView, rvBook and tvRecycler are kept in fields, so the title
   * and the four line views stay reachable only through the root.
   */
  public DetailChapterBookRecommendItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bookChapterTitle, @NonNull View line, @NonNull View line1,
      @NonNull View line3, @NonNull View line4, @NonNull RecyclerView rvBook,
      @NonNull TextView tvRecycler) {
    this.root = rootView;
    this.rvBook = rvBook;
    this.tvRecycler = tvRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DetailChapterBookRecommendItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into the outer id variable before searching. When a lookup returns
    // null and breaks out of this block, id still holds the missing view's id; a layout without
    // line3, for example, leaves id at R.id.line3.
    missingId: {
      id = R.id.book_chapter_title;
      TextView bookChapterTitle = rootView.findViewById(id);
      if (bookChapterTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = rootView.findViewById(id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.rv_book;
      RecyclerView rvBook = rootView.findViewById(id);
      if (rvBook == null) {
        break missingId;
      }

      id = R.id.tv_recycler;
      TextView tvRecycler = rootView.findViewById(id);
      if (tvRecycler == null) {
        break missingId;
      }

      // The cast runs only after all seven children were found, and it throws ClassCastException
      // if rootView is not a ConstraintLayout.
      return new DetailChapterBookRecommendItemBinding((ConstraintLayout) rootView, bookChapterTitle,
          line, line1, line3, line4, rvBook, tvRecycler);
    }
    // Reached only through a break; getResourceName turns the numeric id into its package:id/name
    // form, so the message ends in, for example, id/line3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
