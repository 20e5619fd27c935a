// Stand-in for the ad SDK's manager (the ad network is not here): keeps the publisher's app id,
// the tracked download tasks and the network's offers, which stay empty until a test adds some.
package com.priroren.android.sdk;

import android.content.Context;

import java.util.ArrayList;

public class AdManager {
	static String appId;
	public static final ArrayList<DownloadTask> downloadTasks = new ArrayList<DownloadTask>();
	public static final ArrayList<AppInfo> offers = new ArrayList<AppInfo>();

	/** The last two arguments set up the ad network, which is not here. */
	public static void init(Context context, String appId, int mode, boolean test) {
		AdManager.appId = appId;
	}

	public static void close() {
		synchronized (downloadTasks) {
			downloadTasks.clear();
		}
	}
}
