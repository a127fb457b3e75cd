// Stand-in for com.csdn.roundview.RoundLinearLayout (the roundview library's rounded LinearLayout,
// not served by Maven Central): a plain LinearLayout.
package com.csdn.roundview;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

public class RoundLinearLayout extends LinearLayout {
    public RoundLinearLayout(Context context) {
        this(context, null);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
