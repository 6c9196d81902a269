package hsh.anzh.jb;

/** A list row being built: its data, its index and the view made for it. */
public class rg_dxshjkpxx {

    public Object data;
    public int index;
    public AndroidView view;
}
