// Stand-in for appcompat's AppCompatDelegateImplV9: the served appcompat AAR holds it
// package-private with other signatures, so NightModeDelegate could not extend it. It has only
// the members that NightModeDelegate calls and overrides.
package android.support.v7.app;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;

public class AppCompatDelegateImplV9 {

	/** The callback type of the constructor. */
	public interface DelegateCallback {
	}

	public final Context mContext;

	public AppCompatDelegateImplV9(Context context, Window window, DelegateCallback callback) {
		mContext = context;
		window.setCallback(wrapWindowCallback(window.getCallback()));
	}

	public void onCreate(Bundle savedInstanceState) {
	}

	public void onStart() {
	}

	public void onStop() {
	}

	public void onSaveInstanceState(Bundle outState) {
	}

	public void onDestroy() {
	}

	public boolean applyDayNight() {
		return false;
	}

	protected Window.Callback wrapWindowCallback(Window.Callback callback) {
		return callback;
	}
}
