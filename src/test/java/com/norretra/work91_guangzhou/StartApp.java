/*
 * Renders each tab to a real bitmap under the NATIVE graphics mode. For tabs 0 to 3 it posts
 * ToMainEvent, then idles the looper 30 times with 50 ms sleeps, about 1.5 s, so server replies
 * can fill the screen. It draws the decor view into an ARGB_8888 bitmap, writes it as a PNG, and
 * then walks the view tree printing the text that is shown.
 */
package com.norretra.work91_guangzhou;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start command: starts the server stand-in, signs in as its seeded user
 * 13800138000, launches the app's launcher activity under Robolectric and shows each of the four
 * tabs: saved as target/screen-N.png, its visible text printed. Not part of the test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends ScreenTest {

    @Test
    public void start() throws Exception {
        // Signing in before the activity is built means the first load of each tab already carries
        // the token.
        loginAs(PHONE, PASSWORD);
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup() takes the activity through resume, so the decor view has a non-zero size;
        // createBitmap throws on a width or height of 0.
        Activity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        for (int tab = 0; tab < 4; tab++) {
            EventBus.getDefault().post(new MainActivity.ToMainEvent(tab));
            for (int i = 0; i < 30; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            View root = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory, and FileOutputStream throws if the
            // target directory does not exist.
            try (FileOutputStream out = new FileOutputStream("target/screen-" + tab + ".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== MainActivity, tab " + tab + " (target/screen-" + tab + ".png) ==");
            printText(root);
        }
    }

    /**
     * A depth-first walk; isShown is false when the view or any ancestor is hidden, so the text of
     * tabs not in front is skipped. Buttons and EditTexts are TextViews too, and empty texts are
     * left out.
     */
    private static void printText(View view) {
        if (!view.isShown())
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printText(((ViewGroup) view).getChildAt(i));
        }
    }
}
