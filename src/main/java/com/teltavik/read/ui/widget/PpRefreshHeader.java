package com.teltavik.read.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.app.reader.ppxs.R;

import app.reader.base.util.ImageLoader;
import e.s.a.a.b;
import e.s.a.b.c.a.d_2;
import e.s.a.b.c.a.e_2;
import e.s.a.b.c.a.f_2;
import e.s.a.b.c.b.c;

/**
 * Refresh header built in code. It shows a centered loading image while pulled or refreshing.
 */
public class PpRefreshHeader extends LinearLayout implements d_2 {


  public TextView statusText;
  public ImageView loadingImage;
  public b loadingDrawable;

  public PpRefreshHeader(Context context) {
    super(context);
    initView(context);
  }

  public PpRefreshHeader(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public PpRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  @NonNull
  @Override
  public View getView() {
    return this;
  }

  @NonNull
  @Override
  public c getSpinnerStyle() {
    return c.d;
  }

  @Override
  public void a(@NonNull f_2 refreshLayout, int height, int maxDragHeight) {}

  @Override
  public void o(
      boolean isDragging, float percent, int offset, int height, int maxDragHeight) {}

  @Override
  public void setPrimaryColors(@ColorInt int... colors) {}

  @Override
  public void p(e_2 kernel, int height, int maxDragHeight) {}

  @Override
  public void d(float percent, int offset, int height) {}

  /**
   * Stops the loading animation that r started and sets the result text.
   */
  @Override
  public int n(f_2 refreshLayout, boolean success) {
    loadingDrawable.stop();
    if (success) statusText.setText("刷新完成");
    else statusText.setText("刷新失败");
    return 500;
  }

  @Override
  public void q(f_2 refreshLayout, e.s.a.b.c.b.b oldState, e.s.a.b.c.b.b newState) {
    // The image is made visible while idle, pulling or refreshing. Other states leave its
    // visibility as it is.
    switch (newState) {
      case None:
      case PullDownToRefresh:
        loadingImage.setVisibility(VISIBLE);
        break;
      case Refreshing:
        loadingImage.setVisibility(VISIBLE);
        break;
      default:
        break;
    }
  }

  @Override
  public void r(f_2 refreshLayout, int height, int maxDragHeight) {
    // Starts the animation that n stops when refreshing ends.
    loadingDrawable.start();
  }

  @Override
  public boolean g() {
    return false;
  }

  /**
   * Runs from every constructor, so the fields used by the callbacks are always set before any
   * callback runs.
   */
  public final void initView(Context context) {
    setGravity(Gravity.CENTER);
    statusText = new TextView(context);

    loadingDrawable = new b();

    loadingImage = new ImageView(context);
    ImageLoader.INSTANCE.loadImage(loadingImage, R.drawable.loading, -1);
    // The loading image is the only child added, at 50 by 50.
    addView(loadingImage, e.e.a.a.f_2.a(50.0F), e.e.a.a.f_2.a(50.0F));

    setMinimumHeight(e.e.a.a.f_2.a(60.0F));
  }
}
