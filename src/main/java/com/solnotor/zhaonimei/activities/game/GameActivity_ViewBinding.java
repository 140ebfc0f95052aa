/*
 * Binds a GameActivity's layout views to its fields and routes five clickable views to its
 * gameClick handler. The constructor looks each view up by id in the given root, casts it to the
 * field type and stores it on the activity. The clickable ones are also kept here so unbind can
 * later detach their listeners, and unbind may be called only once.
 */
package com.solnotor.zhaonimei.activities.game;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnotor.zhaonimei.R;
import com.solnotor.zhaonimei.customview.OptionView;

public class GameActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  private GameActivity target;

  /**
   * Views that carry click listeners, held only so unbind can remove them.
   */
  private View beginView;

  private View pauseView;

  private View findView;

  private View addTimeView;

  private View backView;

  @UiThread
  public GameActivity_ViewBinding(final GameActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field if the id is absent from
    // source or the view has another type, so a layout missing any of these ids cannot be bound.
    target.rel_game = Utils.findRequiredViewAsType(source, R.id.rel_game, "field 'rel_game'", RelativeLayout.class);
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_game_top, "field 'iv_top'", ImageView.class);
    target.iv_bottom = Utils.findRequiredViewAsType(source, R.id.iv_game_bottom, "field 'iv_bottom'", ImageView.class);
    target.option_1 = Utils.findRequiredViewAsType(source, R.id.view_game_1, "field 'option_1'", OptionView.class);
    target.option_2 = Utils.findRequiredViewAsType(source, R.id.view_game_2, "field 'option_2'", OptionView.class);
    target.option_3 = Utils.findRequiredViewAsType(source, R.id.view_game_3, "field 'option_3'", OptionView.class);
    target.tv_find = Utils.findRequiredViewAsType(source, R.id.tv_game_find, "field 'tv_find'", TextView.class);
    target.tv_addtime = Utils.findRequiredViewAsType(source, R.id.tv_game_addtime, "field 'tv_addtime'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_game_score, "field 'tv_score'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_game_time, "field 'tv_time'", TextView.class);
    target.rel_scroll = Utils.findRequiredViewAsType(source, R.id.rel_game_scroll, "field 'rel_scroll'", RelativeLayout.class);
    target.scroll_game = Utils.findRequiredViewAsType(source, R.id.scroll_game, "field 'scroll_game'", HorizontalScrollView.class);
    target.v_count_down = Utils.findRequiredView(source, R.id.view_game_count_down, "field 'v_count_down'");
    target.rel_gameView = Utils.findRequiredViewAsType(source, R.id.rel_gameview, "field 'rel_gameView'", RelativeLayout.class);
    // For views that are both fields and click targets, the view is fetched once untyped and cast
    // for the field, and the same reference gets the listener.
    view = Utils.findRequiredView(source, R.id.rel_beginview, "field 'rel_beginView' and method 'gameClick'");
    target.rel_beginView = Utils.castView(view, R.id.rel_beginview, "field 'rel_beginView'", RelativeLayout.class);
    beginView = view;
    // The debouncing listener drops further clicks until a re-enable it posts to the view has run,
    // so a fast double tap reaches gameClick once; every listener passes the clicked view, letting
    // gameClick tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gameClick(v);
      }
    });
    target.tv_showround_mode = Utils.findRequiredViewAsType(source, R.id.tv_showround_mode, "field 'tv_showround_mode'", TextView.class);
    target.iv_begin_anim = Utils.findRequiredViewAsType(source, R.id.iv_begin_anim, "field 'iv_begin_anim'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_game_pause, "field 'iv_pause' and method 'gameClick'");
    target.iv_pause = Utils.castView(view, R.id.iv_game_pause, "field 'iv_pause'", ImageView.class);
    pauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gameClick(v);
      }
    });
    // These three views are only click targets, so no activity field receives them.
    view = Utils.findRequiredView(source, R.id.iv_game_find, "method 'gameClick'");
    findView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gameClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_game_addtime, "method 'gameClick'");
    addTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gameClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_merge_back, "method 'gameClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gameClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Checked first so a second unbind fails at once instead of touching the listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target makes later calls hit the check above; the listeners removed next capture
    // the activity passed to the constructor, so clearing them drops those references.
    target = null;
    beginView.setOnClickListener(null);
    pauseView.setOnClickListener(null);
    findView.setOnClickListener(null);
    addTimeView.setOnClickListener(null);
    backView.setOnClickListener(null);
  }
}
