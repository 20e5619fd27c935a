// Stand-in for the ad SDK's offer: an app that the app wall offers for download.
package com.priroren.android.sdk;

public class AppInfo {
	final String adId;
	final String url;
	private final String title;
	private final String summary;

	public AppInfo(String adId, String title, String summary, String url) {
		this.adId = adId;
		this.title = title;
		this.summary = summary;
		this.url = url;
	}

	public String getTitle() {
		return title;
	}

	public String getSummary() {
		return summary;
	}
}
