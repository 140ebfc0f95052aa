/*
 * Watches two system broadcasts in the background: turning the screen off stops game music, and a
 * connected network triggers an upload of game records not yet sent. onCreate fills apiService,
 * appHolder and soundManager through the component, then registers NetworkReceiver, and onDestroy
 * unregisters it. On a connected event, syncGameLogs gathers unsynchronised RoundTimes rows, any
 * pending endless-mode result and two prop counters from preferences into one SyncDataBody. It
 * posts that body as JSON, and only on success marks those rows and the endless flag as
 * synchronised.
 */
package com.solnotor.zhaonimei.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.chiyang.baselib.base.BaseResponse;
import com.chiyang.baselib.rx.BaseObserver;
import com.chiyang.baselib.util.DeviceInfo;
import com.chiyang.baselib.util.DateUtil;
import com.chiyang.baselib.util.RxTransformers;
import com.google.gson.Gson;
import com.solnotor.zhaonimei.ZhaonimeiApplilcation;
import com.solnotor.zhaonimei.base.AppModule;
import com.solnotor.zhaonimei.bean.UserBean;
import com.solnotor.zhaonimei.bean.body.SyncDataBody;
import com.solnotor.zhaonimei.api.ApiService;
import com.solnotor.zhaonimei.db.AppHolder;
import com.solnotor.zhaonimei.dao.entity.RoundTimes;
import com.solnotor.zhaonimei.dao.gen.RoundTimesDbDao;
import com.solnotor.zhaonimei.game.SoundManager;
import com.solnotor.zhaonimei.util2.PreferenceHelper;
import com.solnotor.zhaonimei.util2.UserProfileHelper;

import java.util.ArrayList;
import java.util.List;

public class NetWorkService extends Service {

    /**
     * Set by NetWorkServiceMembersInjector during onCreate, as are the next two fields; null until
     * then.
     */
    ApiService apiService;
    AppHolder appHolder;
    SoundManager soundManager;

    /**
     * Written by each onReceive call and read only within it.
     */
    private String action;
    private NetworkReceiver receiver;
    /**
     * Millis of the last sync attempt, 0 until the first.
     */
    private long lastSyncTime;

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must run before the receiver is registered, because onReceive uses
        // soundManager and the sync uses apiService and appHolder.
        NetWorkServiceComponent.builder()
                .setNetworkModule(ZhaonimeiApplilcation.getBaseComponent())
                .setBaseModule(new AppModule())
                .build()
                .inject(this);

        IntentFilter filter = new IntentFilter();
        //添加一个Action：监听网络状态
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // ACTION_SCREEN_OFF is only delivered to receivers registered at runtime, so the receiver
        // has to be registered here in code.
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        receiver = new NetworkReceiver();
        //动态注册广播Receiver
        registerReceiver(receiver, filter);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    class NetworkReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            //得到广播中得到的网络状态信息
            action = intent.getAction();
            //屏幕关闭时停止声音
            if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                soundManager.stopMusic();
                // Screen-off events stop here and never reach the network check.
                return;
            }
            NetworkInfo networkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            // The extra may be absent, hence the null check; a disconnect event has isConnected
            // false and does nothing.
            if (networkInfo != null && action.equals(ConnectivityManager.CONNECTIVITY_ACTION) && networkInfo.isConnected()) {
                syncGameLogs();
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate so the receiver does not outlive the service.
        unregisterReceiver(receiver);
    }

    /**
     * 上传游戏情况。
     */
    private void syncGameLogs() {
        // The threshold is 5 ms: a call 3 ms after the last one returns, and one 10 ms later
        // proceeds.
        if (System.currentTimeMillis() - lastSyncTime < 5L) {
            return;
        }
        // Updated before the empty check below, so an attempt with nothing to send still counts.
        lastSyncTime = System.currentTimeMillis();
        SyncDataBody syncDataBody = new SyncDataBody();
        SyncDataBody.User_info user_info = null;
        SyncDataBody.ItemLogBean itemLogBean = null;
        List<RoundTimes> logs = appHolder.getDaoSession().getRoundTimesDbDao().queryBuilder().where(RoundTimesDbDao.Properties.isSynchronization.eq(false)).build().list();
        List<SyncDataBody.GameLogBean> gameLogBeanList = new ArrayList<>();
        if (!logs.isEmpty()) {
            for (RoundTimes roundTimes : logs) {
                gameLogBeanList.add(new SyncDataBody.GameLogBean(roundTimes.getId().intValue(), roundTimes.getTime(), roundTimes.getScore(), roundTimes.getUpLoadTime()));
            }
        }
        // ENDLESS_SYNC defaults to true, so this entry is added only while a false value is
        // stored; it carries id 0, the stored time and score, and the current time.
        if (!PreferenceHelper.getBoolean("ENDLESS_SYNC", true)) {
            gameLogBeanList.add(new SyncDataBody.GameLogBean(0, PreferenceHelper.getInt("ENDLESS_USETIME"), PreferenceHelper.getInt("SCORE_ENDLESS"), DateUtil.formatNow("yyyy-MM-dd HH:mm:ss")));

        }
        if (gameLogBeanList.isEmpty()) {
            return;
        }
        syncDataBody.setGame_log(gameLogBeanList);
        // Only the inner user info is null-checked; without it the body has no user_info.
        UserBean.UserInfoBean userInfoBean = PreferenceHelper.getUser().getUser_info();
        if (userInfoBean != null) {
            user_info = new SyncDataBody.User_info();
            user_info.setHead_img(userInfoBean.getHead_img());
            user_info.setNickname(userInfoBean.getNickname());
            syncDataBody.setUser_info(user_info);
        }
        List<SyncDataBody.ItemLogBean> itemLogBeans = new ArrayList<>();
        // Two fixed item entries are sent: find as item 1000 and addtime as item 1001, each with
        // its remaining and history counts.
        itemLogBean = new SyncDataBody.ItemLogBean();
        itemLogBean.setLog_id("find");
        itemLogBean.setLeft_num(PreferenceHelper.getInt("FIND_PROP"));
        itemLogBean.setOrig_num(PreferenceHelper.getInt("FIND_PROP_HISTORY"));
        itemLogBean.setItem_id("1000");
        itemLogBeans.add(itemLogBean);

        itemLogBean = new SyncDataBody.ItemLogBean();
        itemLogBean.setLog_id("addtime");
        itemLogBean.setLeft_num(PreferenceHelper.getInt("TIMER_PROP"));
        itemLogBean.setOrig_num(PreferenceHelper.getInt("TIMER_PROP_HISTORY"));
        itemLogBean.setItem_id("1001");
        itemLogBeans.add(itemLogBean);

        syncDataBody.setItem_log(itemLogBeans);

        // Errors are left to BaseObserver, so on failure nothing is marked and the same data is
        // sent again on the next connected event.
        apiService.syncData(DeviceInfo.getBoardCode(), new Gson().toJson(syncDataBody), UserProfileHelper.getUserHex())
                .compose(RxTransformers.<BaseResponse>applySchedulers())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // Marks only the rows from the query above; rows saved later wait for the
                        // next sync.
                        for (RoundTimes roundTimes : logs) {
                            roundTimes.setSynchronization(true);
                            appHolder.getDaoSession().getRoundTimesDbDao().update(roundTimes);
                        }
                        PreferenceHelper.putBoolean("ENDLESS_SYNC", true);
                    }
                });
    }
}
