/*
 * Binds a ConstraintLayout layout holding a RecyclerView and a SmartRefreshLayout. bind finds them
 * by the IDs rc_detail and smartRefreshLayout, in that order, and builds the binding; if either is
 * absent it throws a NullPointerException naming that ID, so rc_detail is the one reported when
 * both are absent.
 */
package com.teltavik.read.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentRechargeCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcDetail;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentRechargeCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull RecyclerView rcDetail,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.rcDetail = rcDetail;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRechargeCardBinding bind(@NonNull View rootView) {

    // The cast precedes the lookups, so a root that is not a ConstraintLayout throws
    // ClassCastException before any child is checked.
    ConstraintLayout __root = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.rc_detail;
      RecyclerView rcDetail = rootView.findViewById(id);
      if (rcDetail == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentRechargeCardBinding((ConstraintLayout) rootView, __root, rcDetail,
          refreshLayout);
    }
    // getResourceName turns the numeric ID left in id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
