/*
 * Fills UpdateDialog's tip text and close icon fields from its layout, and sends clicks on the
 * close icon and the confirm text to updateClick through debounced listeners. unbind may run only
 * once; it nulls the two fields and detaches both listeners.
 */
package com.solnotor.zhaonimei.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnotor.zhaonimei.R;

public class UpdateDialog_ViewBinding implements Unbinder {
  private UpdateDialog target;

  private View closeView;

  private View sureView;

  @UiThread
  public UpdateDialog_ViewBinding(UpdateDialog target, View source) {
    this.target = target;

    View view;
    // The tip view only needs a field, so it is found and cast in one call and gets no listener.
    target.tvTipUpdate = Utils.findRequiredViewAsType(source, R.id.tv_tip_update, "field 'tvTipUpdate'", TextView.class);
    // The close icon needs both a field and a listener, so the found view is cast into the field
    // and also kept in closeView for unbind.
    view = Utils.findRequiredView(source, R.id.iv_close_update, "field 'ivCloseUpdate' and method 'updateClick'");
    target.ivCloseUpdate = Utils.castView(view, R.id.iv_close_update, "field 'ivCloseUpdate'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure_update, "method 'updateClick'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateDialog target = this.target;
    // Throws on a second unbind, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    
    this.target = null;

    target.tvTipUpdate = null;
    target.ivCloseUpdate = null;

    closeView.setOnClickListener(null);
    closeView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
