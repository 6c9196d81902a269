/*
 * Wraps an AlertDialog and sends button presses to one listener with a tag. Create it first, then
 * set the title, message and buttons, then call show.
 */
package hsh.anzh.jb;

import android.app.AlertDialog;
import android.content.Context;

/** Alert dialog with buttons. */
public class rg_dshdhkl {

    public interface ButtonListener {
        int dispatch(rg_dshdhkl dialog, int tag, int which);
    }

    private final AlertDialog dialog;
    private ButtonListener listener;
    private int tag;

    private rg_dshdhkl(Context context) {
        // Built once; the setters change this same dialog.
        dialog = new AlertDialog.Builder(context).create();
    }

    public static rg_dshdhkl create(Context context) {
        return new rg_dshdhkl(context);
    }

    public void setTitle(String title) {
        dialog.setTitle(title);
    }

    public void setMessage(String message) {
        dialog.setMessage(message);
    }

    /** Sets button which (-1 positive, -2 negative). */
    public void setButton(String text, int which) {
        // The listener is read at click time, so setButtonListener may come after setButton; w is
        // the button's which value.
        dialog.setButton(which, text, (d, w) -> {
            if (listener != null) {
                listener.dispatch(this, tag, w);
            }
        });
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void show() {
        dialog.show();
    }

    /**
     * Used by every button; a later call replaces the earlier listener.
     */
    public void setButtonListener(ButtonListener listener, int tag) {
        this.listener = listener;
        this.tag = tag;
    }
}
