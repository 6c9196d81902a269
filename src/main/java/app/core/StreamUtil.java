/*
 * Closes any number of streams and ignores their errors.
 */
package app.core;

import java.io.Closeable;
import java.io.IOException;

public final class StreamUtil {
	public static void closeQuietly(Closeable... closeables) {
		for (Closeable c : closeables) {
			// Null entries are skipped; an IOException on one stream does not stop the others from
			// closing.
			if (c != null) {
				try {
					c.close();
				} catch (IOException e) {
				}
			}
		}
	}
}
