/*
 * Fixed-size 280 by 174 dp prompt that neither the back key nor an outside touch can cancel. The
 * close icon dismisses it. The confirm text only calls the SureListener set by the caller and
 * leaves the dialog open. After hideCloseButton no view in the dialog closes it, so the listener
 * or the caller has to dismiss it.
 */
package com.solnotor.zhaonimei.dialogs;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chiyang.baselib.base.BaseDialog;
import com.chiyang.baselib.util.ScreenUtil;
import com.solnotor.zhaonimei.R;

public class UpdateDialog extends BaseDialog {
    @BindView(R.id.tv_tip_update)
    TextView tvTipUpdate;
    @BindView(R.id.iv_close_update)
    ImageView ivCloseUpdate;
    private SureListener listener;


    public UpdateDialog(@NonNull Context context) {
        super(context);
        getWindow().getAttributes().width = ScreenUtil.dpToPx(context, 280);
        getWindow().getAttributes().height = ScreenUtil.dpToPx(context, 174);
        // Called after the window size is set; setCancelable(false) makes the back key do nothing
        // as well.
        disableCancel();
    }

    private void disableCancel() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_update;
    }

    @OnClick({R.id.iv_close_update, R.id.tv_sure_update})
    void updateClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close_update:
                dismiss();
                break;
            case R.id.tv_sure_update:
                // With no listener set, a confirm click has no effect and the dialog stays open.
                if (listener != null) {
                    listener.onSure();
                }
                break;
            default:
                break;
        }
    }

    public void hideCloseButton() {
        ivCloseUpdate.setVisibility(View.GONE);
    }

    public void setTipText(String text) {
        tvTipUpdate.setText(text);
    }

    public void setListener(SureListener listener) {
        this.listener = listener;
    }

    public interface SureListener {
        void onSure();
    }
}
