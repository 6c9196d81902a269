/*
 * Reads little-endian data from the stream given to setStream, which must come before any read.
 * readString takes a length from readInt and then that many UTF-8 bytes. I/O errors are swallowed:
 * readInt returns 0, and the other reads leave the data as it was.
 */
package org.brironor;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class FRead {
    private DataInputStream stream;

    public void setStream(InputStream in) {
        stream = new DataInputStream(in);
    }

    public void skipBytes(int n) {
        try {
            stream.skipBytes(n);
        } catch (IOException e) {
        }
    }

    public int readInt() {
        try {
            // Bytes 01 00 00 00 read big-endian as 16777216; reversing the bytes gives 1.
            return Integer.reverseBytes(stream.readInt());
        } catch (IOException e) {
            return 0;
        }
    }

    public String readString() {
        byte[] data = new byte[readInt()];
        readFully(data, data.length);
        return new String(data, StandardCharsets.UTF_8);
    }

    public void readFully(byte[] buf, int len) {
        try {
            stream.readFully(buf, 0, len);
        } catch (IOException e) {
        }
    }
}
