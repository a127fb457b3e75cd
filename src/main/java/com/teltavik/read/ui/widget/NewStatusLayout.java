package com.teltavik.read.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.reader.ppxs.R;

/**
 * Layout that shows its content, a loading indicator or an empty notice, one at a time. The
 * content is the children from the layout; the indicator and the notice are added on first use.
 */
public class NewStatusLayout extends FrameLayout {
  private ProgressBar loadingView;
  private TextView emptyView;

  public NewStatusLayout(@NonNull Context context) {
    super(context);
  }

  public NewStatusLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public void showLoading() {
    if (loadingView == null) {
      loadingView = new ProgressBar(getContext());
      // Added once and then reused. Later calls only change visibility.
      addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
    show(loadingView);
  }

  public void showEmpty() {
    if (emptyView == null) {
      emptyView = new TextView(getContext());
      emptyView.setText(R.string.content_empty);
      emptyView.setGravity(Gravity.CENTER);
      addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
    show(emptyView);
  }

  /** Loading finished with data: the content shows. */
  public void showSuccess() {
    showContent();
  }

  public void showContent() {
    show(null);
  }

  /**
   * A null status means the content shows.
   */
  private void show(@Nullable View status) {
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      boolean isStatus = child == loadingView || child == emptyView;
      // A status view shows only when it is the chosen one. Content children show only when no
      // status is chosen. Example: showLoading hides all content and the empty notice.
      child.setVisibility((isStatus ? child == status : status == null) ? VISIBLE : GONE);
    }
  }
}
