/*
 * Robolectric tests for the FistXing activity, each run against a fresh local GameServer. Each
 * test stores a user name in the "data" preferences, launches the activity, and feeds it JSON
 * messages through SampleSelector as the native side would. It then checks dialogs, toasts,
 * started intents, the banner's visibility and log lines. Screen.settle waits for the background
 * threads a message starts and then drains the main looper, so each assertion sees the finished
 * state.
 */
package com.cysarix.hua.xing;

import static com.cysarix.hua.xing.Screen.enterName;
import static com.cysarix.hua.xing.Screen.settle;
import static com.cysarix.hua.xing.Screen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import com.priroren.android.sdk.AdView;
import com.priroren.android.sdk.applistActivity;

import gameserver.GameServer;

import java.util.Arrays;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FistXingTest {
	private GameServer server;
	private ActivityController<FistXing> controller;
	private FistXing game;

	@Before
	public void setUp() throws Exception {
		// Starting the server points the JVM's HTTP proxy at it, so the game's fixed server
		// addresses reach this in-memory leaderboard; a new instance per test starts with no
		// scores.
		server = GameServer.start();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE);
	}

	/**
	 * Commits the name before setup so it is already stored when the activity is created.
	 */
	private void launch(String savedName) {
		prefs().edit().putString("username", savedName).commit();
		controller = Robolectric.buildActivity(FistXing.class).setup();
		game = controller.get();
	}

	private void send(String message) throws Exception {
		JSONObject prms = new JSONObject(message);
		settle(() -> game.SampleSelector(prms));
	}

	private AdView banner() {
		ViewGroup content = game.findViewById(android.R.id.content);
		// Assumes the banner is the last child added to the content view.
		return (AdView) content.getChildAt(content.getChildCount() - 1);
	}

	@Test
	public void startsWithSavedNameAndHiddenBannerAndSavesNameOnDestroy() {
		launch("bob");
		assertEquals(View.GONE, banner().getVisibility());
		// Clearing the preferences first proves that the name read after destroy was written back
		// by the activity and is not the one stored at launch.
		prefs().edit().clear().commit();
		controller.pause().stop().destroy();
		assertEquals("bob", prefs().getString("username", null));
	}

	@Test
	public void leaderboardAsksForNameThenShowsRanksAndSavesName() throws Exception {
		// Carol is registered at 2000 before launch, so she ranks above bob, whom the game
		// registers at 1000; this gives "1 carol 2000" then "2 bob 1000".
		HttpClient.sendGetRequest("http://game-server.example/user/user_register.php",
				Map.of("usr_name", "carol", "usr_score", "2000"), "utf-8");
		// An empty saved name makes the leaderboard message open the name dialog before any scores
		// are shown.
		launch("");
		send("{\"to_be_called\":\"1\"}");
		assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
				.contains(game.getString(R.string.set_username)));
		enterName("bob");
		Dialog scores = ShadowDialog.getLatestDialog();
		assertEquals(Arrays.asList("Name: bob", "1 carol 2000", "2 bob 1000"),
				texts(scores.findViewById(R.id.name).getRootView()));
		assertEquals("bob", prefs().getString("username", null));
		scores.findViewById(R.id.imageButton1).performClick();
		assertFalse(scores.isShowing());
	}

	@Test
	public void leaderboardWithSavedNameOpensScoresAtOnceEvenWhenAskedTwice() throws Exception {
		launch("bob");
		JSONObject prms = new JSONObject("{\"to_be_called\":\"1\"}");
		// Both messages go out before the main looper runs any posted result, yet the expected
		// texts hold a single row for bob, so the repeated request adds no duplicate entry.
		settle(() -> {
			game.SampleSelector(prms);
			game.SampleSelector(prms);
		});
		assertEquals(Arrays.asList("Name: bob", "1 bob 1000"),
				texts(ShadowDialog.getLatestDialog().findViewById(R.id.name).getRootView()));
	}

	@Test
	public void nameRulesAndUnreachableServerGiveToasts() throws Exception {
		launch("");
		// Each case pairs a typed name with the string resource its toast should show: a blank, a
		// quote, ten letters, then an empty name.
		for (String[] c : new String[][] { { " ", "toast_len" }, { "a\"b", "toast_len" },
				{ "abcdefghij", "toast" }, { "", "toast_len" } }) {
			// The reset keeps a toast from the previous case from satisfying this one.
			ShadowToast.reset();
			send("{\"to_be_called\":\"1\"}");
			enterName(c[0]);
			int expected = c[1].equals("toast") ? R.string.toast : R.string.toast_len;
			assertEquals(c[0], game.getString(expected), ShadowToast.getTextOfLatestToast());
		}
		// The proxy settings still point at the stopped server's port, so the request fails and
		// the error toast is expected.
		server.stop();
		send("{\"to_be_called\":\"1\"}");
		enterName("bob");
		assertEquals(game.getString(R.string.error), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void appWallOpensWithAdId() throws Exception {
		launch("bob");
		// Message 3 carries no ad id, so the "5" in the intent comes from the activity itself.
		send("{\"to_be_called\":\"3\"}");
		Intent started = shadowOf(game).getNextStartedActivity();
		assertEquals(applistActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("5", started.getStringExtra("adid"));
	}

	@Test
	public void bannerShowsAndHides() throws Exception {
		launch("bob");
		// The negative values -1 and -2 both show the banner, and 1 hides it.
		send("{\"to_be_called\":\"4\",\"value\":\"-1\"}");
		assertEquals(View.VISIBLE, banner().getVisibility());
		send("{\"to_be_called\":\"4\",\"value\":\"1\"}");
		assertEquals(View.GONE, banner().getVisibility());
		send("{\"to_be_called\":\"4\",\"value\":\"-2\"}");
		assertEquals(View.VISIBLE, banner().getVisibility());
	}

	@Test
	public void webDialogClosesOrReturnsToGameAndMorePageCloses() throws Exception {
		launch("bob");
		send("{\"to_be_called\":\"7\"}");
		Dialog web = ShadowDialog.getLatestDialog();
		web.findViewById(R.id.web_button2).performClick();
		assertFalse(web.isShowing());
		send("{\"to_be_called\":\"7\"}");
		ShadowDialog.getLatestDialog().findViewById(R.id.web_button1).performClick();
		// web_button1 sends a SampleSelector message back to the native side, which the helper
		// stub logs, and then finishes the activity.
		assertTrue(ShadowLog.getLogsForTag("AndroidNDKHelper").get(0).msg.contains("SampleSelector"));
		assertTrue(game.isFinishing());

		// showMore is called directly rather than through a message.
		game.showMore();
		Dialog more = ShadowDialog.getLatestDialog();
		more.findViewById(R.id.button1).performClick();
		assertFalse(more.isShowing());
	}

	@Test
	public void otherMessageHidesBannerAndSendsEvent() throws Exception {
		launch("bob");
		send("{\"to_be_called\":\"4\",\"value\":\"-1\"}");
		// Message 9 hides a shown banner, and its value 12 reaches analytics as the label of event
		// level_1.
		send("{\"to_be_called\":\"9\",\"value\":\"12\"}");
		assertEquals(View.GONE, banner().getVisibility());
		assertTrue(ShadowLog.getLogsForTag("MobclickAgent").stream()
				.anyMatch(log -> log.msg.equals("onEvent level_1 12")));
	}
}
