/*
 * Plays short effects through one SoundPool and longer music through MediaPlayers, caching both by
 * raw resource id so each resource loads once per manager. getInstance lazily creates a shared
 * instance, though the public constructor also permits separate ones. Only one music resource is
 * tracked as current, and playMusic pauses it before starting another. When a cached player
 * reaches its end, a SoundEvent is posted on the default EventBus. The synchronized blocks guard
 * the id maps, and playback calls run outside them.
 */
package com.solnotor.zhaonimei.util2;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.solnotor.zhaonimei.bean.SoundEvent;

import org.greenrobot.eventbus.EventBus;

public class SoundManager {
    /**
     * Created on the first getInstance call.
     */
    private static SoundManager instance = null;

    private SoundPool soundPool;      //为了播放较短的音频,采用SoundPool；
    private IntKeyMap<Integer> soundIds;
    private IntKeyMap<Integer> streamIds;

    private IntKeyMap<MediaPlayer> players;     //MediaPlayer是Android提供的功能强大的音频播放器，适合于播放较长时间的音频。
    /**
     * -1 means no music has been started yet.
     */
    private int currentMusicResId = -1;

    private Float defaultVolume = null;
    private Float fadeVolume = null;

    private Float soundVolume = null;
    private Float musicVolume = null;

    private boolean released = false;

    public SoundManager() {
        soundIds = new IntKeyMap<Integer>();
        streamIds = new IntKeyMap<Integer>();
        players = new IntKeyMap<MediaPlayer>();
        // 最多5个音源，音乐流类型，音质参数（未使用）传0
        soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
    }

    public static SoundManager getInstance() {
        // The null check and creation both run under the class lock, so two threads cannot each
        // create an instance.
        synchronized (SoundManager.class) {    //单例模式,此处线程安全,向声音管理器索取一个实例
            if (null == instance) {
                instance = new SoundManager();
            }
        }
        return instance;
    }

    public void loadSound(Context context, int resId) {//加载音源
        synchronized (this) {
            // Repeated calls for the same resId reuse the cached sound id; SoundPool.load itself
            // loads asynchronously.
            if (soundIds.get(resId) == null) {   //参数resId也就是音源的id,兼顾下面锁保证同步安全
                int soundId = soundPool.load(context, resId, 0);  //加载音源到缓冲区
                soundIds.put(resId, soundId);                       //添加到Map中
            }
        }
    }

    public void playSound(Context context, int resId) {
        playSoundLooped(context, resId, false);
    }

    public void playSoundLooped(Context context, int resId, final boolean looped) {//播放音源，可循环
        Integer soundId;
        synchronized (this) {
            soundId = soundIds.get(resId);
            // Loads on demand when not preloaded; since loading is asynchronous, the first play
            // right after may produce no sound.
            if (soundId == null) {
                soundId = soundPool.load(context, resId, 0);
                soundIds.put(resId, soundId);
            }
        }
        //soundPool.play(音源id，左声道音量，右声道音量,放音优先级,循环播放，放音速率)
        int streamId = soundPool.play(soundId, 1, 1, 0, looped ? -1 : 0, 1.0f);
        // A null soundVolume leaves the stream at the full 1.0 volume passed to play.
        if (soundVolume != null) {
            soundPool.setVolume(streamId, soundVolume, soundVolume);
        }
        // Only the latest stream per resource is kept; an earlier stream id for the same resId is
        // overwritten.
        streamIds.put(resId, streamId);
    }

    public void playMusic(Context context, int resId, final boolean looped) {
        // The previous track is paused, not stopped: play A, then B, then A again, and A resumes
        // from where it paused.
        if (currentMusicResId != -1) {
            pauseMusic();
        }
        MediaPlayer player;
        synchronized (this) {
            player = players.get(resId);
            if (player == null) {
                player = MediaPlayer.create(context, resId);
                // If creation fails, the method returns with the previous track still paused and
                // currentMusicResId unchanged.
                if (player == null) {
                    return;
                }
                player.setOnCompletionListener(completionListener);
                players.put(resId, player);
            }
        }
        currentMusicResId = resId;
        player.start();
        if (musicVolume != null) {
            player.setVolume(musicVolume, musicVolume);
        }
        // Volume and looping are applied after start.
        player.setLooping(looped);
    }

    MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            // The event carries no resource id, so subscribers cannot tell which track ended.
            EventBus.getDefault().post(new SoundEvent(true));
        }
    };

    public void pauseMusic() {
        // Does nothing before the first successful playMusic.
        if (currentMusicResId != -1) {
            MediaPlayer player;
            synchronized (this) {
                player = players.get(currentMusicResId);
                if (player == null) {
                    return;
                }
            }
            player.pause();
        }
    }

    public void releaseMusic() {
        // Releases every cached player and empties the map, so the next playMusic creates a fresh
        // player, and pauseMusic finds none and returns.
        for (IntKeyMap.Entry<MediaPlayer> entry : players) {
            entry.getValue().release();
        }
        players.clear();
    }

    public void releaseSoundPool() {
        soundPool.release();
    }
}
