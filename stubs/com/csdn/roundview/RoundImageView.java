// Stand-in for com.csdn.roundview.RoundImageView (the roundview library's rounded ImageView, not
// served by Maven Central): a plain AppCompatImageView whose stroke colour is drawn as the outline
// of its background.
package com.csdn.roundview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundImageView extends AppCompatImageView {
    private int strokeColor;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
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
