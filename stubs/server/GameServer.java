/*
 * Stand-in for the game's server (apps.studio.example, api.studio.example), which can't be had
 * here. It answers the app's requests on this machine: the recommended apps from apps.json beside
 * it and their icons (the placeholder PNGs beside it that apps.json names), the count of clicks on
 * them, and the push registration ids it is sent. A run points the
 * server's names at 127.0.0.1 with -Djdk.net.hosts.file=stubs/server/hosts.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GameServer {
	public static final String DATA_FILE = "stubs/server/apps.json";

	private final HttpServer server;
	private final JSONObject apps;
	private final Set<String> icons = new HashSet<String>();
	private final Map<String, Integer> clicks = new HashMap<String, Integer>();
	private final List<String> registrationIds = new ArrayList<String>();

	public GameServer(int port) throws Exception {
		apps = new JSONObject(new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8));
		for (Iterator<String> stores = apps.keys(); stores.hasNext();) {
			JSONObject store = apps.getJSONObject(stores.next());
			for (Iterator<String> langs = store.keys(); langs.hasNext();) {
				JSONArray list = store.getJSONArray(langs.next());
				for (int i = 0; i < list.length(); i++)
					icons.add(list.getJSONObject(i).getString("app_icon"));
			}
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
	}

	public GameServer start() {
		server.start();
		return this;
	}

	public void stop() {
		server.stop(0);
	}

	public synchronized int clicks(String appId) {
		Integer count = clicks.get(appId);
		return count == null ? 0 : count;
	}

	public synchronized List<String> registrationIds() {
		return new ArrayList<String>(registrationIds);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String[] path = exchange.getRequestURI().getPath().substring(1).split("/");
		Map<String, String> form = readForm(exchange.getRequestBody());
		if (path.length == 3 && path[0].equals("img") && path[1].equals("app_icon") && icons.contains(path[2])) {
			send(exchange, 200, "image/png", Files.readAllBytes(Paths.get(DATA_FILE).resolveSibling(path[2])));
			return;
		}
		JSONObject answer = new JSONObject();
		int status = 200;
		try {
			if (path.length == 5 && path[0].equals("apps") && path[1].equals("click_link")) {
				synchronized (this) {
					clicks.put(path[2], clicks(path[2]) + 1);
				}
				answer.put("result", "ok");
			} else if (path.length == 3 && path[0].equals("apps")) {
				JSONObject store = apps.optJSONObject(path[2]);
				JSONArray rset = store == null ? null : store.optJSONArray(path[1]);
				answer.put("result", "ok").put("rset", rset == null ? new JSONArray() : rset);
			} else if (path.length == 2 && path[0].equals("app") && path[1].equals("set_canonical_registration_Id")
					&& form.containsKey("gcm_id")) {
				synchronized (this) {
					registrationIds.add(form.get("gcm_id"));
				}
				answer.put("result", "ok");
			} else {
				status = 404;
				answer.put("result", "not found");
			}
		} catch (Exception e) {
			status = 500;
		}
		send(exchange, status, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static Map<String, String> readForm(InputStream in) throws IOException {
		Map<String, String> form = new HashMap<String, String>();
		String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0)
				form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
		return form;
	}
}
