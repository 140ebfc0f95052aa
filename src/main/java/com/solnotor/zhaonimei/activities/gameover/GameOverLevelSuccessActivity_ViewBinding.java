/*
 * Connects the success screen's five views and three buttons to the activity. Lookups fail if an
 * id is missing or has the wrong type, every button calls onViewClicked through debouncing
 * listeners, and unbind clears everything once.
 */
package com.solnotor.zhaonimei.activities.gameover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnotor.zhaonimei.R;

public class GameOverLevelSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind throws.
   */
  private GameOverLevelSuccessActivity target;

  /**
   * The button views are kept so their listeners can be detached in unbind.
   */
  private View viewMergeBack;

  private View viewMergeBegin;

  private View viewGameoverShare;

  @UiThread
  public GameOverLevelSuccessActivity_ViewBinding(final GameOverLevelSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has another type, and the string names the field
    // in the error.
    target.tvLevelsuccessRound = Utils.findRequiredViewAsType(source, R.id.tv_levelsuccess_round, "field 'tvLevelsuccessRound'", TextView.class);
    target.tvLevelsuccessScore = Utils.findRequiredViewAsType(source, R.id.tv_levelsuccess_score, "field 'tvLevelsuccessScore'", TextView.class);
    target.tvLevelsuccessRank = Utils.findRequiredViewAsType(source, R.id.tv_levelsuccess_rank, "field 'tvLevelsuccessRank'", TextView.class);
    target.pgGameover = Utils.findRequiredViewAsType(source, R.id.pg_gameover, "field 'pgGameover'", ProgressBar.class);
    target.ivNewscore = Utils.findRequiredViewAsType(source, R.id.iv_gameover_newscore, "field 'ivNewscore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_merge_back, "method 'onViewClicked'");
    viewMergeBack = view;
    // The debouncing listener drops a click that arrives while one is still being handled, so a
    // double tap on begin raises the round once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_merge_begin, "method 'onViewClicked'");
    viewMergeBegin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gameover_share, "method 'onViewClicked'");
    viewGameoverShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is cleared before the views, so any later call fails at the check.
    GameOverLevelSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLevelsuccessRound = null;
    target.tvLevelsuccessScore = null;
    target.tvLevelsuccessRank = null;
    target.pgGameover = null;
    target.ivNewscore = null;

    // Removing the listeners releases the activity that the anonymous classes captured.
    viewMergeBack.setOnClickListener(null);
    viewMergeBack = null;
    viewMergeBegin.setOnClickListener(null);
    viewMergeBegin = null;
    viewGameoverShare.setOnClickListener(null);
    viewGameoverShare = null;
  }
}
