// Stand-in for the ad SDK's banner view that a download starts from.
package com.priroren.android.sdk;

import android.content.Context;

class BannerItemView extends ListItemView {
	BannerItemView(Context context, AppInfo app) {
		super(context, app);
	}
}
