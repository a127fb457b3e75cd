// Stand-in for com.csdn.roundview.RoundImageView (the roundview library's rounded ImageView, not
// served by Maven Central): a plain AppCompatImageView whose stroke colour is drawn as the outline
// of its background.
package com.csdn.roundview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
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
        GradientDrawable outline = new GradientDrawable();
        if (getBackground() instanceof ColorDrawable) {
            outline.setColor(((ColorDrawable) getBackground()).getColor());
        }
        outline.setStroke(Math.max(1, Math.round(getResources().getDisplayMetrics().density)), strokeColor);
        setBackground(outline);
    }
}
