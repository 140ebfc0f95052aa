/*
 * Draws outlined text by pairing this view with a hidden second TextView built from the same
 * attributes. The copy paints the text in stroke style in the outline colour, and this view paints
 * the normal fill over it. The copy is never added to the view hierarchy, so this view keeps it in
 * step by hand: it copies the text in onMeasure and the layout params in setLayoutParams, measures
 * and lays the copy out alongside itself, and draws it first.
 */
package com.solnotor.zhaonimei.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solnotor.zhaonimei.R;

public class StrokeTextView extends AppCompatTextView {
    private TextView textView = null;
    /* 描边颜色 */
    private int strokeColor = Color.GRAY;
    /* 描边宽度 */
    private int strokeWidth;

    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textView = new TextView(context, attrs, defStyleAttr);
        TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.StrokeTextView, defStyleAttr, 0);
        strokeColor = styledAttributes.getColor(R.styleable.StrokeTextView_stvStrokeColor, Color.GRAY);
        // When the attribute is absent, the default 3 is returned as a raw pixel value, not
        // converted from dp.
        strokeWidth = styledAttributes.getDimensionPixelOffset(R.styleable.StrokeTextView_stvStrokeWidth, 3);
        styledAttributes.recycle();
        initStroke();
    }

    public void initStroke() {
        TextPaint tp = textView.getPaint();
        tp.setStrokeWidth(strokeWidth); // description:描边宽度
        tp.setStyle(Paint.Style.STROKE);
        //加粗
        tp.setFakeBoldText(true);
        textView.setTextColor(strokeColor);
        // Gravity is copied only here, so a later setGravity on this view is not mirrored in the
        // outline.
        textView.setGravity(getGravity());


        getPaint().setFakeBoldText(true);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        textView.setLayoutParams(params);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        //同步描边文字
        CharSequence curtext = textView.getText();
        // Only resets the copy's text when it differs, so remeasures with unchanged text skip
        // setText and the extra invalidate.
        if (curtext == null || !curtext.equals(this.getText())) {
            textView.setText(this.getText());
            postInvalidate();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        textView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        textView.layout(left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Outline first, then the fill on top; in the reverse order the stroke would paint over
        // the edges of the filled glyphs.
        textView.draw(canvas);
        super.onDraw(canvas);
    }
}
