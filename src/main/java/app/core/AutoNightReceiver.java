/*
 * Receives broadcasts and re-applies day or night through the helper's delegate, but only when the
 * hour-based answer differs from the flag the helper last stored.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class AutoNightReceiver extends BroadcastReceiver {

	private final AutoNightHelper helper;

	AutoNightReceiver(AutoNightHelper helper) {
		this.helper = helper;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// If the flags are equal, the broadcast changes nothing.
		if (helper.configHelper.isNight() != helper.isNight) {
			helper.delegate.applyDayNight();
		}
	}
}
