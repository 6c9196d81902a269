/*
 * Clears the drawable cache of a Resources object by reading private fields through reflection.
 * Each flush method follows a different field path. Any missing field yields null, and null is
 * then ignored.
 */
package app.core;

import android.content.res.Resources;
import android.util.LongSparseArray;

import java.lang.reflect.Field;
import java.util.Map;

final class ResourcesHelper {

	static void flushNougat(Resources res) {
		// The path is Resources, then mResourcesImpl, then mDrawableCache, then mUnthemedEntries.
		clear(get(get(get(res, "mResourcesImpl"), "mDrawableCache"), "mUnthemedEntries"));
	}

	static void flushMarshmallow(Resources res) {
		clear(get(get(res, "mDrawableCache"), "mUnthemedEntries"));
	}

	static void flushLollipop(Resources res) {
		clear(get(res, "mDrawableCache"));
	}

	/**
	 * Only a Map or a LongSparseArray is cleared; anything else, null included, is left alone.
	 */
	private static void clear(Object cache) {
		if (cache instanceof Map) {
			((Map<?, ?>) cache).clear();
		} else if (cache instanceof LongSparseArray) {
			((LongSparseArray<?>) cache).clear();
		}
	}

	// A private field's value, looked up along the class chain; null when it fails
	private static Object get(Object o, String name) {
		// Walks up to the superclasses because the field may be declared in a parent; a null
		// object skips the loop and returns null.
		for (Class<?> c = o == null ? null : o.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(o);
			} catch (Exception ignored) {
			}
		}
		return null;
	}
}
