/*
 * Maps a theme index to drawable resource ids and to resolved colors. Every getter switches on the
 * index fixed at construction. Indexes 0 to 4 have their own cases, and any other value, including
 * a negative one, falls to the default set. Some images and colors are shared across indexes: the
 * top image has only three variants, for example. The color getters take a Context because they
 * resolve color resources through ContextCompat, while the drawable getters return raw ids for the
 * caller to load.
 */
package com.solnotor.zhaonimei.theme;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.solnotor.zhaonimei.R;

/**
 * 主题资源索引类
 */
public class ThemeResources {

    /**
     * Set once in the constructor with no setter, so switching themes means creating a new
     * instance.
     */
    private int themeIndex;

    public ThemeResources(int themeIndex) {
        this.themeIndex = themeIndex;
    }

    public int getBackgroundResId() {
        int bgResId;
        // Any index outside 0 to 4 reaches default: for example, themeIndex 5 or -1 both give
        // flower_bg.
        switch (themeIndex) {
            case 0:
                bgResId = R.drawable.grass_bg;
                break;
            case 1:
                bgResId = R.drawable.sea_bg;
                break;
            case 2:
                bgResId = R.drawable.beach_bg;
                break;
            case 3:
                bgResId = R.drawable.snow_bg;
                break;
            case 4:
                bgResId = R.drawable.sky_bg;
                break;
            default:
                bgResId = R.drawable.flower_bg;
                break;
        }
        return bgResId;
    }

    public int getTopResId() {
        int imageResId;
        // Only three top images exist: indexes 0, 3 and 4 share grass_top, and 1 and 2 share
        // sea_top.
        switch (themeIndex) {
            case 0:
            case 3:
            case 4:
                imageResId = R.drawable.grass_top;
                break;
            case 1:
            case 2:
                imageResId = R.drawable.sea_top;
                break;
            default:
                imageResId = R.drawable.flower_top;
                break;
        }
        return imageResId;
    }

    public int getBottomResId() {
        int bgResId;
        switch (themeIndex) {
            case 0:
                bgResId = R.drawable.grass_bottom;
                break;
            case 1:
                bgResId = R.drawable.sea_bottom;
                break;
            case 2:
                bgResId = R.drawable.beach_bottom;
                break;
            case 3:
                bgResId = R.drawable.snow_bottom;
                break;
            case 4:
                bgResId = R.drawable.sky_bottom;
                break;
            default:
                bgResId = R.drawable.flower_bottom;
                break;
        }
        return bgResId;
    }

    public int getNumResId() {
        int numImageResId;
        // Indexes 0 and 3 share grass_num, so the snow theme has no number image of its own.
        switch (themeIndex) {
            case 0:
            case 3:
                numImageResId = R.drawable.grass_num;
                break;
            case 1:
                numImageResId = R.drawable.sea_num;
                break;
            case 2:
                numImageResId = R.drawable.beach_num;
                break;
            case 4:
                numImageResId = R.drawable.sky_num;
                break;
            default:
                numImageResId = R.drawable.flower_num;
                break;
        }
        return numImageResId;
    }

    public int getBackgroundColor(Context context) {
        int color;
        // Resolved at each call rather than cached: for example, index 3 resolves c_1372bb, the
        // same color as index 0.
        switch (themeIndex) {
            case 0:
            case 3:
                color = ContextCompat.getColor(context, R.color.c_1372bb);
                break;
            case 1:
            case 2:
                color = ContextCompat.getColor(context, R.color.c_006e9c);
                break;
            case 4:
                color = ContextCompat.getColor(context, R.color.c_6a5bef);
                break;
            default:
                color = ContextCompat.getColor(context, R.color.c_c2387a);
                break;
        }
        return color;
    }

    public int getForegroundColor(Context context) {
        int fontColor;
        // Only index 3 gets a dark text color; every other index, including unknown ones, uses the
        // platform white.
        switch (themeIndex) {
            case 3:
                fontColor = ContextCompat.getColor(context, R.color.c_304857);
                break;
            default:
                fontColor = ContextCompat.getColor(context, android.R.color.white);
                break;
        }
        return fontColor;
    }

}
