/*
 * Binds the rules dialog's picture and both arrow buttons into its fields and routes arrow clicks
 * to onClick through debouncing listeners. The arrow views are also kept here so unbind can detach
 * their listeners after releasing the dialog. A second unbind throws IllegalStateException.
 */
package com.solnotor.zhaonimei.dialogs;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnotor.zhaonimei.R;

public class PlayTipsDialog_ViewBinding implements Unbinder {
  private PlayTipsDialog target;

  private View leftRuleView;
  private View rightRuleView;

  @UiThread
  public PlayTipsDialog_ViewBinding(final PlayTipsDialog target, View source) {
    this.target = target;

    View view;
    // The picture is only looked up and typed; it gets no click handler.
    target.ivRuleImg = Utils.findRequiredViewAsType(source, R.id.iv_rule_img, "field 'ivRuleImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_left_rule, "field 'ivLeftRule' and method 'onClick'");
    target.ivLeftRule = Utils.castView(view, R.id.iv_left_rule, "field 'ivLeftRule'", ImageView.class);
    leftRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_rule, "field 'ivRightRule' and method 'onClick'");
    target.ivRightRule = Utils.castView(view, R.id.iv_right_rule, "field 'ivRightRule'", ImageView.class);
    rightRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The null check turns a repeated unbind into an immediate IllegalStateException instead of a
    // second round of listener removal.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
    leftRuleView.setOnClickListener(null);
    rightRuleView.setOnClickListener(null);
  }
}
