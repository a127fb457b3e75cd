package com.teltavik.read.ui.widget.dynamic;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Pull-to-refresh container of the book detail screen. */
public class RefreshLayout extends SmartRefreshLayout {
  public RefreshLayout(@NonNull Context context) {
    super(context);
  }

  public RefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  /** Ends the refresh and the load more as failed. */
  public void showError() {
    // Both are finished, so the call works whether a refresh or a load more is running.
    finishRefresh(false);
    finishLoadMore(false);
  }

  /** Ends the refresh; there is nothing more to load. */
  public void showEmpty() {
    finishRefresh();
    // Load more stays off until the no-more-data state is reset.
    finishLoadMoreWithNoMoreData();
  }

  /** Ends the refresh and the load more. */
  public void showFinish() {
    finishRefresh();
    finishLoadMore();
  }
}
