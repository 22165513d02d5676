/*
 * Stand-in for the StartApp ad SDK, an ad service that is not part of this project.
 * It keeps BackgroundChangeActivity's calls working, loads nothing and shows no ad.
 */
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {

	public StartAppAd(Context context) {
	}

	public void showAd() {
	}

	public void loadAd() {
	}
}
