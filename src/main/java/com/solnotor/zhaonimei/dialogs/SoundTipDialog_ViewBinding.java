/*
 * Binds SoundTipDialog's layout. The music and sound views become the ivMusic and ivSound fields,
 * and they, together with the cover view, get debounced listeners that call onClikc with the
 * clicked view. unbind may run only once; it clears both fields and detaches all three listeners.
 */
package com.solnotor.zhaonimei.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnotor.zhaonimei.R;

public class SoundTipDialog_ViewBinding implements Unbinder {
  private SoundTipDialog target;

  private View musicView;

  private View soundView;

  private View coverView;

  @UiThread
  public SoundTipDialog_ViewBinding(SoundTipDialog target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding; castView then checks that the view
    // is an ImageView and fails with the quoted description if it is not.
    view = Utils.findRequiredView(source, R.id.iv_music, "field 'ivMusic' and method 'onClikc'");
    target.ivMusic = Utils.castView(view, R.id.iv_music, "field 'ivMusic'", ImageView.class);
    musicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClikc(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sound, "field 'ivSound' and method 'onClikc'");
    target.ivSound = Utils.castView(view, R.id.iv_sound, "field 'ivSound'", ImageView.class);
    soundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClikc(v);
      }
    });
    // The cover view has no field, so only its reference is kept, letting unbind detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_cover_view, "method 'onClikc'");
    coverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClikc(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SoundTipDialog target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    
    this.target = null;

    target.ivMusic = null;
    target.ivSound = null;

    musicView.setOnClickListener(null);
    musicView = null;
    soundView.setOnClickListener(null);
    soundView = null;
    coverView.setOnClickListener(null);
    coverView = null;
  }
}
