/*
 * Binds the activity_chapter_list1 layout, a ConstraintLayout root with a title view, a book
 * header, a sort control and a fast-scroll list. bind looks up twelve children in a fixed order,
 * including a top container and a guideline, and throws with the first missing id's name. Once all
 * are found, the constructor stores ten of them as final fields. It leaves out clTop and
 * guideline, which must still be present in the layout for binding to succeed.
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
import com.csdn.roundview.RoundImageView;
import com.teltavik.read.ui.widget.TitleView;
import com.teltavik.read.ui.widget.scroller.FastScrollRecyclerView;

public final class ActivityChapterList1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSort;

  @NonNull
  public final RoundImageView ivBookCover;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final TitleView mTitleView;

  @NonNull
  public final FastScrollRecyclerView recyclerView;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvChapterContent;

  @NonNull
  public final TextView tvSort;

  /**
   * Parameters follow bind's lookup order. clTop and guideline are accepted here but are not
   * assigned to fields.
   */
  public ActivityChapterList1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSort, @NonNull ConstraintLayout clTop,
      @NonNull Guideline guideline, @NonNull RoundImageView ivBookCover, @NonNull ImageView ivSort,
      @NonNull TitleView mTitleView, @NonNull FastScrollRecyclerView recyclerView,
      @NonNull TextView tvBookAuthor, @NonNull TextView tvBookName,
      @NonNull TextView tvChapterContent, @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.clSort = clSort;
    this.ivBookCover = ivBookCover;
    this.ivSort = ivSort;
    this.mTitleView = mTitleView;
    this.recyclerView = recyclerView;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookName = tvBookName;
    this.tvChapterContent = tvChapterContent;
    this.tvSort = tvSort;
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
    // Inflation uses the parent for layout params without attaching; attachToParent true needs a
    // non-null parent for the addView below.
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
    // Each lookup first sets id, so a break carries the id of the view that was not found to the
    // error below.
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

      // The guideline is required like any other view, so a layout without this id fails to bind.
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      // iv_book_cover must resolve to a RoundImageView, while ivSort below is a plain ImageView.
      id = R.id.iv_book_cover;
      RoundImageView ivBookCover = rootView.findViewById(id);
      if (ivBookCover == null) {
        break missingId;
      }

      id = R.id.ivSort;
      ImageView ivSort = rootView.findViewById(id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.mTitleView;
      TitleView mTitleView = rootView.findViewById(id);
      if (mTitleView == null) {
        break missingId;
      }

      // recycler_view must be a FastScrollRecyclerView for this assignment, not a plain
      // RecyclerView.
      id = R.id.recycler_view;
      FastScrollRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_book_author;
      TextView tvBookAuthor = rootView.findViewById(id);
      if (tvBookAuthor == null) {
        break missingId;
      }

      id = R.id.tvBookName;
      TextView tvBookName = rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tvChapterContent;
      TextView tvChapterContent = rootView.findViewById(id);
      if (tvChapterContent == null) {
        break missingId;
      }

      id = R.id.tvSort;
      TextView tvSort = rootView.findViewById(id);
      if (tvSort == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a top view of any other type throws
      // ClassCastException.
      return new ActivityChapterList1Binding((ConstraintLayout) rootView, clSort, clTop, guideline,
          ivBookCover, ivSort, mTitleView, recyclerView, tvBookAuthor, tvBookName, tvChapterContent,
          tvSort);
    }
    // For example, if clSort is present but clTop is missing, the message ends with id/clTop and
    // no later view is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
