/*
 * A LinearLayout subclass that adds nothing; both constructors only forward to the parent, so it
 * lays out children as a LinearLayout does.
 */
package com.teltavik.read.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.LinearLayout;

/** Bottom bar of the reading menu. */
public class InsetsNavigationLayout extends LinearLayout {
  public InsetsNavigationLayout(@NonNull Context context) {
    super(context);
  }

  public InsetsNavigationLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }
}
