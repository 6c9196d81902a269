/*
 * Returns the platform's secure ANDROID_ID setting for the caller's content resolver.
 */
package app.core;

import android.content.Context;
import android.provider.Settings;

public final class DeviceIdProvider {
	public static String getDeviceId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
