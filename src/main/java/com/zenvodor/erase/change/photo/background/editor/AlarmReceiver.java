/*
 * Posts a reminder notification each time this receiver gets a broadcast, except on Saturdays and
 * Sundays. The message cycles through titles using a counter stored in the default
 * SharedPreferences under "counter". Tapping the notification opens MainActivity with its parent
 * back stack, and the advanced counter is saved afterwards so the next weekday broadcast shows the
 * following message.
 */
package com.zenvodor.erase.change.photo.background.editor;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;

import java.util.Calendar;
import java.util.GregorianCalendar;

@SuppressLint("NewApi")
public class AlarmReceiver extends BroadcastReceiver {

	SharedPreferences pref;
	String[] titles = {"It's time to open Photo Background Changer", "Check for latest updates", "Check out the latest features", "Time to play with pictures","Would you like to use the App now"};
	int counter, value;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		
		final Calendar calendar = GregorianCalendar.getInstance();
        int dayOfweek = calendar.get(Calendar.DAY_OF_WEEK);
        
        
		pref = PreferenceManager.getDefaultSharedPreferences(context);
		value = pref.getInt("counter", 0);
		counter = value;
		// The saved value can equal titles.length after the last message. With five titles,
		// showing index 4 stores 5, and this check wraps it back to 0. The counter only advances
		// on weekdays.
		if(counter == titles.length){
			counter = 0;
		}

		// No reminder on weekends
		if (dayOfweek == Calendar.SUNDAY || dayOfweek == Calendar.SATURDAY) {
		} else {

			// Any day other than Sunday or Saturday lands here.
			NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
					
				.setSmallIcon(R.drawable.app_icon)
				.setContentTitle(context.getResources().getString(R.string.app_name))
				.setContentText(titles[counter]);
			Intent targetIntent = new Intent(context, MainActivity.class);
	
		
			
			TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
			
			stackBuilder.addParentStack(MainActivity.class);
			stackBuilder.addNextIntent(targetIntent);
			
			// The PendingIntent uses request code 0 with FLAG_UPDATE_CURRENT, so each reminder
			// updates the same pending intent instead of creating a new one.
			builder.setContentIntent(stackBuilder.getPendingIntent(0,
				PendingIntent.FLAG_UPDATE_CURRENT));
			NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			// The fixed id 1 makes each reminder replace the previous one rather than stack.
			notificationManager.notify(1, builder.build());
			counter = counter+1;
			SharedPreferences.Editor editor = pref.edit();
			editor.putInt("counter", counter);
			editor.commit();
		}
		
	}

}
