/*
 * Runs the post-construction step for ModeSelectPresenter: after a null check it calls injectView,
 * which hands the presenter to its view.
 */
package com.solnotor.zhaonimei.activities.modeselect;

import dagger.MembersInjector;

public final class ModeSelectPresenter_MembersInjector implements MembersInjector<ModeSelectPresenter> {

    public static MembersInjector<ModeSelectPresenter> create() {
        return new ModeSelectPresenter_MembersInjector();
    }

    @Override
    public void injectMembers(ModeSelectPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.injectView();
    }
}
