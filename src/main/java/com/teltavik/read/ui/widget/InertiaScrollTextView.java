/*
 * A TextView whose text scrolls inside it: the one-argument constructor calls the two-argument
 * one, which installs the shared ScrollingMovementMethod so text past the view's height can be
 * dragged into view.
 */
package com.teltavik.read.ui.widget;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/** TextView whose long text scrolls inside the view. */
public class InertiaScrollTextView extends AppCompatTextView {
  public InertiaScrollTextView(@NonNull Context context) {
    this(context, null);
  }

  public InertiaScrollTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    setMovementMethod(ScrollingMovementMethod.getInstance());
  }
}
