/*
 * Builds a header row from an inflated layout, with a title on the left and an action text on the
 * right, both configured from XML attributes. The constructor inflates the children, binds them
 * and only then applies the attributes, because applying them writes to the bound views.
 * setRightTextClickListener attaches a handler to the right text.
 */
package com.teltavik.read.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.app.reader.ppxs.R;

public class HeadLayout extends LinearLayout {
    public TextView headTitle;
    public TextView moreText;

    public HeadLayout(Context context, @Nullable AttributeSet attrs){
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_head, this, true);
        bindViews();
        applyAttributes(attrs);
    }

    public final void applyAttributes(AttributeSet attrs){
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.HeadLayout);

        // Both texts are shown unless turned off.
        boolean leftText = typedArray.getBoolean(R.styleable.HeadLayout_showLeftText, true);
        // A missing text falls back to R.string.empty_info, and a missing icon falls back to
        // R.mipmap.icon.
        int leftTextResId = typedArray.getResourceId(R.styleable.HeadLayout_leftText, R.string.empty_info);
        int leftIconResId = typedArray.getResourceId(R.styleable.HeadLayout_leftIcon, R.mipmap.icon);

        boolean rightText = typedArray.getBoolean(R.styleable.HeadLayout_showRightText, true);
        int rightTextResId = typedArray.getResourceId(R.styleable.HeadLayout_rightText, R.string.empty_info);
        int rightIconResId = typedArray.getResourceId(R.styleable.HeadLayout_rightIcon, R.mipmap.icon);

        if(leftText){
            // Unlike the right side, the left side draws its icon even when none is set, in which
            // case it shows the default icon.
            headTitle.setText(leftTextResId);
            //用来 获取 Drawable 资源。
            Drawable drawable = ContextCompat.getDrawable(getContext(), leftIconResId);
            // setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum
            // size first; with empty bounds the icon would not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            headTitle.setCompoundDrawables(drawable, null, null, null);
        }else{
            // GONE rather than INVISIBLE, so a hidden title takes no space in the row.
            headTitle.setVisibility(View.GONE);
        }

        if(rightText){
            moreText.setText(rightTextResId);
            // 仅在设置了非默认图标时显示右侧图标
            if(rightIconResId != R.mipmap.icon){
                Drawable drawable = ContextCompat.getDrawable(getContext(), rightIconResId);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                moreText.setCompoundDrawables(null, null, drawable, null);
            }

        }else{
            moreText.setVisibility(View.GONE);
        }

        // Recycled only after both sides are applied; every value needed was read into locals
        // above.
        typedArray.recycle();
    }

    public final void bindViews(){
        headTitle = findViewById(R.id.tv_head);
        moreText = findViewById(R.id.tv_more);
    }

    /**
     * 设置右侧文本点击监听器
     */
    public void setRightTextClickListener(View.OnClickListener listener){
        // A GONE view receives no taps, so the handler only fires while showRightText is true.
        moreText.setOnClickListener(listener);
    }
}
