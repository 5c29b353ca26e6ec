// Stand-in for the conversation server that the osn packages talk to, which can't be had on these
// machines. Written from what the client code sends and reads; it keeps its state in memory,
// starting from a seed file, and serves the paths below REST_URL_CONTEXT.
// Run: ConversationServerStub PORT SEED_FILE
package osnstub;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * Answers only a few calls, and any other path or method gets 404: a GET on the root path with
 * Basic credentials logs in and sets the STUBSESSION cookie; a POST to connections opens a
 * connection and returns an apiRandomID, which each later call must send in X-Waggle-RandomID with
 * the same cookie; a DELETE on connections closes that connection. The stub can create a
 * conversation, whose only member is its creator, and read one conversation or a page of its
 * messages. It offers no calls to post messages or comments or to add members, so those can only
 * come from the seed file.
 */
public class ConversationServerStub implements HttpHandler {

	public static final String ROOT = "/client/social/api/v1/";

	private static final String SESSION_COOKIE = "STUBSESSION";

	private static final ObjectMapper JSON = new ObjectMapper();

	public static class User {
		public String name;
		public String password;
		public String displayName;
	}

	public static class Message {
		public String id;
		public String author;
		public String date;
		public String text;
		public boolean membership;
		public List<Message> comments = new ArrayList<Message>();
	}

	public static class Conversation {
		public String id;
		public String name;
		public List<String> members = new ArrayList<String>();
		public List<Message> messages = new ArrayList<Message>();
	}

	public static class Seed {
		public List<User> users = new ArrayList<User>();
		public List<Conversation> conversations = new ArrayList<Conversation>();
	}

	private final Map<String, User> users = new HashMap<String, User>();

	private final Map<String, Conversation> conversations = new HashMap<String, Conversation>();

	/** session cookie value to user name, set by a Basic login */
	private final Map<String, String> logins = new HashMap<String, String>();

	/** apiRandomID of a live connection to the session cookie it was opened with */
	private final Map<String, String> connections = new HashMap<String, String>();

	private int lastId;

	public static HttpServer start(int port, Path seedFile) throws IOException {
		Seed seed = JSON.readValue(seedFile.toFile(), Seed.class);
		ConversationServerStub stub = new ConversationServerStub();
		for (User user : seed.users) {
			stub.users.put(user.name, user);
		}
		for (Conversation conversation : seed.conversations) {
			stub.conversations.put(conversation.id, conversation);
		}
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext(ROOT, stub);
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]), Path.of(args[1]));
		System.out.println("Conversation server stand-in on http://localhost:" + server.getAddress().getPort());
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath().substring(ROOT.length());
			String method = exchange.getRequestMethod();
			String cookie = getCookie(exchange);
			if (path.isEmpty() && "GET".equals(method)) {
				login(exchange);
				return;
			}
			String userName = logins.get(cookie);
			if (userName == null) {
				send(exchange, 401, null);
				return;
			}
			if ("connections".equals(path) && "POST".equals(method)) {
				String randomId = UUID.randomUUID().toString();
				connections.put(randomId, cookie);
				Map<String, Object> user = new LinkedHashMap<String, Object>();
				user.put("name", userName);
				user.put("displayName", users.get(userName).displayName);
				Map<String, Object> connection = new LinkedHashMap<String, Object>();
				connection.put("apiRandomID", randomId);
				connection.put("user", user);
				send(exchange, 200, connection);
				return;
			}
			String randomId = exchange.getRequestHeaders().getFirst("X-Waggle-RandomID");
			if (randomId == null || !cookie.equals(connections.get(randomId))) {
				send(exchange, 401, null);
				return;
			}
			String[] parts = path.split("/");
			if ("connections".equals(path) && "DELETE".equals(method)) {
				connections.remove(randomId);
				send(exchange, 200, null);
			} else if (!"conversations".equals(parts[0])) {
				send(exchange, 404, null);
			} else if (parts.length == 1 && "POST".equals(method)) {
				Conversation created = new Conversation();
				created.name = (String) JSON.readValue(exchange.getRequestBody(), Map.class).get("name");
				do {
					created.id = String.valueOf(++lastId);
				} while (conversations.containsKey(created.id));
				created.members.add(userName);
				conversations.put(created.id, created);
				send(exchange, 200, describe(created));
			} else if (parts.length >= 2 && "GET".equals(method)) {
				Conversation conversation = conversations.get(parts[1]);
				if (conversation == null) {
					send(exchange, 404, null);
				} else if (!conversation.members.contains(userName)) {
					send(exchange, 403, null);
				} else if (parts.length == 2) {
					send(exchange, 200, describe(conversation));
				} else if (parts.length == 3 && "messages".equals(parts[2])) {
					send(exchange, 200, page(conversation, getQuery(exchange)));
				} else {
					send(exchange, 404, null);
				}
			} else {
				send(exchange, 404, null);
			}
		} finally {
			exchange.close();
		}
	}

	private void login(HttpExchange exchange) throws IOException {
		String authorization = exchange.getRequestHeaders().getFirst("Authorization");
		if (authorization != null && authorization.startsWith("Basic ")) {
			String[] credentials = new String(Base64.getDecoder().decode(authorization.substring(6)),
					StandardCharsets.UTF_8).split(":", 2);
			User user = users.get(credentials[0]);
			if (user != null && credentials.length == 2 && user.password.equals(credentials[1])) {
				String cookie = UUID.randomUUID().toString();
				logins.put(cookie, user.name);
				exchange.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + cookie + "; Path=/");
				send(exchange, 200, null);
				return;
			}
		}
		send(exchange, 401, null);
	}

	private Map<String, Object> page(Conversation conversation, Map<String, String> query) throws IOException {
		int offset = Integer.parseInt(query.getOrDefault("offset", "0"));
		int count = Integer.parseInt(query.getOrDefault("count", "10"));
		boolean excludeMembership = query.containsKey("filter")
				&& JSON.readTree(query.get("filter")).path("excludeMembershipMessages").asBoolean();
		List<Message> shown = new ArrayList<Message>();
		for (Message message : conversation.messages) {
			if (!(excludeMembership && message.membership)) {
				shown.add(message);
			}
		}
		List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
		for (Message message : shown.subList(Math.min(offset, shown.size()), Math.min(offset + count, shown.size()))) {
			items.add(describe(message));
		}
		Map<String, Object> page = new LinkedHashMap<String, Object>();
		page.put("items", items);
		page.put("hasMore", offset + count < shown.size());
		page.put("total", shown.size());
		return page;
	}

	private Map<String, Object> describe(Conversation conversation) {
		Map<String, Object> result = new LinkedHashMap<String, Object>();
		result.put("id", conversation.id);
		result.put("name", conversation.name);
		return result;
	}

	private Map<String, Object> describe(Message message) {
		List<Map<String, Object>> comments = new ArrayList<Map<String, Object>>();
		for (Message comment : message.comments) {
			comments.add(describe(comment));
		}
		Map<String, Object> result = new LinkedHashMap<String, Object>();
		result.put("id", message.id);
		result.put("plainText", message.text);
		result.put("richText", message.text);
		result.put("createdByUserName", message.author);
		result.put("createdByUserDisplayName", users.get(message.author).displayName);
		result.put("createdDate", message.date);
		result.put("comments", comments);
		return result;
	}

	private static String getCookie(HttpExchange exchange) {
		String header = exchange.getRequestHeaders().getFirst("Cookie");
		if (header != null) {
			for (String cookie : header.split(";")) {
				String[] pair = cookie.trim().split("=", 2);
				if (pair.length == 2 && SESSION_COOKIE.equals(pair[0])) {
					return pair[1];
				}
			}
		}
		return null;
	}

	private static Map<String, String> getQuery(HttpExchange exchange) {
		Map<String, String> query = new HashMap<String, String>();
		String raw = exchange.getRequestURI().getRawQuery();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				String[] nameValue = pair.split("=", 2);
				query.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8),
						nameValue.length == 2 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
			}
		}
		return query;
	}

	private static void send(HttpExchange exchange, int status, Object body) throws IOException {
		if (status == 401) {
			exchange.getResponseHeaders().add("WWW-Authenticate", "Basic realm=\"conversations\"");
		}
		if (body == null) {
			exchange.sendResponseHeaders(status, -1);
			return;
		}
		byte[] bytes = JSON.writeValueAsBytes(body);
		exchange.getResponseHeaders().add("Content-Type", "application/json");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
