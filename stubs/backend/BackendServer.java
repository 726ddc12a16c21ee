/*
 * Stand-in for the app's HTTP backend, which can't be had here. It answers every endpoint of
 * helper/ApiInterface at its path with the JSON shapes the screens read, on data it holds in
 * memory: seeded from seed.json beside it, changed by sign-up, profile updates, password resets and
 * uploads. Photos arrive in Base64, are stored and served back by URL, like the seed images.
 * Start: mvn -q compile exec:java -Dexec.mainClass=backend.BackendServer [-Dbackend.port=PORT]
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BackendServer {
    public static final int DEFAULT_PORT = 8089;
    private static final String ROOT = "/android_liveapp/";
    /** Keys whose values are file paths under ROOT, sent out as full URLs. */
    private static final List<String> URL_KEYS = List.of("image", "category_images", "user_image");

    private final HttpServer server;
    private final Map<String, List<Map<String, String>>> tables;
    private final Map<String, byte[]> uploads = new HashMap<>();
    private int requests;

    public BackendServer(int port) throws IOException {
        try (InputStreamReader seed = new InputStreamReader(
                BackendServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            tables = new Gson().fromJson(seed, new TypeToken<Map<String, List<Map<String, String>>>>() {
            }.getType());
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(ROOT, this::handle);
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.getInteger("backend.port", DEFAULT_PORT);
        new BackendServer(port).start();
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + port + ROOT);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** How many requests have been answered so far. */
    public synchronized int requests() {
        return requests;
    }

    /** The rows of one table, as the server holds them now. */
    public synchronized List<Map<String, String>> rows(String table) {
        return tables.get(table);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        requests++;
        String path = exchange.getRequestURI().getPath().substring(ROOT.length());
        byte[] body;
        String type = "application/json";
        if (path.startsWith("status/")) {
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + ROOT;
            JsonObject answer = answer(path.substring(7).replace(".php", ""), parse(form), base);
            body = answer == null ? null : answer.toString().getBytes(StandardCharsets.UTF_8);
        } else {
            type = "image/" + (path.endsWith(".png") ? "png" : "jpeg");
            body = uploads.get(path);
            if (body == null && path.startsWith("images/")) {
                InputStream in = BackendServer.class.getResourceAsStream(path);
                body = in == null ? null : in.readAllBytes();
            }
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    /** The JSON answer of one endpoint, or null for an unknown one. */
    private JsonObject answer(String endpoint, Map<String, String> p, String base) {
        switch (endpoint) {
            case "user_login":
                return result(find("users", "user_name", p.get("user_name"), "user_password", p.get("user_password")),
                        base, "user_id", "user_name");
            case "user_registration": {
                if (!find("users", "user_mobile_no", p.get("user_mobile_no")).isEmpty()) {
                    return success(false);
                }
                String id = nextId("users", "user_id");
                insert("users", "user_id", id, "user_name", p.get("user_name"), "user_mobile_no", p.get("user_mobile_no"),
                        "user_email", p.get("user_email"), "user_password", p.get("user_password"),
                        "user_image", savePhoto(p.get("user_image")));
                return success(true);
            }
            case "User_profile_display":
                return result(find("users", "user_id", p.get("user_id")), base,
                        "user_name", "user_mobile_no", "user_email", "user_image");
            case "User_Update_profile":
            case "User_Update_profile_without_select_image": {
                List<Map<String, String>> users = find("users", "user_id", p.get("user_id"));
                for (Map<String, String> user : users) {
                    user.put("user_name", p.get("user_name"));
                    user.put("user_mobile_no", p.get("user_mobile_no"));
                    user.put("user_email", p.get("user_email"));
                    user.put("user_image", endpoint.equals("User_Update_profile")
                            ? savePhoto(p.get("user_image")) : p.get("user_image"));
                }
                return success(!users.isEmpty());
            }
            case "check_mobile_forgot":
                return result(find("users", "user_mobile_no", p.get("user_mobile_no"), "user_email", p.get("user_email")),
                        base, "user_id");
            case "forgot_password": {
                List<Map<String, String>> users = find("users", "user_mobile_no", p.get("user_mobile_no"), "user_email", p.get("user_email"));
                boolean same = p.get("user_password") != null && p.get("user_password").equals(p.get("user_confirm_password"));
                if (same) {
                    users.forEach(user -> user.put("user_password", p.get("user_password")));
                }
                return success(same && !users.isEmpty());
            }
            case "status_main_item_category":
            case "insert_status_laguage_select":
                return result(rows("languages"), base, "category_id", "category_name");
            case "status_main_item_sub_category":
                return result(find("categories", "category_id", p.get("category_id")), base, "sub_category_id", "sub_category_name");
            case "status_all_sub_category":
                return result(find("festivals", "sub_category_id", p.get("sub_category_id")), base, "all_sub_category_id", "all_sub_item");
            case "Status_main":
                return result(approved(find("festival_statuses", "all_sub_category_id", p.get("all_sub_category_id"))), base,
                        "main_status_id", "user_id", "user_name", "add_status", "status_date");
            case "status_single_category_add":
                return result(approved(find("single_statuses", "sub_category_id", p.get("sub_category_id"))), base,
                        "single_id", "user_id", "user_name", "single_status", "single_status_dat");
            case "insert_spin_lanuage_idget":
                return result(find("languages", "category_name", p.get("category_name")), base, "category_id");
            case "insert_spin_subcategory_selected_item": {
                List<Map<String, String>> categories = new ArrayList<>();
                for (Map<String, String> language : find("languages", "category_name", p.get("category_name"))) {
                    categories.addAll(find("categories", "category_id", language.get("category_id")));
                }
                return result(categories, base, "sub_category_id", "sub_category_name");
            }
            case "insert_spin_subcategory_idget":
                return result(find("categories", "category_id", p.get("category_id"), "sub_category_name", p.get("sub_category_name")),
                        base, "sub_category_id");
            case "insert_spin_subcategory_festival": {
                List<Map<String, String>> festivals = new ArrayList<>();
                for (Map<String, String> category : find("categories", "sub_category_name", p.get("category_name1"))) {
                    festivals.addAll(find("festivals", "sub_category_id", category.get("sub_category_id")));
                }
                return result(festivals, base, "all_sub_category_id", "all_sub_item");
            }
            case "insert_spin_festival_idget":
                return result(find("festivals", "sub_category_id", p.get("sub_category_id"), "all_sub_item", p.get("all_sub_item")),
                        base, "all_sub_category_id");
            case "insert_status_joke_androidside":
                insert("single_statuses", "single_id", nextId("single_statuses", "single_id"), "category_id", p.get("category_name"),
                        "sub_category_id", p.get("sub_category_name"), "user_id", p.get("user_id"), "user_name", p.get("user_name"),
                        "single_status", p.get("single_status"), "single_status_dat", now(), "approve", p.get("approve"));
                return success(true);
            case "insert_status_festiva_androidside":
                insert("festival_statuses", "main_status_id", nextId("festival_statuses", "main_status_id"),
                        "category_id", p.get("category_name"), "sub_category_id", p.get("sub_category_name"),
                        "all_sub_category_id", p.get("all_sub_item"), "user_id", p.get("user_id"), "user_name", p.get("user_name"),
                        "add_status", p.get("add_status"), "status_date", now(), "approve", p.get("approve"));
                return success(true);
            case "displayAllretrofit_image_all":
            case "image_spinner_upload_fetch_android_side":
                return result(rows("image_categories"), base, "category_idd", "category_name", "image");
            case "display_select_status_image":
                return result(approved(find("images", "category_idd", p.get("category_idd"))), base,
                        "image_id", "category_images", "user_name", "category_date");
            case "image_upload_user_android_side": {
                List<Map<String, String>> categories = find("image_categories", "category_name", p.get("category_name"));
                if (!categories.isEmpty()) {
                    insert("images", "image_id", nextId("images", "image_id"), "category_idd", categories.get(0).get("category_idd"),
                            "category_images", savePhoto(p.get("category_images")), "user_id", p.get("user_id"),
                            "user_name", p.get("user_name"), "category_date", now(), "approve", p.get("approve"));
                }
                return success(!categories.isEmpty());
            }
            case "app_version_check":
                return result(rows("app_version"), base, "version");
            default:
                return null;
        }
    }

    /** Rows of a table whose fields equal the given key/value pairs. */
    private List<Map<String, String>> find(String table, String... keyValues) {
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> row : rows(table)) {
            boolean match = true;
            for (int i = 0; i < keyValues.length; i += 2) {
                match &= keyValues[i + 1] != null && keyValues[i + 1].equals(row.get(keyValues[i]));
            }
            if (match) {
                found.add(row);
            }
        }
        return found;
    }

    private static List<Map<String, String>> approved(List<Map<String, String>> rows) {
        rows.removeIf(row -> !"1".equals(row.get("approve")));
        return rows;
    }

    private void insert(String table, String... keyValues) {
        Map<String, String> row = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            row.put(keyValues[i], keyValues[i + 1]);
        }
        rows(table).add(row);
    }

    private String nextId(String table, String key) {
        int max = 0;
        for (Map<String, String> row : rows(table)) {
            max = Math.max(max, Integer.parseInt(row.get(key)));
        }
        return String.valueOf(max + 1);
    }

    /** Decodes a Base64 photo (with line breaks, as the app sends it), keeps it and gives its path. */
    private String savePhoto(String base64) {
        if (base64 == null || base64.isEmpty()) {
            return "";
        }
        String path = "uploads/photo" + (uploads.size() + 1) + ".jpg";
        uploads.put(path, Base64.getMimeDecoder().decode(base64));
        return path;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static JsonObject success(boolean success) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", success ? 1 : 0);
        return answer;
    }

    /** {"success": 1 or 0, "result": [...]} with the given keys of each row; paths become URLs. */
    private static JsonObject result(List<Map<String, String>> rows, String base, String... keys) {
        JsonObject answer = success(!rows.isEmpty());
        JsonArray result = new JsonArray();
        for (Map<String, String> row : rows) {
            JsonObject item = new JsonObject();
            for (String key : keys) {
                String value = row.get(key);
                if (URL_KEYS.contains(key) && value != null && !value.isEmpty() && !value.startsWith("http")) {
                    value = base + value;
                }
                item.addProperty(key, value);
            }
            result.add(item);
        }
        answer.add("result", result);
        return answer;
    }
}
