/*
 * Connects ShopActivity to its layout. The constructor looks up each view by id in source and
 * casts it into the matching activity field. For clickable ids it also installs a
 * DebouncingOnClickListener that forwards to target.onClick. References to the clickable views are
 * kept here so that unbind can later remove their listeners and null every field it set.
 */
package com.solnotor.zhaonimei.activities.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnotor.zhaonimei.R;
import com.solnotor.zhaonimei.customview.StrokeTextView;

public class ShopActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private ShopActivity target;

  /**
   * This and the following view fields each hold one view with a click listener. They include
   * tv_refresh, which has no activity field, so this object is the only place unbind can reach it
   * from.
   */
  private View viewIvBack;

  private View viewTvPropFindBuy;

  private View viewTvBuyTime;

  private View viewTvBuySmallGift;

  private View viewTvBuyBigGift;

  private View viewIvBug;

  private View viewRlCoverView;

  private View viewLlTools;

  private View viewTvRefresh;

  /**
   * Each lookup throws an exception carrying the given description when the id is absent or the
   * view has the wrong type, so a layout missing any of these ids cannot be bound.
   */
  @UiThread
  public ShopActivity_ViewBinding(final ShopActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so a quick double tap on a buy button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling use findRequiredViewAsType, which does the lookup and the cast
    // in one step.
    target.ivFindProp = Utils.findRequiredViewAsType(source, R.id.iv_find_prop, "field 'ivFindProp'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_prop_find_buy, "field 'tvPropFindBuy' and method 'onClick'");
    target.tvPropFindBuy = Utils.castView(view, R.id.tv_prop_find_buy, "field 'tvPropFindBuy'", StrokeTextView.class);
    viewTvPropFindBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_time, "field 'tvBuyTime' and method 'onClick'");
    target.tvBuyTime = Utils.castView(view, R.id.tv_buy_time, "field 'tvBuyTime'", StrokeTextView.class);
    viewTvBuyTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSmallGiftImg = Utils.findRequiredViewAsType(source, R.id.iv_small_gift_img, "field 'ivSmallGiftImg'", ImageView.class);
    target.ivFindMini1 = Utils.findRequiredViewAsType(source, R.id.iv_find_mini1, "field 'ivFindMini1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy_small_gift, "field 'tvBuySmallGift' and method 'onClick'");
    target.tvBuySmallGift = Utils.castView(view, R.id.tv_buy_small_gift, "field 'tvBuySmallGift'", StrokeTextView.class);
    viewTvBuySmallGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivBigGiftImg = Utils.findRequiredViewAsType(source, R.id.iv_big_gift_img, "field 'ivBigGiftImg'", ImageView.class);
    target.ivFindMini = Utils.findRequiredViewAsType(source, R.id.iv_find_mini, "field 'ivFindMini'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy_big_gift, "field 'tvBuyBigGift' and method 'onClick'");
    target.tvBuyBigGift = Utils.castView(view, R.id.tv_buy_big_gift, "field 'tvBuyBigGift'", StrokeTextView.class);
    viewTvBuyBigGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bug, "field 'ivBug' and method 'onClick'");
    target.ivBug = Utils.castView(view, R.id.iv_bug, "field 'ivBug'", ImageView.class);
    viewIvBug = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFindNum = Utils.findRequiredViewAsType(source, R.id.tv_find_num, "field 'tvFindNum'", TextView.class);
    target.tvTimeNum = Utils.findRequiredViewAsType(source, R.id.tv_time_num, "field 'tvTimeNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_cover_view, "field 'rlCoverView' and method 'onClick'");
    target.rlCoverView = Utils.castView(view, R.id.rl_cover_view, "field 'rlCoverView'", RelativeLayout.class);
    viewRlCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tools, "field 'llTools' and method 'onClick'");
    target.llTools = Utils.castView(view, R.id.ll_tools, "field 'llTools'", LinearLayout.class);
    viewLlTools = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFindNum1 = Utils.findRequiredViewAsType(source, R.id.tv_find_num1, "field 'tvFindNum1'", TextView.class);
    target.tvAddtimeNum1 = Utils.findRequiredViewAsType(source, R.id.tv_addtime_num1, "field 'tvAddtimeNum1'", TextView.class);
    target.tvFindNum2 = Utils.findRequiredViewAsType(source, R.id.tv_find_num2, "field 'tvFindNum2'", TextView.class);
    target.tvAddtimeNum2 = Utils.findRequiredViewAsType(source, R.id.tv_addtime_num2, "field 'tvAddtimeNum2'", TextView.class);
    target.tvFindNum3 = Utils.findRequiredViewAsType(source, R.id.tv_find_num3, "field 'tvFindNum3'", TextView.class);
    target.tvAddtimeNum3 = Utils.findRequiredViewAsType(source, R.id.tv_addtime_num3, "field 'tvAddtimeNum3'", TextView.class);
    target.llNetTips = Utils.findRequiredViewAsType(source, R.id.ll_net_tips, "field 'llNetTips'", LinearLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    // tv_refresh is looked up only to attach its listener; the activity has no field for it, so
    // the description names just the method.
    view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onClick'");
    viewTvRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopActivity target = this.target;
    // target is cleared before any other step, so a second unbind throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listeners are removed after the fields because each one captures target and would
    // otherwise keep the activity reachable from its views.
    target.ivBack = null;
    target.ivFindProp = null;
    target.tvPropFindBuy = null;
    target.tvBuyTime = null;
    target.ivSmallGiftImg = null;
    target.ivFindMini1 = null;
    target.tvBuySmallGift = null;
    target.ivBigGiftImg = null;
    target.ivFindMini = null;
    target.tvBuyBigGift = null;
    target.ivBug = null;
    target.tvFindNum = null;
    target.tvTimeNum = null;
    target.rlCoverView = null;
    target.llTools = null;
    target.tvFindNum1 = null;
    target.tvAddtimeNum1 = null;
    target.tvFindNum2 = null;
    target.tvAddtimeNum2 = null;
    target.tvFindNum3 = null;
    target.tvAddtimeNum3 = null;
    target.llNetTips = null;
    target.rlContent = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvPropFindBuy.setOnClickListener(null);
    viewTvPropFindBuy = null;
    viewTvBuyTime.setOnClickListener(null);
    viewTvBuyTime = null;
    viewTvBuySmallGift.setOnClickListener(null);
    viewTvBuySmallGift = null;
    viewTvBuyBigGift.setOnClickListener(null);
    viewTvBuyBigGift = null;
    viewIvBug.setOnClickListener(null);
    viewIvBug = null;
    viewRlCoverView.setOnClickListener(null);
    viewRlCoverView = null;
    viewLlTools.setOnClickListener(null);
    viewLlTools = null;
    viewTvRefresh.setOnClickListener(null);
    viewTvRefresh = null;
  }
}
