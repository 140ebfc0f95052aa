/*
 * Bottom-aligned, full-width sheet that shares or saves a score image downloaded from a URL built
 * from the score, DeviceInfo.getBoardCode() and UserProfileHelper.getUserHex(). A click logs
 * analytics events, then takes one of two paths. If a file is already saved, it is shared at once.
 * Otherwise saveWithPermission asks for storage permissions and saveAndShare downloads the image
 * with Glide, copies it into Constants.SAVE_DIR, notifies the media scanner and ends with the
 * chosen action. filePath is the shared state: it is empty until the first successful save, after
 * which the share options reuse that file. The dialog dismisses itself right after each click,
 * while the download chain stays bound to the activity's lifecycle.
 */
package com.solnotor.zhaonimei.dialogs;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import butterknife.OnClick;

import com.chiyang.baselib.base.BaseDialog;
import com.chiyang.baselib.config.Constants;
import com.chiyang.baselib.util.DeviceInfo;
import com.chiyang.baselib.util.NetworkUtil;
import com.chiyang.baselib.util.RxTransformers;
import com.chiyang.baselib.util.ScreenUtil;
import com.chiyang.baselib.util.StorageUtil;
import com.chiyang.baselib.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;
import com.trello.rxlifecycle2.components.RxActivity;
import com.solnotor.zhaonimei.R;
import com.solnotor.zhaonimei.game.SoundManager;
import com.solnotor.zhaonimei.util2.ActivityHolder;
import com.solnotor.zhaonimei.util2.UserProfileHelper;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.IOException;
import java.util.Date;

public class ShareDialog extends BaseDialog {
    /**
     * Kept as an RxActivity so saveAndShare can bind its chain to the activity lifecycle and start
     * the share intents.
     */
    private RxActivity activity;
    private SoundManager soundManager;
    /**
     * Holds the path of the last saved copy; it is null until saveAndShare succeeds, and from then
     * on the share options skip the download.
     */
    private String filePath;
    private ActivityHolder helper;
    private String shareUrl = "http://game.example/share/share?score=123&user_id=33";

    public ShareDialog(@NonNull RxActivity context, SoundManager soundManager, int score) {
        super(context);
        getWindow().getAttributes().width = ScreenUtil.screenWidth;
        getWindow().setGravity(Gravity.BOTTOM);
        helper = new ActivityHolder(context);
        this.activity = context;
        this.soundManager = soundManager;

        // The values go into the query as they are; for example, score 120 gives a query that
        // begins score=120&uhash=.
        this.shareUrl = "http://game.example/share/share?score=" + score + "&uhash=" + DeviceInfo.getBoardCode() + "&uhex=" + UserProfileHelper.getUserHex();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_share;
    }

    @OnClick({R.id.ll_share_wechat, R.id.ll_share_circle, R.id.ll_save})
    void onClick(View view) {
        // Every option plays sound effect 0 and passes "fenxiang_a" to MobclickAgent.onEvent before its own key.
        soundManager.playSoundEffect(activity, 0);
        MobclickAgent.onEvent(activity, "fenxiang_a");
        switch (view.getId()) {
            case R.id.ll_share_wechat:
                MobclickAgent.onEvent(activity, "fenxiang_wechat");
                // With no saved file yet, the share runs through the permission, download and copy
                // path, which calls shareToWechat at its end; otherwise the saved file is shared
                // at once.
                if (TextUtils.isEmpty(filePath)) {
                    saveWithPermission(type_wechat);
                } else {
                    shareToWechat();
                }
                // Dismissing here does not cancel the pending permission request or download, so
                // the subscriber still copies and shares afterwards.
                dismiss();
                break;
            case R.id.ll_share_circle:
                MobclickAgent.onEvent(activity, "fenxiang_pengyouquan");
                if (TextUtils.isEmpty(filePath)) {
                    saveWithPermission(type_circle);
                } else {
                    shareToTimeline();
                }
                dismiss();
                break;
            case R.id.ll_save:
                MobclickAgent.onEvent(activity, "fengxiang_baocun");
                // Save always downloads again, even when filePath is set, and writes a new
                // timestamped file.
                saveWithPermission(type_save);
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Action tags passed through saveWithPermission to saveAndShare, which compares them with
     * equals to choose the final step.
     */
    private static final String type_wechat = "0";
    private static final String type_circle = "1";
    private static final String type_save = "2";


    private void saveWithPermission(String type) {
        // RxPermissions.request emits true only when both storage permissions are granted; a
        // refusal shows a toast and nothing is downloaded.
        new com.tbruyelle.rxpermissions2.RxPermissions(activity).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).
                subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            saveAndShare(type);
                        } else {
                            // 没有获取到权限，做特殊处理
                            ToastUtil.showAppToast("没有获取相关权限");
                        }
                    }
                });
    }

    private void saveAndShare(String type) {
        // Stops before any request when there is no connection, showing the same toast as a failed
        // download.
        if (!NetworkUtil.isNetworkConnected(activity)) {
            ToastUtil.showAppToast("网络连接不可用,请检查网络设置");
            return;
        }

        try {
            final String url = shareUrl;
            // The name ends in share followed by the current epoch milliseconds and .jpg, so each
            // save gets a distinct file.
            final String fileName = Constants.SAVE_DIR + "share" + new Date().getTime() + ".jpg";

            // 下载分享图片到本地缓存
            Observable.just(activity).compose(activity.bindToLifecycle()).map(new Function<Context, ShareResult>() {
                @Override
                public ShareResult apply(Context context) throws Exception {
                    com.bumptech.glide.DrawableTypeRequest<String> fileRequestBuilder = com.bumptech.glide.Glide.with(activity.getApplicationContext())
                            .load(url);
                    // Integer.MIN_VALUE：原始尺寸
                    File file = fileRequestBuilder != null && fileRequestBuilder.downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE) != null
                            ? fileRequestBuilder.downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get() : null;
                    if (file == null) {
                        return new ShareResult(null, false);
                    }
                    return new ShareResult(file, true);
                }
            }).compose(RxTransformers.applySchedulers()).subscribe(new Consumer<ShareResult>() {
                @Override
                public void accept(ShareResult result) throws Exception {
                    // A null file or a false flag gets the network toast; only a successful result
                    // goes on to the copy.
                    if (!result.success || result.getFile() == null) {
                        ToastUtil.showAppToast("网络连接不可用,请检查网络设置");
                    } else {
                        //保存到sdcard目录
                        try {
                            // The Glide cache file is copied to fileName, and filePath takes the
                            // path that copyFileToDir returns, so later share clicks reuse this
                            // copy.
                            filePath = StorageUtil.copyFileToDir(fileName, result.getFile());
                            //保存到相册
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                                activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + filePath)));
                            } else {
                                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                // the saved copy, not Glide's cache file, goes to the gallery
                                intent.setData(Uri.fromFile(new File(filePath)));
                                activity.sendBroadcast(intent);
                            }
                            // The two share tags hand the new file to their share method; any
                            // other tag, which here is save, ends with a toast.
                            if (type.equals(type_wechat)) {
                                shareToWechat();
                            } else if (type.equals(type_circle)) {
                                shareToTimeline();
                            } else {
                                ToastUtil.showLongToast(getContext(), "已保存到sdcard/znm/image/目录下");
                            }
                        } catch (IOException ioe) {
                            // A copy failure is reported per action: the save option gets a long
                            // toast and the share options get a short one.
                            if (type.equals(type_save)) {
                                ToastUtil.showLongToast(getContext(), "保存失败, 请稍后再试");
                            } else {
                                ToastUtil.showAppToast("分享失败");
                            }
                        }
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // A download that throws, on a server error or a timeout, is a failed one.
                    ToastUtil.showAppToast("网络连接不可用,请检查网络设置");
                }
            });
        } catch (Exception ex) {
            // Exceptions thrown while the chain is built or subscribed are only printed; failures
            // inside the chain go to the error consumer.
            ex.printStackTrace();
        }
    }

    /**
     * Carries the download outcome from the map step to the subscriber; success is false only when
     * Glide returns no file.
     */
    class ShareResult {
        File file;
        boolean success;

        public ShareResult(File file, boolean success) {
            this.file = file;
            this.success = success;
        }

        public File getFile() {
            return file;
        }
    }

    /**
     * Sends the saved image as a file URI in an ACTION_SEND intent aimed at a fixed component in
     * package com.tencent.mm, wrapped in a chooser. It needs filePath to be set, because new
     * File(null) throws NullPointerException.
     */
    public void shareToWechat() {
        File file = new File(filePath);
        if (file != null) {
            Uri uri = Uri.fromFile(file);
            Intent shareIntent = new Intent();
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
            shareIntent.setComponent(comp);
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.setType("image/*");
            activity.startActivity(Intent.createChooser(shareIntent, "分享图片"));
        }
    }

    /**
     * Works like shareToWechat but targets the ShareToTimeLineUI component of the same package.
     */
    public void shareToTimeline() {
        File file = new File(filePath);
        if (file != null) {
            Uri uri = Uri.fromFile(file);
            Intent shareIntent = new Intent();
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
            shareIntent.setComponent(comp);
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.setType("image/*");
            activity.startActivity(Intent.createChooser(shareIntent, "分享图片"));
        }
    }
}
