package hsh.anzh.jb;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

/** The application; keeps its instance for static access. */
public class rg_yychx extends Application {

    private static rg_yychx instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static Context rg_n32() {
        return instance.getApplicationContext();
    }

    /** Shows a Toast, long or short, from any thread. */
    public static void rg_n33(String text, boolean longTime) {
        UiThreadHelper.run(() -> Toast.makeText(rg_n32(), text,
                longTime ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show());
    }
}
