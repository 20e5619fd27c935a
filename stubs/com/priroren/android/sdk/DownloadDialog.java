// Stand-in for the ad SDK's download dialog: lists each tracked task's title and progress.
package com.priroren.android.sdk;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

class DownloadDialog extends Dialog {
	DownloadDialog(Context context) {
		super(context);
		LinearLayout list = new LinearLayout(context);
		list.setOrientation(LinearLayout.VERTICAL);
		synchronized (AdManager.downloadTasks) {
			for (DownloadTask task : AdManager.downloadTasks) {
				TextView row = new TextView(context);
				row.setText(task.title + "  " + task.progress + "%");
				list.addView(row);
			}
		}
		setContentView(list);
	}
}
