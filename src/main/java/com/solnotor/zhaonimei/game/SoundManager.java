/*
 * Game-level sound front end, held as a lazily created singleton, that maps numeric effect and
 * music types to raw resources and forwards playback to the util2 SoundManager. The sound state
 * from AppComponent gates both effects and music. currentTrack remembers the last music type so
 * that playCurrentTrack can start it again after stopMusic pauses playback.
 */
package com.solnotor.zhaonimei.game;

import android.content.Context;

import com.solnotor.zhaonimei.AppComponent;
import com.solnotor.zhaonimei.R;

/** * 游戏声音播放工具类 */ public class SoundManager {
    /** * 私有静态实例，确保单例 */ private static SoundManager instance;

    /**
     * Holds the last music type requested while music was on; it is 0 until first set.
     */
    private int currentTrack;

    public void setCurrentTrack(int currentTrack) {
        this.currentTrack = currentTrack;
    }

    /** * 获取单例实例（双重校验锁） * * @return SoundManager 实例 */ public static SoundManager getInstance() {
        // The second null check inside the lock on AppComponent.class ensures that two threads
        // racing past the first check create only one instance.
        if (instance == null) {
            synchronized (AppComponent.class) {
                if (instance == null) {
                    instance = new SoundManager();
                }
            }
        }
        return instance;
    }

    /** * 音效播放，音效开启时根据类型播放对应音效 */ public void playSoundEffect(final Context context, final int soundType) {
        int soundResId = R.raw.click; // 默认点击音效
        // A sound state of 2 or more enables effects, and an odd state enables music, so 3 enables
        // both, 2 only effects and 1 only music. Unlisted types, 0 included, keep the default
        // click.
        if (AppComponent.getInstance().getSoundState() >= 2) { // 音效开启
            switch (soundType) {
                case 1:
                    soundResId = R.raw.clicktrue;
                    break;
                case 2:
                    soundResId = R.raw.clickerror;
                    break;
                case 3:
                    soundResId = R.raw.gamesuccess;
                    break;
                case 4:
                    soundResId = R.raw.levelgamefail;
                    break;
                case 5:
                    soundResId = R.raw.reciprocal;
                    break;
                case 6:
                    soundResId = R.raw.go;
                    break;
                case 7:
                    soundResId = R.raw.useaddtime;
                    break;
                case 8:
                    soundResId = R.raw.usefind;
                    break;
                case 9:
                    soundResId = R.raw.changetopic;
                    break;
            }
            // Nothing reaches the util2 player when effects are off.
            com.solnotor.zhaonimei.util2.SoundManager.getInstance().playSound(context, soundResId);
        }
    }

    /**
     * 播放指定游戏音乐
     */
    public void playGameMusic(final Context context, final int soundType) {
        // currentTrack changes only while music is on, so a request made with music off is not
        // remembered. Type 3 passes true to playMusic and types 0 to 2 pass false; any other type
        // is stored but plays nothing.
        if (AppComponent.getInstance().getSoundState() % 2 != 0) { // 音乐开启
            this.currentTrack = soundType;
            switch (soundType) {
                case 0:
                    com.solnotor.zhaonimei.util2.SoundManager.getInstance()
                        .playMusic(context, R.raw.gaming1, false);
                    break;
                case 1:
                    com.solnotor.zhaonimei.util2.SoundManager.getInstance()
                        .playMusic(context, R.raw.gaming2, false);
                    break;
                case 2:
                    com.solnotor.zhaonimei.util2.SoundManager.getInstance()
                        .playMusic(context, R.raw.gaming3, false);
                    break;
                case 3:
                    com.solnotor.zhaonimei.util2.SoundManager.getInstance()
                        .playMusic(context, R.raw.other, true);
                    break;
            }
        }
    }

    /**
     * Replays the remembered type, for example after stopMusic. With music off it does nothing.
     */
    public void playCurrentTrack(final Context context) {
        playGameMusic(context, this.currentTrack);
    }

    /**
     * 停止音乐
     */
    public void stopMusic() {
        // Pauses through the util2 player and leaves currentTrack unchanged, so playCurrentTrack
        // can start the same type again.
        com.solnotor.zhaonimei.util2.SoundManager.getInstance().pauseMusic();
    }

    /**
     * 预加载常用音效
     */
    public void preloadSounds(final Context context) {
        // Loads each effect that playSoundEffect can choose, except the default click.
        final com.solnotor.zhaonimei.util2.SoundManager mgr = com.solnotor.zhaonimei.util2.SoundManager.getInstance();
        mgr.loadSound(context, R.raw.changetopic);
        mgr.loadSound(context, R.raw.clickerror);
        mgr.loadSound(context, R.raw.clicktrue);
        mgr.loadSound(context, R.raw.useaddtime);
        mgr.loadSound(context, R.raw.usefind);
        mgr.loadSound(context, R.raw.levelgamefail);
        mgr.loadSound(context, R.raw.reciprocal);
        mgr.loadSound(context, R.raw.gamesuccess);
        mgr.loadSound(context, R.raw.go);
    }
}
