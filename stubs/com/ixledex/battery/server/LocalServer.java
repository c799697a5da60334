/*
 * Serves the app's HTTP calls from in-memory maps and lists. Each request merges the query string
 * with a URL-encoded body, where body keys win. It then runs route under the instance lock, which
 * the public setup methods also take, and writes the result as JSON with HTTP status 200, even
 * when the envelope code is an error or a RuntimeException was caught. Paths under /files/ skip
 * the lock and return generated HTML, PNG or WAV bytes, or 404. start must come before any call
 * that builds URLs from baseUrl, since that reads the running server's port.
 */
package com.ixledex.battery.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Stand-in for the app's server (not to be had here): a small HTTP server on loopback that does
 * the work of every call the app makes, keeping its state in memory. Answers use the app's
 * envelope {code, msg, data}; 200 is success. It is billing too, and answers unpaid: no order it
 * creates becomes paid, and nobody becomes a member except through {@link #grantMembership},
 * which only tests call.
 */
public class LocalServer {
    public static final int OK = 200;
    private static final String NO_TIME = "0000-00-00 00:00:00";
    private static final String[] STYLE_COLOURS = {"#FB7299", "#3D8BFF", "#3CBF7A", "#F2B705", "#9C6ADE", "#FF8A3D"};
    private static final List<String> ANIM_TYPES = List.of("全部", "炫彩", "简约");
    private static final String[] TONE_NAMES = {"清脆", "悠扬", "提示", "叮咚"};

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final AtomicInteger ids = new AtomicInteger(1);
    private final List<Map<String, Object>> uploads = new ArrayList<>();
    private final Map<String, Map<String, Object>> usersByCode = new HashMap<>();
    private final Map<String, Map<String, Object>> usersByToken = new HashMap<>();
    private final List<Map<String, Object>> orders = new ArrayList<>();
    private final List<Map<String, Object>> feedbacks = new ArrayList<>();
    private final Map<String, Map<String, Object>> devices = new HashMap<>();
    private final Map<String, Object> appConfig = new LinkedHashMap<>();
    private HttpServer server;

    public LocalServer() {
        appConfig.put("openAd", 0);
        appConfig.put("ad", false);
        appConfig.put("ad_down", true);
        appConfig.put("bn_tag", true);
        appConfig.put("backTime", 30);
        appConfig.put("packgeName", "");
        appConfig.put("goodMessge", "");
        appConfig.put("shareurl", "http://battery-app.example/app/share.html");
        appConfig.put("hpstr", "");
        appConfig.put("hprat", "");
    }

    /** Starts on a free loopback port and returns the base URL, e.g. http://127.0.0.1:40123/. */
    public synchronized String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return baseUrl();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The app config that the app-info call answers; a key set here overrides the default. */
    public synchronized void setConfig(String key, Object value) {
        appConfig.put(key, value);
    }

    /** The device facts the device-config call answers for a model. */
    public synchronized void putDevice(String model, String marketModel, int type, int isDouble) {
        Map<String, Object> device = new LinkedHashMap<>();
        device.put("proprietary_model", model);
        device.put("market_model", marketModel);
        device.put("type", type);
        device.put("is_double", isDouble);
        devices.put(model, device);
    }

    /** Test use only: makes the user behind a token a member until the given time. */
    public synchronized void grantMembership(String token, String memTime, int memLevel) {
        Map<String, Object> user = usersByToken.get(token);
        if (user != null) {
            user.put("mem_time", memTime);
            user.put("mem_level", memLevel);
        }
    }

    /** A support answer in the feedback chat, as the support staff would send it. */
    public synchronized void reply(String content, String img) {
        Map<String, Object> message = newFeedback(content, 1);
        message.put("img", img);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        params.putAll(parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
        try {
            if (path.startsWith("/files/")) {
                serveFile(exchange, path.substring("/files/".length()));
                return;
            }
            Object answer;
            synchronized (this) {
                answer = route(path, params);
            }
            send(exchange, 200, "application/json", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 200, "application/json", gson.toJson(envelope(500, e.toString(), null)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object route(String path, Map<String, String> p) {
        switch (path) {
            case "/api/home/appconfig/appInfo":
                return ok(new LinkedHashMap<>(appConfig));
            case "/api/device/info":
                return ok(device(p.get("model")));
            case "/api/charge/upload":
                return upload(p);
            case "/api/rank/wired":
                return ok(ranking(false));
            case "/api/rank/wireless":
                return ok(ranking(true));
            case "/api/rank/detail":
                for (Map<String, Object> upload : uploads) {
                    if (upload.get("id").equals(p.get("id"))) {
                        return ok(upload);
                    }
                }
                return envelope(404, "记录不存在", null);
            case "/api/user/login":
                return login(p);
            case "/api/vip/types":
                return ok(plans());
            case "/api/vip/info":
                return vipInfo(p.get("token"));
            case "/api/pay/wechat":
                return order(p, false);
            case "/api/pay/alipay":
                return order(p, true);
            case "/api/pay/status":
                for (Map<String, Object> order : orders) {
                    if (order.get("orderNo").equals(p.get("orderNo")) && order.get("token").equals(p.get("token"))) {
                        return ok(Boolean.TRUE.equals(order.get("paid")) ? 1 : 0);
                    }
                }
                return envelope(404, "订单不存在", null);
            case "/api/pay/history":
                return payHistory(p.get("token"));
            case "/api/feedback/list":
                return feedbackPage(p);
            case "/api/feedback/send":
                if (blank(p.get("content"))) {
                    return envelope(400, "内容不能为空", null);
                }
                newFeedback(p.get("content"), 0).put("device", p.get("device"));
                return ok(null);
            case "/api/policy/white":
                return ok(policyWhite(p.get("brand")));
            case "/api/anim/types":
                return ok(ANIM_TYPES);
            case "/api/anim/styles":
                return ok(styles(-1, intParam(p, "page", 1), intParam(p, "limit", 10)));
            case "/api/anim/styles_by_type":
                // the status by its name: 炫彩 and 简约 select their styles, 全部 or none lists all
                return ok(styles(ANIM_TYPES.indexOf(p.getOrDefault("type", "")), 1, STYLE_COLOURS.length));
            case "/api/music/list":
                return ok(tones());
            default:
                return envelope(404, "接口不存在", null);
        }
    }

    private Map<String, Object> device(String model) {
        if (blank(model)) {
            throw new IllegalArgumentException("model");
        }
        Map<String, Object> known = devices.get(model);
        if (known != null) {
            return known;
        }
        Map<String, Object> device = new LinkedHashMap<>();
        device.put("proprietary_model", model);
        device.put("market_model", model);
        device.put("type", 0);
        device.put("is_double", 0);
        return device;
    }

    /** Stores the session and answers its rank: the share of stored sessions it charged faster than. */
    private Object upload(Map<String, String> p) {
        float electric = floatParam(p, "ChargeElectric");
        Map<String, Object> upload = new LinkedHashMap<>();
        upload.put("id", String.valueOf(ids.getAndIncrement()));
        upload.put("Device_id", p.get("Device_id"));
        upload.put("createTime", now());
        upload.put("ChargeElectric", electric);
        upload.put("ChargeTime", (long) floatParam(p, "ChargeTime"));
        upload.put("ChargeLevel", (int) floatParam(p, "ChargeLevel"));
        upload.put("starChargeTime", (long) floatParam(p, "starChargeTime"));
        upload.put("starChargeLevel", (int) floatParam(p, "starChargeLevel"));
        upload.put("Device_model", p.get("Device_model"));
        upload.put("Device_brand", p.get("Device_brand"));
        upload.put("voltage", floatParam(p, "voltage"));
        Map<String, Object> device = device(blank(p.get("Device_model")) ? "unknown" : p.get("Device_model"));
        upload.put("market_model", device.get("market_model"));
        upload.put("is_double", device.get("is_double"));
        upload.put("chargeType", (int) floatParam(p, "chargeType"));
        int slower = 0;
        for (Map<String, Object> other : uploads) {
            if ((float) other.get("ChargeElectric") < electric) {
                slower++;
            }
        }
        int rank = uploads.isEmpty() ? 100 : slower * 100 / uploads.size();
        uploads.add(upload);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("rank", rank);
        data.put("id", upload.get("id"));
        return ok(data);
    }

    /** Sessions of one kind (chargeType 2 is wireless), fastest first. */
    private List<Map<String, Object>> ranking(boolean wireless) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> upload : uploads) {
            if (((int) upload.get("chargeType") == 2) == wireless) {
                list.add(upload);
            }
        }
        list.sort(Comparator.comparing((Map<String, Object> u) -> (float) u.get("ChargeElectric")).reversed());
        return list;
    }

    private Object login(Map<String, String> p) {
        String code = p.get("code");
        if (blank(code)) {
            return envelope(401, "授权失败", null);
        }
        Map<String, Object> user = usersByCode.get(code);
        if (user == null) {
            int id = ids.getAndIncrement();
            user = new LinkedHashMap<>();
            user.put("id", id);
            user.put("user_login", "wx_" + id);
            user.put("user_nickname", "微信用户" + id);
            user.put("avatar", "");
            user.put("create_time", (int) (System.currentTimeMillis() / 1000));
            user.put("mem_time", NO_TIME);
            user.put("mem_level", 0);
            user.put("balance", "0");
            user.put("sex", "0");
            usersByCode.put(code, user);
        }
        user.put("device_id", p.get("device_id"));
        user.put("last_login_time", (int) (System.currentTimeMillis() / 1000));
        String token = UUID.randomUUID().toString();
        usersByToken.put(token, user);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", token);
        data.put("user", user);
        return ok(data);
    }

    private List<Map<String, Object>> plans() {
        List<Map<String, Object>> plans = new ArrayList<>();
        Object[][] rows = {{1, "月度会员", 30, "12.00", 15f}, {2, "年度会员", 365, "68.00", 120f}, {3, "永久会员", 9999, "128.00", 198f}};
        for (Object[] row : rows) {
            Map<String, Object> plan = new LinkedHashMap<>();
            plan.put("id", row[0]);
            plan.put("mem_name", row[1]);
            plan.put("time_length", row[2]);
            plan.put("price", row[3]);
            plan.put("original_price", row[4]);
            plan.put("number", 0);
            plan.put("status", 1);
            plan.put("more", "");
            plan.put("createTime", "2026-01-01 00:00:00");
            plans.add(plan);
        }
        return plans;
    }

    private Object vipInfo(String token) {
        Map<String, Object> user = token == null ? null : usersByToken.get(token);
        if (user == null) {
            return envelope(10008, "用户未登录", null);
        }
        String memTime = (String) user.get("mem_time");
        if (NO_TIME.equals(memTime) || memTime.compareTo(now()) <= 0) {
            return envelope(10007, "未开通会员", null);
        }
        return ok(user);
    }

    /**
     * Creates an unpaid order for a plan and answers the fields the WeChat SDK takes, or for
     * Alipay the order number and the order string its SDK takes.
     */
    private Object order(Map<String, String> p, boolean alipay) {
        if (usersByToken.get(p.get("token")) == null) {
            return envelope(10008, "用户未登录", null);
        }
        boolean known = false;
        for (Map<String, Object> plan : plans()) {
            known |= String.valueOf(plan.get("id")).equals(p.get("package"));
        }
        if (!known) {
            return envelope(400, "套餐不存在", null);
        }
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("token", p.get("token"));
        order.put("plan", p.get("package"));
        order.put("money", p.get("price"));
        order.put("paid", false);
        order.put("orderNo", "NO" + System.currentTimeMillis() + ids.getAndIncrement());
        orders.add(order);
        if (alipay) {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("orderNo", order.get("orderNo"));
            info.put("info", "app_id=local&out_trade_no=" + order.get("orderNo") + "&total_amount=" + p.get("price"));
            return ok(info);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("appid", "wx_local");
        data.put("partnerid", "local");
        data.put("prepayid", "wx" + UUID.randomUUID().toString().replace("-", ""));
        data.put("package", "Sign=WXPay");
        data.put("noncestr", UUID.randomUUID().toString().substring(0, 16));
        data.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        data.put("extdata", String.valueOf(orders.size()));
        data.put("sign", Integer.toHexString((data.get("prepayid") + "" + data.get("noncestr")).hashCode()));
        return ok(data);
    }

    private Object payHistory(String token) {
        List<Map<String, Object>> paid = new ArrayList<>();
        for (Map<String, Object> order : orders) {
            if (Boolean.TRUE.equals(order.get("paid")) && order.get("token").equals(token)) {
                paid.add(order);
            }
        }
        return ok(paid);
    }

    private Map<String, Object> newFeedback(String content, int type) {
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("id", ids.getAndIncrement());
        message.put("content", content);
        message.put("type", type);
        message.put("img", "");
        message.put("appName", "电池助手");
        feedbacks.add(message);
        return message;
    }

    /** One page of the chat, newest first. */
    private Object feedbackPage(Map<String, String> p) {
        int page = Math.max(1, intParam(p, "page", 1));
        int limit = Math.max(1, intParam(p, "limit", 10));
        List<Map<String, Object>> newestFirst = new ArrayList<>(feedbacks);
        Collections.reverse(newestFirst);
        int from = Math.min((page - 1) * limit, newestFirst.size());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("results", newestFirst.subList(from, Math.min(from + limit, newestFirst.size())));
        data.put("total", newestFirst.size());
        data.put("total_pages", (newestFirst.size() + limit - 1) / limit);
        return ok(data);
    }

    /** Packages the app manager must leave alone: the system's own, plus the brand's. */
    private Map<String, Object> policyWhite(String brand) {
        List<String> system = new ArrayList<>(List.of("com.android.systemui", "com.android.phone", "com.android.settings"));
        if ("huawei".equalsIgnoreCase(brand)) {
            system.add("com.huawei.android.launcher");
        } else if ("xiaomi".equalsIgnoreCase(brand)) {
            system.add("com.miui.home");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("forceStop", system);
        data.put("frozen", system);
        data.put("hide", List.of("com.ixledex.battery"));
        return data;
    }

    /** Animation styles: type 1 and 2 (炫彩, 简约) split the catalogue; 0 or -1 is all, paged. */
    private List<Map<String, Object>> styles(int type, int page, int limit) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (int i = 0; i < STYLE_COLOURS.length; i++) {
            if (type > 0 && (i % 2) + 1 != type) {
                continue;
            }
            Map<String, Object> style = new LinkedHashMap<>();
            style.put("id", "style" + (i + 1));
            style.put("image", baseUrl() + "files/anim/style" + (i + 1) + ".png");
            style.put("url", baseUrl() + "files/anim/style" + (i + 1) + ".html");
            style.put("dataType", 0);
            style.put("sound", 1);
            style.put("isUnLock", i == 0 ? 1 : 0);
            all.add(style);
        }
        int from = Math.min((Math.max(page, 1) - 1) * limit, all.size());
        return new ArrayList<>(all.subList(from, Math.min(from + limit, all.size())));
    }

    private List<Map<String, Object>> tones() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < TONE_NAMES.length; i++) {
            Map<String, Object> tone = new LinkedHashMap<>();
            tone.put("name", TONE_NAMES[i]);
            tone.put("url", baseUrl() + "files/music/tone" + (i + 1) + ".wav");
            tone.put("duration", 1000);
            list.add(tone);
        }
        return list;
    }

    private void serveFile(HttpExchange exchange, String name) throws IOException {
        int number = name.replaceAll("\\D", "").isEmpty() ? 0 : Integer.parseInt(name.replaceAll("\\D", ""));
        if (name.startsWith("anim/") && name.endsWith(".html") && number >= 1 && number <= STYLE_COLOURS.length) {
            send(exchange, 200, "text/html; charset=utf-8", animationPage(STYLE_COLOURS[number - 1]).getBytes(StandardCharsets.UTF_8));
        } else if (name.startsWith("anim/") && name.endsWith(".png") && number >= 1 && number <= STYLE_COLOURS.length) {
            send(exchange, 200, "image/png", png(Integer.parseInt(STYLE_COLOURS[number - 1].substring(1), 16)));
        } else if (name.startsWith("music/") && name.endsWith(".wav") && number >= 1 && number <= TONE_NAMES.length) {
            send(exchange, 200, "audio/wav", tone(440 + 110 * number));
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A charging page with the functions the app's animation player calls. */
    private static String animationPage(String colour) {
        return "<!DOCTYPE html><html><head><meta charset='utf-8'><meta name='viewport' content='width=device-width'>"
                + "<style>body{margin:0;background:#000;color:#fff;font-family:sans-serif;text-align:center}"
                + "#cell{margin:30vh auto 0;width:120px;height:220px;border:4px solid " + colour + ";border-radius:14px;position:relative}"
                + "#fill{position:absolute;bottom:0;width:100%;background:" + colour + "}#level{font-size:40px;margin-top:16px}</style></head>"
                + "<body><div id='cell'><div id='fill'></div></div><div id='level'></div><script>"
                + "function updateBattery(l,m){document.getElementById('fill').style.height=l+'%';document.getElementById('level').textContent=l+'%';}"
                + "function initAnimate(l){updateBattery(l,0);}"
                + "function batteryVisible(v){document.getElementById('level').style.display=v==1?'block':'none';}"
                + "function endCharging(){document.getElementById('level').textContent='已拔出';}"
                + "function setMuted(m){}"
                + "</script></body></html>";
    }

    /** A 64x64 PNG of one colour. */
    private static byte[] png(int rgb) throws IOException {
        int size = 64;
        byte[] raw = new byte[size * (size * 3 + 1)];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                int at = y * (size * 3 + 1) + 1 + x * 3;
                raw[at] = (byte) (rgb >> 16);
                raw[at + 1] = (byte) (rgb >> 8);
                raw[at + 2] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            zipped.write(buffer, 0, deflater.deflate(buffer));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", zipped.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(name);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** Half a second of a sine tone, 16-bit mono WAV at 8 kHz. */
    private static byte[] tone(int hertz) {
        int rate = 8000;
        int samples = rate / 2;
        ByteBuffer wav = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        wav.putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        wav.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            wav.putShort((short) (Math.sin(2 * Math.PI * hertz * i / rate) * 12000));
        }
        return wav.array();
    }

    private static Map<String, Object> ok(Object data) {
        return envelope(OK, "success", data);
    }

    private static Map<String, Object> envelope(int code, String msg, Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("msg", msg);
        body.put("data", data);
        return body;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static boolean blank(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static int intParam(Map<String, String> p, String key, int defaultValue) {
        try {
            return Integer.parseInt(p.get(key));
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    private static float floatParam(Map<String, String> p, String key) {
        try {
            return Float.parseFloat(p.get(key));
        } catch (RuntimeException e) {
            return 0f;
        }
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> params = new HashMap<>();
        if (form == null || form.isEmpty()) {
            return params;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
