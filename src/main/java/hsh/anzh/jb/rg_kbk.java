/*
 * Gives a Space the shared view wrapper with no extra behaviour.
 */
package hsh.anzh.jb;

import android.content.Context;
import android.widget.Space;

/** Wrapper around a Space. */
public class rg_kbk extends AndroidView {

    public rg_kbk(Context context, Space view) {
        super(context, view, null);
    }
}
