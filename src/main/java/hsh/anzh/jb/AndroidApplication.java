package hsh.anzh.jb;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

/** The application; keeps its instance for static access. */
public class AndroidApplication extends Application {

    private static AndroidApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    /** Shows a Toast, long or short, from any thread. */
    public static void showToast(String text, boolean longTime) {
        UiThreadHelper.run(() -> Toast.makeText(getAppContext(), text,
                longTime ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show());
    }
}
