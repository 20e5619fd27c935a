// Stand-in for the ad SDK's view of an app wall row that a download starts from.
package com.priroren.android.sdk;

import android.content.Context;
import android.view.View;

class ListItemView extends View {
	private final AppInfo app;

	ListItemView(Context context, AppInfo app) {
		super(context);
		this.app = app;
	}

	String getUrl() {
		return app.url;
	}

	String getTitle() {
		return app.getTitle();
	}
}
