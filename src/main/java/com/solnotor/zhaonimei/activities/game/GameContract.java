/*
 * Declares the view operations the game presenter drives: filling numbered option slots, showing
 * option and card images, drawing the board with its furthest column, and closing the screen.
 */
package com.solnotor.zhaonimei.activities.game;

import com.chiyang.baselib.base.BaseView;
import com.solnotor.zhaonimei.bean.ImageInfo;
import com.solnotor.zhaonimei.bean.OptionBean;

import java.util.ArrayList;

public class GameContract {


    public interface View2 extends BaseView<GamePresenter> {
        void showOption(int slot, OptionBean bean);
        void showOptionImage(ImageInfo bean, int slot);
        void showCardImage(ImageInfo info,boolean isSpecial);
        void showBoard(ArrayList<ImageInfo> infos, int furthestColumn);
        void finishActivity();
    }
}
