package hsh.anzh.jb;

import java.io.IOException;
import java.io.InputStream;

/** Reads the app's assets. */
public class AssetReader {

    /** Opens an asset (mode: AssetManager access mode); null when missing. */
    public static InputStream open(String name, int mode) {
        try {
            return AndroidApplication.getAppContext().getAssets().open(name, mode);
        } catch (IOException e) {
            return null;
        }
    }
}
