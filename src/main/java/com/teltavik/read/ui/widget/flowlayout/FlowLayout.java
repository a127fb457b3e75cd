/*
 * Positions children in rows. onMeasure and onLayout walk the visible children in the same order
 * with the same wrap test, where a row wraps when its width plus the next child's margin box
 * passes the inner width, so the measured size matches the rows laid out. getLineLimit caps the
 * row count in both passes, and a subclass can override it to narrow maxLines. GONE children take
 * no place at all.
 */
package com.teltavik.read.ui.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Lays its children out left to right and wraps to a new line when a child does not fit. Lines
 * past the line limit are not shown.
 */
public class FlowLayout extends ViewGroup {
  private int maxLines = Integer.MAX_VALUE;

  public FlowLayout(@NonNull Context context) {
    super(context);
  }

  public FlowLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public void setMaxLines(int maxLines) {
    this.maxLines = maxLines;
    requestLayout();
  }

  /** How many lines are shown. */
  protected int getLineLimit() {
    return maxLines;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int widthMode = MeasureSpec.getMode(widthMeasureSpec);
    // With no width limit nothing wraps; otherwise the usable width excludes padding. Example:
    // inner width 300 and margin boxes 120, 120, 120 with heights 40, 50, 30 give a first row 240
    // wide and 50 tall, then a row 30 tall, so width 240 and height 80.
    int maxWidth = widthMode == MeasureSpec.UNSPECIFIED
        ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
    int lines = 0;
    int lineWidth = 0;
    int lineHeight = 0;
    int width = 0;
    int height = 0;
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child.getVisibility() == GONE) {
        continue;
      }
      measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
      MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
      int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
      int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
      // The first visible child always opens a row and adds the empty lineHeight 0. A child wider
      // than the row still gets a row to itself and counts in width.
      if (lines == 0 || lineWidth + w > maxWidth) {
        // At the limit the loop stops, so later children are neither measured nor counted; with a
        // limit of 0 one child is measured and the height stays 0.
        if (lines == getLineLimit()) {
          break;
        }
        height += lineHeight;
        lines++;
        lineWidth = 0;
        lineHeight = 0;
      }
      lineWidth += w;
      lineHeight = Math.max(lineHeight, h);
      width = Math.max(width, lineWidth);
    }
    // The loop adds a row's height only when the next row opens, so the last row is added here.
    height += lineHeight;
    setMeasuredDimension(
        resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
        resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    // Bounds are relative to this view, so rows run from paddingLeft to the width minus
    // paddingRight.
    int maxRight = r - l - getPaddingRight();
    int lines = 0;
    int x = getPaddingLeft();
    int y = getPaddingTop();
    int lineHeight = 0;
    boolean hidden = false;
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child.getVisibility() == GONE) {
        continue;
      }
      MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
      int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
      int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
      // Once hidden, the wrap test is skipped and every later child stays hidden, even a narrow
      // one that would fit the last row.
      if (!hidden && (lines == 0 || x + w > maxRight)) {
        if (lines == getLineLimit()) {
          hidden = true;
        } else {
          if (lines > 0) {
            x = getPaddingLeft();
            y += lineHeight;
          }
          lines++;
          lineHeight = 0;
        }
      }
      if (hidden) {
        // A zero rect keeps the child attached but gives it no space on screen.
        child.layout(0, 0, 0, 0);
        continue;
      }
      int left = x + lp.leftMargin;
      int top = y + lp.topMargin;
      child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
      x += w;
      lineHeight = Math.max(lineHeight, h);
    }
  }

  /**
   * These overrides make every child carry MarginLayoutParams, which the casts in onMeasure and
   * onLayout rely on; other params are converted when the child is added.
   */
  @Override
  public LayoutParams generateLayoutParams(AttributeSet attrs) {
    return new MarginLayoutParams(getContext(), attrs);
  }

  @Override
  protected LayoutParams generateDefaultLayoutParams() {
    return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
  }

  @Override
  protected LayoutParams generateLayoutParams(LayoutParams p) {
    return new MarginLayoutParams(p);
  }

  @Override
  protected boolean checkLayoutParams(LayoutParams p) {
    return p instanceof MarginLayoutParams;
  }
}
