// Stand-in for the ad SDK's download statistics (the ad network is not here): logs each report.
package com.priroren.android.sdk;

import android.content.Context;
import android.util.Log;

class DownloadStats {
	private static final DownloadStats INSTANCE = new DownloadStats();

	static DownloadStats getInstance() {
		return INSTANCE;
	}

	void report(Context context, String adId, String appId, String state, String channel, String dir) {
		Log.i("DownloadStats", "ad " + adId + " app " + appId + " state " + state + " channel " + channel + " dir " + dir);
	}
}
