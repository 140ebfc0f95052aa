// Stand-in for the game's server (not served): a plain HTTP server on 127.0.0.1 answering every
// ApiService path in the BaseResponse form {"code":200,"message":"ok","data":...} (another code =
// refused), plus the share image (/share/share) and the about pages (/about/...). It keeps what
// /main/syncData and the user calls receive, in memory until stop(). Settings (system properties):
// standin.port (default 80, the port of R.string.server_url), standin.version (the version
// /main/version offers, default 1.0.0 = the app's, so no update), standin.forced (1 = forced update).
// Start: StandInServer.start(port) / stop() from a test or the start launcher.
// Written on java.net.ServerSocket: com.sun.net.httpserver answers 400 to the about URL's raw '{'.
package com.solnotor.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

public final class StandInServer {
    private static final Gson GSON = new Gson();
    private static ServerSocket socket;
    /** Players by uhex, or by uhash while not logged in: user_info, game_log (all received), item_log. */
    private static final Map<String, JsonObject> players = new HashMap<>();
    private static final AtomicInteger orders = new AtomicInteger();
    /** The catalogue: single props (find, add time) and two gift packs holding both. */
    private static final List<Map<String, Object>> COMMON = Arrays.asList(
            m("id", "1000", "name", "放大镜", "price", "1", "num", "3"),
            m("id", "1001", "name", "加时器", "price", "1", "num", "3"));
    private static final List<Map<String, Object>> PACKAGES = Arrays.asList(
            m("id", "2000", "name", "小礼包", "price", "6", "contains",
                    Arrays.asList(m("item_id", "1000", "num", "10"), m("item_id", "1001", "num", "10"))),
            m("id", "2001", "name", "大礼包", "price", "30", "contains",
                    Arrays.asList(m("item_id", "1000", "num", "60"), m("item_id", "1001", "num", "60"))));
    /** The game's pause screen orders its two offers (放大镜 x 15, 加时器 x 10) as package 5 for 5 yuan. */
    private static final Map<String, Object> PAUSE_OFFER = m("id", "5", "name", "道具", "price", "5");

    private StandInServer() {
    }

    /** Starts listening on 127.0.0.1 (0 = any free port) unless already running; returns the port. */
    public static synchronized int start(int port) throws IOException {
        if (socket == null) {
            final ServerSocket s = new ServerSocket();
            s.setReuseAddress(true);
            s.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
            socket = s;
            daemon(() -> {
                while (!s.isClosed()) {
                    try {
                        Socket c = s.accept();
                        daemon(() -> serve(c));
                    } catch (IOException closed) {
                        // stop() closed the socket
                    }
                }
            });
        }
        return socket.getLocalPort();
    }

    /** Stops listening and forgets everything received. */
    public static synchronized void stop() throws IOException {
        if (socket != null) {
            socket.close();
            socket = null;
        }
        players.clear();
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r, "standin");
        t.setDaemon(true);
        t.start();
    }

    /** One request per connection: request line, headers, a Content-Length body; then closes. */
    private static void serve(Socket c) {
        try (Socket s = c) {
            s.setSoTimeout(10000);
            InputStream in = new BufferedInputStream(s.getInputStream());
            String[] request = line(in).split(" ");
            Map<String, String> headers = new HashMap<>();
            for (String l; (l = line(in)) != null && !l.isEmpty(); ) {
                int i = l.indexOf(':');
                headers.put(l.substring(0, Math.max(i, 0)).trim().toLowerCase(Locale.ROOT), l.substring(i + 1).trim());
            }
            byte[] body = new byte[Integer.parseInt(headers.getOrDefault("content-length", "0"))];
            new DataInputStream(in).readFully(body);
            int q = request[1].indexOf('?');
            String path = q < 0 ? request[1] : request[1].substring(0, q);
            Map<String, String> p = form(q < 0 ? "" : request[1].substring(q + 1), new HashMap<>());
            form(new String(body, StandardCharsets.UTF_8), p);
            Object answer;
            try {
                answer = route(path, p, headers.getOrDefault("host", "127.0.0.1"));
            } catch (RuntimeException e) {
                answer = result(400, "参数错误: " + e, null);
            }
            int status = answer == null ? 404 : 200;
            Object[] typed = answer instanceof Object[] ? (Object[]) answer
                    : new Object[]{"application/json; charset=utf-8", GSON.toJson(answer == null ? result(404, "no such path " + path, null) : answer).getBytes(StandardCharsets.UTF_8)};
            byte[] bytes = (byte[]) typed[1];
            OutputStream out = s.getOutputStream();
            out.write(("HTTP/1.1 " + status + (status == 200 ? " OK" : " Not Found") + "\r\nContent-Type: " + typed[0]
                    + "\r\nContent-Length: " + bytes.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.write(bytes);
            out.flush();
        } catch (Exception e) {
            // the client went away or sent no request
        }
    }

    /** A BaseResponse map, an Object[]{content type, bytes}, or null for an unknown path (404). */
    private static synchronized Object route(String path, Map<String, String> p, String host) throws IOException {
        if (path.startsWith("/share/")) {
            return new Object[]{"image/png", png(Integer.parseInt(p.getOrDefault("score", "0")))};
        }
        if (path.startsWith("/about/")) {
            return new Object[]{"text/html; charset=utf-8", about(path.equals("/about/about"), p.get("client")).getBytes(StandardCharsets.UTF_8)};
        }
        if (path.startsWith("/download/")) {
            return new Object[]{"application/vnd.android.package-archive", ("stand-in " + path).getBytes(StandardCharsets.UTF_8)};
        }
        if (!Arrays.asList("/shop/shop", "/main/version", "/main/syncData", "/user/newheadimg", "/user/newnickname",
                "/rank/getRankList", "/pay/AliPay/createOrder", "/pay/weChatPay/createOrder", "/user/oauth").contains(path)) {
            return null;
        }
        if (p.getOrDefault("uhash", "").isEmpty()) {
            return result(400, "缺少 uhash", null);
        }
        switch (path) {
            case "/shop/shop":
                return ok(m("common", COMMON, "packages", PACKAGES));
            case "/main/version":
                String v = System.getProperty("standin.version", "1.0.0");
                return ok(m("version", v, "notice", 1, "forced", Integer.getInteger("standin.forced", 0),
                        "description", "新版本 V" + v, "download", "http://" + host + "/download/znm_" + v + ".apk"));
            case "/main/syncData":
                JsonObject data = GSON.fromJson(p.get("sync_data"), JsonObject.class);
                if (data == null) {
                    return result(400, "sync_data 为空", null);
                }
                JsonObject player = player(p);
                JsonArray log = player.getAsJsonArray("game_log");
                if (data.has("game_log")) {
                    log.addAll(data.getAsJsonArray("game_log"));
                }
                if (data.has("user_info")) {
                    player.add("user_info", data.getAsJsonObject("user_info"));
                }
                if (data.has("item_log")) {
                    player.add("item_log", data.getAsJsonArray("item_log"));
                }
                return ok(m("game_log", log.size()));
            case "/user/newheadimg":
                if (!p.getOrDefault("head_img", "").matches("[1-5]")) {
                    return result(400, "头像须为 1 到 5", null);
                }
                player(p).getAsJsonObject("user_info").addProperty("head_img", p.get("head_img"));
                return ok(player(p).get("user_info"));
            case "/user/newnickname":
                String name = p.getOrDefault("nickname", "").trim();
                if (name.isEmpty() || name.length() > 12) {
                    return result(400, "昵称须为 1 到 12 个字", null);
                }
                player(p).getAsJsonObject("user_info").addProperty("nickname", name);
                return ok(player(p).get("user_info"));
            case "/rank/getRankList":
                return rank(p.get("game_mode"), p.get("type"));
            case "/user/oauth":
                String openid = p.getOrDefault("openid", "");
                if (openid.isEmpty() || p.getOrDefault("access_token", "").isEmpty()) {
                    return result(401, "登录失败: 缺少 openid 或 access_token", null);
                }
                String uhex = md5(p.get("platform") + ":" + openid);
                p.put("uhex", uhex);
                return ok(m("user_id", uhex, "uhex", uhex, "user_info", player(p).get("user_info")));
            default: // the two createOrder paths: package_id and total must match the catalogue
                Map<String, Object> item = PAUSE_OFFER.get("id").equals(p.get("package_id")) ? PAUSE_OFFER : null;
                for (Map<String, Object> i : COMMON) {
                    item = i.get("id").equals(p.get("package_id")) ? i : item;
                }
                for (Map<String, Object> i : PACKAGES) {
                    item = i.get("id").equals(p.get("package_id")) ? i : item;
                }
                if (item == null || !item.get("price").equals(p.get("total"))) {
                    return result(400, "商品或金额不符", null);
                }
                String no = "SI" + System.currentTimeMillis() + orders.incrementAndGet();
                if (path.contains("AliPay")) {
                    return ok(m("pay_info", "out_trade_no=" + no + "&subject=" + item.get("name") + "&total_amount="
                            + item.get("price") + "&package_id=" + item.get("id")));
                }
                return ok(m("appid", "wxstandin", "partnerid", "1900000000", "prepayid", "wx" + no,
                        "noncestr", md5(no).substring(0, 16), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                        "sign", md5(no + item.get("price")).toUpperCase(Locale.ROOT), "packageName", "Sign=WXPay"));
        }
    }

    /**
     * Each player's best record of the mode (1 = levels: highest game_lvl, then least time;
     * 2 = endless, game_lvl 0: highest score) dated today (type 1) or in the last 7 days (type 2),
     * best first, at most 50. level is the player's eye type, 1 + best score / 100, at most 14.
     */
    private static Object rank(String mode, String type) {
        if (!"1".equals(mode) && !"2".equals(mode) || !"1".equals(type) && !"2".equals(type)) {
            return result(400, "game_mode 与 type 须为 1 或 2", null);
        }
        boolean endless = "2".equals(mode);
        Comparator<JsonObject> order = endless ? Comparator.comparingInt(g -> -num(g, "score"))
                : Comparator.<JsonObject>comparingInt(g -> -num(g, "game_lvl")).thenComparingInt(g -> num(g, "time"));
        LocalDate today = LocalDate.now();
        LocalDate from = "1".equals(type) ? today : today.minusDays(6);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject player : players.values()) {
            JsonObject best = null;
            int top = 0;
            for (JsonElement e : player.getAsJsonArray("game_log")) {
                JsonObject g = e.getAsJsonObject();
                top = Math.max(top, num(g, "score"));
                LocalDate day = day(g);
                if (day != null && !day.isBefore(from) && !day.isAfter(today) && (num(g, "game_lvl") == 0) == endless
                        && (best == null || order.compare(g, best) < 0)) {
                    best = g;
                }
            }
            if (best != null) {
                JsonObject row = best.deepCopy();
                JsonObject info = player.getAsJsonObject("user_info");
                row.add("nickname", info.get("nickname"));
                row.add("head_img", info.get("head_img"));
                row.addProperty("level", String.valueOf(Math.min(14, 1 + top / 100)));
                rows.add(row);
            }
        }
        rows.sort(order);
        return ok(rows.subList(0, Math.min(50, rows.size())));
    }

    private static JsonObject player(Map<String, String> p) {
        String key = p.getOrDefault("uhex", "").isEmpty() ? p.get("uhash") : p.get("uhex");
        JsonObject player = players.get(key);
        if (player == null) {
            player = new JsonObject();
            JsonObject info = new JsonObject();
            info.addProperty("nickname", "游客" + key.substring(0, Math.min(8, key.length())));
            info.addProperty("head_img", "1");
            player.add("user_info", info);
            player.add("game_log", new JsonArray());
            players.put(key, player);
        }
        return player;
    }

    /** The record's date (yyyy-MM-dd...), or null when missing or unreadable. */
    private static LocalDate day(JsonObject g) {
        try {
            return LocalDate.parse(g.get("date").getAsString().substring(0, 10));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static int num(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsInt() : 0;
    }

    /** A square PNG whose colour follows the score. */
    private static byte[] png(int score) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 64 * 64; i++) {
            image.setRGB(i % 64, i / 64, i / 64 < 48 ? 0x3060C0 + (score % 64) * 0x010100 : 0xF0C030);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** The about page (client = {"version":".."} from the app) and a second page; both link to /cmd/back. */
    private static String about(boolean main, String client) {
        String v = "?";
        try {
            v = GSON.fromJson(client, JsonObject.class).get("version").getAsString().replaceAll("[^0-9A-Za-z._-]", "");
        } catch (RuntimeException noVersion) {
            // no or unreadable client parameter
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>关于</title></head><body>"
                + (main ? "<h3>关于</h3><p>版本 V" + v + "</p><p><a href=\"/about/help\">玩法说明</a></p>"
                : "<h3>玩法说明</h3><p>在时间用完前点出符合选项的卡片。</p><p><a href=\"/about/about\">关于</a></p>")
                + "<p><a href=\"/cmd/back\">返回游戏</a></p></body></html>";
    }

    private static Map<String, Object> ok(Object data) {
        return result(200, "ok", data);
    }

    private static Map<String, Object> result(int code, String message, Object data) {
        return m("code", code, "message", message, "data", data);
    }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> form(String s, Map<String, String> into) {
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (!kv.isEmpty()) {
                into.put(decode(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : decode(kv.substring(i + 1)));
            }
        }
        return into;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static String line(InputStream in) throws IOException {
        StringBuilder b = new StringBuilder();
        for (int c; (c = in.read()) != '\n'; ) {
            if (c < 0) {
                return b.length() == 0 ? null : b.toString();
            }
            if (c != '\r') {
                b.append((char) c);
            }
        }
        return b.toString();
    }
}
