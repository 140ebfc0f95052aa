/*
 * Connects the fail screen's two text fields and three buttons to the activity. The buttons all
 * call onViewClicked through debouncing listeners, and unbind releases everything once.
 */
package com.solnotor.zhaonimei.activities.gameover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnotor.zhaonimei.R;

public class GameOverLevelFailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second call throws.
   */
  private GameOverLevelFailActivity target;

  /**
   * The button views are kept so unbind can remove their listeners.
   */
  private View viewMergeBack;

  private View viewMergeBegin;

  private View viewGameoverShare;

  @UiThread
  public GameOverLevelFailActivity_ViewBinding(final GameOverLevelFailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or is not a TextView; the string names the field in that error.
    target.tvGameoverRound = Utils.findRequiredViewAsType(source, R.id.tv_gameover_round, "field 'tvGameoverRound'", TextView.class);
    target.tvGameoverScore = Utils.findRequiredViewAsType(source, R.id.tv_gameover_score, "field 'tvGameoverScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_merge_back, "method 'onViewClicked'");
    viewMergeBack = view;
    // The debouncing listener ignores a click that arrives while another is being handled, so a
    // double tap on retry starts one game.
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
    // Copies the target locally and clears the field before nulling the views, so a repeat call
    // fails at the check.
    GameOverLevelFailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGameoverRound = null;
    target.tvGameoverScore = null;

    // Dropping the listeners releases the activity that the anonymous classes captured.
    viewMergeBack.setOnClickListener(null);
    viewMergeBack = null;
    viewMergeBegin.setOnClickListener(null);
    viewMergeBegin = null;
    viewGameoverShare.setOnClickListener(null);
    viewGameoverShare = null;
  }
}
