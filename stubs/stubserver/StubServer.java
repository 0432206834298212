/*
 * Stand-in for the product's server, which can't be had here: it answers each call of ApiService,
 * systate "1" and a msg for wrong input, PERMISSION00002 for all after loginOut. State is kept in
 * memory, seeded from a JSON file; the "SMS" of getsmsbyuserid goes to the console. See README.md.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.*;
import java.util.stream.Collectors;

public class StubServer {
    /** The server's whole state, as the seed file gave it and the calls changed it. */
    public final JSONObject db;
    private final Map<String, byte[]> files = new HashMap<>();
    private final HttpServer server;
    private boolean loggedOut;

    public StubServer(int port, String seedFile) throws IOException {
        db = JSON.parseObject(new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        StubServer stub = new StubServer(Integer.getInteger("port", 8080), System.getProperty("seed", "stubs/seed.json"));
        System.out.println("Server stand-in on http://127.0.0.1:" + stub.getPort() + "/");
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String call = exchange.getRequestURI().getPath().substring(1);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        InputStream in = exchange.getRequestBody();
        for (int b; (b = in.read()) >= 0; ) {
            body.write(b);
        }
        byte[] out = files.get(call);
        if (out == null) {
            JSONObject reply = new JSONObject(true).fluentPut("systate", "0").fluentPut("msg", "");
            try {
                if (loggedOut) {
                    reply.fluentPut("systate", "PERMISSION00002").fluentPut("msg", "请重新登录").put("data", "");
                } else {
                    reply.put("data", answer(call, exchange, body.toByteArray()));
                }
            } catch (IllegalArgumentException e) {
                reply.fluentPut("systate", "1").fluentPut("msg", e.getMessage()).put("data", "");
            }
            out = reply.toJSONString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(200, out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }

    private Object answer(String call, HttpExchange exchange, byte[] body) throws IOException {
        if (call.equals("upLoadFile2")) {
            return upload(exchange, body);
        }
        Map<String, String> p = new HashMap<>();
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            String[] field = pair.split("=", 2);
            p.put(URLDecoder.decode(field[0], "UTF-8"), field.length > 1 ? URLDecoder.decode(field[1], "UTF-8") : "");
        }
        // Each list is kept under the name of the call that answers it, a page of it where asked.
        JSONArray list = db.getJSONArray(call);
        if (list != null) {
            return p.containsKey("pageSize") ? page(list, p) : list;
        }
        JSONObject user = db.getJSONObject("user");
        switch (call) {
            case "userInfo":
                return user;
            case "work":
            case "bankAuto":
                String key = call.equals("work") ? "work" : "bankauto";
                user.put(key, 1 - user.getIntValue(key));
                return user.getString(key);
            case "upgradeVip":
                checkPassword(p.get("pwd"), "vippwd");
                user.put("vip", "yida");
                return "";
            case "upgradeVip_js":
                user.put("vip", "jiasheng");
                return "";
            case "loginOut":
                loggedOut = true;
                return "";
            case "myczordercount":
                return String.valueOf(rows("orders", "state", "0").size());
            case "selectCzCount":
                return String.valueOf(db.getJSONArray("orders").size());
            case "selectMyCzOrder":
                return page(rows("orders", "state", p.get("state")), p);
            case "submitCzOrder":
                JSONObject order = find("orders", "id", p.get("cz_merchantordersid"), "订单不存在");
                if (!order.getString("ptorder").equals(p.get("orderno")) || order.getIntValue("state") != 0) {
                    throw new IllegalArgumentException("订单不存在");
                }
                required(p, "stateid", "imgurl");
                order.fluentPut("state", Integer.parseInt(p.get("stateid"))).fluentPut("imgurl", p.get("imgurl")).put("handle", true);
                return "";
            case "msgNotReadCount":
                return String.valueOf(rows("msgList", "isread", p.get("isread")).size());
            case "addBank":
            case "addBank_sk":
                if (call.equals("addBank")) {
                    checkPassword(p.remove("zjpwd"), "zjpwd");
                }
                required(p, "name", "bankCode", "banksite", call.equals("addBank") ? "name" : "limitamount");
                db.getJSONArray("cards").add(new JSONObject(new HashMap<String, Object>(p)));
                return "";
            case "deleteBank":
                checkPassword(p.get("zfpwd"), "zjpwd");
                db.getJSONArray("cards").remove(find("cards", "bankCode", p.get("bankid"), "银行卡不存在"));
                return "";
            case "upQrCode":
                // A new code waits for review, unlocked, with nothing taken today.
                required(p, "zfbAccount", "qrcode");
                JSONArray codes = db.getJSONArray("qrcodeList");
                codes.add(0, new JSONObject().fluentPut("id", codes.size() + 1).fluentPut("qrcode_type", Integer.parseInt(p.get("type")))
                        .fluentPut("qrcodename", p.get("zfbAccount")).fluentPut("qrcodenick", p.get("zfbNickName"))
                        .fluentPut("realname", p.get("zfbRealName")).fluentPut("qrcode", p.get("qrcode"))
                        .fluentPut("limitamount", p.get("limitamount").isEmpty() ? "0" : p.get("limitamount"))
                        .fluentPut("todaymoney", "0").fluentPut("is_enable", 0).fluentPut("is_lock", 0));
                return "";
            case "changeFv":
                required(p, "userid", "wxfv", "zfbfv", "bankfv");
                db.getJSONObject("rates").put(p.remove("userid"), p);
                return "";
            case "getsmsbyuserid":
                db.put("smscode", String.format("%06d", new Random().nextInt(1000000)));
                System.out.println("SMS code: " + db.getString("smscode"));
                return "验证码已发送";
            case "changezjpwd":
                if (!p.get("smscode").equals(db.getString("smscode"))) {
                    throw new IllegalArgumentException("验证码错误");
                }
                required(p, "zfpwd");
                db.put("zjpwd", p.get("zfpwd"));
                db.remove("smscode");
                return "";
            case "receivereward":
                JSONObject activity = find("activityList", "type", p.get("type"), "活动不存在");
                if (activity.getBooleanValue("received")) {
                    throw new IllegalArgumentException("奖励已领取");
                }
                activity.put("received", true);
                user.put("balance", user.getBigDecimal("balance").add(activity.getBigDecimal("reward")).toPlainString());
                return "";
            default:
                throw new IllegalArgumentException("未知接口: " + call);
        }
    }

    /** Stores the one file part, up to the closing boundary, and answers the URL that serves it. */
    private String upload(HttpExchange exchange, byte[] body) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf("\r\n\r\n") + 4;
        int end = text.lastIndexOf("\r\n--");
        String headers = text.substring(0, Math.max(0, start));
        if (!headers.contains("filename=\"") || end < start) {
            throw new IllegalArgumentException("没有文件");
        }
        String path = "files/" + (files.size() + 1) + "_" + headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
        files.put(path, Arrays.copyOfRange(body, start, end));
        return "http://" + exchange.getRequestHeaders().getFirst("Host") + "/" + path;
    }

    private JSONArray rows(String list, String key, String value) {
        return new JSONArray(db.getJSONArray(list).stream().filter(row -> ((JSONObject) row).getString(key).equals(value)).collect(Collectors.toList()));
    }

    private JSONObject find(String list, String key, String value, String missing) {
        JSONArray found = rows(list, key, value);
        if (found.isEmpty()) {
            throw new IllegalArgumentException(missing);
        }
        return found.getJSONObject(0);
    }

    /** One page of rows, in the shape {"data":[...]}. */
    private static JSONObject page(JSONArray rows, Map<String, String> p) {
        int size = Integer.parseInt(p.get("pageSize"));
        int from = Math.min(rows.size(), (Integer.parseInt(p.get("pageIndex")) - 1) * size);
        return new JSONObject().fluentPut("data", rows.subList(from, Math.min(rows.size(), from + size)));
    }

    private void checkPassword(String given, String key) {
        if (!db.getString(key).equals(given)) {
            throw new IllegalArgumentException("密码错误");
        }
    }

    private static void required(Map<String, String> p, String... keys) {
        for (String key : keys) {
            if (p.get(key) == null || p.get(key).trim().isEmpty()) {
                throw new IllegalArgumentException(key + " 不能为空");
            }
        }
    }
}
