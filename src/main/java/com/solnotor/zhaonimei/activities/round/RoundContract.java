/*
 * Groups the round screen's view interface, a BaseView typed to RoundPresenter with no extra
 * methods.
 */
package com.solnotor.zhaonimei.activities.round;

import com.chiyang.baselib.base.BaseView;

public class RoundContract {

    public interface View2 extends BaseView<RoundPresenter> {

    }
}
