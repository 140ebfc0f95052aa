/*
 * Connects GamePauseActivity to its layout: three fields receive their views, five buttons send
 * their clicks to gamePauseClicke, and unbind detaches those listeners again. Every lookup is
 * required, so the constructor needs a source view that already contains all of these ids.
 */
package com.solnotor.zhaonimei.activities.gamepause;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnotor.zhaonimei.R;

public class GamePauseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as used up.
   */
  private GamePauseActivity target;

  /**
   * These view fields are kept only so that unbind can clear their listeners.
   */
  private View viewPauseSound;

  private View viewPauseBack;

  private View viewPauseRule;

  private View viewBuyTime;

  private View viewBuyFind;

  @UiThread
  public GamePauseActivity_ViewBinding(final GamePauseActivity target, View source) {
    this.target = target;

    View view;
    // iv_pause_sound is both a field and a button; findRequiredView throws if source lacks the id.
    view = Utils.findRequiredView(source, R.id.iv_pause_sound, "field 'iv_sound' and method 'gamePauseClicke'");
    target.iv_sound = Utils.castView(view, R.id.iv_pause_sound, "field 'iv_sound'", ImageView.class);
    viewPauseSound = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs a posted reset,
    // so a burst of taps reaches gamePauseClicke once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.gamePauseClicke(clicked);
      }
    });
    // The counter texts are fields only and have no click handler.
    target.tv_addtime = Utils.findRequiredViewAsType(source, R.id.tv_prop_addtime_count, "field 'tv_addtime'", TextView.class);
    target.tv_find = Utils.findRequiredViewAsType(source, R.id.tv_prop_find_count, "field 'tv_find'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_pause_back, "method 'gamePauseClicke'");
    viewPauseBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.gamePauseClicke(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pause_rule, "method 'gamePauseClicke'");
    viewPauseRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.gamePauseClicke(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_find, "method 'gamePauseClicke'");
    viewBuyFind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.gamePauseClicke(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_time, "method 'gamePauseClicke'");
    viewBuyTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.gamePauseClicke(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
    // Clearing the listeners stops the views from calling back into the released activity; the
    // activity's view fields are left as they were set.
    viewPauseSound.setOnClickListener(null);
    viewPauseBack.setOnClickListener(null);
    viewPauseRule.setOnClickListener(null);
    viewBuyTime.setOnClickListener(null);
    viewBuyFind.setOnClickListener(null);
  }
}
