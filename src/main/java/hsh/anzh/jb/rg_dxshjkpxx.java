package hsh.anzh.jb;

/** A list row being built: its data, its index and the view made for it. */
public class rg_dxshjkpxx {

    public Object rg_n2579;
    public int rg_n2575;
    public AndroidView rg_n2578;
}
