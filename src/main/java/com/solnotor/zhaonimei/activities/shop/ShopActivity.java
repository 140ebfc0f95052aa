/*
 * Shop screen that shows prop and package prices from the server and leads a purchase through two
 * dialogs. After injection, initData asks the presenter for the catalogue, and the answer comes
 * back through showShop as a ShopBean or null. The bean is kept in shopBean and read again by
 * onClick, which fills BuypropDialog with a price, a label and a numeric item code.
 * onBuypropConfirmed maps that code back to a bean entry and opens PayDialog. onResume refreshes
 * the owned-prop counters from PreferenceHelper.
 */
package com.solnotor.zhaonimei.activities.shop;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chiyang.baselib.util.DeviceInfo;
import com.solnotor.zhaonimei.R;
import com.solnotor.zhaonimei.ZhaonimeiApplilcation;
import com.solnotor.zhaonimei.api.ApiService;
import com.solnotor.zhaonimei.base.BaseActivity;
import com.solnotor.zhaonimei.bean.ShopBean;
import com.solnotor.zhaonimei.customview.StrokeTextView;
import com.solnotor.zhaonimei.dialogs.BuypropDialog;
import com.solnotor.zhaonimei.dialogs.PayDialog;
import com.solnotor.zhaonimei.game.SoundManager;
import com.solnotor.zhaonimei.util2.PreferenceHelper;
import com.solnotor.zhaonimei.util2.UserProfileHelper;

public class ShopActivity extends BaseActivity implements ShopContract.View2, BuypropDialog.OnBuypropConfirmListener {

    ShopPresenter presenter;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_find_prop)
    ImageView ivFindProp;
    @BindView(R.id.tv_prop_find_buy)
    StrokeTextView tvPropFindBuy;
    @BindView(R.id.tv_buy_time)
    StrokeTextView tvBuyTime;
    @BindView(R.id.iv_small_gift_img)
    ImageView ivSmallGiftImg;
    @BindView(R.id.iv_find_mini1)
    ImageView ivFindMini1;
    @BindView(R.id.tv_buy_small_gift)
    StrokeTextView tvBuySmallGift;
    @BindView(R.id.iv_big_gift_img)
    ImageView ivBigGiftImg;
    @BindView(R.id.iv_find_mini)
    ImageView ivFindMini;
    @BindView(R.id.tv_buy_big_gift)
    StrokeTextView tvBuyBigGift;
    @BindView(R.id.iv_bug)
    ImageView ivBug;
    @BindView(R.id.tv_find_num)
    TextView tvFindNum;
    @BindView(R.id.tv_time_num)
    TextView tvTimeNum;
    @BindView(R.id.rl_cover_view)
    RelativeLayout rlCoverView;
    @BindView(R.id.ll_tools)
    LinearLayout llTools;
    @BindView(R.id.tv_find_num1)
    TextView tvFindNum1;
    @BindView(R.id.tv_addtime_num1)
    TextView tvAddtimeNum1;
    @BindView(R.id.tv_find_num2)
    TextView tvFindNum2;
    @BindView(R.id.tv_addtime_num2)
    TextView tvAddtimeNum2;
    @BindView(R.id.tv_find_num3)
    TextView tvFindNum3;
    @BindView(R.id.tv_addtime_num3)
    TextView tvAddtimeNum3;
    @BindView(R.id.ll_net_tips)
    LinearLayout llNetTips;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);
        // This fills the @BindView fields through ShopActivity_ViewBinding. It has to come after
        // setContentView because every bound id must already exist in the layout.
        ButterKnife.bind(this);
    }

    /**
     * Injects presenter, apiService and soundManager. initData uses these fields, so it must run
     * after this method.
     */
    @Override
    protected void initView() {
        DaggerShopComponent.builder()
                .appModule(ZhaonimeiApplilcation.getBaseComponent())
                .shopModule(new ShopModule(this, this)).build().injectInto(this);
    }

    /**
     * ShopActivity_MembersInjector fills this field, and every PayDialog receives it.
     */
    ApiService apiService;
    SoundManager soundManager;
    /**
     * showLoading comes before the request, and showShop calls hideLoading whatever the result.
     * The board code and user hex reach the presenter as its uhash and uhex arguments. A single
     * BuypropDialog is created here and reused for every buy click, with this activity as its
     * confirm listener.
     */
    @Override
    protected void initData() {
        showLoading(false);
        presenter.loadShop(DeviceInfo.getBoardCode(), UserProfileHelper.getUserHex());
        buypropDialog = new BuypropDialog(this, soundManager);
        buypropDialog.setOnBuypropConfirmListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The FIND_PROP and TIMER_PROP counts are read again on every resume, not only at
        // creation.
        tvFindNum.setText(String.valueOf(PreferenceHelper.getInt("FIND_PROP")));
        tvTimeNum.setText(String.valueOf(PreferenceHelper.getInt("TIMER_PROP")));
    }

    @Override
    public void setPresenter(ShopPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Set only when showShop receives a non-null bean, so a failed reload keeps the last catalogue
     * that loaded.
     */
    private ShopBean shopBean;
    /**
     * Expected bean layout: common[0] is the 放大镜 item and common[1] the 加时器 item; packages[0] is
     * the 小礼包 and packages[1] the 大礼包. In each package, contains[0] holds the find count and
     * contains[1] the time count.
     */
    @Override
    public void showShop(ShopBean shopBean) {
        hideLoading();
        if (shopBean != null) {
            llNetTips.setVisibility(View.GONE);
            rlContent.setVisibility(View.VISIBLE);
            tvPropFindBuy.setText(getString(R.string.dollars, shopBean.getCommon().get(0).getPrice()));
            tvBuyTime.setText(getString(R.string.dollars, shopBean.getCommon().get(1).getPrice()));

            tvFindNum1.setText(getString(R.string.num_with_mult_str, shopBean.getCommon().get(0).getNum()));
            tvAddtimeNum1.setText(getString(R.string.num_with_mult_str, shopBean.getCommon().get(1).getNum()));

            tvBuySmallGift.setText(getString(R.string.dollars, shopBean.getPackages().get(0).getPrice()));
            tvBuyBigGift.setText(getString(R.string.dollars, shopBean.getPackages().get(1).getPrice()));

            tvFindNum2.setText(getString(R.string.num_with_mult_str, shopBean.getPackages().get(0).getContains().get(0).getNum()));
            tvAddtimeNum2.setText(getString(R.string.num_with_mult_str, shopBean.getPackages().get(0).getContains().get(1).getNum()));

            tvFindNum3.setText(getString(R.string.num_with_mult_str, shopBean.getPackages().get(1).getContains().get(0).getNum()));
            tvAddtimeNum3.setText(getString(R.string.num_with_mult_str, shopBean.getPackages().get(1).getContains().get(1).getNum()));
            this.shopBean = shopBean;
        } else {
            // A null bean means the load failed: the network tips panel replaces the content, and
            // a tv_refresh click in onClick sends the request again.
            llNetTips.setVisibility(View.VISIBLE);
            rlContent.setVisibility(View.GONE);
        }
    }

    /**
     * Every bound click first plays sound effect 0. The four buy cases pass item codes 10004 for
     * common[0], 10003 for common[1], 10002 for packages[0] and 10001 for packages[1], and
     * onBuypropConfirmed switches on these same codes. ll_tools matches no case, so its click only
     * plays the sound.
     */
    @OnClick({R.id.iv_back, R.id.iv_bug, R.id.rl_cover_view, R.id.tv_prop_find_buy, R.id.tv_buy_time,
            R.id.tv_buy_small_gift, R.id.tv_buy_big_gift, R.id.ll_tools, R.id.tv_refresh})
    void onClick(View view) {
        soundManager.playSoundEffect(this, 0);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // iv_bug shows the cover layer, and a tap on the cover hides it again.
            case R.id.iv_bug:
                rlCoverView.setVisibility(View.VISIBLE);

                break;
            case R.id.rl_cover_view:
                rlCoverView.setVisibility(View.GONE);

                break;
            case R.id.tv_prop_find_buy://放大镜
                // The label joins the name and the count, so a num of 3 gives "放大镜 x 3".
                buypropDialog.showDetail(shopBean.getCommon().get(0).getPrice(), "放大镜 x " + shopBean.getCommon().get(0).getNum(), 10004);
                buypropDialog.show();
                break;
            case R.id.tv_buy_time://加时器
                buypropDialog.showDetail(shopBean.getCommon().get(1).getPrice(), "加时器 x " + shopBean.getCommon().get(1).getNum(), 10003);
                buypropDialog.show();
                break;
            case R.id.tv_buy_small_gift://小礼包
                buypropDialog.showDetail(shopBean.getPackages().get(0).getPrice(), "小礼包", 10002);
                buypropDialog.show();
                break;
            case R.id.tv_buy_big_gift://大礼包
                buypropDialog.showDetail(shopBean.getPackages().get(1).getPrice(), "大礼包", 10001);
                buypropDialog.show();
                break;
            // This is the same request as in initData; if it succeeds, showShop hides the network
            // tips again.
            case R.id.tv_refresh:
                showLoading(false);
                presenter.loadShop(DeviceInfo.getBoardCode(), UserProfileHelper.getUserHex());
                break;
        }
    }

    private BuypropDialog buypropDialog;
    private PayDialog payDialog;
    /**
     * Maps the code to its bean entry and opens a new PayDialog with the entry's id, price,
     * apiService and two counts in find-then-time order. A single prop sends "0" for the count it
     * lacks: 10003 passes "0" and common[1]'s num. Each confirm replaces payDialog with a new
     * instance, and nothing opens when shopBean is null or the code is unknown.
     */
    @Override
    public void onBuypropConfirmed(int propId) {
        switch (propId) {
            case 10001://大礼包
                if (shopBean != null) {
                    payDialog = new PayDialog(this, shopBean.getPackages().get(1).getId(), shopBean.getPackages().get(1).getPrice(), apiService,
                            shopBean.getPackages().get(1).getContains().get(0).getNum(), shopBean.getPackages().get(1).getContains().get(1).getNum(), soundManager);
                    payDialog.show();
                }
                break;
            case 10002://小礼包
                if (shopBean != null) {
                    payDialog = new PayDialog(this, shopBean.getPackages().get(0).getId(), shopBean.getPackages().get(0).getPrice(), apiService,
                            shopBean.getPackages().get(0).getContains().get(0).getNum(), shopBean.getPackages().get(0).getContains().get(1).getNum(), soundManager);
                    payDialog.show();
                }
                break;
            case 10003://加时器
                if (shopBean != null) {
                    payDialog = new PayDialog(this, shopBean.getCommon().get(1).getId(), shopBean.getCommon().get(1).getPrice(),
                            apiService, "0", shopBean.getCommon().get(1).getNum(), soundManager);
                    payDialog.show();
                }
                break;
            case 10004://放大镜
                if (shopBean != null) {
                    payDialog = new PayDialog(this, shopBean.getCommon().get(0).getId(), shopBean.getCommon().get(0).getPrice(),
                            apiService, shopBean.getCommon().get(0).getNum(), "0", soundManager);
                    payDialog.show();
                }
                break;
        }

    }

}
