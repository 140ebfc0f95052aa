/*
 * Defines the View2 callbacks that UserInfoPresenter uses to push results back: a user after OAuth
 * login, a third-party token, nickname update success, and rank info.
 */
package com.solnotor.zhaonimei.activities.userinfo;

import com.chiyang.baselib.base.BaseView;
import com.solnotor.zhaonimei.bean.RankBean;
import com.solnotor.zhaonimei.bean.ThirdLoginBean;
import com.solnotor.zhaonimei.bean.UserBean;

public class UserInfoContract {

    public interface View2 extends BaseView<UserInfoPresenter> {

        void showUser(UserBean userBean);

        void showThirdLogin(ThirdLoginBean thirdLoginBean);

        void showUpdateSuccess();

        void showRank(RankBean rankBean);

    }
}
