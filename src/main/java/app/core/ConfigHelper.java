/*
 * Gives one shared hour-based night check, made lazily on the first getInstance call.
 */
package app.core;

import android.content.Context;

import java.util.Calendar;

final class ConfigHelper {

	private static ConfigHelper instance;

	static ConfigHelper getInstance(Context context) {
		if (instance == null) {
			instance = new ConfigHelper();
		}
		return instance;
	}

	// No location is known: night by the hour
	boolean isNight() {
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		// Night is hours 22–23 and 0–5: hour 5 gives true, hour 21 gives false.
		return hour < 6 || hour >= 22;
	}
}
