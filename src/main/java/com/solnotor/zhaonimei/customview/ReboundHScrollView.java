/*
 * Horizontal scroll view that ignores the over-scroll limit it is handed and always passes its own
 * fixed horizontal limit, so content can be dragged that far past either edge.
 */
package com.solnotor.zhaonimei.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import com.chiyang.baselib.util.ScreenUtil;

public class ReboundHScrollView extends HorizontalScrollView {
    /**
     * Read once when the class is initialized, so later changes to ScreenUtil.screenWidth are not
     * seen; a 1080-pixel width gives 270.
     */
    private static final int maxOverScrollX = ScreenUtil.screenWidth / 4;


    public ReboundHScrollView(Context context) {
        super(context);
    }

    public ReboundHScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReboundHScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The parameter maxOverScrollX shadows the static field, hence the qualified name in the call;
     * the vertical limit passes through unchanged.
     */
    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // 横向回弹距离固定为屏幕宽度的四分之一
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, ReboundHScrollView.maxOverScrollX, maxOverScrollY, isTouchEvent);
    }
}
