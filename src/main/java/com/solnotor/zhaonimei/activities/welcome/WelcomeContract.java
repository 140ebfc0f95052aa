/*
 * Declares the welcome view, which the presenter tells when loading has finished.
 */
package com.solnotor.zhaonimei.activities.welcome;

import com.chiyang.baselib.base.BaseView;

public class WelcomeContract {
	public interface View2 extends BaseView<WelcomePresenter> {
		void onLoadFinished();
	}
}
