package com.solnotor.zhaonimei.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.chiyang.baselib.base.BaseResponse;
import com.chiyang.baselib.rx.BaseObserver;
import com.chiyang.baselib.util.DateUtil;
import com.google.gson.Gson;
import com.solnotor.standin.StandInServer;
import com.solnotor.zhaonimei.ZhaonimeiApplilcation;
import com.solnotor.zhaonimei.bean.RankListBean;
import com.solnotor.zhaonimei.bean.ShopBean;
import com.solnotor.zhaonimei.bean.body.SyncDataBody;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** ApiService through the app's Retrofit client against the stand-in server, on each BaseObserver path. */
@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {
    private ApiService api;

    /** Keeps which path BaseObserver took, running the default handling (a toast) first. */
    static class Probe<T extends BaseResponse> extends BaseObserver<T> {
        String path;
        T response;

        @Override
        public void onSuccess(T r) {
            path = "success";
            response = r;
        }

        @Override
        public void onFailure(T r) {
            super.onFailure(r);
            path = "failure";
            response = r;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            path = "error";
        }
    }

    @Before
    public void setUp() throws Exception {
        StandInServer.start(80);
        api = ZhaonimeiApplilcation.getBaseComponent().retrofit().create(ApiService.class);
    }

    @After
    public void tearDown() throws Exception {
        StandInServer.stop();
    }

    @Test
    public void syncedRoundReachesTheRankList() {
        SyncDataBody body = new SyncDataBody();
        body.setGame_log(Collections.singletonList(new SyncDataBody.GameLogBean(0, 95, 240, DateUtil.formatNow("yyyy-MM-dd HH:mm:ss"))));
        SyncDataBody.User_info info = new SyncDataBody.User_info();
        info.setNickname("小明");
        info.setHead_img("3");
        body.setUser_info(info);
        Probe<BaseResponse> sync = new Probe<>();
        api.syncData("device1", new Gson().toJson(body), "").subscribe(sync);
        assertEquals("success", sync.path);

        Probe<BaseResponse<List<RankListBean>>> endless = new Probe<>();
        api.getRankList("device2", "2", "1", "").subscribe(endless);
        RankListBean row = endless.response.getData().get(0);
        assertEquals(240, row.getScore());
        assertEquals("小明", row.getNickname());
        assertEquals("3", row.getHead_img());
        assertEquals("3", row.getLevel());
        Probe<BaseResponse<List<RankListBean>>> levels = new Probe<>();
        api.getRankList("device2", "1", "2", "").subscribe(levels);
        assertTrue(levels.response.getData().isEmpty());
    }

    @Test
    public void refusedNicknameGoesToFailureWithTheServersMessage() {
        Probe<BaseResponse> probe = new Probe<>();
        api.updateNickname("device1", " ", "").subscribe(probe);
        assertEquals("failure", probe.path);
        assertEquals("昵称须为 1 到 12 个字", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unreachableServerGoesToError() throws Exception {
        StandInServer.stop();
        Probe<BaseResponse<ShopBean>> probe = new Probe<>();
        api.getShop("device1", "").subscribe(probe);
        assertEquals("error", probe.path);
        assertEquals("网络连接不可用,请检查网络设置", ShadowToast.getTextOfLatestToast());
    }
}
