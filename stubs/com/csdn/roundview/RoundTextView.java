// Stand-in for com.csdn.roundview.RoundTextView (the roundview library's rounded TextView, not
// served by Maven Central): a plain AppCompatTextView whose stroke colour is drawn as the outline of
// its background.
package com.csdn.roundview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RoundTextView extends AppCompatTextView {
    private int strokeColor;

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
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
