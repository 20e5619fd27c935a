// Stand-in for the ad SDK's download-list view that a download starts from.
package com.priroren.android.sdk;

import android.content.Context;

class DownloadItemView extends ListItemView {
	DownloadItemView(Context context, AppInfo app) {
		super(context, app);
	}
}
