/*
 * Lazily created, process-wide singleton. level lives only in memory and is 0 again after a
 * restart, while the sound state is written to preferences on every set.
 */
package com.solnotor.zhaonimei;

import com.solnotor.zhaonimei.util2.PreferenceHelper;

/**
 * App-wide settings: the level being played (0 is endless mode) and the sound state, whose bit 0
 * turns music on and bit 1 effects. The sound state is kept in preferences across restarts.
 */
public class AppComponent {
    private static final String SOUND_STATE = "SOUND_STATE";
    private static AppComponent instance;

    private int level;

    /**
     * Synchronized so that concurrent first calls share one instance.
     */
    public static synchronized AppComponent getInstance() {
        if (instance == null) {
            instance = new AppComponent();
        }
        return instance;
    }

    public int getLevel() {
        return level;
    }

    public void setCurrentLevel(int level) {
        this.level = level;
    }

    /**
     * Music and effects are both on until changed.
     */
    public int getSoundState() {
        // The default 3 sets bits 0 and 1; for example, 1 means music only and 2 means effects
        // only.
        return PreferenceHelper.getInt(SOUND_STATE, 3);
    }

    public void setSoundState(int soundState) {
        PreferenceHelper.putInt(SOUND_STATE, soundState);
    }
}
