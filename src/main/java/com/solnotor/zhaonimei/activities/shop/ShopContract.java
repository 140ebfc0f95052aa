/*
 * Declares the one callback the shop presenter uses to hand its view a loaded catalogue, or null
 * on failure.
 */
package com.solnotor.zhaonimei.activities.shop;

import com.chiyang.baselib.base.BaseView;
import com.solnotor.zhaonimei.bean.ShopBean;

public class ShopContract {

    public interface View2 extends BaseView<ShopPresenter> {
        void showShop(ShopBean shopBean);
    }
}
