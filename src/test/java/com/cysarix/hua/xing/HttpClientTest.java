/*
 * Uses a local GameServer to check that a name with a space, '&', '=' and a non-ASCII letter comes
 * back intact in the parsed table. It also checks that the 404 the server gives for an unknown
 * path surfaces as an IOException.
 */
package com.cysarix.hua.xing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import gameserver.GameServer;

import java.io.IOException;
import java.util.Map;

import org.junit.Test;

public class HttpClientTest {

	@Test
	public void encodesParamsAndRefusesAnswersOtherThan200() throws Exception {
		GameServer server = GameServer.start();
		try {
			String table = HttpClient.sendGetRequest("http://game-server.example/user/get_xing.php",
					Map.of("usr_name", "Zoë & co=1", "usr_score", "7"), "utf-8");
			assertEquals("Zoë & co=1", JsonService.getUsers(table).get(0).getName());
			assertThrows(IOException.class, () -> HttpClient.sendGetRequest(
					"http://game-server.example/missing.php", Map.of(), "utf-8"));
		} finally {
			server.stop();
		}
	}
}
