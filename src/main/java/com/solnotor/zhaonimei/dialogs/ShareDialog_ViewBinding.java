/*
 * Wires ShareDialog's three option views, each looked up as required by id, to debounced listeners
 * that all call onClick with the clicked view. onClick then tells the options apart by view id.
 * unbind detaches and clears all three views once; a second call throws because target is already
 * null.
 */
package com.solnotor.zhaonimei.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnotor.zhaonimei.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  private View circleView;

  private View wechatView;

  private View saveView;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target, View source) {
    this.target = target;

    View view;
    // Each listener passes its own view to onClick, so the lookup order has no effect on which
    // option runs.
    view = Utils.findRequiredView(source, R.id.ll_share_circle, "method 'onClick'");
    circleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_wechat, "method 'onClick'");
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save, "method 'onClick'");
    saveView = view;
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
    ShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    
    // No dialog fields are cleared here, because ShareDialog has no bound view fields.
    this.target = null;

    circleView.setOnClickListener(null);
    circleView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
