/*
 * Builds and shows a text-input dialog at once and passes the entered text to a listener with a
 * tag when OK is pressed.
 */
package hsh.anzh.jb;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

/** Input dialog: an EditText with OK and cancel. */
public class rg_shrdhkl {

    public interface InputListener {
        int dispatch(rg_shrdhkl dialog, int tag, String text);
    }

    private InputListener listener;
    private int tag;

    /** Makes and shows the dialog; type is the EditText's InputType (2 = number). */
    public static rg_shrdhkl show(Context context, int type, String title) {
        // The holder is returned so that the caller can attach a listener.
        rg_shrdhkl d = new rg_shrdhkl();
        EditText edit = new EditText(context);
        edit.setInputType(type);
        // The dialog is already showing when the method returns; the listener is read only on OK,
        // so setting it afterwards works.
        new AlertDialog.Builder(context).setTitle(title).setView(edit)
                .setPositiveButton(android.R.string.ok, (di, w) -> {
                    if (d.listener != null) {
                        d.listener.dispatch(d, d.tag, edit.getText().toString());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null).show();
        return d;
    }

    public void setInputListener(InputListener listener, int tag) {
        this.listener = listener;
        this.tag = tag;
    }
}
