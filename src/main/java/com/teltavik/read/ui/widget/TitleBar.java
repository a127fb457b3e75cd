package com.teltavik.read.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

/**
 * Toolbar at the top of a screen. Below the status bar it leaves room for it, except in
 * multi-window mode or when the screen is not full-screen, where the window already does.
 */
public class TitleBar extends Toolbar {
  public TitleBar(@NonNull Context context) {
    super(context);
  }

  public TitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public void onMultiWindowModeChanged(boolean isInMultiWindowMode, boolean fullScreen) {
    int top = 0;
    if (!isInMultiWindowMode && fullScreen) {
      // This is the system status bar height resource. When it is missing the id is 0, and no room
      // is left.
      int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
      top = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }
    // Only the top padding changes, and the other sides are kept.
    setPadding(getPaddingLeft(), top, getPaddingRight(), getPaddingBottom());
  }
}
