/*
 * Opens a file for writing, appending or truncating.
 */
package hsh.Java.jb;

import java.io.FileOutputStream;
import java.io.IOException;

public final class rg_wjshchl {

    public static FileOutputStream rg_n13119(String path, boolean append) {
        try {
            // Returns null when the file cannot be opened.
            return new FileOutputStream(path, append);
        } catch (IOException e) {
            return null;
        }
    }
}
