/*
 * Reuses the purchase confirmation dialog, including its layout, buttons and listener. It adds a
 * title and fills the detail text directly instead of through the string template.
 */
package com.solnotor.zhaonimei.dialogs;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;

import com.solnotor.zhaonimei.R;
import com.solnotor.zhaonimei.game.SoundManager;

/**
 * 带标题的登录提示弹窗
 */
public class LoginTipsDialog extends BuypropDialog {

    @BindView(R.id.tv_title_tips)
    TextView tvTitleTips;

    public LoginTipsDialog(@NonNull Context context, SoundManager soundManager,
                           String titleTip, String detailTip) {
        super(context, soundManager);
        // Both views must already be bound when the parent constructor returns, since they are
        // written straight after it.
        tvDetailBuyprop.setText(detailTip);//父类的控件
        tvTitleTips.setText(titleTip);//显示标题
    }
}
