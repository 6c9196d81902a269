package hsh.anzh.jb;

import android.app.AlertDialog;
import android.content.Context;

/** Alert dialog with buttons. */
public class rg_dshdhkl {

    public interface re_n4829 {
        int dispatch(rg_dshdhkl dialog, int tag, int which);
    }

    private final AlertDialog dialog;
    private re_n4829 listener;
    private int tag;

    private rg_dshdhkl(Context context) {
        dialog = new AlertDialog.Builder(context).create();
    }

    public static rg_dshdhkl rg_n4799(Context context) {
        return new rg_dshdhkl(context);
    }

    public void rg_n4755(String title) {
        dialog.setTitle(title);
    }

    public void rg_n4814(String message) {
        dialog.setMessage(message);
    }

    /** Sets button which (-1 positive, -2 negative). */
    public void rg_n4816(String text, int which) {
        dialog.setButton(which, text, (d, w) -> {
            if (listener != null) {
                listener.dispatch(this, tag, w);
            }
        });
    }

    public void rg_n4757(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void rg_n4761() {
        dialog.show();
    }

    public void rl_dshdhkl_n4829(re_n4829 listener, int tag) {
        this.listener = listener;
        this.tag = tag;
    }
}
