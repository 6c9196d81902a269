/*
 * Builds a File for a name inside a given directory.
 */
package app.core;

import java.io.File;

public final class CacheDirUtil {
	public static File getFile(File dir, String name) {
		return new File(dir, name);
	}
}
