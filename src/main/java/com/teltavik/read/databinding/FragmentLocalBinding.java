/*
 * Binds a layout whose root is a ConstraintLayout holding one required RecyclerView, exposed as
 * detailList; bind finds the list by ID and throws a NullPointerException naming that ID when it
 * is absent.
 */
package com.teltavik.read.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;

public final class FragmentLocalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView detailList;

  public FragmentLocalBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root,
      @NonNull RecyclerView rcDetail) {
    this.rootView = rootView;
    // detailList is filled from the view with ID rc_detail.
    this.detailList = rcDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocalBinding bind(@NonNull View rootView) {

    // The root is cast before any lookup, so a root of another type fails here with
    // ClassCastException instead of reaching the missing-view error.
    ConstraintLayout __root = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.rc_detail;
      RecyclerView rcDetail = rootView.findViewById(id);
      if (rcDetail == null) {
        break missingId;
      }

      return new FragmentLocalBinding((ConstraintLayout) rootView, __root, rcDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
