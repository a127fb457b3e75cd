/*
 * Adds no behaviour to LinearLayout; both constructors pass straight through, so its look and
 * children come from whatever layout inflates it.
 */
package com.teltavik.read.ui.widget.scroller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Drag handle beside a FastScrollRecyclerView. */
public class FastScroller extends LinearLayout {
  public FastScroller(@NonNull Context context) {
    super(context);
  }

  public FastScroller(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }
}
