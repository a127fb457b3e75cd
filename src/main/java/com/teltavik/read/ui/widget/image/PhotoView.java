/*
 * FIT_CENTER, set in both constructors because the one-argument constructor delegates, scales the
 * picture keeping its aspect ratio and centres it, leaving bands where the shapes differ.
 */
package com.teltavik.read.ui.widget.image;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/** Image of the photo dialog, shown whole inside the view. */
public class PhotoView extends AppCompatImageView {
  public PhotoView(@NonNull Context context) {
    this(context, null);
  }

  public PhotoView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    setScaleType(ScaleType.FIT_CENTER);
  }
}
