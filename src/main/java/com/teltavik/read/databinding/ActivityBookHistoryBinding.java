/*
 * Binds the activity_book_history layout: a LinearLayout root with a history list, a no-network
 * block, a title view and a SmartRefreshLayout. bind finds the children in order and throws with
 * the first missing id's name. The no-network block is an included layout, so it is wrapped in its
 * own ViewNoNetBinding instead of being stored as a raw view. Callers reach its inner views
 * through mNoNetContainer.
 */
package com.teltavik.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;
import com.teltavik.read.ui.widget.TitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityBookHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView mHistoryRv;

  /**
   * This field holds the nested binding built from the included view, not the view itself.
   */
  @NonNull
  public final ViewNoNetBinding mNoNetContainer;

  @NonNull
  public final TitleView mTitleView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  public ActivityBookHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mHistoryRv, @NonNull ViewNoNetBinding mNoNetContainer,
      @NonNull TitleView mTitleView, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.mHistoryRv = mHistoryRv;
    this.mNoNetContainer = mNoNetContainer;
    this.mTitleView = mTitleView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. When attachToParent is true it must be non-null,
    // because it is attached below.
    View root = inflater.inflate(R.layout.activity_book_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookHistoryBinding bind(@NonNull View rootView) {
    // A view that is not found breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.mHistoryRv;
      RecyclerView mHistoryRv = rootView.findViewById(id);
      if (mHistoryRv == null) {
        break missingId;
      }

      id = R.id.mNoNetContainer;
      // The included layout's root is found as a plain View, then wrapped below by
      // ViewNoNetBinding.bind.
      View mNoNetContainer = rootView.findViewById(id);
      if (mNoNetContainer == null) {
        break missingId;
      }
      // The nested binding is created before mTitleView and smartRefreshLayout are checked, so it
      // is built even when a later lookup fails.
      ViewNoNetBinding binding_mNoNetContainer = ViewNoNetBinding.bind(mNoNetContainer);

      id = R.id.mTitleView;
      TitleView mTitleView = rootView.findViewById(id);
      if (mTitleView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or it throws ClassCastException.
      return new ActivityBookHistoryBinding((LinearLayout) rootView, mHistoryRv,
          binding_mNoNetContainer, mTitleView, smartRefreshLayout);
    }
    // For example, if mNoNetContainer is absent, id holds its value and the message ends with
    // id/mNoNetContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
