/*
 * Binds RoundActivity's views. The constructor looks up the round RecyclerView and the back button
 * in the given source view and routes back-button clicks to target.onClick. unbind clears both and
 * detaches the listener. unbind may run only once; a second call throws IllegalStateException.
 */
package com.solnotor.zhaonimei.activities.round;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.solnotor.zhaonimei.R;

public class RoundActivity_ViewBinding implements Unbinder {
  private RoundActivity target;

  private View view;

  @UiThread
  public RoundActivity_ViewBinding(final RoundActivity target, View source) {
    this.target = target;

    target.recy = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recy_round, "field 'recy'", RecyclerView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // The debouncing listener ignores rapid repeat taps on the back button.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RoundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy = null;

    view.setOnClickListener(null);
    view = null;
  }
}
