/*
 * Draws text through a StaticLayout and can collapse it to a set number of lines ending in an
 * ellipsis; toggleExpanded switches between collapsed and expanded. XML attributes give the color,
 * size, collapsed line limit and initial text. onMeasure rebuilds the layout through relayout when
 * the width or line limit no longer match, and onDraw paints it inside the padding. Views in
 * hiddenViews are visible only while the text is collapsed and truncated.
 */
package com.teltavik.read.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.app.reader.ppxs.R;

import java.util.HashSet;
import java.util.Set;

public class ExpandableTextView extends View {

    public TextPaint paint;
    public CharSequence text;
    public int maxLines;
    public boolean expanded = false;
    public boolean expandable = false;
    public int textLength;
    public int lineCount;
    public StaticLayout layout;
    /**
     * The limit from the maxLines attribute, kept so that collapsing can restore it after
     * expanding sets maxLines to Integer.MAX_VALUE. Without the attribute it is Integer.MAX_VALUE,
     * and the text never becomes expandable.
     */
    public int collapsedMaxLines;
    public ExpandableTextView.ToggleListener toggleListener;

    /**
     * relayout sets these views VISIBLE while the text is truncated and INVISIBLE otherwise, so
     * they keep their space either way.
     */
    public Set<View> hiddenViews = new HashSet<>();

    public ExpandableTextView(Context ctx, @Nullable AttributeSet attrs){
        super(ctx, attrs);
        TypedArray a = ctx.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        // Text defaults to opaque black at 16px.
        int tc = a.getColor(R.styleable.ExpandableTextView_android_textColor, 0xff000000);
        int ts = a.getDimensionPixelSize(R.styleable.ExpandableTextView_android_textSize, 16);

        this.maxLines = collapsedMaxLines = a.getInt(R.styleable.ExpandableTextView_android_maxLines, Integer.MAX_VALUE);

        this.text = a.getText(R.styleable.ExpandableTextView_android_text);
        if(this.text != null){
            this.textLength = this.text.length();
        }

        this.paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(tc);
        paint.setTextSize(ts);

        a.recycle();
    }

    /**
     * With no text, the layout is left unchanged; after clearLayout it stays null and nothing is
     * drawn. w is the text width that the measure being taken offers.
     */
    public void relayout(int w){
        if(text == null || text.length() == 0){
            return;
        }

        // The first layout is unclipped, so lineCount is the text's full line count at this width.
        // For example, 5 lines with collapsedMaxLines 3 makes the text expandable, while 3 lines
        // does not.
        layout = buildLayout(w, false);
        this.lineCount = layout.getLineCount();
        this.expandable = lineCount > collapsedMaxLines;

        if(this.expandable && !expanded){
            // 折叠时只保留前 maxLines 行的文字
            textLength = layout.getLineVisibleEnd(maxLines - 1);
            // The rebuilt layout holds only the characters up to textLength and ends with an
            // ellipsis, using half the width as the ellipsized width.
            layout = buildLayout(w, true);
            showHiddenViews();
        }else{
            hideHiddenViews();
        }
    }

    public final void hideHiddenViews(){
        for(View v : hiddenViews){
            v.setVisibility(INVISIBLE);
        }
    }

    public final void showHiddenViews(){
        for(View v : hiddenViews){
            v.setVisibility(VISIBLE);
        }
    }

    public final StaticLayout buildLayout(int w, boolean ellipsize){
        if(ellipsize){
            // Both branches use 1.5 times the font's line height as line spacing, with no extra
            // spacing added and no font padding.
            return new StaticLayout(text, 0, textLength, paint, w, Layout.Alignment.ALIGN_NORMAL, 1.5f, 0.f, false, TextUtils.TruncateAt.END, w / 2);
        }else{
            return new StaticLayout(text, 0, text.length(), paint, w, Layout.Alignment.ALIGN_NORMAL, 1.5f, 0.f, false);
        }
    }

    @Override
    public void onDraw(Canvas canvas){
        super.onDraw(canvas);

        if(layout != null){
            canvas.save();
            // StaticLayout draws from its own origin, so shifting by the padding keeps the text
            // inside it.
            canvas.translate(getPaddingLeft(), getPaddingTop());
            layout.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        int modeW = MeasureSpec.getMode(widthMeasureSpec);
        int modeH = MeasureSpec.getMode(heightMeasureSpec);
        int sizeW = MeasureSpec.getSize(widthMeasureSpec);
        int sizeH = MeasureSpec.getSize(heightMeasureSpec);

        // Padding is subtracted so that the layout wraps inside the content area.
        int w = sizeW - getPaddingLeft() - getPaddingRight();

        if(layout == null){
            relayout(w);
        }else if(layout.getWidth() != w || this.maxLines != layout.getLineCount()){
            relayout(w);
        }

        int width;
        int height;

        // Without text, the view takes the offered width and is only as tall as its vertical
        // padding.
        if(layout == null){
            width = View.resolveSize(sizeW, widthMeasureSpec);

            height = View.resolveSize(getPaddingTop() + getPaddingBottom(), heightMeasureSpec);

        }else{

            // The layout is w wide, so adding the padding back gives the offered width.
            // resolveSize then fits both sizes to the parent's spec.
            width = layout.getWidth() + getPaddingLeft() + getPaddingRight();
            height = layout.getHeight() + getPaddingTop() + getPaddingBottom();


            width = View.resolveSize(width, widthMeasureSpec);
            height = View.resolveSize(height, heightMeasureSpec);
        }
        setMeasuredDimension(width, height);
    }

    public void setMaxLines(int maxLines){
        // requestLayout leads to onMeasure and so to relayout. postInvalidate schedules a redraw
        // and may be called from a thread other than the UI thread.
        this.maxLines = maxLines;

        requestLayout();
        postInvalidate();
    }

    public void clearLayout(){
        if(layout != null){
            layout = null;
        }
    }

    public void toggleExpanded(){
        if(!expanded){
            setMaxLines(Integer.MAX_VALUE);
            if(toggleListener != null){
                toggleListener.onToggle(true);
            }
        }else{
            setMaxLines(collapsedMaxLines);
            if(toggleListener != null){
                toggleListener.onToggle(false);
            }
        }
        // Flipped after setMaxLines but before the deferred measure runs, so relayout sees the new
        // state. The listener receives true when expanding and false when collapsing.
        expanded = !expanded;
    }

    public void setToggleListener(ExpandableTextView.ToggleListener toggleListener){
        this.toggleListener = toggleListener;
    }

    public void setText(CharSequence text){
        this.text = text;
        if(text != null){
            // A new text resets textLength to the full length, undoing any earlier truncation.
            // clearLayout then makes the next measure lay the text out again.
            this.textLength = text.length();
        }
        clearLayout();
        requestLayout();
        invalidate();
    }

    public interface ToggleListener {
        void onToggle(boolean isShow);
    }
}
