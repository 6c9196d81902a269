/*
 * Backs a list view with an adapter over a shared item list and lets a registered builder make
 * each row's view. getView wraps the item and its position in an rg_dxshjkpxx, passes it to the
 * builder with the stored tag, and returns the view the builder put in it. Callers change the list
 * from getItems and then call redraw, which tells the adapter to reread it on the UI thread.
 */
package hsh.anzh.jb;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import java.util.ArrayList;

/** List whose rows are built by a listener from the items' data. */
public class rg_zdylbk extends AndroidView {

    public interface RowBuilder {
        int dispatch(rg_zdylbk list, int tag, rg_dxshjkpxx item);
    }

    private final ArrayList<Object> items = new ArrayList<>();
    private RowBuilder builder;
    private int builderTag;
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            rg_dxshjkpxx item = new rg_dxshjkpxx();
            item.data = items.get(position);
            item.index = position;
            // builder stays null until setRowBuilder is called, and item.view is read right after
            // dispatch, so a builder must be set before rows are drawn and must fill item.view.
            builder.dispatch(rg_zdylbk.this, builderTag, item);
            return item.view.GetView();
        }
    };

    public rg_zdylbk(Context context, rg_anzhzdylb view) {
        super(context, view, null);
        view.setAdapter(adapter);
    }

    public ArrayList<Object> getItems() {
        return items;
    }

    /** Redraws the rows. */
    public void redraw(boolean redraw) {
        UiThreadHelper.run(adapter::notifyDataSetChanged);
    }

    public void setRowBuilder(RowBuilder listener, int tag) {
        builder = listener;
        builderTag = tag;
    }
}
