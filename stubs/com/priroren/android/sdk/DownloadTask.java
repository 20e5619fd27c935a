// Stand-in for the ad SDK's download task: fetches an offer's file (http or file address)
// into the download folder on the calling thread, raising progress from 0 to 100.
package com.priroren.android.sdk;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

class DownloadTask {
	final String adId;
	final String appId;
	final String channelKey;
	String fileUrl;
	String title;
	volatile int progress;

	DownloadTask(Context context, String adId, String appId, String channelKey) {
		this.adId = adId;
		this.appId = appId;
		this.channelKey = channelKey;
		for (AppInfo app : AdManager.offers) {
			if (app.adId.equals(adId)) {
				fileUrl = app.url;
			}
		}
	}

	void start(String adId, String appId, String url, String title, String fileName, String channel, String dir) {
		this.title = title;
		try {
			URLConnection conn = new URL(url).openConnection();
			long length = conn.getContentLengthLong();
			File folder = new File(dir);
			folder.mkdirs();
			try (InputStream in = conn.getInputStream();
					OutputStream out = new FileOutputStream(new File(folder, fileName))) {
				byte[] buffer = new byte[8192];
				long done = 0;
				for (int n; (n = in.read(buffer)) != -1;) {
					out.write(buffer, 0, n);
					done += n;
					if (length > 0) {
						progress = (int) Math.min(99, done * 100 / length);
					}
				}
			}
			progress = 100;
		} catch (IOException e) {
			Log.e("DownloadTask", "download of " + url + " failed", e);
		}
	}
}
