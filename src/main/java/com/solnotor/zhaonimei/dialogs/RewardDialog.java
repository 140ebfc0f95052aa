/*
 * Shows a 304 by 185 dp dialog that an outside touch does not close, listing two reward counts
 * from a RewardProp. Any reward whose count is 0 has both its text and its icon hidden.
 * showRewards needs the four view fields already set, which RewardDialog_ViewBinding does. The
 * confirm button only dismisses the dialog.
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
import com.solnotor.zhaonimei.bean.RewardProp;

public class RewardDialog extends BaseDialog {
    @BindView(R.id.tv_findprop_reward)
    TextView tvFindpropReward;
    @BindView(R.id.tv_addtime_reward)
    TextView tvAddtimeReward;
    @BindView(R.id.iv_addtime_reward)
    ImageView ivAddtime;
    @BindView(R.id.iv_findprop_reward)
    ImageView ivFindprop;

    public RewardDialog(@NonNull Context context) {
        super(context);
        setCanceledOnTouchOutside(false);
        // ScreenUtil.dpToPx converts the 304 by 185 dp size to pixels for this screen before the
        // window takes it.
        getWindow().getAttributes().width = ScreenUtil.dpToPx(context, 304);
        getWindow().getAttributes().height = ScreenUtil.dpToPx(context, 185);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_reward;
    }

    public void showRewards(RewardProp rewardProp) {
        // Any nonzero count, including a negative one, is shown through the R.string.num_with_mult
        // format; only an exact 0 hides the pair.
        if (rewardProp.getFindProp() == 0) {
            tvFindpropReward.setVisibility(View.GONE);
            ivFindprop.setVisibility(View.GONE);
        } else {
            tvFindpropReward.setText(getContext().getString(R.string.num_with_mult, rewardProp.getFindProp()));
        }

        if (rewardProp.getAddtimeProp() == 0) {
            tvAddtimeReward.setVisibility(View.GONE);
            ivAddtime.setVisibility(View.GONE);
        } else {
            tvAddtimeReward.setText(getContext().getString(R.string.num_with_mult, rewardProp.getAddtimeProp()));
        }
    }

    @OnClick(R.id.tv_sure_reward)
    public void onViewClicked() {
        dismiss();
    }
}
