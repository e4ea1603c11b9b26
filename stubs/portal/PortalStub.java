// The portal stand-in (the real portal can't be had here): answers the paths BoardDao and MainDao
// call, by their last part, from its own state and stubs/data.
package portal;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class PortalStub {

    private static final Gson GSON = new Gson();
    private static final Path DATA = Path.of("stubs/data");

    private final JsonObject data = read("portal.json");
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, Map<String, String>> board = new LinkedHashMap<>();
    private final List<Map<String, String>> subscriptionsAndStarts = new ArrayList<>();
    private int seq;

    private PortalStub() throws IOException {
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new PortalStub()::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        System.out.println("portal stand-in on port " + start(Integer.parseInt(args[0])).getAddress().getPort());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        Map<String, String> in = fields(exchange);
        Map<String, Object> out = new LinkedHashMap<>(Map.of("success", true));
        Object found = "";
        switch (path.contains("/deleteAppMessageBorad/") ? "delete" : name) {
            case "upload" -> out.put("url", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/uploads/" + in.get("file"));
            case "addAppMessageBorad" -> {
                in.put("id", String.valueOf(++seq));
                board.put(in.get("id"), in);
            }
            case "editAppMessageBorad" -> found = board.computeIfPresent(in.get("id"), (id, message) -> {
                message.putAll(in);
                return message;
            });
            case "delete" -> found = board.remove(name);
            case "getAppMessageBoradContent" -> found = board.get(in.get("id"));
            case "getAppMessageBoradList", "getAppMessageBoradSearchList" -> {
                List<Map<String, String>> list = new ArrayList<>(board.values());
                list.removeIf(message -> !Objects.equals(in.getOrDefault("userId", message.get("userId")), message.get("userId"))
                        || !(message.get("title") + message.get("content")).contains(in.getOrDefault("keyword", "")));
                out.put("total", list.size());
                out.put("list", list);
            }
            case "appMessageBoradStatistics" -> out.put("total", board.size());
            case "getChannelList" -> out.put("list", where("channels", "parentCode", null));
            case "getChildChannelListByCode" -> out.put("children", where("channels", "parentCode", in.get("code")));
            case "getChannelById" -> found = where("channels", "id", in.get("id")).stream().findFirst().orElse(null);
            case "getSiteInfo" -> out.putAll(read("www/json/config/site.sitejson").asMap());
            case "subscribe", "openApp" -> subscriptionsAndStarts.add(in);
            case "list" -> out.put("list", where("integral", "userId", in.get("userId")));
            case "query" -> out.put("total", where("integral", "userId", in.get("userId")).stream().mapToDouble(entry -> (Double) entry.get("score")).sum());
            default -> {
                if (data.has(name)) {
                    out.putAll(data.getAsJsonObject(name).asMap());
                    break;
                }
                Path file = DATA.resolve("www" + path);
                send(exchange, path.startsWith("/uploads/") ? uploads.get(name) : Files.isRegularFile(file) ? Files.readAllBytes(file) : null);
                return;
            }
        }
        if (found == null) {
            out.put("success", false);
            out.put("message", "not found");
        } else if (found instanceof Map) {
            out.putAll((Map<String, ?>) found);
        }
        send(exchange, GSON.toJson(out).getBytes(UTF_8));
    }

    private static void send(HttpExchange exchange, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(bytes == null ? 404 : 200, bytes == null ? -1 : bytes.length);
        exchange.getResponseBody().write(bytes == null ? new byte[0] : bytes);
        exchange.close();
    }

    private static JsonObject read(String file) throws IOException {
        return GSON.fromJson(Files.readString(DATA.resolve(file)), JsonObject.class);
    }

    private List<Map<String, ?>> where(String key, String field, String value) {
        List<Map<String, ?>> list = GSON.fromJson(data.get(key), List.class);
        list.removeIf(item -> !Objects.equals(item.get(field), value));
        return list;
    }

    /** Fields of query and body; an uploaded file's is the name it is kept under. */
    private Map<String, String> fields(HttpExchange exchange) throws IOException {
        Map<String, String> in = new HashMap<>();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        String body = new String(exchange.getRequestBody().readAllBytes(), ISO_8859_1);
        if (type.startsWith("multipart/")) {
            String boundary = type.substring(type.indexOf("boundary=") + 9);
            Matcher file = Pattern.compile("name=\"(\\w+)\"; filename=\"([^\"]*)\".*?\r\n\r\n(.*?)\r\n--" + boundary, Pattern.DOTALL).matcher(body);
            if (file.find()) {
                in.put(file.group(1), ++seq + "-" + file.group(2));
                uploads.put(in.get(file.group(1)), file.group(3).getBytes(ISO_8859_1));
            }
            body = "";
        }
        for (String pair : (exchange.getRequestURI().getRawQuery() + "&" + body).split("&")) {
            String[] keyValue = pair.split("=", 2);
            if (keyValue.length == 2) {
                in.put(URLDecoder.decode(keyValue[0], UTF_8), URLDecoder.decode(keyValue[1], UTF_8));
            }
        }
        return in;
    }
}
