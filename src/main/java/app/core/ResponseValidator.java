/*
 * Checks strings and maps for null or emptiness.
 */
package app.core;

import java.util.Map;

public final class ResponseValidator {
	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	public static boolean isNotEmpty(String s) {
		return !isEmpty(s);
	}

	public static boolean isEmpty(Map<?, ?> map) {
		return map == null || map.isEmpty();
	}
}
