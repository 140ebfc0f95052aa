/*
 * Wires the Alipay and WeChat Pay buttons of the payment dialog to its onClick with debouncing
 * listeners; no fields of the dialog are set. Both button views are kept here only so unbind can
 * remove their listeners. unbind throws if it is called again after clearing the target.
 */
package com.solnotor.zhaonimei.dialogs;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnotor.zhaonimei.R;

public class PayDialog_ViewBinding implements Unbinder {
  private PayDialog target;

  private View alipayView;
  private View wechatView;

  @UiThread
  public PayDialog_ViewBinding(final PayDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_zfb_pay, "method 'onClick'");
    alipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat_pay, "method 'onClick'");
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is cleared before the listeners are detached, and the null check makes a repeated
    // call fail immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
    alipayView.setOnClickListener(null);
    wechatView.setOnClickListener(null);
  }
}
