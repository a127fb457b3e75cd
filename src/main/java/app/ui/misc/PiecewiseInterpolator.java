/*
 * Interpolator that moves linearly between evenly spaced sample values. Input at or below 0
 * returns 0, and input at or above 1 returns 1.
 */
package app.ui.misc;

import android.view.animation.Interpolator;

public abstract class PiecewiseInterpolator implements Interpolator {

    public final float[] values;
    public final float step;

    public PiecewiseInterpolator(float[] values) {
        this.values = values;
        step = 1f / (values.length - 1);
    }

    @Override
    public float getInterpolation(float input) {
        if (input >= 1) {
            return 1;
        }
        if (input <= 0) {
            return 0;
        }

        // 判断值出现的段位是哪一段
        int position = Math.min((int)(input * (values.length - 1)), values.length - 2);

        // 算出开始的坐标
        float fromX = position * step;

        // 算出开始的Y轴坐标以及结束的Y轴坐标
        float fromY = values[position];
        float toY = values[position+1];

        // 按比例算出结果
        return fromY + (input - fromX) / step * (toY - fromY);
    }
}
