// Stand-in for the game's leaderboard server (the real one is not reachable here): a small HTTP
// server on 127.0.0.1 that keeps names and scores in memory. Starting it makes it the HTTP proxy,
// so the game's fixed server addresses reach it unchanged.
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class GameServer {
	private final Map<String, Integer> scores = new LinkedHashMap<String, Integer>();
	private final HttpServer server;

	private GameServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
	}

	public static GameServer start() throws IOException {
		GameServer game = new GameServer();
		game.server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(game.server.getAddress().getPort()));
		return game;
	}

	public void stop() {
		server.stop(0);
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
		String name = query.get("usr_name");
		String path = exchange.getRequestURI().getPath();
		String body;
		int status = 200;
		if (path.equals("/user/user_register.php") && scores.containsKey(name)) {
			body = "1062:Duplicate entry '" + name + "' for key 'usr_name'";
		} else if (name != null && (path.equals("/user/user_register.php")
				|| path.equals("/user/get_xing.php"))) {
			scores.putIfAbsent(name, Integer.valueOf(query.getOrDefault("usr_score", "0")));
			body = table();
		} else {
			status = 404;
			body = "not found";
		}
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private String table() {
		List<Map.Entry<String, Integer>> rows = new ArrayList<Map.Entry<String, Integer>>(scores.entrySet());
		rows.sort((a, b) -> b.getValue() - a.getValue());
		JSONArray table = new JSONArray();
		for (Map.Entry<String, Integer> row : rows) {
			table.put(new JSONObject(Map.of("usr_name", row.getKey(), "usr_score", row.getValue().toString())));
		}
		return table.toString();
	}

	private static Map<String, String> parse(String rawQuery) {
		Map<String, String> query = new HashMap<String, String>();
		if (rawQuery != null) {
			for (String pair : rawQuery.split("&")) {
				String[] kv = pair.split("=", 2);
				query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
						kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
			}
		}
		return query;
	}
}
