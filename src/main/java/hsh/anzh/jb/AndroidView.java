/*
 * Wraps one View and carries its properties, layout, popup menu and click events. Click and
 * menu-item events go to a listener along with this wrapper and the int tag given when the
 * listener was set.
 */
package hsh.anzh.jb;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

/** Wrapper around an Android View with click and menu-item events. */
public class AndroidView {

    /**
     * Called with the tag given to setClickListener.
     */
    public interface ClickListener {
        int dispatch(AndroidView view, int tag);
    }

    /**
     * Called with the tag given to setMenuItemListener and the item that was chosen.
     */
    public interface MenuItemListener {
        int dispatch(AndroidView view, int tag, MenuItem item);
    }

    /**
     * Null when the no-argument constructor is used, so the setters need a view first.
     */
    private View m_view;
    private MenuItemListener menuListener;
    private int menuTag;

    public AndroidView() {
    }

    public AndroidView(Context context, View view, Object window) {
        m_view = view;
    }

    /**
     * Runs the subclass hook OnInitView.
     */
    public void onInitControlContent(Context context, Object window) {
        OnInitView(context, window);
    }

    protected void OnInitView(Context context, Object window) {
    }

    public View GetView() {
        return m_view;
    }

    public void setVisibility(int visibility) {
        m_view.setVisibility(visibility);
    }

    public void setClickable(boolean clickable) {
        m_view.setClickable(clickable);
    }

    public void setAlpha(double alpha) {
        m_view.setAlpha((float) alpha);
    }

    public void setBackgroundResource(int res) {
        m_view.setBackgroundResource(res);
    }

    public void setBackgroundColor(int color) {
        m_view.setBackgroundColor(color);
    }

    public void setBackground(Drawable drawable) {
        m_view.setBackground(drawable);
    }

    /** Sets the margins; -1 keeps that side. */
    public void setMargins(int left, int top, int right, int bottom) {
        // The layout params must be margin params, or the cast throws; setMargins(10, -1, -1, 0)
        // keeps the top and right margins.
        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) m_view.getLayoutParams();
        p.setMargins(left == -1 ? p.leftMargin : left, top == -1 ? p.topMargin : top,
                right == -1 ? p.rightMargin : right, bottom == -1 ? p.bottomMargin : bottom);
        m_view.setLayoutParams(p);
    }

    /** Sets the width in pixels. */
    public void setWidth(int width) {
        // Needs layout params to exist already.
        ViewGroup.LayoutParams p = m_view.getLayoutParams();
        p.width = width;
        m_view.setLayoutParams(p);
    }

    /** Shows a popup menu on this view with the menu's items. */
    public void showPopupMenu(rg_cchxx menu) {
        PopupMenu popup = new PopupMenu(m_view.getContext(), m_view);
        // Ids and titles are paired by index, and the index also sets the item order.
        for (int i = 0; i < menu.ids.size(); i++) {
            popup.getMenu().add(0, menu.ids.get(i), i, menu.titles.get(i));
        }
        // Always consumes the click, even when no listener is set.
        popup.setOnMenuItemClickListener(item -> {
            if (menuListener != null) {
                menuListener.dispatch(this, menuTag, item);
            }
            return true;
        });
        popup.show();
    }

    public void setClickListener(ClickListener listener, int tag) {
        // The listener is called directly, so it must not be null.
        m_view.setOnClickListener(v -> listener.dispatch(this, tag));
    }

    /**
     * Read when an item is chosen, so it may be set after showPopupMenu.
     */
    public void setMenuItemListener(MenuItemListener listener, int tag) {
        menuListener = listener;
        menuTag = tag;
    }
}
