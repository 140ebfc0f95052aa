/*
 * Connects the mode-select layout to its activity. The constructor finds each required view in the
 * source hierarchy, stores five of them in the activity's fields, and routes clicks on nine of
 * them to clickEvent. It keeps its own reference to each clickable view. unbind reverses all of
 * this, clearing the fields and removing the listeners, and may run only once.
 */
package com.solnotor.zhaonimei.activities.modeselect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chiyang.baselib.customview.CircleImageView;
import com.solnotor.zhaonimei.R;

public class ModeSelectActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; null marks the bindings as cleared.
   */
  private ModeSelectActivity target;

  private View soundView;

  private View headView;

  private View endlessView;

  private View levelView;

  private View settingView;

  private View ruleView;

  private View rankView;

  private View mallView;

  private View userInfoView;

  @UiThread
  public ModeSelectActivity_ViewBinding(final ModeSelectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and castView throws if the
    // view has another type. The description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_home_sound, "field 'iv_sound' and method 'clickEvent'");
    target.iv_sound = Utils.castView(view, R.id.iv_home_sound, "field 'iv_sound'", ImageView.class);
    soundView = view;
    // DebouncingOnClickListener ignores clicks on any debounced view until the main thread has run
    // again after the first one, so a quick double tap does not run clickEvent twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    // These three views have no click handler, so only the field is set and no view reference is
    // kept.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pg_mode_select, "field 'mProgressBar'", ProgressBar.class);
    target.tv_rank = Utils.findRequiredViewAsType(source, R.id.tv_rank_home, "field 'tv_rank'", TextView.class);
    target.tvNameHome = Utils.findRequiredViewAsType(source, R.id.tv_name_home, "field 'tvNameHome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'clickEvent'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    // Views bound only for clicks are kept just in this binding's fields, so unbind can remove
    // their listeners.
    view = Utils.findRequiredView(source, R.id.iv_btn_endless, "method 'clickEvent'");
    endlessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_level, "method 'clickEvent'");
    levelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_setting, "method 'clickEvent'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_rule, "method 'clickEvent'");
    ruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_rank, "method 'clickEvent'");
    rankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_mall, "method 'clickEvent'");
    mallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_userinfo, "method 'clickEvent'");
    userInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModeSelectActivity target = this.target;
    // A second call finds target null and throws IllegalStateException instead of clearing
    // anything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled so it no longer holds the views; code in the activity must
    // not use them after unbinding.
    target.iv_sound = null;
    target.mProgressBar = null;
    target.tv_rank = null;
    target.tvNameHome = null;
    target.ivHead = null;

    // Listeners are removed and references dropped so the views stop calling into the activity.
    soundView.setOnClickListener(null);
    soundView = null;
    headView.setOnClickListener(null);
    headView = null;
    endlessView.setOnClickListener(null);
    endlessView = null;
    levelView.setOnClickListener(null);
    levelView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    ruleView.setOnClickListener(null);
    ruleView = null;
    rankView.setOnClickListener(null);
    rankView = null;
    mallView.setOnClickListener(null);
    mallView = null;
    userInfoView.setOnClickListener(null);
    userInfoView = null;
  }
}
