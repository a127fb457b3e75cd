package com.teltavik.read.ui.widget.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.tag.TagFlowAdapter;

/**
 * FlowLayout whose children are the tags of a TagFlowAdapter, made again whenever the adapter's
 * data changes. minLines (android:minLines in a layout) folds the tags to that many lines
 * (Integer.MAX_VALUE, the default, shows them all).
 */
public class TagFlowLayout extends FlowLayout implements TagFlowAdapter.DataChangedListener {
  private TagFlowAdapter adapter;
  private int minLines = Integer.MAX_VALUE;

  public TagFlowLayout(@NonNull Context context) {
    super(context);
  }

  public TagFlowLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    // The attribute array holds only minLines, so it is read at index 0.
    TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.minLines});
    minLines = a.getInt(0, Integer.MAX_VALUE);
    a.recycle();
  }

  public TagFlowAdapter getAdapter() {
    return adapter;
  }

  public void setAdapter(TagFlowAdapter adapter) {
    this.adapter = adapter;
    // Listens before building, so every later change to the adapter's data rebuilds the children.
    adapter.setOnDataChangedListener(this);
    // Builds the children at once for the data the adapter already holds.
    onDataChanged();
  }

  public int getMinLines() {
    return minLines;
  }

  /**
   * Takes effect at the next layout; call refreshLines to apply it.
   */
  public void setMinLines(int minLines) {
    this.minLines = minLines;
  }

  /** Lays the tags out again after minLines changed. */
  public void refreshLines() {
    requestLayout();
  }

  @Override
  protected int getLineLimit() {
    // The smaller limit wins; with the default MAX_VALUE the parent's limit stands.
    return Math.min(super.getLineLimit(), minLines);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void onDataChanged() {
    // Every child is dropped and made again, so no tag view is reused.
    removeAllViews();
    for (int i = 0; i < adapter.getCount(); i++) {
      addView(adapter.createView(this, i, adapter.getItem(i)));
    }
  }
}
