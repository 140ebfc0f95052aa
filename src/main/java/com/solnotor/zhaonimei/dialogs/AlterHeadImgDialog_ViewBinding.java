/*
 * Connects the avatar dialog to its inflated layout. It finds the close button, list and confirm
 * button in source, stores them in the dialog's fields and routes both buttons' clicks to the
 * dialog's onClick. The click listeners are Butter Knife debouncing listeners, so rapid repeat
 * taps are collapsed. unbind drops the dialog reference and removes both listeners; a second call
 * throws IllegalStateException.
 */
package com.solnotor.zhaonimei.dialogs;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnotor.zhaonimei.R;

public class AlterHeadImgDialog_ViewBinding implements Unbinder {
  private AlterHeadImgDialog target;

  /**
   * Kept here so unbind can still detach the listeners after the target reference has been
   * cleared.
   */
  private View ivClosedView;
  private View tvSureView;

  @UiThread
  public AlterHeadImgDialog_ViewBinding(final AlterHeadImgDialog target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the error raised when the view is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_closed, "field 'ivClosed' and method 'onClick'");
    target.ivClosed = Utils.castView(view, R.id.iv_closed, "field 'ivClosed'", ImageView.class);
    ivClosedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The list gets no click handler here; row taps are handled by the adapter in the dialog.
    target.recyHeadImg = Utils.findRequiredViewAsType(source, R.id.recy_head_img, "field 'recyHeadImg'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
    ivClosedView.setOnClickListener(null);
    tvSureView.setOnClickListener(null);
  }
}
