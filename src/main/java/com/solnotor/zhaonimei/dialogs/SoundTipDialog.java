/*
 * Full-screen dialog with two toggles, music and sound effects, kept as bits 1 and 2 of one int,
 * so the values 0 to 3 cover every combination. Each click plays sound effect 0. The music and
 * sound icons flip their bit and pass the new value to updateState, while the cover view dismisses
 * the dialog. updateState stores the value, gives it to AppComponent and to any StateListener, and
 * refreshes the icons. The constructor applies the starting state, so ivMusic and ivSound must
 * already be bound when super returns.
 */
package com.solnotor.zhaonimei.dialogs;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chiyang.baselib.base.BaseDialog;
import com.chiyang.baselib.util.ScreenUtil;
import com.solnotor.zhaonimei.R;
import com.solnotor.zhaonimei.AppComponent;
import com.solnotor.zhaonimei.game.SoundManager;

public class SoundTipDialog extends BaseDialog {
    @BindView(R.id.iv_music)
    ImageView ivMusic;
    @BindView(R.id.iv_sound)
    ImageView ivSound;
    // 位1：音乐开关，位2：音效开关
    private int soundState;
    private StateListener listener;
    private SoundManager soundManager;

    public SoundTipDialog(@NonNull Context context, SoundManager soundManager, int state) {
        super(context);
        this.soundManager = soundManager;
        getWindow().getAttributes().width = ScreenUtil.screenWidth;
        getWindow().getAttributes().height = ScreenUtil.screenHeight;
        // No listener can be set yet, so the initial state reaches AppComponent but not a
        // listener.
        updateState(state);
    }

    public void setListener(StateListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sound_tips;
    }

    @OnClick({R.id.iv_music, R.id.iv_sound, R.id.rl_cover_view})
    void onClikc(View view) {
        soundManager.playSoundEffect(getContext(), 0);
        switch (view.getId()) {
            case R.id.iv_music:
                // XOR flips only bit 1: state 2 (sound only) becomes 3, and 3 becomes 2.
                soundState = soundState ^ 1;
                updateState(soundState);
                break;
            case R.id.iv_sound:
                // XOR flips only bit 2: state 1 (music only) becomes 3, and 3 becomes 1.
                soundState = soundState ^ 2;
                updateState(soundState);
                break;
            case R.id.rl_cover_view:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Stores the state, forwards it to AppComponent and the listener, then sets the icons. Values
     * outside 0 to 3 are stored and forwarded, but the icons keep their previous images.
     */
    public void updateState(int state) {
        soundState = state;
        AppComponent.getInstance().setSoundState(state);
        if (listener != null) {
            listener.onStateChanged(state);
        }
        switch (state) {
            case 0:
                ivMusic.setImageResource(R.drawable.music_off);
                ivSound.setImageResource(R.drawable.sound_off);
                break;
            case 1:
                ivMusic.setImageResource(R.drawable.music_on);
                ivSound.setImageResource(R.drawable.sound_off);
                break;
            case 2:
                ivMusic.setImageResource(R.drawable.music_off);
                ivSound.setImageResource(R.drawable.sound_on);
                break;
            case 3:
                ivMusic.setImageResource(R.drawable.music_on);
                ivSound.setImageResource(R.drawable.sound_on);
                break;
            default:
                break;
        }
    }

    /**
     * Once set, it receives every value passed to updateState, including values outside 0 to 3.
     */
    public interface StateListener {
        void onStateChanged(int state);
    }

    /**
     * The empty override means nothing runs here when the dialog is shown, in place of whatever
     * BaseDialog.onShow does.
     */
    @Override
    public void onShow() {
    }
}
