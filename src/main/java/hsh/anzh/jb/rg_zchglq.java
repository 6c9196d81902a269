package hsh.anzh.jb;

import java.io.IOException;
import java.io.InputStream;

/** Reads the app's assets. */
public class rg_zchglq {

    /** Opens an asset (mode: AssetManager access mode); null when missing. */
    public static InputStream rg_n9281(String name, int mode) {
        try {
            return rg_yychx.rg_n32().getAssets().open(name, mode);
        } catch (IOException e) {
            return null;
        }
    }
}
