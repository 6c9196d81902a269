/*
 * Wraps a given FrameLayout as an AndroidViewGroup under the given context and adds no behavior of
 * its own.
 */
package hsh.anzh.jb;

import android.content.Context;
import android.widget.FrameLayout;

/** Wrapper around a FrameLayout. */
public class rg_zhbjq extends AndroidViewGroup {

    public rg_zhbjq(Context context, FrameLayout view) {
        super(context, view);
    }
}
