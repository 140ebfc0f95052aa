/*
 * Base for the app's activities. It stores itself as context, runs the subclass's initView and
 * then initData once a layout is set, and applies fade transitions on start and finish. It reports
 * resume, pause and touch events to Bugtags and MobclickAgent. Music from the shared SoundManager
 * stops when the app leaves the foreground and resumes on restart. The activity joins the event
 * bus while attached to a window if a subclass asks, and it owns one lazily created loading
 * dialog.
 */
package com.solnotor.zhaonimei.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;

import com.bugtags.library.Bugtags;
import com.chiyang.baselib.customview.LoadingDialog;
import com.chiyang.baselib.util.EventBusUtil;
import com.umeng.analytics.MobclickAgent;
import com.trello.rxlifecycle2.components.RxActivity;
import com.solnotor.zhaonimei.game.SoundManager;

import java.util.Iterator;
import java.util.List;

public abstract class BaseActivity extends RxActivity {
    protected String logTag = "Zhaonimei";
    /**
     * When true (the default), onRestart replays SoundManager's current track; a subclass sets it
     * to false to stay silent on return.
     */
    protected boolean restoreOnRestart = true;

    protected Activity activity;
    protected Context context;

    protected LoadingDialog loadingDialog;
    /**
     * Read only when the dialog is first built, so changing it afterwards does not affect an
     * existing dialog.
     */
    protected String loadingMessage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(logTag, "CurrentActivity: " + this.getClass().getSimpleName());

        this.context = this;
        this.activity = this;
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // Views are bound before initView and initData so that subclass code there can use the
        // bound fields.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initView();
        initData();
    }

    protected abstract void initView();

    protected abstract void initData();

    public void navigateTo(Class c) {
        Intent i = new Intent(this, c);
        // context is this activity, so this goes through the overridden startActivity below and
        // gets the fade.
        context.startActivity(i);
    }

    @Override
    public void startActivity(Intent intent) {
        // overridePendingTransition must come right after startActivity or finish to replace that
        // transition's default animation.
        super.startActivity(intent);
        //设置淡入淡出切换动画
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void finish() {
        super.finish();
        //设置淡入淡出切换动画
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected void onDestroy() {
        // Dismiss any showing dialog before teardown so it is not left on a destroyed window.
        hideLoading();
        super.onDestroy();
    }

    public Context getContext2() {
        return context;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Bugtags.onResume(this);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Bugtags.onPause(this);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // onStop also fires when switching between this app's own activities; music stops only if
        // no process named after the package is in the foreground.
        if (!isAppInForeground()) {
            SoundManager.getInstance().stopMusic();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Bugtags.onDispatchTouchEvent(this, ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (this.restoreOnRestart) {
            // Runs on every restart while restoreOnRestart holds, including the return after
            // onStop has stopped the music.
            SoundManager.getInstance().playCurrentTrack(context);
        }
    }

    /**
     * Override to return true to be registered with EventBusUtil from window attach to detach; it
     * must return the same value both times so register and unregister stay paired.
     */
    protected boolean needsEventBus() {
        return false;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (needsEventBus()) {
            EventBusUtil.register(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (needsEventBus()) {
            EventBusUtil.unregister(this);
        }
    }


    public void showLoading(boolean cancelOutSide) {
        if (loadingDialog == null) {
            // Built once, using the message and cancelOutSide from the first call; later calls
            // reuse it and ignore a different cancelOutSide. A null or empty message becomes "".
            loadingDialog = new LoadingDialog(this, TextUtils.isEmpty(loadingMessage) ? "" : loadingMessage, cancelOutSide);
        }

        loadingDialog.show();
    }

    public void hideLoading() {
        // Does nothing when no dialog exists or it is already hidden, so onDestroy can call it
        // unconditionally.
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }


    /**
     * 当前app是否在前台显示
     */
    public boolean isAppInForeground() {
        ActivityManager am = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        // A null list counts as background. Otherwise the result is true only for an entry whose
        // name equals the package name exactly and whose importance is IMPORTANCE_FOREGROUND.
        List<ActivityManager.RunningAppProcessInfo> appProcessInfos = am.getRunningAppProcesses();
        if (appProcessInfos == null)
            return false;

        Iterator<ActivityManager.RunningAppProcessInfo> iterator = appProcessInfos.iterator();
        while (iterator.hasNext()) {
            ActivityManager.RunningAppProcessInfo appProcess = iterator.next();
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }
}
