/* Stand-in for the ad SDK (an ad service, not rebuilt): it shows nothing and calls no server. */
package com.pad.android.xappad;

import android.content.Context;
import android.util.Log;

public class AdController {
	private final String mAppId;

	public AdController(final Context pContext, final String pAppId) {
		this.mAppId = pAppId;
	}

	/** Only logs that a notification ad was asked for. */
	public void loadNotification() {
		Log.i("AdController", "notification ad asked for, app id " + this.mAppId);
	}
}
