/*
 * Keeps the state for switching between day and night on its own: the delegate that applies the
 * mode, the hour-based check, the night flag last applied and a receiver registered on the
 * delegate's context, which cleanup removes.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

final class AutoNightHelper {

	BroadcastReceiver receiver;
	IntentFilter filter;
	final NightModeDelegate delegate;
	final ConfigHelper configHelper;
	boolean isNight;

	AutoNightHelper(NightModeDelegate delegate, ConfigHelper configHelper) {
		this.delegate = delegate;
		this.configHelper = configHelper;
	}

	/**
	 * Nulls the receiver after unregistering it, so a second call does nothing.
	 */
	void cleanup() {
		if (receiver != null) {
			delegate.mContext.unregisterReceiver(receiver);
			receiver = null;
		}
	}
}
