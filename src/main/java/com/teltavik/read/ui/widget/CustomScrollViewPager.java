/*
 * Wraps ViewPager so that touch paging works only while scrollable is true. It starts false, so
 * until then pages change only through code.
 */
package com.teltavik.read.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/** 禁止ViewPager滑动 */
public class CustomScrollViewPager extends ViewPager {
  public boolean scrollable = false;

  public CustomScrollViewPager(@NonNull Context context) {
    super(context);
  }

  public CustomScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    // When the pager is not scrollable, the expression short-circuits and ViewPager never sees the
    // event, so the gesture is left to child views.
    return scrollable && super.onInterceptTouchEvent(ev);
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    return scrollable && super.onTouchEvent(ev);
  }

  public void setScrollable(boolean scrollable) {
    this.scrollable = scrollable;
  }
}
