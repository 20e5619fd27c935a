// Stand-in for the ad SDK's link from a click to the activity that hosts the download.
package com.priroren.android.sdk;

class HostHandler {
	final applistActivity host;

	HostHandler(applistActivity host) {
		this.host = host;
	}
}
