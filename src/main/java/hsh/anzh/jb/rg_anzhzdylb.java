package hsh.anzh.jb;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** The list view that layouts inflate for rg_zdylbk. */
public class rg_anzhzdylb extends ListView {

    public rg_anzhzdylb(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
