package hsh.anzh.jb;

import android.content.Context;
import android.widget.ImageView;

/** Wrapper around an ImageView. */
public class rg_tpk extends AndroidView {

    public rg_tpk(Context context, ImageView view) {
        super(context, view, null);
    }

    public void setImageResource(int res) {
        ((ImageView) GetView()).setImageResource(res);
    }

    /** Scale type by its XML value (6 = centerCrop). */
    public void setScaleType(int type) {
        ((ImageView) GetView()).setScaleType(ImageView.ScaleType.values()[type]);
    }
}
