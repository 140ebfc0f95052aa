/*
 * Connects RankActivity's layout to its fields and its click handler. The constructor looks up
 * each id in the given root view and casts it where a field needs it. It sends clicks from the six
 * clickable views to target.onClick and keeps those views in fields so that unbind can remove
 * their listeners. unbind nulls the activity's view fields and detaches the listeners, and it may
 * be called only once.
 */
package com.solnotor.zhaonimei.activities.rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnotor.zhaonimei.R;
import com.solnotor.zhaonimei.customview.StrokeTextView;

public class RankActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind checks it and throws.
   */
  private RankActivity target;

  private View dayRankView;
  private View weekRankView;
  private View stageModeView;
  private View endlessModeView;
  private View backView;
  private View dayRankTextView;

  @UiThread
  public RankActivity_ViewBinding(final RankActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id. The description string only feeds that error
    // message.
    view = Utils.findRequiredView(source, R.id.iv_day_rank, "field 'ivDayRank' and method 'onClick'");
    target.ivDayRank = Utils.castView(view, R.id.iv_day_rank, "field 'ivDayRank'", ImageView.class);
    dayRankView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before its re-enable step has
    // run on the main thread, so a fast double tap reaches onClick once. That gate is shared by
    // all instances, so it covers all six listeners together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_week_rank, "field 'ivWeekRank' and method 'onClick'");
    target.ivWeekRank = Utils.castView(view, R.id.iv_week_rank, "field 'ivWeekRank'", ImageView.class);
    weekRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are looked up and cast in one step, with no reference kept
    // here.
    target.recyRank = Utils.findRequiredViewAsType(source, R.id.recy_rank, "field 'recyRank'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_stage_mode, "field 'ivStageMode' and method 'onClick'");
    target.ivStageMode = Utils.castView(view, R.id.iv_stage_mode, "field 'ivStageMode'", ImageView.class);
    stageModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_endless_mode, "field 'ivEndlessMode' and method 'onClick'");
    target.ivEndlessMode = Utils.castView(view, R.id.iv_endless_mode, "field 'ivEndlessMode'", ImageView.class);
    endlessModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.sttvTime = Utils.findRequiredViewAsType(source, R.id.sttv_time, "field 'sttvTime'", StrokeTextView.class);
    target.llNonet = Utils.findRequiredViewAsType(source, R.id.ll_nonet, "field 'llNonet'", LinearLayout.class);
    target.ivLineMode = Utils.findRequiredViewAsType(source, R.id.iv_line_mode, "field 'ivLineMode'", ImageView.class);
    target.tvRoundScore = Utils.findRequiredViewAsType(source, R.id.sstv_round_score, "field 'tvRoundScore'", StrokeTextView.class);
    // The back button and the day text label get only click handlers; the activity has no fields
    // for them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sstv_day_rank, "method 'onClick'");
    dayRankTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that a second call hits the check above.
    this.target = null;

    target.ivDayRank = null;
    target.ivWeekRank = null;
    target.recyRank = null;
    target.ivStageMode = null;
    target.ivEndlessMode = null;
    target.sttvTime = null;
    target.llNonet = null;
    target.ivLineMode = null;
    target.tvRoundScore = null;

    // Listeners are removed and references dropped, so these views no longer point back to the
    // activity.
    dayRankView.setOnClickListener(null);
    dayRankView = null;
    weekRankView.setOnClickListener(null);
    weekRankView = null;
    stageModeView.setOnClickListener(null);
    stageModeView = null;
    endlessModeView.setOnClickListener(null);
    endlessModeView = null;
    backView.setOnClickListener(null);
    backView = null;
    dayRankTextView.setOnClickListener(null);
    dayRankTextView = null;
  }
}
