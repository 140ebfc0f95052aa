/*
 * Presenter for the game-pause screen: it passes its collaborators to BasePresenter and, once its
 * members are injected, registers itself with its view.
 */
package com.solnotor.zhaonimei.activities.gamepause;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.solnotor.zhaonimei.AppComponent;
import com.solnotor.zhaonimei.api.ApiService;
import com.solnotor.zhaonimei.base.BasePresenter;

public class GamePausePresenter extends BasePresenter<GamePauseContract.View2,ActivityEvent> {
	
	GamePausePresenter(GamePauseContract.View2 view, LifecycleProvider<ActivityEvent> lifecycle, ApiService dataRepository,
			AppComponent appSettings) {
		 super(view,lifecycle,dataRepository,appSettings);
	}

	 /**
	  * Called by GamePausePresenter_MembersInjector right after construction; it relies on the
	  * view field inherited from BasePresenter.
	  */
	 void bindToView()
	 {
		 view.setPresenter(this);
	 }
	 
}
