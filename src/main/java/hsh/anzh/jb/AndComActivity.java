package hsh.anzh.jb;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.WindowManager;
import android.widget.Toast;

/** Activity base with static window helpers. */
public class AndComActivity extends Activity {

    /** Shows a message. */
    public static void showMessage(Activity activity, String text) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }

    /** Requests portrait (true) or landscape (false). */
    public static void setPortrait(Activity activity, boolean portrait) {
        activity.setRequestedOrientation(portrait ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /** Keeps the screen on (true) or lets it turn off (false). */
    public static void keepScreenOn(Activity activity, boolean on) {
        if (on) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /** Releases the keep-screen-on flag when release is true. */
    public static void releaseScreenOn(Activity activity, boolean release) {
        if (release) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
