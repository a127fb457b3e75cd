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
import com.csdn.roundview.RoundImageView;
import com.teltavik.read.ui.widget.TitleView;
import com.teltavik.read.ui.widget.scroller.FastScrollRecyclerView;

/**
 * Holds the views of R.layout.activity_chapter_list1; clTop and guideline are checked by bind but
 * not kept.
 */
public final class ActivityChapterList1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSort;

  @NonNull
  public final RoundImageView bookCover;

  @NonNull
  public final ImageView sortIcon;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final FastScrollRecyclerView recyclerView;

  @NonNull
  public final TextView bookAuthor;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView chapterContent;

  @NonNull
  public final TextView sortText;

  /**
   * clTop and guideline are taken only as arguments and are dropped.
   */
  public ActivityChapterList1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSort, @NonNull ConstraintLayout clTop,
      @NonNull Guideline guideline, @NonNull RoundImageView bookCover, @NonNull ImageView sortIcon,
      @NonNull TitleView titleView, @NonNull FastScrollRecyclerView recyclerView,
      @NonNull TextView bookAuthor, @NonNull TextView bookName,
      @NonNull TextView chapterContent, @NonNull TextView sortText) {
    this.rootView = rootView;
    this.clSort = clSort;
    this.bookCover = bookCover;
    this.sortIcon = sortIcon;
    this.titleView = titleView;
    this.recyclerView = recyclerView;
    this.bookAuthor = bookAuthor;
    this.bookName = bookName;
    this.chapterContent = chapterContent;
    this.sortText = sortText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChapterList1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChapterList1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chapter_list1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChapterList1Binding bind(@NonNull View rootView) {
    // A view that is not found breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.clSort;
      ConstraintLayout clSort = rootView.findViewById(id);
      if (clSort == null) {
        break missingId;
      }

      id = R.id.clTop;
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      // guideline must be found too, though no field keeps it.
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_book_cover;
      RoundImageView bookCover = rootView.findViewById(id);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.ivSort;
      ImageView sortIcon = rootView.findViewById(id);
      if (sortIcon == null) {
        break missingId;
      }

      id = R.id.mTitleView;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The view with this id must be a FastScrollRecyclerView, or the assignment throws a
      // ClassCastException.
      FastScrollRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_book_author;
      TextView bookAuthor = rootView.findViewById(id);
      if (bookAuthor == null) {
        break missingId;
      }

      id = R.id.tvBookName;
      TextView bookName = rootView.findViewById(id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.tvChapterContent;
      TextView chapterContent = rootView.findViewById(id);
      if (chapterContent == null) {
        break missingId;
      }

      id = R.id.tvSort;
      TextView sortText = rootView.findViewById(id);
      if (sortText == null) {
        break missingId;
      }

      // The cast fails unless the layout root is a ConstraintLayout.
      return new ActivityChapterList1Binding((ConstraintLayout) rootView, clSort, clTop, guideline,
          bookCover, sortIcon, titleView, recyclerView, bookAuthor, bookName, chapterContent,
          sortText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
