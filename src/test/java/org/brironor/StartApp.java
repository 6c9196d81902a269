/*
 * Runs the activity through Robolectric's full setup lifecycle, polls its listLoaded flag, drains
 * the main looper, then renders the decor view into a bitmap and saves it.
 */
package org.brironor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start, not a test: Robolectric, the app's host, launches GameActivity with the sample game,
 * waits for the unpacking thread, and writes a PNG of the window under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        // Polls at most 100 times, 50 ms apart (about 5 seconds), and draws whatever is there if
        // listLoaded never turns true.
        for (int i = 0; i < 100 && !activity.listLoaded; i++) {
            Thread.sleep(50);
        }
        // Runs tasks queued on the main looper during the wait, so their effects are in the window
        // before it is drawn.
        ShadowLooper.idleMainLooper();
        View window = activity.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so this relies on setup() having laid out
        // the decor view.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // Resolved against the working directory; FileOutputStream throws if target/ does not
        // exist.
        File png = new File("target/start.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Window written to " + png);
    }
}
