/*
 * Groups the calls the presenter makes on the mode-select screen: showing rank progress and an
 * update prompt, plus setting the presenter.
 */
package com.solnotor.zhaonimei.activities.modeselect;

import com.chiyang.baselib.base.BaseView;
import com.solnotor.zhaonimei.bean.RankBean;
import com.solnotor.zhaonimei.bean.UpdateBean;

public class ModeSelectContract {
	public interface View2 extends BaseView<ModeSelectPresenter>
	{
		
		void showRank(RankBean bean);
		void showUpdate(UpdateBean bean);
		
	}
}
