/*
 * Subclasses supply only a layout id. The constructor removes the title and makes the window
 * background transparent, so the layout draws its own shape. It then inflates and binds the layout
 * and calls initData, and every show() is followed by onShow.
 */
package com.chiyang.baselib.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import butterknife.ButterKnife;

/**
 * Dialog base: no title, transparent window, content from getLayoutId() bound by ButterKnife in the constructor.
 */
public abstract class BaseDialog extends Dialog {
    protected Context context;

    public BaseDialog(Context context) {
        super(context);
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // getLayoutId and initData are called from this constructor before a subclass's own field
        // initialisers run, so neither may rely on subclass fields.
        setContentView(getLayoutId());
        // Bound here, so a subclass may use its views right after super(..) returns.
        ButterKnife.bind(this);
        initData();
    }

    protected abstract int getLayoutId();

    /**
     * Runs once at the end of the constructor, after the views are bound.
     */
    protected void initData() {
    }

    /**
     * Runs after each show().
     */
    protected void onShow() {
    }

    @Override
    public void show() {
        super.show();
        onShow();
    }
}
