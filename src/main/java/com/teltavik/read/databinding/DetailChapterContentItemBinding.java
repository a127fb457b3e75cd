/*
 * Binds a chapter-content item on a ConstraintLayout root and exposes a button label, a
 * PlainTextView body, a title, a shadow view and an ImageView button. bind resolves seven ids in
 * sequence, and the first null result ends the sequence. That id becomes the subject of a
 * NullPointerException, so a layout has to contain every id, including the two line views, before
 * any binding is returned.
 */
package com.teltavik.read.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;

import group.deny.reader.widget.PlainTextView;

public final class DetailChapterContentItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView bookChapterButton;

  @NonNull
  public final PlainTextView bookChapterContent;

  @NonNull
  public final TextView bookChapterTitle;

  @NonNull
  public final View bookDetailChapterShadow;

  @NonNull
  public final ImageView ivBookChapterButton;

  /**
   * The line and line1 arguments are required by bind's lookups but are not assigned to any field;
   * the other five views are stored one-to-one.
   */
  public DetailChapterContentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bookChapterButton, @NonNull PlainTextView bookChapterContent,
      @NonNull TextView bookChapterTitle, @NonNull View bookDetailChapterShadow,
      @NonNull ImageView ivBookChapterButton, @NonNull View line, @NonNull View line1) {
    this.root = rootView;
    this.bookChapterButton = bookChapterButton;
    this.bookChapterContent = bookChapterContent;
    this.bookChapterTitle = bookChapterTitle;
    this.bookDetailChapterShadow = bookDetailChapterShadow;
    this.ivBookChapterButton = ivBookChapterButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DetailChapterContentItemBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is updated before every findViewById, so whichever lookup breaks out leaves
    // its own id behind for the error message below.
    missingId: {
      id = R.id.book_chapter_button;
      TextView bookChapterButton = rootView.findViewById(id);
      if (bookChapterButton == null) {
        break missingId;
      }

      id = R.id.book_chapter_content;
      // The typed assignment casts the found view, so a book_chapter_content that exists but is
      // not a PlainTextView throws ClassCastException rather than taking the missing-id path.
      PlainTextView bookChapterContent = rootView.findViewById(id);
      if (bookChapterContent == null) {
        break missingId;
      }

      id = R.id.book_chapter_title;
      TextView bookChapterTitle = rootView.findViewById(id);
      if (bookChapterTitle == null) {
        break missingId;
      }

      id = R.id.book_detail_chapter_shadow;
      View bookDetailChapterShadow = rootView.findViewById(id);
      if (bookDetailChapterShadow == null) {
        break missingId;
      }

      id = R.id.iv_book_chapter_button;
      ImageView ivBookChapterButton = rootView.findViewById(id);
      if (ivBookChapterButton == null) {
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

      // Built only when all seven lookups returned non-null; the ConstraintLayout cast can still
      // fail if the root has another type.
      return new DetailChapterContentItemBinding((ConstraintLayout) rootView, bookChapterButton,
          bookChapterContent, bookChapterTitle, bookDetailChapterShadow, ivBookChapterButton, line,
          line1);
    }
    // getResourceName maps the last attempted id to its full resource name; for example, a missing
    // shadow view yields a message ending in id/book_detail_chapter_shadow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
