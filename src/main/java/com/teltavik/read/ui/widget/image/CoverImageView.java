/*
 * Either hands the cover path to Glide, or, for a null or empty path, clears Glide's request and
 * leaves the view without a drawable. onDraw then paints the name and, when present, the author,
 * centred over the plain background. The text appears only while there is no drawable and the name
 * is non-empty.
 */
package com.teltavik.read.ui.widget.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

/**
 * Book cover. Without a cover image it draws the book's name and author on a plain background.
 */
public class CoverImageView extends AppCompatImageView {
  private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private String name;
  private String author;

  public CoverImageView(@NonNull Context context) {
    this(context, null);
  }

  public CoverImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    setScaleType(ScaleType.CENTER_CROP);
    textPaint.setTextAlign(Paint.Align.CENTER);
  }

  public void bindCover(@Nullable String path, @Nullable String name, @Nullable String author) {
    this.name = name;
    this.author = author;
    if (TextUtils.isEmpty(path)) {
      // Clearing cancels a load still running for this view, so an earlier cover can't arrive
      // later and hide the text.
      Glide.with(this).clear(this);
      setImageDrawable(null);
      setBackgroundColor(Color.parseColor("#E8E4DC"));
    } else {
      Glide.with(this).load(path).into(this);
    }
    // Redraws even when the drawable stays the same, so a new name or author shows.
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (getDrawable() != null || TextUtils.isEmpty(name)) {
      return;
    }
    float x = getWidth() / 2f;
    textPaint.setColor(Color.parseColor("#333333"));
    // Text sizes follow the width: a cover 210 px wide gets a 30 px name and a 21 px author, with
    // baselines at 40% and 60% of the height.
    textPaint.setTextSize(getWidth() / 7f);
    canvas.drawText(name, x, getHeight() * 0.4f, textPaint);
    if (!TextUtils.isEmpty(author)) {
      textPaint.setColor(Color.parseColor("#666666"));
      textPaint.setTextSize(getWidth() / 10f);
      canvas.drawText(author, x, getHeight() * 0.6f, textPaint);
    }
  }
}
