package hsh.anzh.jb;

import android.content.Context;
import android.widget.LinearLayout;

/** Wrapper around a LinearLayout. */
public class rg_xxbjq extends AndroidViewGroup {

    public rg_xxbjq(Context context, LinearLayout view) {
        super(context, view);
    }

    /** Sets a child's layout weight. */
    public void rg_n3799(AndroidView child, double weight) {
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) child.GetView().getLayoutParams();
        p.weight = (float) weight;
        child.GetView().setLayoutParams(p);
    }

    /** 0 horizontal, 1 vertical. */
    public void rg_n3770(int orientation) {
        ((LinearLayout) GetView()).setOrientation(orientation);
    }

    public void rg_n3786(int gravity) {
        ((LinearLayout) GetView()).setHorizontalGravity(gravity);
    }

    public void rg_n3788(int gravity) {
        ((LinearLayout) GetView()).setVerticalGravity(gravity);
    }
}
