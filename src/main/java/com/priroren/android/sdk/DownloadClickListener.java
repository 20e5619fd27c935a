/*
 * Reacts to a press on an ad's download control. It hides the host hint, clears isDownloading and
 * copies the host's adId and appId into downloadInfo. A task already in AdManager.downloadTasks
 * with the same adId and channelKey makes it show a DownloadDialog and stop. Otherwise it checks
 * that external storage is mounted and starts a DownloadStarter for the view.
 */
package com.priroren.android.sdk;

import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * 
 * 响应下载按钮点击事件
 *
 */
class DownloadClickListener implements View.OnClickListener {
	final HostHandler handler;
	private final View view;
	DownloadClickListener(HostHandler handler, View view) {
		this.handler = handler;
		this.view = view;
	}
	@Override
	public void onClick(View v) {
		handler.host.hintView.setVisibility(View.GONE);
		handler.host.isDownloading = false;
		handler.host.downloadInfo.adId = handler.host.adId;
		handler.host.downloadInfo.appId = handler.host.appId;
		// 如果该广告的下载任务已存在，那么打开下载框
		ArrayList<DownloadTask> tasks;
		// The copy is taken under the list's lock, and the scan runs on that copy, so
		// DownloadStarter can add tasks concurrently.
		synchronized (AdManager.downloadTasks) {
			tasks = new ArrayList<DownloadTask>(AdManager.downloadTasks);
		}
		for(DownloadTask task : tasks) {
			if(task.adId.equals(handler.host.adId) && task.channelKey.equals(handler.host.channelKey)) {
				// 打开下载框
				if(task.progress >= 99) {
					DownloadDialog dd = new DownloadDialog(handler.host.context);
					dd.setCanceledOnTouchOutside(true);
					dd.show();
					handler.host.isDownloading = true;
				} else {
					// Tasks below 99 progress show a toast before the same dialog.
					Toast.makeText(handler.host.context, "\u6b63\u5728\u4e0b\u8f7d", 1000).show();
					DownloadDialog dd = new DownloadDialog(handler.host.context);
					dd.setCanceledOnTouchOutside(true);
					dd.show();
					handler.host.isDownloading = true;
				}
				return;
			}
		}
		// 检查sdcard是否存在
		if(!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
			Toast.makeText(handler.host.context, "SD\u5361\u672a\u627e\u5230\uff0c\u65e0\u6cd5\u4e0b\u8f7d", 1000).show();
			handler.host.isDownloading = true;
		}
		// 开始下载
		new DownloadStarter(handler, view).start();
	}
}
