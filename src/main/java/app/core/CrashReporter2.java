/*
 * Formats a throwable as the package name, App.versionName and the full stack trace.
 */
package app.core;

import android.content.Context;

import com.cloudinject.feature.App;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class CrashReporter2 {
	public static String formatCrash(Context context, Throwable e) {
		StringWriter trace = new StringWriter();
		e.printStackTrace(new PrintWriter(trace));
		// If App.onCreate has not set versionName, the concatenation shows the text null.
		return context.getPackageName() + " " + App.versionName + "\n" + trace;
	}
}
