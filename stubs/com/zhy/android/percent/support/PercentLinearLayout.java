// Stand-in for com.zhy.android.percent.support.PercentLinearLayout (zhy percent-support-extends,
// not served by Maven Central): a plain LinearLayout; no percent attributes are used.
package com.zhy.android.percent.support;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PercentLinearLayout extends LinearLayout {
    public PercentLinearLayout(Context context) {
        super(context);
    }

    public PercentLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
