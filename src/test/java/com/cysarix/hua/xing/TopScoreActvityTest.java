package com.cysarix.hua.xing;

import static com.cysarix.hua.xing.Screen.enterName;
import static com.cysarix.hua.xing.Screen.settle;
import static com.cysarix.hua.xing.Screen.texts;
import static org.junit.Assert.assertEquals;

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

	private TopScoreActvity register(String name) throws Exception {
		TopScoreActvity screen = Robolectric.buildActivity(TopScoreActvity.class).setup().get();
		enterName(name);
		return screen;
	}

	@Test
	public void newNameIsRegisteredShownAndKeptForNextTime() throws Exception {
		TopScoreActvity screen = register("alice");
		assertEquals(Arrays.asList("1 alice 1000"), texts(screen.findViewById(R.id.listView1)));
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("data", 0);
		assertEquals("alice", prefs.getString("username", null));

		TopScoreActvity[] next = new TopScoreActvity[1];
		settle(() -> next[0] = Robolectric.buildActivity(TopScoreActvity.class).setup().get());
		assertEquals(Arrays.asList("1 alice 1000"), texts(next[0].findViewById(R.id.listView1)));
	}

	@Test
	public void takenNameIsRefused() throws Exception {
		HttpClient.sendGetRequestForInputstream("http://leaderboard.example/user/user_register.php",
				Map.of("usr_name", "alice", "usr_score", "10"), "utf-8");
		register("alice");
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.name_have),
				ShadowToast.getTextOfLatestToast());
	}
}
