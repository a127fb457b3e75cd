/*
 * Acts as a SmartRefreshLayout pull-to-refresh header that shows a centered loading image. The
 * layout calls onStateChanged as the pull moves through states, onStartAnimator when refreshing
 * begins and onFinish when it ends. Those last two start and stop loadingDrawable, and onFinish
 * also sets the status text and returns how long the header stays before closing. Each constructor
 * runs initView, so every field is set before the layout calls in.
 */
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

import app.utils.common.DisplayUtils;
import com.teltavik.read.utils.ImageLoader;
import com.scwang.smart.drawable.ProgressDrawable;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class PpRefreshHeader extends LinearLayout implements RefreshHeader {


  public TextView statusText;
  public ImageView loadingImage;
  public ProgressDrawable loadingDrawable;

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
  public SpinnerStyle getSpinnerStyle() {
    // Translate moves the header along with the content as it is pulled.
    return SpinnerStyle.Translate;
  }

  @Override
  public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {}

  @Override
  public void onMoving(
      boolean isDragging, float percent, int offset, int height, int maxDragHeight) {}

  @Override
  public void setPrimaryColors(@ColorInt int... colors) {}

  @Override
  public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {}

  @Override
  public void onHorizontalDrag(float percent, int offset, int height) {}

  /**
   * Stops the loading animation that onStartAnimator started and sets the result text.
   */
  @Override
  public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
    loadingDrawable.stop();
    if (success) statusText.setText("刷新完成");
    else statusText.setText("刷新失败");
    // The layout waits this many milliseconds, here half a second, before closing the header.
    return 500;
  }

  @Override
  public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
    // The None, PullDownToRefresh and Refreshing states show the loading image; every other state
    // leaves its visibility unchanged.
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
  public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    // Starts the animation that onFinish stops when refreshing ends.
    loadingDrawable.start();
  }

  @Override
  public boolean isSupportHorizontalDrag() {
    // Returning false means horizontal drags are not reported to onHorizontalDrag.
    return false;
  }

  public final void initView(Context context) {
    setGravity(Gravity.CENTER);
    statusText = new TextView(context);

    loadingDrawable = new ProgressDrawable();

    loadingImage = new ImageView(context);
    ImageLoader.INSTANCE.load(loadingImage, R.drawable.loading, -1);
    // The image is a fixed 50dp square and the header is at least 60dp tall, so the centered image
    // has 5dp above and below it.
    addView(loadingImage, DisplayUtils.dp2px(50.0F), DisplayUtils.dp2px(50.0F));

    setMinimumHeight(DisplayUtils.dp2px(60.0F));
  }
}
