// Part of the roundview stand-in: the outline that the rounded views draw in their stroke colour.
package com.csdn.roundview;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

final class RoundOutline {

    /** The view's background colour (if it has one), outlined one dp wide in the stroke colour. */
    static Drawable around(View view, int strokeColor) {
        GradientDrawable outline = new GradientDrawable();
        if (view.getBackground() instanceof ColorDrawable) {
            outline.setColor(((ColorDrawable) view.getBackground()).getColor());
        }
        outline.setStroke(Math.max(1, Math.round(view.getResources().getDisplayMetrics().density)), strokeColor);
        return outline;
    }
}
