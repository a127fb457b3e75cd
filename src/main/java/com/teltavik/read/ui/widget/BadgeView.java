/*
 * A TextView subclass with no behaviour of its own; both constructors pass straight to
 * AppCompatTextView.
 */
package com.teltavik.read.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/** Small label shown beside a title. */
public class BadgeView extends AppCompatTextView {
  public BadgeView(@NonNull Context context) {
    super(context);
  }

  public BadgeView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }
}
