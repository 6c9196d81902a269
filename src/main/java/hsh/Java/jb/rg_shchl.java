/*
 * Writes, flushes and closes output streams, swallowing each IOException.
 */
package hsh.Java.jb;

import java.io.IOException;
import java.io.OutputStream;

public final class rg_shchl {

    /**
     * Writes length bytes of data starting at offset; the trailing object is not read.
     */
    public static void rg_n12957(OutputStream stream, byte[] data, int offset, int length, Object o) {
        try {
            stream.write(data, offset, length);
        } catch (IOException e) {
        }
    }

    public static void rg_n12954(OutputStream stream, Object o) {
        try {
            stream.flush();
        } catch (IOException e) {
        }
    }

    public static void rg_n12952(OutputStream stream) {
        try {
            stream.close();
        } catch (IOException e) {
        }
    }
}
