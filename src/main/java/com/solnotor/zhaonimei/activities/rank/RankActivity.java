/*
 * Shows the leaderboard and switches between two modes, stage and endless, and two periods, day
 * and week. The component built in initView fills presenter and soundHelper, and initData uses
 * them to fetch the first list. Each later tab change updates the tab images and asks the
 * presenter again with the current mode and period, passed as the strings "1" or "2". Results come
 * back through showRankList, which swaps in the list and rebuilds the adapter, and row binding
 * follows the mode at that moment.
 */
package com.solnotor.zhaonimei.activities.rank;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chiyang.baselib.util.DeviceInfo;
import com.chiyang.baselib.util.NetworkUtil;
import com.solnotor.zhaonimei.R;
import com.solnotor.zhaonimei.ZhaonimeiApplilcation;
import com.solnotor.zhaonimei.base.BaseActivity;
import com.solnotor.zhaonimei.bean.RankListBean;
import com.solnotor.zhaonimei.customview.StrokeTextView;
import com.solnotor.zhaonimei.game.SoundManager;
import com.solnotor.zhaonimei.util2.UserProfileHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜页面
 */

public class RankActivity extends BaseActivity implements RankContract.View2 {

    /**
     * Package-private so that RankActivity_MembersInjector can assign it directly. setPresenter
     * writes the same field.
     */
    RankPresenter presenter;
    @BindView(R.id.iv_day_rank)
    ImageView ivDayRank;
    @BindView(R.id.iv_week_rank)
    ImageView ivWeekRank;
    @BindView(R.id.recy_rank)
    RecyclerView recyRank;
    @BindView(R.id.iv_stage_mode)
    ImageView ivStageMode;
    @BindView(R.id.iv_endless_mode)
    ImageView ivEndlessMode;
    @BindView(R.id.sttv_time)
    StrokeTextView sttvTime;
    @BindView(R.id.ll_nonet)
    LinearLayout llNonet;
    @BindView(R.id.iv_line_mode)
    ImageView ivLineMode;
    @BindView(R.id.sstv_round_score)
    StrokeTextView tvRoundScore;
    private com.zhy.adapter.recyclerview.CommonAdapter<RankListBean> rankAdapter;
    private String rankMode = "1"; //1:关卡模式 2:无尽模式
    private String rankPeriod = "1";//1:日 2:周
    /**
     * userToken and deviceId are set only in initData when a network is found. Otherwise they stay
     * null, and later tab clicks pass null to loadRankList.
     */
    private String userToken;
    private String deviceId;
    private List<RankListBean> rankList = new ArrayList<>();//排行榜数据
    /**
     * Package-private so that RankActivity_MembersInjector can assign it. onClick plays sound
     * effect 0 through it.
     */
    SoundManager soundHelper;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank);
        // Binding fills the @BindView fields and the click handlers, so no view field may be used
        // before this call.
        ButterKnife.bind(this);
    }


    /**
     * RankPresenter calls this on success. It ends the loading state started with the request and
     * replaces the whole list rather than appending to it.
     */
    @Override
    public void showRankList(List<RankListBean> rankList) {
        hideLoading();
        this.rankList = rankList;
        setupAdapter();
    }

    @Override
    protected void initView() {
        // The activity serves as both the view and the lifecycle provider in RankModule. Injection
        // fills presenter and soundHelper, which initData and onClick need, so this must run
        // before them.
        DaggerRankComponent.builder()
                .baseLibModule(ZhaonimeiApplilcation.getBaseComponent())
                .rankModule(new RankModule(this, this))
                .build().inject(this);

    }

    @Override
    protected void initData() {
        // When offline, the list is hidden behind the no-network panel and no request is sent.
        // Nothing here retries when the network returns.
        if (!NetworkUtil.isNetworkConnected(this)) {
            recyRank.setVisibility(View.GONE);
            llNonet.setVisibility(View.VISIBLE);
        } else {
            userToken = UserProfileHelper.getUserHex();
            deviceId = DeviceInfo.getBoardCode();
            showLoading(true);
            presenter.loadRankList(deviceId, rankMode, rankPeriod, userToken);
            LinearLayoutManager lym = new LinearLayoutManager(this);
            recyRank.setLayoutManager(lym);
        }
    }

    //设置adapter数据
    private void setupAdapter() {
        rankAdapter = new com.zhy.adapter.recyclerview.CommonAdapter<RankListBean>(this, R.layout.item_rank, rankList) {
            @Override
            protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, RankListBean rankListBean, int position) {
                // rankMode is read each time a row binds, not when the adapter was created, so a
                // mode switch affects any row bound after it, even before the new list arrives.
                if ("1".equals(rankMode)) {//关卡模式
                    holder.setVisible(R.id.tv_time, true);//显示时间
                    // Stage rows show level and time: game_lvl 12 and time 35 give "第12关" and
                    // "35s". Endless rows show only the score, so 480 becomes "480分".
                    holder.setText(R.id.tv_round, "第" + rankListBean.getGame_lvl() + "关");
                    holder.setText(R.id.tv_time, rankListBean.getTime() + "s");

                } else {//无尽模式
                    holder.setVisible(R.id.tv_time, false);//隐藏时间
                    holder.setText(R.id.tv_round, rankListBean.getScore() + "分");
                }
                // Positions 0 to 2 get the three medal backgrounds, and every later position gets
                // the shared rank4 one. The number shown is position + 1, so position 0 shows "1".
                switch (position) {
                    case 0:
                        holder.setBackgroundRes(R.id.tv_rank, R.drawable.rank1);
                        break;
                    case 1:
                        holder.setBackgroundRes(R.id.tv_rank, R.drawable.rank2);
                        break;
                    case 2:
                        holder.setBackgroundRes(R.id.tv_rank, R.drawable.rank3);
                        break;
                    default:
                        holder.setBackgroundRes(R.id.tv_rank, R.drawable.rank4);
                        break;
                }
                holder.setText(R.id.tv_rank, position + 1 + "");
                // An empty head_img falls back to avatar 1. Otherwise head_img and level must be
                // integer strings, because Integer.parseInt throws on anything else.
                holder.setImageResource(R.id.iv_user, UserProfileHelper.getAvatarResId(Integer.parseInt(TextUtils.isEmpty(rankListBean.getHead_img()) ? "1" : rankListBean.getHead_img())));
                holder.setText(R.id.tv_user, rankListBean.getNickname());
                holder.setText(R.id.tv_level, UserProfileHelper.getEyeTypeName(Integer.parseInt(rankListBean.getLevel())));

            }

        };
        recyRank.setAdapter(rankAdapter);
        rankAdapter.notifyDataSetChanged();

    }

    @OnClick({R.id.iv_back, R.id.iv_day_rank, R.id.iv_week_rank,
            R.id.iv_stage_mode, R.id.iv_endless_mode, R.id.sstv_day_rank})
    void onClick(View view) {
        // Plays for every handled view, including the back button.
        soundHelper.playSoundEffect(this, 0);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_day_rank:
            case R.id.sstv_day_rank:
                // Re-tapping the active tab changes nothing and sends no request; only a switch
                // reloads. The icon and the text label both select the day ranking.
                if (!"1".equals(rankPeriod)) {
                    rankPeriod = "1";
                    refreshPeriodUi();
                }
                //按天排名
                break;
            case R.id.iv_week_rank:
                if (!"2".equals(rankPeriod)) {
                    rankPeriod = "2";
                    refreshPeriodUi();
                }
                //按周排名
                break;
            case R.id.iv_endless_mode:
                //无尽模式
                if (!"2".equals(rankMode)) {
                    rankMode = "2";
                    // Endless rows have no time, so the time header is hidden and the second
                    // column header switches to the score title.
                    sttvTime.setVisibility(View.GONE);
                    tvRoundScore.setText("分数");
                    refreshModeUi();
                }
                break;
            case R.id.iv_stage_mode:
                //关卡模式
                if (!"1".equals(rankMode)) {
                    sttvTime.setVisibility(View.VISIBLE);
                    tvRoundScore.setText("关卡");
                    // Must be set before refreshModeUi, which reads it both for the images and for
                    // the request.
                    rankMode = "1";
                    refreshModeUi();
                }
                break;
        }
    }

    /**
     * Swaps the selected and unselected drawables of the two mode icons and the indicator line,
     * then reloads while keeping the current period.
     */
    private void refreshModeUi() {
        if ("1".equals(rankMode)) {
            ivStageMode.setBackgroundResource(R.drawable.chuangguan_xuanzhong);
            ivEndlessMode.setBackgroundResource(R.drawable.wujin_weixuanzhong);
            ivLineMode.setBackgroundResource(R.drawable.line_chuangguan);
        } else {
            ivStageMode.setBackgroundResource(R.drawable.chuangguan_weixuanzhong);
            ivEndlessMode.setBackgroundResource(R.drawable.wujin_xuanzhong);
            ivLineMode.setBackgroundResource(R.drawable.line_wujin);
        }

        showLoading(true);
        presenter.loadRankList(deviceId, rankMode, rankPeriod, userToken);
    }

    /**
     * Follows the same pattern for the period tabs, and the reload keeps the current mode.
     */
    private void refreshPeriodUi() {
        if ("1".equals(rankPeriod)) {
            ivDayRank.setBackgroundResource(R.drawable.xuanzhong);
            ivWeekRank.setBackgroundResource(R.drawable.weixuanzhong);
        } else {
            ivDayRank.setBackgroundResource(R.drawable.weixuanzhong);
            ivWeekRank.setBackgroundResource(R.drawable.xuanzhong);
        }
        showLoading(true);
        presenter.loadRankList(deviceId, rankMode, rankPeriod, userToken);
    }

    /**
     * RankPresenter.injectView calls this. RankActivity_MembersInjector also assigns the field
     * directly.
     */
    @Override
    public void setPresenter(RankPresenter presenter) {
        this.presenter = presenter;
    }
}
