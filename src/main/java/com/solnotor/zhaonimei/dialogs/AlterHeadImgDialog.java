/*
 * Lets the user pick one of five built-in avatar drawables from a fixed horizontal list and, on
 * confirm, sends the choice to the server before reporting it. The constructor stores the current
 * avatar's index and builds the list. Tapping a row records selectedIndex and redraws the list so
 * the check mark moves. The confirm button needs both a listener and a selection. submitHeadImg
 * then posts the one-based index and, only on a successful response, passes the drawable id and
 * zero-based index to the listener and closes the dialog. The close button dismisses without any
 * request.
 */
package com.solnotor.zhaonimei.dialogs;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chiyang.baselib.base.BaseDialog;
import com.chiyang.baselib.base.BaseResponse;
import com.chiyang.baselib.rx.BaseObserver;
import com.chiyang.baselib.util.DeviceInfo;
import com.chiyang.baselib.util.RxTransformers;
import com.chiyang.baselib.util.ScreenUtil;
import com.chiyang.baselib.util.ToastUtil;
import com.trello.rxlifecycle2.components.RxActivity;
import com.solnotor.zhaonimei.R;
import com.solnotor.zhaonimei.api.ApiService;
import com.solnotor.zhaonimei.game.SoundManager;
import com.solnotor.zhaonimei.util2.UserProfileHelper;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class AlterHeadImgDialog extends BaseDialog {

    @BindView(R.id.iv_closed)
    ImageView ivClosed;
    @BindView(R.id.recy_head_img)
    RecyclerView recyHeadImg;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    private RxActivity activity;

    /**
     * Drawable ids in display order. A position in this list is what is sent to the server (plus
     * one) and what is returned to the listener.
     */
    private ArrayList<Integer> headImgIds = new ArrayList<>();
    /**
     * Zero-based position the user tapped, or -1 while nothing has been tapped since construction.
     * While it is -1 the list marks initialIndex instead.
     */
    private int selectedIndex = -1;
    private CommonAdapter<Integer> adapter;

    /**
     * 打开弹窗时原来头像的索引
     */
    private int initialIndex;
    private OnHeadImgSelectedListener headImgListener;
    private ApiService api;
    private SoundManager soundManager;

    /**
     * index is the zero-based position of the current avatar and is used only to place the initial
     * check mark.
     */
    public AlterHeadImgDialog(@NonNull RxActivity activity, int index, ApiService api, SoundManager soundManager) {
        super(activity);
        this.activity = activity;
        this.initialIndex = index;
        this.api = api;
        this.soundManager = soundManager;
        initHeadImgs();

        // Sets the window to 330 dp wide, converted to pixels for this screen.
        getWindow().getAttributes().width = (int) ScreenUtil.dpToPxRounded(activity, 330);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_headimg;
    }

    private void initHeadImgs() {
        headImgIds.add(R.drawable.head_default);
        headImgIds.add(R.drawable.head_default_02);
        headImgIds.add(R.drawable.head_default_03);
        headImgIds.add(R.drawable.head_default_04);
        headImgIds.add(R.drawable.head_default_05);
        // The override returns false, so the five items stay in place and cannot be swiped
        // sideways.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        recyHeadImg.setLayoutManager(layoutManager);
        adapter = new CommonAdapter<Integer>(activity, R.layout.item_head_img, headImgIds) {
            @Override
            protected void convert(ViewHolder holder, Integer item, int position) {

                holder.setImageResource(R.id.iv_default, item);

                //之前头像选中和新头像选择会显示选择按钮

                    if (selectedIndex == -1) {
                        // Before any tap, only the current avatar shows the mark. After a tap,
                        // only the tapped row shows it and every other row is hidden.
                        if (initialIndex == position) {
                            holder.setVisible(R.id.iv_select_img, true);
                        }
                    } else if (position == selectedIndex) {
                          {
                            holder.setVisible(R.id.iv_select_img, true);
                        }

                    } else {
                        holder.setVisible(R.id.iv_select_img, false);
                    }

                // Each bind installs a listener that captures this row's position. Redrawing the
                // whole list is what clears the mark from the previously chosen row.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedIndex = position;
                        //刷新适配器
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        };
        recyHeadImg.setAdapter(adapter);
    }

    @OnClick({R.id.iv_closed, R.id.tv_sure})
    void onClick(View view) {
        // A click sound plays for either button before it is handled.
        soundManager.playSoundEffect(activity, 0);
        switch (view.getId()) {
            case R.id.iv_closed:
                dismiss();
                break;
            case R.id.tv_sure:
                // Without a listener the confirm button does nothing, not even the empty-selection
                // toast.
                if (headImgListener != null) {
                    if (selectedIndex == -1) {
                        ToastUtil.showAppToast("请选择头像");
                        return;
                    }
                    submitHeadImg();
                }
                break;
        }
    }

    public void setOnHeadImgSelectedListener(OnHeadImgSelectedListener listener) {
        this.headImgListener = listener;
    }

    private void submitHeadImg() {
        // The server receives the one-based index as a string, so position 2 (the third drawable)
        // is sent as "3". The request is tied to the activity lifecycle and runs on the schedulers
        // RxTransformers applies.
        api.updateHeadImg(DeviceInfo.getBoardCode(), selectedIndex + 1 + "", UserProfileHelper.getUserHex())
                .compose(activity.bindToLifecycle())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        ToastUtil.showAppToast("修改成功");
                        // headImgListener is read without a null check, relying on onClick having
                        // checked it before submitting. Only success is handled here; any other
                        // outcome is left to BaseObserver and the dialog stays open.
                        headImgListener.onHeadImgSelected(headImgIds.get(selectedIndex), selectedIndex);
                        dismiss();
                    }
                });
    }

    /**
     * 头像修改成功后回调所选头像的资源id和索引
     */
    public interface OnHeadImgSelectedListener {
        void onHeadImgSelected(int id, int index);
    }
}
