/*
 * Extends the purchase dialog binding: the parent constructor binds the detail text and both
 * buttons, then this adds the title view. unbind is inherited, and the title has no listener to
 * remove.
 */
package com.solnotor.zhaonimei.dialogs;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.solnotor.zhaonimei.R;

public class LoginTipsDialog_ViewBinding extends BuypropDialog_ViewBinding {
  private LoginTipsDialog target;

  @UiThread
  public LoginTipsDialog_ViewBinding(LoginTipsDialog target, View source) {
    super(target, source);
    this.target = target;

    target.tvTitleTips = Utils.findRequiredViewAsType(source, R.id.tv_title_tips, "field 'tvTitleTips'", TextView.class);
  }

}
