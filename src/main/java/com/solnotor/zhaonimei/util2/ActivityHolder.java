/*
 * Stores the given Context as an Activity, plus a list of names that starts empty.
 */
package com.solnotor.zhaonimei.util2;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

public class ActivityHolder {

    private Activity activity;
    private ArrayList<String> names = new ArrayList<String>();

    public ActivityHolder(Context context) {
        // Throws ClassCastException for a non-Activity context.
        activity = (Activity) context;
    }
}
