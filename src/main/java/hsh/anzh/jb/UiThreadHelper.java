package hsh.anzh.jb;

import android.os.Handler;
import android.os.Looper;

/** Checks for and posts to the main (UI) thread. */
public class UiThreadHelper {

    public static boolean sIsUiThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void sRunOnUiThread(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Runs r now on the UI thread, else posts it there. */
    static void run(Runnable r) {
        if (sIsUiThread()) {
            r.run();
        } else {
            sRunOnUiThread(r);
        }
    }
}
