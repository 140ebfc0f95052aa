/*
 * Pages through three rule images with left and right arrows, and closes itself after the last
 * page. ruleIndex holds the page from 0 to 2; onClick keeps it in that range, and showRule swaps
 * the picture and arrow graphics for the new page.
 */
package com.solnotor.zhaonimei.dialogs;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chiyang.baselib.base.BaseDialog;
import com.chiyang.baselib.util.ScreenUtil;
import com.solnotor.zhaonimei.R;
import com.solnotor.zhaonimei.game.SoundManager;

/**
 * 分页显示玩法说明的弹窗
 */
public class PlayTipsDialog extends BaseDialog {

    @BindView(R.id.iv_rule_img)
    ImageView ivRuleImg;
    @BindView(R.id.iv_left_rule)
    ImageView ivLeftRule;
    @BindView(R.id.iv_right_rule)
    ImageView ivRightRule;

    /**
     * Current page, from 0 to 2; changed only by onClick.
     */
    private int ruleIndex = 0;
    private SoundManager soundManager;

    public PlayTipsDialog(@NonNull Context context, SoundManager soundManager) {
        super(context);
        this.soundManager = soundManager;
        // The window is fixed at 559 by 278 dp, converted to pixels.
        getWindow().getAttributes().width = ScreenUtil.dpToPx(context, 559);
        getWindow().getAttributes().height = ScreenUtil.dpToPx(context, 278);
        // Touches outside the window do not close it, so the arrows are the way through the pages.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_play_tips;
    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.iv_left_rule, R.id.iv_right_rule})
    void onClick(View view) {
        soundManager.playSoundEffect(getContext(), 0);
        switch (view.getId()) {
            case R.id.iv_left_rule:
                // Left on the first page is ignored.
                if (ruleIndex == 0) {
                    return;
                }
                ruleIndex--;
                showRule(ruleIndex);
                break;
            case R.id.iv_right_rule:
                // Right on the last page closes the dialog instead of advancing. For example, from
                // page 1 a right tap shows page 2 with the ok graphic, and the next right tap
                // dismisses.
                if (ruleIndex == 2) {
                    dismiss();
                    return;
                }
                ruleIndex++;
                showRule(ruleIndex);
                break;
        }
    }

    /**
     * showRule only runs after a tap, so before the first tap the views keep their initial state.
     * Each case sets every view it shows, so a page looks the same whether it was reached going
     * forward or back.
     */
    private void showRule(int ruleIndex) {
        switch (ruleIndex) {
            case 0:
                ivLeftRule.setVisibility(View.GONE);
                ivRightRule.setBackgroundResource(R.drawable.rule_right);
                ivRuleImg.setBackgroundResource(R.drawable.rule_01);
                break;
            case 1:
                ivLeftRule.setVisibility(View.VISIBLE);
                ivLeftRule.setBackgroundResource(R.drawable.rule_left);

                ivRightRule.setBackgroundResource(R.drawable.rule_right);
                ivRuleImg.setBackgroundResource(R.drawable.rule_02);
                break;
            case 2:
                ivLeftRule.setVisibility(View.VISIBLE);
                ivLeftRule.setBackgroundResource(R.drawable.rule_left);

                // The last page swaps the right arrow for the ok graphic, matching the dismiss in
                // onClick.
                ivRightRule.setBackgroundResource(R.drawable.rule_ok);
                ivRuleImg.setBackgroundResource(R.drawable.rule_03);
                break;
        }
    }

}
