/*
 * Asks the user to confirm buying an item, in a fixed-size window whose message is filled from a
 * string template. Callers set the text and item index through showDetail before showing it, and
 * register a listener. Confirm closes the dialog and then passes the stored index to the listener;
 * cancel only closes it.
 */
package com.solnotor.zhaonimei.dialogs;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chiyang.baselib.base.BaseDialog;
import com.chiyang.baselib.util.ScreenUtil;
import com.solnotor.zhaonimei.R;
import com.solnotor.zhaonimei.game.SoundManager;

/**
 * 购买道具的确认弹窗
 */
public class BuypropDialog extends BaseDialog {
    @BindView(R.id.tv_detail_buyprop)
    TextView tvDetailBuyprop;
    /**
     * Index from the last showDetail call; stays 0 if showDetail was never called.
     */
    private int propIndex;
    private SoundManager soundManager;
    private OnBuypropConfirmListener buypropListener;

    public BuypropDialog(@NonNull Context context, SoundManager soundManager) {
        super(context);
        this.soundManager = soundManager;
        // The window is fixed at 280 by 174 dp, converted to pixels.
        getWindow().getAttributes().width = ScreenUtil.dpToPx(context, 280);
        getWindow().getAttributes().height = ScreenUtil.dpToPx(context, 174);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_buyprop;
    }

    /**
     * 设置提示使用的文字
     *
     * @param tip1 填入提示模板的第一段文字
     * @param tip2 填入提示模板的第二段文字
     * @param propIndex 确认购买时回传给监听者的道具索引
     */
    public void showDetail(String tip1, String tip2, int propIndex) {
        this.propIndex = propIndex;
        // tip1 and tip2 fill the two placeholders of the buy_tip_detail template in order.
        tvDetailBuyprop.setText(context.getString(R.string.buy_tip_detail, tip1, tip2));
    }

    public void setOnBuypropConfirmListener(OnBuypropConfirmListener buypropListener) {
        this.buypropListener = buypropListener;
    }

    @OnClick({ R.id.tv_cancel_buyprop, R.id.tv_sure_buyprop })
    public void onViewClicked(View view) {
        soundManager.playSoundEffect(getContext(), 0);
        switch (view.getId()) {
            case R.id.tv_cancel_buyprop:
                dismiss();
                break;
            case R.id.tv_sure_buyprop:
                // Dismissal happens before the callback, so the listener runs with the dialog
                // already closing.
                dismiss();
                if (buypropListener != null) {
                    buypropListener.onBuypropConfirmed(propIndex);
                }
                break;
        }
    }

    public interface OnBuypropConfirmListener {
        void onBuypropConfirmed(int propIndex);
    }

}
