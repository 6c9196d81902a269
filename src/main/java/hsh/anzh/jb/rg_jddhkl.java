package hsh.anzh.jb;

import android.app.ProgressDialog;
import android.content.Context;

/** Progress dialog; show and hide may be called from any thread. */
public class rg_jddhkl {

    private final ProgressDialog dialog;

    private rg_jddhkl(Context context) {
        dialog = new ProgressDialog(context);
    }

    public static rg_jddhkl rg_n4836(Context context) {
        return new rg_jddhkl(context);
    }

    public void rg_n4755(String title) {
        dialog.setTitle(title);
    }

    public void rg_n4814(String message) {
        dialog.setMessage(message);
    }

    /** ProgressDialog style (0 spinner, 1 horizontal). */
    public void rg_n4856(int style) {
        dialog.setProgressStyle(style);
    }

    public void rg_n4761() {
        UiThreadHelper.run(dialog::show);
    }

    public void rg_n4762() {
        UiThreadHelper.run(dialog::dismiss);
    }
}
