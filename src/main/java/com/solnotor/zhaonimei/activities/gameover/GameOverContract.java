/*
 * Defines the view contract the shared presenter calls back on, where showRank passes a rank and a
 * new-record flag.
 */
package com.solnotor.zhaonimei.activities.gameover;

import com.chiyang.baselib.base.BaseView;
import com.solnotor.zhaonimei.bean.RankBean;

public class GameOverContract {
    public interface View2 extends BaseView<GameOverLevelSuccessPresenter> {
        void showRank(RankBean rankBean, boolean isNewRecord);
    }
}
