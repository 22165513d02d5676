/*
 * A home-screen widget whose button launches the main activity. onUpdate binds the button to a
 * broadcast back to this provider. onReceive treats an action-less intent as that tap: it rebinds
 * the button, starts MainActivity and pushes the view to every widget instance.
 */
package com.zenvodor.erase.change.photo.background.editor;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

public class Widget extends AppWidgetProvider {
    private void updateWidget(Context context) throws InterruptedException {
        // An intent with which to start this application again
        Intent intent = new Intent(context, Widget.class);
// The explicit intent has no action, so a tap arrives in onReceive with a null action.
PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
        RemoteViews widgetView = new RemoteViews(context.getPackageName(), R.layout.widget_button_layout);
widgetView.setOnClickPendingIntent(R.id.widget_button, pendingIntent);
Intent intent2 = new Intent(context, MainActivity.class);
// The context here is not an activity, so a new task is needed to start one.
intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
context.startActivity(intent2);
AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
// Using the provider's ComponentName updates all of its placed instances at once.
widgetManager.updateAppWidget(new ComponentName(context, getClass()), widgetView);
}@Override
    public void onReceive(Context context, Intent intent) {

        // System broadcasts carry an action and skip this branch; super still dispatches them, for
        // example to onUpdate.
        if(intent.getAction() == null){
            try {
                updateWidget(context);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(final Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        // An intent with which to start this application again
        Intent intent = new Intent(context, Widget.class);

        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);

        RemoteViews widgetView = new RemoteViews(context.getPackageName(),R.layout.widget_button_layout);

        widgetView.setOnClickPendingIntent(R.id.widget_button, pendingIntent);

        appWidgetManager.updateAppWidget(appWidgetIds, widgetView);
    }
}
