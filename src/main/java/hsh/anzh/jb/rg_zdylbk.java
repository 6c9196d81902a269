package hsh.anzh.jb;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import java.util.ArrayList;

/** List whose rows are built by a listener from the items' data. */
public class rg_zdylbk extends AndroidView {

    public interface re_n3941 {
        int dispatch(rg_zdylbk list, int tag, rg_dxshjkpxx item);
    }

    /** The items' data. */
    public static class DataList extends ArrayList<Object> {

        public int rg_n2562() {
            return size();
        }

        public Object rg_n2586(int index) {
            return get(index);
        }

        public void rg_n2566() {
            clear();
        }

        /** Inserts data at pos (-1 appends). */
        public void rg_n2593(Object data, int pos) {
            add(pos == -1 ? size() : pos, data);
        }
    }

    private final DataList items = new DataList();
    private re_n3941 builder;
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
            item.rg_n2579 = items.get(position);
            item.rg_n2575 = position;
            builder.dispatch(rg_zdylbk.this, builderTag, item);
            return item.rg_n2578.GetView();
        }
    };

    public rg_zdylbk(Context context, rg_anzhzdylb view) {
        super(context, view, null);
        view.setAdapter(adapter);
    }

    public DataList rg_n3950() {
        return items;
    }

    /** Redraws the rows. */
    public void rg_n2686(boolean redraw) {
        UiThreadHelper.run(adapter::notifyDataSetChanged);
    }

    public void rl_zdylbk_n3941(re_n3941 listener, int tag) {
        builder = listener;
        builderTag = tag;
    }
}
