package hsh.anzh.jb;

import android.content.Context;
import android.view.ViewGroup;

/** Wrapper around a ViewGroup. */
public class AndroidViewGroup extends AndroidView {

    public AndroidViewGroup(Context context, ViewGroup view) {
        super(context, view, null);
    }

    /** Adds the child's view. */
    public void addView(AndroidView child, Object params) {
        ((ViewGroup) GetView()).addView(child.GetView());
    }
}
