/*
 * Lets a SwipeRefreshLayout decide whether to start a refresh from the scroll position of a chosen
 * descendant, set through setScrollUpChild, instead of its direct child.
 */
package com.teltavik.read.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.reader.ppxs.R;

public class ScrollChildSwipeRefreshLayout extends SwipeRefreshLayout {

  public View scrollChild;

  public ScrollChildSwipeRefreshLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    setColorSchemeResources(R.color.colorPrimary);
  }

  public ScrollChildSwipeRefreshLayout(Context context) {
    // Only the attribute constructor sets the spinner's color scheme.
    super(context);
  }

  @Override
  public boolean canChildScrollUp() {
    // Direction -1 asks whether the view can still scroll toward its top. While it can, a pull
    // scrolls the content instead of starting a refresh.
    if (scrollChild != null) {
      return ViewCompat.canScrollVertically(scrollChild, -1);
    } else {
      return super.canChildScrollUp();
    }
  }

  public void setScrollUpChild(View scrollChild) {
    this.scrollChild = scrollChild;
  }
}
