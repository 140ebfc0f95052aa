/*
 * Builds its whole view in code rather than from a layout. The view is a padded vertical stack on
 * a translucent black background, holding a ProgressBar and, when a message is given, white text
 * below it.
 */
package com.chiyang.baselib.customview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Small dialog with a spinning progress view and an optional message under it.
 */
public class LoadingDialog extends Dialog {

    /**
     * @param message       shown under the spinner; empty or null shows none
     * @param cancelOutSide whether a touch outside closes the dialog (back always does)
     */
    public LoadingDialog(Context context, String message, boolean cancelOutSide) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // 16 dp converted to pixels: at density 2.0 this is 32 px, and Math.round turns density
        // 1.5 into 24 px.
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        // Alpha 0xCC makes the black about 80 percent opaque, so the screen behind stays faintly
        // visible.
        layout.setBackgroundColor(0xCC000000);
        layout.addView(new ProgressBar(context));
        if (!TextUtils.isEmpty(message)) {
            TextView text = new TextView(context);
            text.setText(message);
            text.setTextColor(Color.WHITE);
            layout.addView(text);
        }
        setContentView(layout);
        setCanceledOnTouchOutside(cancelOutSide);
    }
}
