/*
 * Reads from and closes input streams without throwing.
 */
package hsh.Java.jb;

import java.io.IOException;
import java.io.InputStream;

public final class rg_shrl {

    public static void rg_n12831(InputStream stream) {
        try {
            stream.close();
        } catch (IOException e) {
        }
    }

    public static int rg_n12839(InputStream stream, byte[] buffer, Object o) {
        try {
            // Returns -1 both at end of stream and on an error, so callers cannot tell the two
            // apart.
            return stream.read(buffer);
        } catch (IOException e) {
            return -1;
        }
    }
}
