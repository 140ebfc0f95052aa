/*
 * SAVE_DIR is fixed when the class first loads, from the external storage path at that moment;
 * nothing here creates the directory.
 */
package com.chiyang.baselib.config;

import android.os.Environment;

/**
 * Library constants.
 */
public final class Constants {
    /**
     * Directory for saved share images, ending with a separator: sdcard/znm/image/.
     */
    public static final String SAVE_DIR = Environment.getExternalStorageDirectory().getPath() + "/znm/image/";

    private Constants() {
    }
}
