/*
 * Ties the pause screen's view type to GamePausePresenter; GamePauseActivity implements View2.
 */
package com.solnotor.zhaonimei.activities.gamepause;

import com.chiyang.baselib.base.BaseView;

public class GamePauseContract {

    public interface View2 extends BaseView<GamePausePresenter> {
    }

}
