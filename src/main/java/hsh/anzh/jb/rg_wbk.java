/*
 * Wraps a TextView: text, bold, gravity and size.
 */
package hsh.anzh.jb;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TextView;

/** Wrapper around a TextView. */
public class rg_wbk extends AndroidView {

    public rg_wbk(Context context, TextView view) {
        super(context, view, null);
    }

    public void setText(String text) {
        ((TextView) GetView()).setText(text);
    }

    public void setBold(boolean bold) {
        TextView v = (TextView) GetView();
        // Keeps the current typeface family and changes only the style.
        v.setTypeface(v.getTypeface(), bold ? Typeface.BOLD : Typeface.NORMAL);
    }

    public void setHorizontalGravity(int gravity) {
        TextView v = (TextView) GetView();
        // Clears only the horizontal bits and then adds the new ones, so CENTER_VERTICAL|START
        // with END gives CENTER_VERTICAL|END.
        v.setGravity(v.getGravity() & ~Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK | gravity);
    }

    public void setVerticalGravity(int gravity) {
        TextView v = (TextView) GetView();
        // Same idea for the vertical bits; the horizontal ones are kept.
        v.setGravity(v.getGravity() & ~Gravity.VERTICAL_GRAVITY_MASK | gravity);
    }

    /** Text size in sp. */
    public void setTextSize(double size) {
        ((TextView) GetView()).setTextSize((float) size);
    }
}
