/*
 * Opens a file for reading; returns null when that fails.
 */
package hsh.Java.jb;

import java.io.FileInputStream;
import java.io.IOException;

public final class rg_wjshrl {

    public static FileInputStream rg_n13109(String path) {
        try {
            return new FileInputStream(path);
        } catch (IOException e) {
            return null;
        }
    }
}
