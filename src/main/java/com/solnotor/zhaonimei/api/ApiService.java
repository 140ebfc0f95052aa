/*
 * Declares the HTTP endpoints the app calls for shop data, third-party login, version checks, data
 * sync, avatar and nickname changes, rank lists and payment order creation. Retrofit turns each
 * method into a request whose form fields or query parameters come from the arguments, and returns
 * an RxJava Observable that emits the parsed body. Every call except the WeChat token request
 * sends a uhash field, and all but that one and oauthLogin also send uhex. Server responses are
 * wrapped in BaseResponse, while the WeChat token call returns ThirdLoginBean directly.
 */
package com.solnotor.zhaonimei.api;

import com.chiyang.baselib.base.BaseResponse;
import com.solnotor.zhaonimei.bean.PayInfoBean;
import com.solnotor.zhaonimei.bean.RankListBean;
import com.solnotor.zhaonimei.bean.ShopBean;
import com.solnotor.zhaonimei.bean.ThirdLoginBean;
import com.solnotor.zhaonimei.bean.UpdateBean;
import com.solnotor.zhaonimei.bean.UserBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import io.reactivex.Observable;

import java.util.List;

public interface ApiService {

    //商店
    @FormUrlEncoded
    @POST("/shop/shop")
    Observable<BaseResponse<ShopBean>> getShop(@Field("uhash") String uhash,
                                               @Field("uhex") String uhex);

    //微信登录请求token
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token?&grant_type=authorization_code")
    Observable<ThirdLoginBean> getWeChatAccessToken(@Query("appid") String appId,
                                                    @Query("secret") String secret,
                                                    @Query("code") String code);
              //get https://api.weixin.qq.com/sns/oauth2/access_token?appid=APPID&secret=SECRET&code=CODE&grant_type=authorization_code通过code获取access_token（需要用appid secret code去微信服务器拿）

    //第三方登录
    @FormUrlEncoded
    @POST("/user/oauth")
    Observable<BaseResponse<UserBean>> oauthLogin(@Field("uhash") String uhash,
                                                  @Field("platform") String platform,
                                                  @Field("openid") String openId,
                                                  @Field("access_token") String accessToken);

    //版本更新
    @FormUrlEncoded
    @POST("/main/version")
    Observable<BaseResponse<UpdateBean>> getVersion(@Field("uhash") String uhash,
                                                    @Field("uhex") String uhex);

    //数据保存
    @FormUrlEncoded
    @POST("/main/syncData")
    Observable<BaseResponse> syncData(@Field("uhash") String uhash,
                                      @Field("sync_data") String syncData,
                                      @Field("uhex") String uhex);

    //修改头像
    @FormUrlEncoded
    @POST("/user/newheadimg")
    Observable<BaseResponse> updateHeadImg(@Field("uhash") String uhash,
                                           @Field("head_img") String headImg,
                                           @Field("uhex") String uhex);

    //修改昵称
    @FormUrlEncoded
    @POST("/user/newnickname")
    Observable<BaseResponse> updateNickname(@Field("uhash") String uhash,
                                            @Field("nickname") String nickname,
                                            @Field("uhex") String uhex);

    //排行榜列表
    @FormUrlEncoded
    @POST("rank/getRankList")
    Observable<BaseResponse<List<RankListBean>>> getRankList(@Field("uhash") String uhash,
                                                             @Field("game_mode") String gameMode,
                                                             @Field("type") String type,
                                                             @Field("uhex") String uhex);

    //支付宝支付拿支付串
    @FormUrlEncoded
    @POST("/pay/AliPay/createOrder")
    Observable<BaseResponse<PayInfoBean>> createAliPayOrder(@Field("uhash") String uhash,
                                                            @Field("package_id") String packageId,
                                                            @Field("total") String total,
                                                            @Field("uhex") String uhex);

    //微信支付拿支付的信息
    @FormUrlEncoded
    @POST("/pay/weChatPay/createOrder")
    Observable<BaseResponse<PayInfoBean>> createWeChatPayOrder(@Field("uhash") String uhash,
                                                               @Field("package_id") String packageId,
                                                               @Field("total") String total,
                                                               @Field("uhex") String uhex);
}
