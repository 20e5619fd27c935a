// Stand-in for the bridge between Java and the native game (the native game is not built here):
// it keeps the receiver of the game's messages and logs what the native side would get.
package com.easyndk.classes;

import android.util.Log;

import org.json.JSONObject;

public class AndroidNDKHelper {
	private static Object receiver;

	public static void SetNDKReciever(Object reciever) {
		receiver = reciever;
	}

	public static void SendMessageWithParameters(String methodName, JSONObject prms) {
		Log.i("AndroidNDKHelper", "to native: " + methodName + " " + prms + " from " + receiver);
	}
}
