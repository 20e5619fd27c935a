// Stand-in for the ad SDK's record of the download being started.
package com.priroren.android.sdk;

class DownloadInfo {
	String adId;
	String appId;
}
