package com.teltavik.read.ui.widget.scroller;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView of the chapter and bookmark lists, which shows its scrollbar for dragging. */
public class FastScrollRecyclerView extends RecyclerView {
  public FastScrollRecyclerView(@NonNull Context context) {
    this(context, null);
  }

  public FastScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    // Set after super, so it overrides a layout that left the vertical scrollbar off.
    setVerticalScrollBarEnabled(true);
  }
}
