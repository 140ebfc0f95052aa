package com.solnotor.zhaonimei.api;

import com.chiyang.baselib.base.BaseResponse;
import com.solnotor.zhaonimei.bean.PayInfoBean;
import com.solnotor.zhaonimei.bean.RankListBean;
import com.solnotor.zhaonimei.bean.ShopBean;
import com.solnotor.zhaonimei.bean.ThirdLoginBean;
import com.solnotor.zhaonimei.bean.UpdateBean;
import com.solnotor.zhaonimei.bean.UserBean;

import g.b.e_2;
import g.b.f_2;
import g.b.o;
import g.b.t;

import io.a.c_2;

import java.util.List;

/**
 * Calls to the app server send named form fields, most with uhash and uhex beside the payload, and
 * get a BaseResponse back, typed or raw.
 */
public interface ApiService {

    //商店
    @e_2
    @o(a = "/shop/shop")
    c_2<BaseResponse<ShopBean>> getShop(@g.b.c_2(a = "uhash") String uhash,
                                        @g.b.c_2(a = "uhex") String uhex);

    //微信登录请求token
    @f_2(a = "https://api.weixin.qq.com/sns/oauth2/access_token?&grant_type=authorization_code")
    c_2<ThirdLoginBean> getWeChatAccessToken(@t(a = "appid") String appId,
                                             @t(a = "secret") String secret,
                                             @t(a = "code") String code);
              //get https://api.weixin.qq.com/sns/oauth2/access_token?appid=APPID&secret=SECRET&code=CODE&grant_type=authorization_code通过code获取access_token（需要用appid secret code去微信服务器拿）

    //第三方登录
    @e_2
    @o(a = "/user/oauth")
    c_2<BaseResponse<UserBean>> oauthLogin(@g.b.c_2(a = "uhash") String uhash,
                                           @g.b.c_2(a = "platform") String platform,
                                           @g.b.c_2(a = "openid") String openId,
                                           @g.b.c_2(a = "access_token") String accessToken);

    //版本更新
    @e_2
    @o(a = "/main/version")
    c_2<BaseResponse<UpdateBean>> getVersion(@g.b.c_2(a = "uhash") String uhash,
                                             @g.b.c_2(a = "uhex") String uhex);

    //数据保存
    @e_2
    @o(a = "/main/syncData")
    c_2<BaseResponse> syncData(@g.b.c_2(a = "uhash") String uhash,
                               @g.b.c_2(a = "sync_data") String syncData,
                               @g.b.c_2(a = "uhex") String uhex);

    //修改头像
    @e_2
    @o(a = "/user/newheadimg")
    c_2<BaseResponse> updateHeadImg(@g.b.c_2(a = "uhash") String uhash,
                                    @g.b.c_2(a = "head_img") String headImg,
                                    @g.b.c_2(a = "uhex") String uhex);

    //修改昵称
    @e_2
    @o(a = "/user/newnickname")
    c_2<BaseResponse> updateNickname(@g.b.c_2(a = "uhash") String uhash,
                                     @g.b.c_2(a = "nickname") String nickname,
                                     @g.b.c_2(a = "uhex") String uhex);

    //排行榜列表
    @e_2
    @o(a = "rank/getRankList")
    c_2<BaseResponse<List<RankListBean>>> getRankList(@g.b.c_2(a = "uhash") String uhash,
                                                      @g.b.c_2(a = "game_mode") String gameMode,
                                                      @g.b.c_2(a = "type") String type,
                                                      @g.b.c_2(a = "uhex") String uhex);

    //支付宝支付拿支付串
    @e_2
    @o(a = "/pay/AliPay/createOrder")
    c_2<BaseResponse<PayInfoBean>> createAliPayOrder(@g.b.c_2(a = "uhash") String uhash,
                                                     @g.b.c_2(a = "package_id") String packageId,
                                                     @g.b.c_2(a = "total") String total,
                                                     @g.b.c_2(a = "uhex") String uhex);

    //微信支付拿支付的信息
    @e_2
    @o(a = "/pay/weChatPay/createOrder")
    c_2<BaseResponse<PayInfoBean>> createWeChatPayOrder(@g.b.c_2(a = "uhash") String uhash,
                                                        @g.b.c_2(a = "package_id") String packageId,
                                                        @g.b.c_2(a = "total") String total,
                                                        @g.b.c_2(a = "uhex") String uhex);
}
