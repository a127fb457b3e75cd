package com.teltavik.read.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;

/** SeekBar of the reader's menus and dialogs, tinted by the app theme. */
public class ATESeekBar extends AppCompatSeekBar {
  public ATESeekBar(@NonNull Context context) {
    super(context);
  }

  /**
   * The layout inflater calls this constructor, and attrs carries the XML attributes.
   */
  public ATESeekBar(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }
}
