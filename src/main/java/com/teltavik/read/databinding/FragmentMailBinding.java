/*
 * Binds a ConstraintLayout layout holding a SmartRefreshLayout, an included loading view and a
 * RecyclerView. bind looks each one up by ID in a fixed order, wraps the included view in its own
 * ViewLoadingBinding, and passes all three to the constructor. The first absent view stops the
 * search and is reported by resource name in a NullPointerException.
 */
package com.teltavik.read.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ViewLoadingBinding loading;

  @NonNull
  public final RecyclerView homeList;

  public FragmentMailBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout bookStoreRefresh, @NonNull ViewLoadingBinding loading,
      @NonNull RecyclerView rlvHome) {
    this.rootView = rootView;
    this.refreshLayout = bookStoreRefresh;
    this.loading = loading;
    this.homeList = rlvHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMailBinding bind(@NonNull View rootView) {

    // id is reassigned before every lookup, so after a break it still holds the ID that was not
    // found.
    int id;
    missingId: {
      id = R.id.book_store_refresh;
      SmartRefreshLayout bookStoreRefresh = rootView.findViewById(id);
      if (bookStoreRefresh == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }
      ViewLoadingBinding loadingBinding = ViewLoadingBinding.bind(loading);

      id = R.id.rlv_home;
      RecyclerView rlvHome = rootView.findViewById(id);
      if (rlvHome == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a missing child is reported
      // before any wrong root type.
      return new FragmentMailBinding((ConstraintLayout) rootView, bookStoreRefresh, loadingBinding,
          rlvHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
