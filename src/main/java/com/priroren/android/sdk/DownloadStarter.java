/*
 * Worker thread that starts a download for the clicked view, which must be exactly a
 * DownloadItemView, BannerItemView or ListItemView. For each of these it takes the last URL
 * segment as the file name, reports a "0" stats event and builds a DownloadTask from the host's
 * ids. It adds the task to AdManager.downloadTasks when adId and fileUrl are set, starts it with
 * the view's URL and title, and marks the host as downloading.
 */
package com.priroren.android.sdk;

import android.view.View;

/**
 * 
 * 开始执行下载
 *
 */
class DownloadStarter extends Thread {
	final HostHandler handler;
	private final View view;
	DownloadStarter(HostHandler handler, View view) {
		this.handler = handler;
		this.view = view;
	}
	@Override
	public void run() {
		// Compares exact classes, so a subclass of any of the three view types matches no branch
		// and run does nothing.
		if (view.getClass().equals(DownloadItemView.class)) {
			String[] str = ((DownloadItemView)view).getUrl().split("/");
			String fileName = str[str.length-1];
			DownloadStats.getInstance().report(handler.host.context, handler.host.adId, handler.host.appId, "0", handler.host.channel, handler.host.dir);
			DownloadTask task = new DownloadTask(handler.host.context,handler.host.adId,handler.host.appId,handler.host.channel);	//（context,adquId,appId,channelkey)
			
			// The task joins the shared list only when both fields checked here are non-null.
			// start below is called either way.
			if(task != null && task.adId != null && task.fileUrl != null) {	//两个匹配参数不为空，才加入列表
				synchronized (AdManager.downloadTasks) {
					AdManager.downloadTasks.add(task);
				}
			}
			// start receives the full URL and title taken from the view, plus the host's channel
			// and dir.
			task.start(handler.host.adId, handler.host.appId, ((DownloadItemView)view).getUrl(), ((DownloadItemView)view).getTitle(), fileName, handler.host.channel, handler.host.dir);
			handler.host.isDownloading = true;
		}
		
		else if (view.getClass().equals(BannerItemView.class)) {
			String[] str = ((BannerItemView)view).getUrl().split("/");
			String fileName = str[str.length-1];
			DownloadStats.getInstance().report(handler.host.context, handler.host.adId, handler.host.appId, "0", handler.host.channel, handler.host.dir);
			DownloadTask task = new DownloadTask(handler.host.context,handler.host.adId,handler.host.appId,handler.host.channel);
			
			if(task != null && task.adId != null && task.fileUrl != null) {
				synchronized (AdManager.downloadTasks) {
					AdManager.downloadTasks.add(task);
				}
			}
			task.start(handler.host.adId, handler.host.appId, ((BannerItemView)view).getUrl(), ((BannerItemView)view).getTitle(), fileName, handler.host.channel, handler.host.dir);
			handler.host.isDownloading = true;
		}
		
		else if (view.getClass().equals(ListItemView.class)) {
			String[] str = ((ListItemView)view).getUrl().split("/");
			String fileName = str[str.length-1];
			DownloadStats.getInstance().report(handler.host.context, handler.host.adId, handler.host.appId, "0", handler.host.channel, handler.host.dir);
			DownloadTask task = new DownloadTask(handler.host.context,handler.host.adId,handler.host.appId,handler.host.channel);
			
			if(task != null && task.adId != null && task.fileUrl != null) {
				synchronized (AdManager.downloadTasks) {
					AdManager.downloadTasks.add(task);
				}
			}
			task.start(handler.host.adId, handler.host.appId, ((ListItemView)view).getUrl(), ((ListItemView)view).getTitle(), fileName, handler.host.channel, handler.host.dir);
			handler.host.isDownloading = true;
		}
	}
}
