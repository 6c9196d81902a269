/*
 * Sets up the application on creation: it stores the context, package name, SDK level and package
 * data in static fields, and points the shared ExpiringPrefs at a private preferences file. Static
 * readers such as CrashReporter2 see these only after onCreate has run.
 */
package com.cloudinject.feature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.core.ExpiringPrefs;
import hsh.anzh.jb.AndroidApplication;

public class App extends AndroidApplication {
	public static String APP_ID;
	public static long installDate;
	public static int sdkVersion;
	public static String versionName;
	public static int versionCode;
	/**
	 * One background thread; tasks sent to it run one after another.
	 */
	public static final ExecutorService executor = Executors.newSingleThreadExecutor();
	private static Context context;

	public static Context getContext() {
		return context;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set after super.onCreate, so getContext returns null before this point.
		context = this;
		APP_ID = getPackageName();
		sdkVersion = Build.VERSION.SDK_INT;
		// If the package lookup fails, installDate stays 0, versionName null and versionCode 0.
		try {
			PackageInfo info = getPackageManager().getPackageInfo(APP_ID, 0);
			installDate = info.firstInstallTime;
			versionName = info.versionName;
			versionCode = info.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
		}
		// The preferences file is named after the package name.
		ExpiringPrefs.getInstance().prefs = getSharedPreferences(APP_ID, MODE_PRIVATE);
	}
}
