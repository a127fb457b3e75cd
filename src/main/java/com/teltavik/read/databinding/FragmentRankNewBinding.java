/*
 * Binds a ConstraintLayout layout holding two RecyclerViews and a SmartRefreshLayout. bind finds
 * them by ID in the order rc_detail, rc_name, smartRefreshLayout and hands them to the
 * constructor, which stores them as detailList, rcName and refreshLayout; the first absent view
 * ends the search and is named in a NullPointerException.
 */
package com.teltavik.read.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentRankNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView detailList;

  @NonNull
  public final RecyclerView rcName;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentRankNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull RecyclerView detailList,
      @NonNull RecyclerView rcName, @NonNull SmartRefreshLayout refreshLayout) {
    // The root parameter is not stored; rootView already holds the same view.
    this.rootView = rootView;
    this.detailList = detailList;
    this.rcName = rcName;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankNewBinding bind(@NonNull View rootView) {

    // This cast runs before any lookup, so a root of another type fails with ClassCastException
    // even when every child is present; __root and the later cast refer to the same object.
    ConstraintLayout __root = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.rc_detail;
      RecyclerView detailList = rootView.findViewById(id);
      if (detailList == null) {
        break missingId;
      }

      id = R.id.rc_name;
      RecyclerView rcName = rootView.findViewById(id);
      if (rcName == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentRankNewBinding((ConstraintLayout) rootView, __root, detailList, rcName,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
