package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the app's backend (not the real server), for the tests and the start: answers the
 * app's form POSTs from data.json beside it. Every answer is {code, msg, data}; 1002 = not signed
 * in, that is, no user has the request's user_token.
 */
public class ApiServer {
    private static final Set<String> SIGNED_IN = Set.of("user/detail", "deal/account/get_games",
            "discount_account/score_record_list");
    /** The data answered from; start() reads it afresh, tests may change it. */
    public static JsonObject data;
    /** Each request's path and fields, in order. */
    public static final List<String> requests = new CopyOnWriteArrayList<>();
    private static HttpServer server;

    public static synchronized void start(int port) throws IOException {
        data = JsonParser.parseString(Files.readString(Paths.get("stubs/server/apiserver/data.json"))).getAsJsonObject();
        requests.clear();
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/", ApiServer::handle);
            server.start();
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> form = new HashMap<>();
        for (String field : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] pair = field.split("=", 2);
            if (pair.length == 2) {
                form.put(pair[0], URLDecoder.decode(pair[1], StandardCharsets.UTF_8));
            }
        }
        requests.add(path + " " + form);
        byte[] body = answer(path, form).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", path.startsWith("news/") ? "text/html; charset=utf-8" : "application/json");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private static String answer(String path, Map<String, String> form) {
        JsonObject user = data.getAsJsonObject("users").getAsJsonObject(form.getOrDefault("user_token", ""));
        if (user == null && SIGNED_IN.contains(path)) {
            return envelope(1002, "请先登录", null);
        }
        JsonObject result = new JsonObject();
        switch (path) {
            case "news/buyNotes":
                return data.get("buyNotes").getAsString();
            case "user/detail":
                return envelope(200, "ok", user.get("detail"));
            case "deal/account/get_games":
                result.add("list", user.get("games"));
                break;
            case "deal/account/list":
                String sort = form.get("sort");
                Comparator<JsonElement> order = Comparator.comparingDouble(account -> account.getAsJsonObject()
                        .get(sort.startsWith("price") ? "price" : "add_time").getAsDouble());
                List<JsonElement> accounts = new ArrayList<>(data.getAsJsonArray("accounts").asList());
                accounts.sort(sort.equals("price_asc") ? order : order.reversed());
                JsonArray sorted = new JsonArray();
                accounts.forEach(sorted::add);
                return page(sorted, form);
            case "supreme/list":
                return page(data.getAsJsonArray("supreme"), form);
            case "slide/list":
                JsonObject slides = new JsonObject();
                slides.add("list", data.get(form.get("type")));
                result.add(form.get("type"), slides);
                break;
            case "special/list":
                result.add("list", data.get("special"));
                break;
            case "discount_account/score_record_list":
                JsonObject request = JsonParser.parseString(form.get("data")).getAsJsonObject();
                Map<String, String> fields = new HashMap<>();
                request.entrySet().forEach(entry -> fields.put(entry.getKey(), entry.getValue().getAsString()));
                return page(user.getAsJsonArray(fields.get("type")), fields);
            default:
                return envelope(404, "没有这个接口", null);
        }
        return envelope(200, "ok", result);
    }

    /** The page asked for by the fields page and offset, and the count of all. */
    private static String page(JsonArray all, Map<String, String> fields) {
        int offset = Integer.parseInt(fields.get("offset"));
        int first = (Integer.parseInt(fields.get("page")) - 1) * offset;
        JsonArray list = new JsonArray();
        for (int i = first; i < Math.min(all.size(), first + offset); i++) {
            list.add(all.get(i));
        }
        JsonObject result = new JsonObject();
        result.addProperty("count", all.size());
        result.add("list", list);
        return envelope(200, "ok", result);
    }

    private static String envelope(int code, String msg, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        answer.add("data", data);
        return answer.toString();
    }
}
