package com.teltavik.read.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/** Header and footer tip of a reader page (time, battery, title, progress). */
public class BatteryView extends AppCompatTextView {
  public BatteryView(@NonNull Context context) {
    super(context);
  }

  /**
   * Used when inflated from a layout, where attrs carries the XML attributes.
   */
  public BatteryView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }
}
