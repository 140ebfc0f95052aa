/*
 * Lists the calls the rank presenter makes on its view. showRankList receives the full list for
 * one mode and period.
 */
package com.solnotor.zhaonimei.activities.rank;

import com.chiyang.baselib.base.BaseView;
import com.solnotor.zhaonimei.bean.RankListBean;

import java.util.List;

/**
 * <p>  排行榜页面契约类
 */

public class RankContract {

    public interface View2 extends BaseView<RankPresenter> {


        void showRankList(List<RankListBean> rankList);
    }
}
