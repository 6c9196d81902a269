/*
 * Wraps a ProgressDialog and routes show and dismiss through UiThreadHelper.
 */
package hsh.anzh.jb;

import android.app.ProgressDialog;
import android.content.Context;

/** Progress dialog; show and hide may be called from any thread. */
public class rg_jddhkl {

    private final ProgressDialog dialog;

    private rg_jddhkl(Context context) {
        dialog = new ProgressDialog(context);
    }

    public static rg_jddhkl create(Context context) {
        return new rg_jddhkl(context);
    }

    public void setTitle(String title) {
        dialog.setTitle(title);
    }

    public void setMessage(String message) {
        dialog.setMessage(message);
    }

    /** ProgressDialog style (0 spinner, 1 horizontal). */
    public void setProgressStyle(int style) {
        dialog.setProgressStyle(style);
    }

    /**
     * Runs at once on the UI thread, or else posts the call there.
     */
    public void show() {
        UiThreadHelper.run(dialog::show);
    }

    public void dismiss() {
        UiThreadHelper.run(dialog::dismiss);
    }
}
