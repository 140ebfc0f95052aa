// The start launcher: the host's part, not the app. It starts the stand-in server (stubs/), then
// runs the app under Robolectric the way Android does (the Application the manifest names, then the
// manifest's launcher activity), follows each screen it opens until the home screen shows, prints
// which screen shows and writes a picture of each to target/start/<n>-<screen>.png.
// Run: mvn -B test -Dtest=StartLauncher   (test source root stubs/host; CI's `mvn test` skips it)
package com.solnotor.zhaonimei.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solnotor.standin.StandInServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h360dp-land")
public class StartLauncher {
    private static final String HOME = "com.solnotor.zhaonimei.activities.modeselect.ModeSelectActivity";
    private final File dir = new File("target/start");

    @Test
    public void start() throws Exception {
        System.out.println("stand-in server on 127.0.0.1:" + StandInServer.start(Integer.getInteger("standin.port", 80)));
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        dir.mkdirs();
        Activity activity = null;
        for (int n = 1; intent != null; n++) {
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            intent = null;
            // A device gives a screen as long as it needs, but here each screen gets at most 10 s
            // of main-looper time in 100 ms steps, and the home screen gets only about 1.1 s
            // before the run stops.
            for (int ms = 0; ms < 10000 && intent == null; ms += 100) { // let it work, as the device would
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(10);
                intent = HOME.equals(activity.getClass().getName()) ? null : shadowOf(activity).getNextStartedActivity();
                if (intent == null && HOME.equals(activity.getClass().getName()) && ms >= 1000) {
                    break;
                }
            }
            show(n, activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                show(n, activity.getClass().getSimpleName() + "-" + dialog.getClass().getSimpleName(), dialog.getWindow().getDecorView());
            }
        }
        StandInServer.stop();
        if (activity == null || !HOME.equals(activity.getClass().getName())) {
            throw new AssertionError("the home screen did not show");
        }
        System.out.println("the home screen shows: " + activity.getClass().getSimpleName());
    }

    private void show(int n, String name, View view) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(dir, n + "-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder();
        texts(view, texts);
        System.out.println("screen " + n + ": " + name + texts + "  -> " + file.getPath());
    }

    private static void texts(View v, StringBuilder into) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            into.append(" [").append(((TextView) v).getText()).append(']');
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            texts(((ViewGroup) v).getChildAt(i), into);
        }
    }
}
