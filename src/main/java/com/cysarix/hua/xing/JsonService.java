package com.cysarix.hua.xing;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class JsonService {

	/** The server's table, a JSON array of {"usr_name", "usr_score"}, as users in its order. */
	public static List<User> getUsers(String json) throws JSONException {
		JSONArray array = new JSONArray(json);
		List<User> users = new ArrayList<User>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject row = array.getJSONObject(i);
			users.add(new User(row.getString("usr_name"), row.getString("usr_score")));
		}
		return users;
	}
}
