/*
 * Wraps a LinearLayout: child weight, orientation and gravity.
 */
package hsh.anzh.jb;

import android.content.Context;
import android.widget.LinearLayout;

/** Wrapper around a LinearLayout. */
public class rg_xxbjq extends AndroidViewGroup {

    public rg_xxbjq(Context context, LinearLayout view) {
        super(context, view);
    }

    /** Sets a child's layout weight. */
    public void setWeight(AndroidView child, double weight) {
        // The child must already be in this layout with LinearLayout params, or the cast throws.
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) child.GetView().getLayoutParams();
        p.weight = (float) weight;
        child.GetView().setLayoutParams(p);
    }

    /** 0 horizontal, 1 vertical. */
    public void setOrientation(int orientation) {
        ((LinearLayout) GetView()).setOrientation(orientation);
    }

    public void setHorizontalGravity(int gravity) {
        ((LinearLayout) GetView()).setHorizontalGravity(gravity);
    }

    public void setVerticalGravity(int gravity) {
        ((LinearLayout) GetView()).setVerticalGravity(gravity);
    }
}
