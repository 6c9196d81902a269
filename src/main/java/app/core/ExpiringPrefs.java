package app.core;

import android.content.SharedPreferences;

import obfuse3.obfuse.StringPool;

import rxc.internal.operators.CryptoBox;

public class ExpiringPrefs {
	private static volatile ExpiringPrefs instance;
	public SharedPreferences prefs;
	public String separator = CryptoBox.decrypt(StringPool.mOl());

	public static ExpiringPrefs getInstance() {
		if (instance == null) {
			synchronized (ExpiringPrefs.class) {
				if (instance == null) {
					instance = new ExpiringPrefs();
				}
			}
		}
		return instance;
	}

	public final String getString(String key, String defaultValue) {
		try {
			String obj = prefs.getString(key, null);
			if (ResponseValidator.isEmpty(obj)) {
				return defaultValue;
			}

			String[] sp = obj.split(separator);

			if (sp.length < 2) {
				return defaultValue;
			} else {
				String value = sp[0];
				long ms = Long.parseLong(sp[1]);

				// An expiry time of 0 means the value never expires
				if (ms == 0l)
					return value;

				if (ms > System.currentTimeMillis()) {
					return value;
				} else {
					remove(key);
					return defaultValue;
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
			return defaultValue;
		}
	}

	public final void remove(String key) {
		prefs.edit().remove(key).apply();
	}
}
