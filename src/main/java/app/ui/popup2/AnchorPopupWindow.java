/*
 * PopupWindow that, when shown, also adds a translucent black view as its own sub-window, sized to
 * a rectangle bounded by anchor views. The set*Anchor methods read each anchor's window
 * coordinates into the four bound fields. On show, attachBackground fills any bound still at 0
 * from its weakly held anchor, builds untouchable, unfocusable layout params from the bounds and
 * adds the view through WindowManager. dismiss removes the view, and clearAnchors resets the
 * bounds to the full screen and drops the anchors.
 */
package app.ui.popup2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.BarUtils;

import java.lang.ref.WeakReference;

public class AnchorPopupWindow extends PopupWindow {


    /**
     * Weak references keep the popup from holding anchor views alive. A cleared reference simply
     * leaves its bound at whatever value it last had.
     */
    public WeakReference<View> leftAnchor;
    public WeakReference<View> rightAnchor;
    public WeakReference<View> topAnchor;
    public WeakReference<View> bottomAnchor;
    public WeakReference<View> centerAnchor;


    /** 上锚点（最大坐标） **/
    public int topBound;
    /** 下锚点（最小坐标） **/
    public int bottomBound;
    /** 左锚点（最大坐标） **/
    public int leftBound;
    /** 右锚点（最小坐标） **/
    public int rightBound;


    /** 当前view的坐标 **/
    public int[] location = new int[2];

    public View background;

    /**
     * Filled from the default display in the constructor and used by resetBounds. They stay 0 when
     * the content view is null.
     */
    public int screenWidth, screenHeight;

    public WindowManager windowManager;

    /**
     * Passed as windowAnimations for the background view, so -1 unless a subclass changes it.
     */
    public int animationStyle = -1;

    /**
     * Prevents the background from being added twice, and lets dismiss remove it only when it was
     * actually added.
     */
    public boolean attached = false;

    public AnchorPopupWindow(View contentView) {
        super(contentView);
        // With a null content view, windowManager and background stay null. attachBackground and
        // dismiss both check for this and skip the background.
        if (contentView != null) {
            Context context = contentView.getContext();
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            background = new View(contentView.getContext());
            background.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            background.setBackgroundColor(Color.parseColor("#a0000000"));

            DisplayMetrics metric = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(metric);
            screenWidth = metric.widthPixels;     // 屏幕宽度（像素）
            screenHeight = metric.heightPixels;   // 屏幕高度（像素）
        }

    }

    public void setTopAnchor(View topAnchor) {
        this.topAnchor = new WeakReference<View>(topAnchor);

        // 获得父窗口的坐标
        topAnchor.getLocationInWindow(location);
        // The top bound is the anchor's bottom edge. For example, an anchor at y=200 with height
        // 100 gives topBound 300, so the background starts just below it.
        topBound = location[1] + topAnchor.getHeight();
    }

    public void setBottomAnchor(View bottomAnchor) {
        this.bottomAnchor = new WeakReference<View>(bottomAnchor);

        // 获得父窗口的坐标
        bottomAnchor.getLocationInWindow(location);
        // The bottom bound is the anchor's top edge, so the background ends where this anchor
        // begins.
        bottomBound = location[1];
    }


    public void setLeftAnchor(View leftAnchor) {
        this.leftAnchor = new WeakReference<View>(leftAnchor);

        // 获得父窗口的坐标
        leftAnchor.getLocationInWindow(location);
        leftBound = location[0] + leftAnchor.getWidth();
    }


    public void setRightAnchor(View rightAnchor) {
        this.rightAnchor = new WeakReference<View>(rightAnchor);

        // 获得父窗口的坐标
        rightAnchor.getLocationInWindow(location);
        rightBound = location[0];
    }


    public void setCenterAnchor(View centerAnchor) {
        this.centerAnchor = new WeakReference<View>(centerAnchor);

        // 获得父窗口的坐标
        centerAnchor.getLocationInWindow(location);

        // A center anchor sets all four bounds to its own rectangle, overwriting any side anchors
        // read earlier.
        leftBound = location[0];
        rightBound = location[0] + centerAnchor.getWidth();
        bottomBound = location[1] + centerAnchor.getHeight();
        topBound = location[1];
    }

    /**
     * Anchors are left in place. Because rightBound and bottomBound become non-zero, computeBounds
     * later re-reads only the left and top anchors, and the center anchor is skipped.
     */
    public void resetBounds() {
        leftBound = 0;
        rightBound = screenWidth;
        bottomBound = screenHeight;
        topBound = 0;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The background is attached first because attachBackground only runs while the popup is
        // not yet showing.
        attachBackground(parent);
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void showAsDropDown(View parent, int xoff, int yoff) {
        attachBackground(parent);
        super.showAsDropDown(parent, xoff, yoff);
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // removeViewImmediate removes the view synchronously, and attached is cleared so that the
        // next show can add it again.
        if (null != background && attached) {
            windowManager.removeViewImmediate(background);
            attached = false;
        }
    }

    /**
     * Each apply step re-reads an anchor only if its bound is still 0, so bounds already set are
     * kept. The center anchor runs last and only when rightBound or bottomBound is 0.
     */
    public final void computeBounds(){
        applyRightAnchor();
        applyLeftAnchor();
        applyTopAnchor();
        applyBottomAnchor();
        applyCenterAnchor();
    }

    public final void applyRightAnchor(){
        if (null != rightAnchor) {
            final View anchor = rightAnchor.get();

            if (null != anchor && 0 == rightBound) {
                setRightAnchor(anchor);
            }
        }
    }

    public final void applyLeftAnchor(){
        if (null != leftAnchor) {
            final View anchor = leftAnchor.get();

            if (null != anchor && 0 == leftBound) {
                setLeftAnchor(anchor);
            }
        }
    }

    public final void applyTopAnchor() {
        if (null != topAnchor) {
            final View anchor = topAnchor.get();

            if (null != anchor && 0 == topBound) {
                setTopAnchor(anchor);
            }
        }
    }

    public final void applyBottomAnchor() {
        if (null != bottomAnchor) {
            final View anchor = bottomAnchor.get();

            if (null != anchor && 0 == bottomBound) {
                setBottomAnchor(anchor);
            }
        }
    }

    public final void applyCenterAnchor() {
        if (null != centerAnchor) {
            final View anchor = centerAnchor.get();

            // A center anchor is re-read whenever right or bottom is unset, and it then overrides
            // all four bounds.
            if (null != anchor && (0 == rightBound || 0 == bottomBound)) {
                setCenterAnchor(anchor);
            }
        }
    }

    public final int getAnimationStyle() {
        return animationStyle;
    }

    public final void applyLayoutBounds(WindowManager.LayoutParams layoutParams) {
        layoutParams.x = leftBound;
        layoutParams.y = topBound;
        layoutParams.width = rightBound - leftBound;
        // Example: leftBound 0 and rightBound 1080 give width 1080. topBound 300, bottomBound 1500
        // and a status bar of 60 give height 1500 + 60 − 300 = 1260.
        layoutParams.height = bottomBound + BarUtils.getStatusBarHeight() - topBound;
    }

    /**
     * Clears the focus and touch related flags, then sets FLAG_NOT_TOUCHABLE and
     * FLAG_NOT_FOCUSABLE, so the background never receives touches or input focus.
     * FLAG_SPLIT_TOUCH is cleared only where the API level defines it.
     */
    public final int computeFlags(int curFlags) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            curFlags &= ~(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                            | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                            | WindowManager.LayoutParams.FLAG_IGNORE_CHEEK_PRESSES
                            | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                            | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                            | WindowManager.LayoutParams.FLAG_SPLIT_TOUCH
            );
        } else {
            curFlags &= ~(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                            | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                            | WindowManager.LayoutParams.FLAG_IGNORE_CHEEK_PRESSES
                            | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                            | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
            );
        }

        curFlags |= WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        curFlags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        return curFlags;
    }

    public final WindowManager.LayoutParams createLayoutParams(IBinder token) {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // START|TOP makes the x and y written by applyLayoutBounds count from the top-left. The
        // MATCH_PARENT size is replaced by those bounds in attachBackground.
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.flags = computeFlags(layoutParams.flags);
        // A sub-window type needs the parent's window token, which is why the caller passes it in.
        layoutParams.type = WindowManager.LayoutParams.LAST_SUB_WINDOW;
        layoutParams.token = token;
        layoutParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED;

        return layoutParams;
    }

    public final void attachBackground(View parent) {
        // Runs once per show: only if the background is not attached, the popup is not showing and
        // a content view exists.
        if (!attached && !isShowing() && null != getContentView()) {
            computeBounds();

            if (null != background) {
                WindowManager.LayoutParams layoutParams = createLayoutParams(parent.getWindowToken());
                applyLayoutBounds(layoutParams);
                layoutParams.windowAnimations = getAnimationStyle();
                windowManager.addView(background, layoutParams);
                attached = true;
            }
        }
    }

    /**
     * Resets the bounds before dropping the anchors, so the next show covers the full screen
     * unless new anchors are set.
     */
    public void clearAnchors() {
        resetBounds();

        if (null != leftAnchor) {
            leftAnchor.clear();
        }

        if (null != rightAnchor) {
            rightAnchor.clear();
        }

        if (null != topAnchor) {
            topAnchor.clear();
        }

        if (null != bottomAnchor) {
            bottomAnchor.clear();
        }


        if (null != centerAnchor) {
            centerAnchor.clear();
        }

        centerAnchor = bottomAnchor = topAnchor = rightAnchor = leftAnchor = null;
    }

}
