/*
 * Stand-in for the StartApp ad SDK, an ad service that is not part of this project.
 * It keeps BackgroundChangeActivity's calls working and shows no ad.
 */
package com.startapp.android.publish;

import android.app.Activity;

public class StartAppSDK {

	public static void init(Activity activity, String appId, boolean returnAds) {
	}
}
