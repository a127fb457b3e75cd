/*
 * All four children are created in code by the constructor, with sizes derived from a 48dp bar
 * height, and the title and right text are read once from the layout attributes. The public
 * methods only change those children afterwards: click listeners, right text colour, title text
 * and whether the divider shows.
 */
package com.teltavik.read.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.reader.ppxs.R;

/**
 * Title bar of a screen: a back button on the left, the title in the middle, an optional text
 * action on the right and a divider line at the bottom. Title and right text come from the
 * layout's app:title and app:rightText.
 */
public class TitleView extends FrameLayout {
  private final ImageView leftView;
  private final TextView contentView;
  private final TextView rightView;
  private final View lineView;

  public TitleView(@NonNull Context context) {
    this(context, null);
  }

  public TitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    // The bar height is 48dp in pixels, 144px at density 3, and each padding is a quarter of it,
    // 36px.
    int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
    int padding = height / 4;

    leftView = new ImageView(context);
    leftView.setImageResource(R.drawable.abc_ic_ab_back_material);
    leftView.setPadding(padding, padding, padding, padding);
    // The back button is a square as tall as the bar, so its icon sits inside a 36px padding on
    // every side at density 3.
    addView(leftView, new LayoutParams(height, height, Gravity.START | Gravity.CENTER_VERTICAL));

    contentView = new TextView(context);
    contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
    contentView.setTextColor(getResources().getColor(R.color._333333));
    contentView.setSingleLine();
    addView(contentView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

    rightView = new TextView(context);
    rightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
    rightView.setTextColor(getResources().getColor(R.color._333333));
    rightView.setGravity(Gravity.CENTER);
    rightView.setPadding(padding, 0, padding, 0);
    addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.END | Gravity.CENTER_VERTICAL));

    lineView = new View(context);
    lineView.setBackgroundColor(getResources().getColor(R.color._f6f6f6));
    // The divider is 1px high, whatever the density.
    addView(lineView, new LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));

    // The TypedArray is recycled before the text is set; the values are read out first.
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleView);
    contentView.setText(a.getText(R.styleable.TitleView_title));
    CharSequence rightText = a.getText(R.styleable.TitleView_rightText);
    a.recycle();
    rightView.setText(rightText);
    // Without app:rightText the right view stays gone; setting its listener or colour later does
    // not show it.
    rightView.setVisibility(rightText == null ? GONE : VISIBLE);
    // Height never falls below 48dp, even when every child is shorter.
    setMinimumHeight(height);
  }

  public void setOnClickLeftListener(@Nullable OnClickListener listener) {
    leftView.setOnClickListener(listener);
  }

  public void setOnClickRightListener(@Nullable OnClickListener listener) {
    rightView.setOnClickListener(listener);
  }

  public void setRightTextColor(int color) {
    rightView.setTextColor(color);
  }

  /** The title's TextView. */
  public TextView getContentView() {
    return contentView;
  }

  public CharSequence getTitle() {
    return contentView.getText();
  }

  public void setTitle(@Nullable CharSequence title) {
    contentView.setText(title);
  }

  public void setShowLine(boolean show) {
    lineView.setVisibility(show ? VISIBLE : GONE);
  }
}
