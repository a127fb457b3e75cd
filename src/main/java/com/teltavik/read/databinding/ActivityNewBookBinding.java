/*
 * Binds the activity_new_book layout to typed fields. inflate builds the view tree and passes its
 * root to bind. bind looks up each required child by id, then either returns a binding holding
 * them or throws naming the id it could not find.
 */
package com.teltavik.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;
import com.teltavik.read.ui.widget.TitleView;

public final class ActivityNewBookBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final RecyclerView contentList;

  public ActivityNewBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleView mTitleView, @NonNull RecyclerView rlvContent) {
    this.rootView = rootView;
    this.titleView = mTitleView;
    this.contentList = rlvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the inflater returns the layout's own root, which
    // bind casts, rather than the parent. A true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.activity_new_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewBookBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A failed lookup breaks past the return to the throw below, with id still set to the id just
    // tried. If only rlv_content is absent, the message ends with id/rlv_content.
    missingId: {
      id = R.id.mTitleView;
      TitleView mTitleView = (TitleView) rootView.findViewById(id);
      if (mTitleView == null) {
        break missingId;
      }

      id = R.id.rlv_content;
      RecyclerView rlvContent = (RecyclerView) rootView.findViewById(id);
      if (rlvContent == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException instead
      // of the missing-view error.
      return new ActivityNewBookBinding((ConstraintLayout) rootView, mTitleView, rlvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
