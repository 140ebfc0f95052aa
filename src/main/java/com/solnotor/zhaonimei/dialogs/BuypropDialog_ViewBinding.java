/*
 * Binds the purchase dialog's detail text and wires its cancel and confirm buttons to
 * onViewClicked with debouncing listeners. The buttons are not stored in dialog fields; only this
 * class keeps them, so unbind can remove their listeners. unbind clears the target and throws if
 * called a second time. LoginTipsDialog_ViewBinding extends this class, so these bindings also run
 * for that dialog.
 */
package com.solnotor.zhaonimei.dialogs;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnotor.zhaonimei.R;

public class BuypropDialog_ViewBinding implements Unbinder {
  private BuypropDialog target;

  private View cancelView;
  private View sureView;

  @UiThread
  public BuypropDialog_ViewBinding(final BuypropDialog target, View source) {
    this.target = target;

    View view;
    target.tvDetailBuyprop = Utils.findRequiredViewAsType(source, R.id.tv_detail_buyprop, "field 'tvDetailBuyprop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_buyprop, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure_buyprop, "method 'onViewClicked'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
    cancelView.setOnClickListener(null);
    sureView.setOnClickListener(null);
  }
}
