/*
 * Checks the daily reminder. Opening MainActivity schedules a repeating alarm aimed at
 * AlarmReceiver, and each receiver broadcast posts a notification whose text comes from the
 * receiver's titles, stepping a counter kept in default shared preferences.
 */
package com.zenvodor.erase.change.photo.background.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

	@Test
	public void startSetsTheDailyReminder() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
		// setup() has run the whole lifecycle, so whatever alarm startup registered is already in
		// the shadow's queue.
		ScheduledAlarm alarm = shadowOf(alarmManager).getNextScheduledAlarm();

		assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
		Intent broadcast = shadowOf(alarm.operation).getSavedIntent();
		assertEquals(AlarmReceiver.class.getName(), broadcast.getComponent().getClassName());
	}

	@Test
	public void reminderPostsOnWeekdaysAndWrapsAfterTheLastTitle() {
		Application context = RuntimeEnvironment.getApplication();
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
		// Starting at 4 means the first broadcast shows titles[4] and the second must wrap to
		// titles[0], leaving the counter at 1.
		pref.edit().putInt("counter", 4).commit();
		NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		String[] titles = new AlarmReceiver().titles;

		context.sendBroadcast(new Intent(context, AlarmReceiver.class));
		// Broadcasts are delivered on the main looper, so idling it runs the receiver before the
		// notification is read.
		shadowOf(Looper.getMainLooper()).idle();
		// Read before the second broadcast, because both posts use id 1 and the second replaces
		// the first.
		Notification fifth = shadowOf(notifications).getNotification(1);
		context.sendBroadcast(new Intent(context, AlarmReceiver.class));
		shadowOf(Looper.getMainLooper()).idle();

		// The expectation follows the real clock's weekday: on Saturday and Sunday the receiver
		// posts nothing and leaves the counter unchanged.
		int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
		if (day == Calendar.SATURDAY || day == Calendar.SUNDAY) {
			assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
			assertEquals(4, pref.getInt("counter", 0));
		} else {
			assertEquals(titles[4], fifth.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
			Notification first = shadowOf(notifications).getNotification(1);
			assertEquals(titles[0], first.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
			assertEquals(1, pref.getInt("counter", 0));
		}
	}
}
