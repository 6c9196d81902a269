/*
 * Writes a string as UTF-8 bytes into a file.
 */
package app.core;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class CacheFileUtil {
	public static void writeText(File file, String text) {
		// Replaces any existing content; an IOException is printed, not thrown.
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(text.getBytes("UTF-8"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
