package app.core;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatDelegateImplV9;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;

import obfuse3.obfuse.StringPool;

import rxc.internal.operators.CryptoBox;

class NightModeDelegate extends AppCompatDelegateImplV9 {

	// -100 means no local night mode has been set
	private int localNightMode = -100;
	private boolean applied;
	private AutoNightHelper autoNightHelper;
	boolean handleConfigChanges = true;

	NightModeDelegate(Context context, Window window,
                      DelegateCallback callback) {
		super(context, window, callback);
	}

	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null && localNightMode == -100) {
			localNightMode = savedInstanceState.getInt(CryptoBox.decrypt(StringPool.dkkprQ()), -100);
		}
	}

	@Override
	protected Window.Callback wrapWindowCallback(Window.Callback wrapped) {
		return new NightWindowCallback(this, wrapped);
	}

	public final View inflateView(String name, Context context, AttributeSet attrs) {
		return null;
	}

	@Override
	public final boolean applyDayNight() {
		boolean applied = false;
		int modeToApply = localNightMode == -100 ? ActionBarSupport.defaultNightMode
				: localNightMode;
		int nightMode = mapNightMode(modeToApply);
		if (nightMode != -1) {
			final Resources res = mContext.getResources();
			final Configuration conf = res.getConfiguration();
			final int currentNightMode = conf.uiMode
					& Configuration.UI_MODE_NIGHT_MASK;
			final int newNightMode = (nightMode == 2)
					? Configuration.UI_MODE_NIGHT_YES
					: Configuration.UI_MODE_NIGHT_NO;
			if (currentNightMode != newNightMode) {

				final boolean shouldRecreate = shouldRecreate();

				if (shouldRecreate) {
					((Activity) mContext).recreate();
				} else {
					final Configuration newConf = new Configuration(conf);

					final DisplayMetrics metrics = res.getDisplayMetrics();
					newConf.uiMode = newNightMode | (conf.uiMode & ~Configuration.UI_MODE_NIGHT_MASK);
					res.updateConfiguration(newConf, metrics);

					// Flush the Resources caches on API levels below O
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
							ResourcesHelper.flushNougat(res);
						} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
							ResourcesHelper.flushMarshmallow(res);
						} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
							ResourcesHelper.flushLollipop(res);
						}
					}
				}

				applied = true;
			}
		}

		if (modeToApply == 0) {
			// Automatic mode: listen for time changes
			ensureAutoNightHelper();
			final AutoNightHelper helper = autoNightHelper;
			helper.cleanup();
			if (helper.receiver == null) {
				helper.receiver = new AutoNightReceiver(helper);
			}
			if (helper.filter == null) {
				helper.filter = new IntentFilter();
				helper.filter.addAction(CryptoBox.decrypt(StringPool.aLvVHBM()));
				helper.filter.addAction(CryptoBox.decrypt(StringPool.kQJYMHC()));
				helper.filter.addAction(CryptoBox.decrypt(StringPool.lSdJ()));
			}
			helper.delegate.mContext.registerReceiver(helper.receiver, helper.filter);
		}

		this.applied = true;

		return applied;
	}

	@Override
	public final void onStart() {
		super.onStart();
		applyDayNight();
	}

	@Override
	public final void onStop() {
		super.onStop();
		if (autoNightHelper != null) {
			autoNightHelper.cleanup();
		}
	}

	int mapNightMode(final int mode) {
		if (mode == -100) {
			return -1;
		}
		if (mode != 0) {
			return mode;
		}
		ensureAutoNightHelper();
		autoNightHelper.isNight = autoNightHelper.configHelper.isNight();
		return autoNightHelper.isNight ? 2 : 1;
	}

	@Override
	public final void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
		if (localNightMode != -100) {
			outState.putInt(CryptoBox.decrypt(StringPool.JpRwqYib()), localNightMode);
		}
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		if (autoNightHelper != null) {
			autoNightHelper.cleanup();
		}
	}

	private void ensureAutoNightHelper() {
		if (autoNightHelper == null) {
			autoNightHelper = new AutoNightHelper(this, ConfigHelper.getInstance(mContext));
		}
	}

	private boolean shouldRecreate() {
		if (!applied || !(mContext instanceof Activity)) {
			// Only an Activity can be recreated
			return false;
		}

		final PackageManager packageManager = mContext.getPackageManager();
		int configChanges;
		try {
			configChanges = packageManager.getActivityInfo(
					new ComponentName(mContext, mContext.getClass()), 0).configChanges;
		} catch (PackageManager.NameNotFoundException e) {
			return true;
		}

		// Recreate unless the Activity handles uiMode changes itself
		return (configChanges & ActivityInfo.CONFIG_UI_MODE) == 0;
	}
}
