/*
 * Binds the activity_activitys layout, whose top view is a ConstraintLayout holding a title view
 * and a RecyclerView. Inflating goes through bind, which finds the two children in order and
 * throws with the name of the first missing id. Only when both are found is the binding built with
 * its final fields.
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

public final class ActivityActivitysBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityActivitysBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleView titleView, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivitysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivitysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent for its layout params but not attached; attachment
    // happens below only when attachToParent is set, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_activitys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivitysBinding bind(@NonNull View rootView) {
    // A view that is not found breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.mTitleView;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // rlv_content is checked only after mTitleView is found, so if both are absent the error
      // names mTitleView.
      id = R.id.rlv_content;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // One cast root fills both the rootView slot and the last constructor argument. If the
      // layout's top view is not a ConstraintLayout, this cast throws ClassCastException instead
      // of the missing-id error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;
      return new ActivityActivitysBinding(rootLayout, titleView, recyclerView, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
