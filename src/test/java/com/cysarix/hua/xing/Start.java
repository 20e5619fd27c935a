package com.cysarix.hua.xing;

import static com.cysarix.hua.xing.Screen.enterName;
import static com.cysarix.hua.xing.Screen.settle;
import static com.cysarix.hua.xing.Screen.texts;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import gameserver.GameServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: launches the game with the game-server stand-in running, hands each message of
 * -Dsend (split at ';') to SampleSelector as the native game does, types -Dname into the name
 * dialog when it opens, and prints what a player sees after each step.
 * -Dactivity=TopScoreActvity launches the top-score screen instead. See README.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	private Activity screen;
	private String name = System.getProperty("name");

	@Test
	public void run() throws Exception {
		GameServer server = GameServer.start();
		try {
			if ("TopScoreActvity".equals(System.getProperty("activity"))) {
				settle(() -> screen = Robolectric.buildActivity(TopScoreActvity.class).setup().get());
				show("TopScoreActvity started");
				return;
			}
			FistXing game = Robolectric.buildActivity(FistXing.class).setup().get();
			screen = game;
			show("FistXing started");
			for (String message : System.getProperty("send", "").split(";")) {
				if (!message.isBlank()) {
					JSONObject prms = new JSONObject(message);
					settle(() -> game.SampleSelector(prms));
					show("game sent " + message);
				}
			}
		} finally {
			server.stop();
		}
	}

	private void show(String step) throws Exception {
		System.out.println("== " + step);
		System.out.println("screen: " + texts(screen.findViewById(android.R.id.content)));
		if (ShadowToast.getTextOfLatestToast() != null) {
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
			ShadowToast.reset();
		}
		Intent started = shadowOf(screen).getNextStartedActivity();
		if (started != null) {
			System.out.println("started: " + started.getComponent().getClassName() + " " + started.getExtras());
		}
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("dialog: " + texts(dialog.getWindow().getDecorView()));
			String typed = name;
			if (dialog.findViewById(R.id.user_editText) != null && typed != null) {
				name = null;
				enterName(typed);
				show("typed " + typed + " and pressed OK");
			}
		}
	}
}
