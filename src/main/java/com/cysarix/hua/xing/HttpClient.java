/*
 * Builds a GET address by appending URL-encoded parameters to the given address, fetches it with
 * five-second connect and read limits, and returns the body decoded in the same charset; any
 * status other than 200 becomes an IOException.
 */
package com.cysarix.hua.xing;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class HttpClient {

	/** GETs url with params encoded in encoding and answers the body; any answer but 200 throws. */
	public static String sendGetRequest(String url, Map<String, String> params,
			String encoding) throws IOException {
		StringBuilder query = new StringBuilder(url);
		// An address that already has a query gets its first parameter after '&', so "a?x=1" with
		// {k: v} becomes "a?x=1&k=v"; otherwise the first parameter opens the query with '?'.
		char separator = url.contains("?") ? '&' : '?';
		for (Map.Entry<String, String> param : params.entrySet()) {
			query.append(separator).append(URLEncoder.encode(param.getKey(), encoding))
					.append('=').append(URLEncoder.encode(param.getValue(), encoding));
			separator = '&';
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(query.toString()).openConnection();
		conn.setConnectTimeout(5000);
		conn.setReadTimeout(5000);
		try {
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + conn.getResponseCode() + " from " + url);
			}
			try (InputStream in = conn.getInputStream()) {
				return new String(in.readAllBytes(), encoding);
			}
		} finally {
			// Runs on both the success path and the error path, including the non-200 throw.
			conn.disconnect();
		}
	}
}
