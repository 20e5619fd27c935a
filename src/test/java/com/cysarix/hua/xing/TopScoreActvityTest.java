/*
 * Robolectric tests for TopScoreActvity, each against a fresh GameServer. Launching the screen
 * opens the name dialog. Entering a name registers it, shows "name:score" above the ranked table,
 * and stores the name in the "data" preferences, so the next launch uses the stored name without
 * asking. A name that the server already holds is refused with a toast.
 */
package com.cysarix.hua.xing;

import static android.os.Looper.getMainLooper;
import static com.cysarix.hua.xing.Screen.await;
import static com.cysarix.hua.xing.Screen.enterName;
import static com.cysarix.hua.xing.Screen.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;

import gameserver.GameServer;

import java.util.Arrays;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TopScoreActvityTest {
	private GameServer server;

	@Before
	public void setUp() throws Exception {
		server = GameServer.start();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * Setup leaves the name dialog open, so enterName can type into it straight away.
	 */
	private TopScoreActvity register(String name) throws Exception {
		TopScoreActvity screen = Robolectric.buildActivity(TopScoreActvity.class).setup().get();
		enterName(name);
		return screen;
	}

	@Test
	public void newNameIsRegisteredShownAndKeptForNextTime() throws Exception {
		TopScoreActvity screen = register("alice");
		assertEquals(Arrays.asList("alice:1000", "1 alice 1000"), texts(screen.findViewById(android.R.id.content)));
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE);
		assertEquals("alice", prefs.getString("username", null));

		// the server answers only once the screen is up; the list changes only when it is told so
		TopScoreActvity[] next = new TopScoreActvity[1];
		// Holding the server's lock blocks its synchronized handler, so the request made during
		// setup cannot be answered before setup returns. Await then waits for the request thread,
		// and its result stays queued on the main looper.
		await(() -> {
			synchronized (server) {
				next[0] = Robolectric.buildActivity(TopScoreActvity.class).setup().get();
			}
		});
		// Before the looper runs, only the saved name with an empty score is on screen.
		assertEquals(Arrays.asList("alice:"), texts(next[0].findViewById(android.R.id.content)));
		// Running the queued result fills in the score and the table.
		shadowOf(getMainLooper()).idle();
		assertEquals(Arrays.asList("alice:1000", "1 alice 1000"), texts(next[0].findViewById(android.R.id.content)));
	}

	@Test
	public void takenNameIsRefused() throws Exception {
		// The proxy sends any host to the same local server, so this different host still
		// registers alice, at score 10, ahead of the screen.
		HttpClient.sendGetRequest("http://leaderboard.example/user/user_register.php",
				Map.of("usr_name", "alice", "usr_score", "10"), "utf-8");
		register("alice");
		// The server answers a taken name with its 1062 duplicate message instead of a table, and
		// the screen shows the name_have toast.
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.name_have),
				ShadowToast.getTextOfLatestToast());
	}
}
