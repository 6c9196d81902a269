/*
 * Tests NightModeDelegate on a Robolectric activity, driving it through the static
 * ActionBarSupport.defaultNightMode, which tearDown resets to -1 along with the default time zone.
 * Here 1 gives day, 2 gives night, -1 leaves the mode as it is, and 0 picks by the local hour
 * using time broadcast receivers that follow start, stop and destroy. Other tests check that a
 * mode saved in the instance state wins over the default, and that a change after the first apply
 * recreates an activity that does not handle uiMode changes itself.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;

import java.util.Calendar;
import java.util.TimeZone;

import obfuse3.obfuse.StringPool;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class NightModeDelegateTest {

	private final TimeZone zone = TimeZone.getDefault();
	private ActivityController<Activity> controller;
	private Activity activity;

	@Before
	public void setUp() {
		controller = Robolectric.buildActivity(Activity.class).setup();
		activity = controller.get();
	}

	@After
	public void tearDown() {
		ActionBarSupport.defaultNightMode = -1;
		TimeZone.setDefault(zone);
	}

	private NightModeDelegate delegate(boolean handlesUiMode) {
		// When the activity declares CONFIG_UI_MODE, the delegate changes the current
		// configuration in place; without it, a later change recreates the activity.
		if (handlesUiMode) {
			ActivityInfo info = new ActivityInfo();
			info.packageName = activity.getPackageName();
			info.name = Activity.class.getName();
			info.configChanges = ActivityInfo.CONFIG_UI_MODE;
			shadowOf(activity.getPackageManager()).addOrUpdateActivity(info);
		}
		return new NightModeDelegate(activity, activity.getWindow(), null);
	}

	private int night() {
		return activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
	}

	// Moves the default time zone so that the local hour is h now
	private static void hour(int h) {
		int utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
		// The offset is folded into -12..11: with h=2 and UTC hour 20, (2-20)%24 is -18, +36 is
		// 18, %24 is 18 and -12 gives 6, and 20+6 is hour 2 of the next day.
		int offset = ((h - utc) % 24 + 36) % 24 - 12;
		// %+03d keeps the sign and two digits, giving names such as GMT+06:00 or GMT-08:00.
		TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)));
	}

	@Test
	public void fixedModesSetNightThenDayAndFollowSystemKeeps() {
		NightModeDelegate d = delegate(true);
		ActionBarSupport.defaultNightMode = 2;
		assertTrue(d.applyDayNight());
		assertEquals(Configuration.UI_MODE_NIGHT_YES, night());
		ActionBarSupport.defaultNightMode = 1;
		assertTrue(d.applyDayNight());
		assertEquals(Configuration.UI_MODE_NIGHT_NO, night());
		ActionBarSupport.defaultNightMode = -1;
		// -1 reports no change and keeps the night flag from the last apply.
		assertFalse(d.applyDayNight());
		assertEquals(Configuration.UI_MODE_NIGHT_NO, night());
	}

	@Test
	public void autoModeFollowsTheHourAndTimeBroadcastsUntilStopped() {
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		NightModeDelegate d = delegate(true);
		ActionBarSupport.defaultNightMode = 0;
		hour(2);
		assertTrue(d.applyDayNight());
		assertEquals(Configuration.UI_MODE_NIGHT_YES, night());
		// Auto mode registers a time tick receiver so that it can apply the mode again as the hour
		// passes.
		assertTrue(app.hasReceiverForIntent(new Intent(Intent.ACTION_TIME_TICK)));

		hour(12);
		// A time zone broadcast makes the receiver apply the mode again for local hour 12, giving
		// day; the looper must idle to deliver it.
		activity.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Configuration.UI_MODE_NIGHT_NO, night());

		// onStop removes the receiver, onStart registers exactly one again, and onDestroy removes
		// it.
		d.onStop();
		assertTrue(app.getRegisteredReceivers().isEmpty());
		d.onStart();
		assertEquals(1, app.getRegisteredReceivers().size());
		d.onDestroy();
		assertTrue(app.getRegisteredReceivers().isEmpty());
	}

	@Test
	public void savedLocalModeIsRestoredAndWinsOverDefault() {
		Bundle state = new Bundle();
		// The key comes from StringPool and must be the one the delegate reads and saves.
		state.putInt(StringPool.JpRwqYib(), 2);
		NightModeDelegate first = delegate(false);
		first.onCreate(state);
		Bundle saved = new Bundle();
		first.onSaveInstanceState(saved);

		NightModeDelegate restored = delegate(false);
		// The restored delegate keeps local mode 2 from the saved state, and it beats the default
		// of 1 set next.
		restored.onCreate(saved);
		ActionBarSupport.defaultNightMode = 1;
		assertTrue(restored.applyDayNight());
		assertEquals(Configuration.UI_MODE_NIGHT_YES, night());
	}

	@Test
	public void changeAfterFirstApplyRecreatesActivity() {
		NightModeDelegate d = delegate(false);
		ActionBarSupport.defaultNightMode = 2;
		d.applyDayNight();
		assertEquals(Configuration.UI_MODE_NIGHT_YES, night());
		ActionBarSupport.defaultNightMode = 1;
		// The change recreates the activity; once the looper idles, the controller holds a new
		// instance.
		assertTrue(d.applyDayNight());
		shadowOf(Looper.getMainLooper()).idle();
		assertNotSame(activity, controller.get());
	}
}
