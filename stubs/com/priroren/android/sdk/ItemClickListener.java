// Stand-in for the ad SDK's listener on a row's download button: makes that row's offer the
// host's ad and hands the click on.
package com.priroren.android.sdk;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
	private final AppListAdapter adapter;
	private final int position;

	ItemClickListener(AppListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		applistActivity host = adapter.activity;
		AppInfo app = host.apps.get(position);
		host.adId = app.adId;
		new DownloadClickListener(new HostHandler(host), new ListItemView(host, app)).onClick(v);
	}
}
