/*
 * Connects RewardDialog to its layout. The constructor looks up four required views by id, casts
 * each to its field's type, and puts a debounced click listener on the confirm view that calls
 * onViewClicked. unbind reverses this once, nulling the dialog's view fields and detaching the
 * listener. The target field also records whether unbinding has already happened.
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

public class RewardDialog_ViewBinding implements Unbinder {
  private RewardDialog target;

  private View sureButton;

  @UiThread
  public RewardDialog_ViewBinding(RewardDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing from source or the view has another type;
    // the quoted text names the field in that error.
    target.tvFindpropReward = Utils.findRequiredViewAsType(source, R.id.tv_findprop_reward, "field 'tvFindpropReward'", TextView.class);
    target.tvAddtimeReward = Utils.findRequiredViewAsType(source, R.id.tv_addtime_reward, "field 'tvAddtimeReward'", TextView.class);
    target.ivAddtime = Utils.findRequiredViewAsType(source, R.id.iv_addtime_reward, "field 'ivAddtime'", ImageView.class);
    target.ivFindprop = Utils.findRequiredViewAsType(source, R.id.iv_findprop_reward, "field 'ivFindprop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure_reward, "method 'onViewClicked'");
    sureButton = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a double tap dismisses only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardDialog target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    
    this.target = null;

    target.tvFindpropReward = null;
    target.tvAddtimeReward = null;
    target.ivAddtime = null;
    target.ivFindprop = null;

    sureButton.setOnClickListener(null);
    sureButton = null;
  }
}
