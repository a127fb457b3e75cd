/*
 * A check box subclass with no behaviour of its own; both constructors pass straight to
 * AppCompatCheckBox, so it looks and acts as one.
 */
package com.teltavik.read.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

/** Check box of the read-aloud settings. */
public class SmoothCheckBox extends AppCompatCheckBox {
  public SmoothCheckBox(@NonNull Context context) {
    super(context);
  }

  public SmoothCheckBox(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }
}
