/*
 * Binds the version label and progress bar of a WelcomeActivity to views found in the given source
 * view, failing if either id is missing or has the wrong type. unbind clears both fields and nulls
 * the target, so calling unbind a second time throws IllegalStateException.
 */
package com.solnotor.zhaonimei.activities.welcome;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solnotor.zhaonimei.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
	private WelcomeActivity target;

	@UiThread
	public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
		this.target = target;

		target.tvVersion = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
		target.pbWelcome = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.pb_welcome, "field 'pbWelcome'", ProgressBar.class);
	}

	@Override
	public void unbind() {
		WelcomeActivity target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.tvVersion = null;
		target.pbWelcome = null;
	}
}
