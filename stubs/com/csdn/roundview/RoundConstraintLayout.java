// Stand-in for com.csdn.roundview.RoundConstraintLayout (the roundview library's rounded
// ConstraintLayout, not served by Maven Central): a plain ConstraintLayout whose stroke colour is
// drawn as the outline of its background
// (filled with the background colour set before).
package com.csdn.roundview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class RoundConstraintLayout extends ConstraintLayout {
    private int strokeColor;

    public RoundConstraintLayout(Context context) {
        this(context, null);
    }

    public RoundConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        setBackground(RoundOutline.around(this, strokeColor));
    }
}
