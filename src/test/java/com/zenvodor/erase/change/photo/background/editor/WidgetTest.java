/*
 * Checks that the home-screen widget launches the app: Robolectric's widget manager creates a
 * Widget instance with the button layout, and clicking its button must start MainActivity.
 */
package com.zenvodor.erase.change.photo.background.editor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

	@Test
	public void widgetButtonOpensTheApp() {
		Application context = RuntimeEnvironment.getApplication();
		ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
		// createWidget calls the provider's onUpdate, so the view fetched next reflects whatever
		// that update set.
		int widgetId = widgets.createWidget(Widget.class, R.layout.widget_button_layout);
		View button = widgets.getViewFor(widgetId).findViewById(R.id.widget_button);

		button.performClick();
		// Idling lets the pending intent fired by the click be dispatched.
		shadowOf(Looper.getMainLooper()).idle();

		Intent started = shadowOf(context).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
	}
}
