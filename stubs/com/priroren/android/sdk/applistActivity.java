// Stand-in for the ad SDK's app wall (the ad network is not here): a hint line above the list of
// the network's offers, and the host of the downloads that its rows start.
package com.priroren.android.sdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

public class applistActivity extends Activity {
	Context context;
	String adId;
	String appId;
	String channel = "applist";
	String channelKey = channel;
	String dir;
	TextView hintView;
	boolean isDownloading;
	final DownloadInfo downloadInfo = new DownloadInfo();
	ArrayList<AppInfo> apps;
	final ArrayList<Drawable> icons = new ArrayList<Drawable>();
	float density;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		adId = getIntent().getStringExtra("adid");
		appId = AdManager.appId;
		dir = new File(Environment.getExternalStorageDirectory(), "download").getPath();
		apps = new ArrayList<AppInfo>(AdManager.offers);
		density = getResources().getDisplayMetrics().density;
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		hintView = new TextView(this);
		hintView.setText("Tap an app's button to download it");
		layout.addView(hintView);
		ListView list = new ListView(this);
		list.setAdapter(new AppListAdapter(this));
		layout.addView(list);
		setContentView(layout);
	}
}
