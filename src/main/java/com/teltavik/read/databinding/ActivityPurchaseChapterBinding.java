/*
 * Binds the activity_purchase_chapter layout's title bar, chapter list and book-name text to final
 * fields. inflate creates the views and hands the root to bind, which resolves the three children
 * by id and fails on the first absent one. Once built, the binding is fixed and reaches the tree
 * through getRoot.
 */
package com.teltavik.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;
import com.teltavik.read.ui.widget.TitleView;

public final class ActivityPurchaseChapterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final RecyclerView chapterList;

  @NonNull
  public final TextView bookName;

  public ActivityPurchaseChapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleView mTitleView, @NonNull RecyclerView rvChapter,
      @NonNull TextView tvBookName) {
    this.rootView = rootView;
    this.titleView = mTitleView;
    this.chapterList = rvChapter;
    this.bookName = tvBookName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the layout's root are not applied, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is the layout root that bind casts. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_purchase_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseChapterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.mTitleView;
      TitleView mTitleView = (TitleView) rootView.findViewById(id);
      if (mTitleView == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several views are absent the message names the
      // earliest of mTitleView, rv_chapter and tv_book_name.
      id = R.id.rv_chapter;
      RecyclerView rvChapter = (RecyclerView) rootView.findViewById(id);
      if (rvChapter == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      // A view with this id that is not a TextView throws ClassCastException here, not the
      // missing-view exception.
      TextView tvBookName = (TextView) rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      return new ActivityPurchaseChapterBinding((ConstraintLayout) rootView, mTitleView,
          rvChapter, tvBookName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
