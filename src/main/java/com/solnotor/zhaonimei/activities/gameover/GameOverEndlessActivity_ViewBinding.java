/*
 * Connects the endless screen's layout to its fields and click handler. The constructor looks up
 * each view by id and routes all three buttons to gameOverEndlessClick through debouncing
 * listeners. unbind clears the fields and the listeners, and it can succeed only once.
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

public class GameOverEndlessActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind throw.
   */
  private GameOverEndlessActivity target;

  /**
   * The button views are kept so that unbind can detach their listeners.
   */
  private View viewMergeBegin;

  private View viewMergeBack;

  private View viewGameoverShare;

  @UiThread
  public GameOverEndlessActivity_ViewBinding(final GameOverEndlessActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws; the string names the field in that error.
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_endless_score, "field 'tv_score'", TextView.class);
    target.tv_score_history = Utils.findRequiredViewAsType(source, R.id.tv_endless_score_history, "field 'tv_score_history'", TextView.class);
    target.tv_rank = Utils.findRequiredViewAsType(source, R.id.tv_gameover_endless_rank, "field 'tv_rank'", TextView.class);
    target.iv_newscore = Utils.findRequiredViewAsType(source, R.id.iv_gameover_newscore, "field 'iv_newscore'", ImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pg_gameover, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_merge_begin, "method 'gameOverEndlessClick'");
    viewMergeBegin = view;
    // The debouncing listener drops a click that arrives while a click is still being dispatched,
    // so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gameOverEndlessClick(v);
      }
    });
    // All three buttons share one handler, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_merge_back, "method 'gameOverEndlessClick'");
    viewMergeBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gameOverEndlessClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gameover_share, "method 'gameOverEndlessClick'");
    viewGameoverShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gameOverEndlessClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local variable and then clears the field, so any later unbind hits
    // the check above.
    GameOverEndlessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_score = null;
    target.tv_score_history = null;
    target.tv_rank = null;
    target.iv_newscore = null;
    target.mProgressBar = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // classes.
    viewMergeBegin.setOnClickListener(null);
    viewMergeBegin = null;
    viewMergeBack.setOnClickListener(null);
    viewMergeBack = null;
    viewGameoverShare.setOnClickListener(null);
    viewGameoverShare = null;
  }
}
