package com.teltavik.read.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

/** Switch of the settings and reader dialogs, tinted by the app theme. */
public class ATESwitch extends SwitchCompat {
  public ATESwitch(@NonNull Context context) {
    super(context);
  }

  /**
   * Used when inflated from XML, where attrs holds the layout's attributes.
   */
  public ATESwitch(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }
}
