// Stand-in for the app's backend server: every endpoint of UrlRes on loopback, data in memory.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.vallaren.qianyuan.jiancai.res.UrlRes;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static backend.Store.*;
import static java.nio.charset.StandardCharsets.UTF_8;

/** Listens at HOME_URL's port. Replies are HTTP 200 with {"status","msg","data"}; 99 means "log in again" and only comes from endpoints that take auth. */
public final class BackendServer {
    private static final int PAGE = 20, SEARCH_PAGE = 10;
    private static final SecureRandom RND = new SecureRandom();
    private static final Map<String, Api> APIS = new HashMap<>();
    private static final Set<String> AUTH = new HashSet<>();
    private static HttpServer server;

    private interface Api {
        JSONObject run(Map<String, String> p, JSONObject user);
    }

    private BackendServer() {
    }

    /** Starts the server in this process, on daemon threads; returns once it listens. Calling it again does nothing. */
    public static synchronized void start() {
        if (server != null) return;
        routes();
        try {
            HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(),
                    URI.create(UrlRes.HOME_URL).getPort()), 0);
            s.createContext("/", BackendServer::handle);
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend");
                t.setDaemon(true);
                return t;
            }));
            Thread starter = new Thread(s::start);   // the dispatcher thread inherits the daemon flag
            starter.setDaemon(true);
            starter.start();
            starter.join();
            server = s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    /** Stops answering (the address refuses connections) until the next start(). */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("Backend listening on " + UrlRes.HOME_URL);
        Thread.currentThread().join();
    }

    /** The last SMS code sent to this number (the SMS gateway is the outside part). */
    public static String smsCode(String mobile) {
        synchronized (BackendServer.class) {
            return codes.get(mobile);
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), type = "application/json;charset=utf-8";
        int code = 200;
        byte[] out;
        try {
            if (path.startsWith("/uploads/")) {
                synchronized (BackendServer.class) {
                    out = files.get(path.substring(9));
                }
                type = path.endsWith(".png") ? "image/png" : "image/jpeg";
                if (out == null) {
                    code = 404;
                    out = new byte[0];
                }
            } else {
                Map<String, String> p = new HashMap<>();
                form(ex.getRequestURI().getRawQuery(), p);
                form(new String(ex.getRequestBody().readAllBytes(), UTF_8), p);
                out = JSON.toJSONString(answer(path, p)).getBytes(UTF_8);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            out = JSON.toJSONString(reply(1, "服务器错误", null)).getBytes(UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(out);
        }
    }

    private static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8);
            if (!k.isEmpty()) p.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
    }

    private static synchronized JSONObject answer(String path, Map<String, String> p) {
        Api api = APIS.get(path);
        if (api == null) return fail("接口不存在");
        JSONObject user = null;
        if (AUTH.contains(path)) {
            user = users.get(tokens.get(g(p, "auth")));
            if (user == null) return reply(99, "请重新登录", null);
        }
        return api.run(p, user);
    }

    private static void on(String name, boolean auth, Api api) {
        String path = name.startsWith("http") ? URI.create(name).getPath() : "/" + name;
        APIS.put(path, api);
        if (auth) AUTH.add(path);
    }

    // ---- replies and small helpers

    static JSONObject reply(int status, String msg, Object data) {
        return obj("status", status, "msg", msg, "data", data);
    }

    static JSONObject ok(String msg, Object data) {
        return reply(0, msg, data);
    }

    static JSONObject fail(String msg) {
        return reply(1, msg, null);
    }

    /** The two search endpoints are read through msgcode. */
    static JSONObject search(List<JSONObject> page) {
        JSONObject r = ok("ok", page);
        r.put("msgcode", 0);
        return r;
    }

    static String g(Map<String, String> p, String k) {
        String v = p.get(k);
        return v == null ? "" : v.trim();
    }

    /** One page of the list; page <= 1 is the first. */
    static List<JSONObject> page(List<JSONObject> l, Map<String, String> p, int size) {
        int n;
        try {
            n = Math.max(1, Integer.parseInt(g(p, "page")));
        } catch (NumberFormatException e) {
            n = 1;
        }
        int from = Math.min(l.size(), (n - 1) * size);
        return new ArrayList<>(l.subList(from, Math.min(l.size(), from + size)));
    }

    static List<JSONObject> where(List<JSONObject> l, Predicate<JSONObject> keep) {
        return l.stream().filter(keep).collect(Collectors.toList());
    }

    static boolean any(String p, String... ids) {
        return p.isEmpty() || p.equals("0") || List.of(ids).contains(p);
    }

    static int num(JSONObject o, String k) {
        try {
            return Integer.parseInt(s(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JSONObject userByMobile(String m) {
        for (JSONObject u : users.values()) if (s(u, "mobile").equals(m)) return u;
        return null;
    }

    /** Checks and consumes the SMS code of the number. */
    static boolean useCode(String mobile, String code) {
        if (code.isEmpty() || !code.equals(codes.get(mobile))) return false;
        codes.remove(mobile);
        return true;
    }

    /** Decodes a Base64 picture (with line breaks), keeps it and returns its URL, or null. */
    static String upload(String b64) {
        byte[] b;
        try {
            b = Base64.getMimeDecoder().decode(b64);
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (b.length == 0) return null;
        String name = (seq++) + (b[0] == (byte) 0x89 ? ".png" : ".jpg");
        files.put(name, b);
        return UrlRes.HOME_URL + "uploads/" + name;
    }

    static JSONObject item(String type, String xxid) {
        switch (type) {
            case "1": return shops.get(xxid);
            case "2": return byId(goods, xxid);
            case "3": return byId(msgs, xxid);
            default: return null;
        }
    }

    static Predicate<JSONObject> collected(JSONObject u, Map<String, String> p) {
        return c -> s(c, "userid").equals(s(u, "userid")) && s(c, "type").equals(g(p, "type")) && s(c, "xxid").equals(g(p, "xxid"));
    }

    static List<JSONObject> categories() {
        return lxs.stream().map(l -> obj("id", s(l, "id"), "name", s(l, "name"), "thumb", s(l, "thumb"), "tag", s(l, "tag")))
                .collect(Collectors.toList());
    }

    static boolean has(String kw, JSONObject o, String... keys) {
        for (String k : keys) if (s(o, k).contains(kw)) return true;
        return false;
    }

    // ---- the endpoints

    private static void routes() {
        if (!APIS.isEmpty()) return;
        accounts();
        shopsAndGoods();
        collecting();
        messages();
        teamsAndMisc();
    }

    private static void accounts() {
        on(UrlRes.Send_SMS, false, (p, u) -> {
            String m = g(p, "mobile");
            if (!m.matches("1\\d{10}")) return fail("请输入正确的手机号");
            String code = String.format("%06d", RND.nextInt(1_000_000));
            codes.put(m, code);
            System.out.println("[SMS] " + m + " 验证码 " + code);
            return ok("验证码已发送", "");
        });
        on(UrlRes.Register, false, (p, u) -> {
            String m = g(p, "mobile"), pw = g(p, "password");
            if (m.isEmpty() || pw.isEmpty()) return fail("请填写手机号和密码");
            if (userByMobile(m) != null) return fail("该手机号已注册");
            if (!useCode(m, g(p, "mobile_verify"))) return fail("验证码错误");
            String id = String.valueOf(seq++);
            users.put(id, obj("userid", id, "mobile", m, "password", pw, "nickname", "", "headimgurl", PIC,
                    "groupid", "1", "level", "1", "share_num", "0"));
            return ok("注册成功", "");
        });
        on(UrlRes.Login, false, (p, u) -> {
            JSONObject user = userByMobile(g(p, "mobile"));
            if (user == null || !s(user, "password").equals(g(p, "password"))) return fail("手机号或密码错误");
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, s(user, "userid"));
            return ok("登录成功", token);
        });
        on(UrlRes.Forfet_Pwd, false, (p, u) -> {
            String m = g(p, "mobile"), pw = g(p, "password");
            JSONObject user = userByMobile(m);
            if (user == null) return fail("该手机号未注册");
            if (pw.isEmpty()) return fail("请输入新密码");
            if (!useCode(m, g(p, "mobile_verify"))) return fail("验证码错误");
            user.put("password", pw);
            return ok("密码修改成功", "");
        });
        on(UrlRes.User_Info, true, (p, u) -> ok("ok", userView(u)));
        on(UrlRes.chage_name, true, (p, u) -> {
            if (g(p, "nickname").isEmpty()) return fail("昵称不能为空");
            u.put("nickname", g(p, "nickname"));
            return ok("昵称修改成功", "");
        });
        on(UrlRes.Upload_head_img, true, (p, u) -> {
            String url = upload(g(p, "touxiang"));
            if (url == null) return fail("图片上传失败");
            u.put("headimgurl", url);
            return ok("上传成功", url);
        });
        on(UrlRes.Upload_Img, true, (p, u) -> {
            String url = upload(g(p, "tudata"));
            return url == null ? fail("图片上传失败") : ok("上传成功", url);
        });
        on(UrlRes.VIP_LIST, true, (p, u) -> ok("ok", vips));
        on(UrlRes.VIP_up, true, (p, u) -> {
            JSONObject v = byId(vips, g(p, "levle_id"));
            if (v == null) return fail("请选择会员等级");
            u.put("level", s(v, "id"));
            return reply(0, "升级成功，当前等级：" + s(v, "level_name"), null);
        });
    }

    private static void shopsAndGoods() {
        on(UrlRes.Home_Data, false, (p, u) -> {
            JSONObject d = obj();
            for (String slot : SLOTS) d.put(slot, new JSONArray());
            for (JSONObject a : ads) {
                if (any(g(p, "areaid"), s(a, "areaid")) || s(a, "areaid").equals("0")) d.getJSONArray(s(a, "slot")).add(a);
            }
            return ok("ok", d);
        });
        on(UrlRes.Home_Show_Data, false, (p, u) -> ok("ok", show));
        on(UrlRes.Groom_Goods_List, false, (p, u) -> ok("ok", page(where(goods, x -> (!g(p, "jian").equals("1") || s(x, "jian").equals("1"))
                && any(g(p, "shid"), s(x, "shid")) && inArea(s(shops.get(s(x, "shid")), "areaid"), g(p, "areaid")))
                .stream().map(Store::goodsView).collect(Collectors.toList()), p, PAGE)));
        on(UrlRes.All_Goods_list, false, (p, u) -> ok("ok", page(where(goods, x -> s(x, "shid").equals(g(p, "shid")))
                .stream().map(Store::goodsView).collect(Collectors.toList()), p, PAGE)));
        on(UrlRes.Product_details, false, (p, u) -> {
            JSONObject x = byId(goods, g(p, "id"));
            return x == null ? fail("商品不存在") : ok("ok", goodsView(x));
        });
        on(UrlRes.Shops_msg, false, (p, u) -> {
            JSONObject sh = shops.get(g(p, "shid"));
            return sh == null ? fail("店铺不存在") : ok("ok", shopView(sh));
        });
        on(UrlRes.Goods_Search_List, false, (p, u) -> search(page(where(goods, x -> has(g(p, "keyword"), x, "title", "description")
                && inArea(s(shops.get(s(x, "shid")), "areaid"), g(p, "areaid")))
                .stream().map(Store::goodsView).collect(Collectors.toList()), p, SEARCH_PAGE)));
        on(UrlRes.Shopss_Search_List, false, (p, u) -> search(page(where(new ArrayList<>(shops.values()),
                x -> has(g(p, "keyword"), x, "shname", "jyfanwei", "twojyfw", "threejyfw", "hyid") && inArea(s(x, "areaid"), g(p, "areaid")))
                .stream().map(Store::shopView).collect(Collectors.toList()), p, SEARCH_PAGE)));
        on(UrlRes.industry_type_list, false, (p, u) -> ok("ok", industries));
        on(UrlRes.shops_apply, true, (p, u) -> {
            if (g(p, "shname").isEmpty()) return fail("请填写店铺名称");
            JSONObject sh = shops.computeIfAbsent(s(u, "userid"), id -> obj("id", id, "shid", id, "userid", id, "hasrz", "0",
                    "status", "1", "inputtime", now(), "hits", "0", "share_num", "0", "px_status", "0"));
            for (String k : SHOP_KEYS) sh.put(k, g(p, k));
            sh.put("shtime", now());
            u.put("groupid", "2");
            return ok("入驻成功，您已成为商户", "");
        });
        on(UrlRes.Edit_keyword, true, (p, u) -> {
            JSONObject sh = shops.get(s(u, "userid"));
            if (sh == null) return fail("您还不是商户");
            String dengji = g(p, "dengji").isEmpty() ? s(sh, "dengji") : g(p, "dengji");
            boolean all = !dengji.equals("0");   // a dengji-0 shop has second-class keywords only
            sh.put("dengji", dengji);
            sh.put("jyfanwei", all ? g(p, "jyfanwei") : "");
            sh.put("twojyfw", g(p, "twojyfw"));
            sh.put("threejyfw", all ? g(p, "threejyfw") : "");
            return ok("关键词修改成功", "");
        });
    }

    private static void collecting() {
        on(UrlRes.Is_Collection, true, (p, u) -> ok("ok", obj("shoucang", collections.stream().anyMatch(collected(u, p)) ? 1 : 0)));
        on(UrlRes.Collection, true, (p, u) -> {
            if (g(p, "xxid").isEmpty()) {   // DownQRCodeActivity's share report: auth and userid only
                u.put("share_num", String.valueOf(num(u, "share_num") + 1));
                JSONObject sh = shops.get(s(u, "userid"));
                if (sh != null) sh.put("share_num", String.valueOf(num(sh, "share_num") + 1));
                return ok("分享成功", "");
            }
            if (item(g(p, "type"), g(p, "xxid")) == null) return fail("收藏的内容不存在");
            if (collections.stream().noneMatch(collected(u, p))) {
                collections.add(obj("id", String.valueOf(seq++), "userid", s(u, "userid"), "type", g(p, "type"),
                        "xxid", g(p, "xxid"), "inputtime", now()));
            }
            return ok("收藏成功", "");
        });
        on(UrlRes.Cancel_Collection, true, (p, u) -> {
            collections.removeIf(collected(u, p));
            return ok("已取消收藏", "");
        });
        on(UrlRes.Collection_list, true, (p, u) -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject c : collections) {
                JSONObject row = s(c, "userid").equals(s(u, "userid")) && s(c, "type").equals(g(p, "type")) ? collectionRow(c) : null;
                if (row != null) rows.add(0, row);   // newest first
            }
            return ok("ok", page(rows, p, PAGE));
        });
    }

    private static void messages() {
        on(UrlRes.release_type_list, false, (p, u) -> ok("ok", categories()));
        on(UrlRes.Release_Msg_Type_List, false, (p, u) -> ok("ok", categories()));
        on(UrlRes.release_type, false, (p, u) -> {   // with no id: the first category's form
            JSONObject lx = g(p, "id").isEmpty() ? lxs.get(0) : byId(lxs, g(p, "id"));
            return lx == null ? fail("信息类别不存在") : ok("ok", lx);
        });
        on(UrlRes.release_msg, true, (p, u) -> {
            if (byId(lxs, g(p, "lxid")) == null) return fail("请选择信息类别");
            JSONObject m = obj("id", String.valueOf(seq++), "userid", s(u, "userid"), "zutu", "", "areaid", "");
            p.forEach((k, v) -> {
                if (!k.equals("auth") && !k.equals("id") && !k.equals("userid")) m.put(k, v.trim());
            });
            m.put("inputtime", now());
            m.put("hits", "0");
            msgs.add(m);
            return ok("发布成功", "");
        });
        on(UrlRes.Immediate_Msg, false, (p, u) -> {
            List<JSONObject> l = where(msgs, m -> any(g(p, "lxid"), s(m, "lxid")) && inArea(s(m, "areaid"), g(p, "areaid"))
                    && (g(p, "tag").isEmpty() || g(p, "tag").equals(s(byId(lxs, s(m, "lxid")), "tag"))));
            if (g(p, "px").equals("1")) l.sort(Comparator.comparingInt((JSONObject m) -> num(m, "hits")).reversed());
            else if (g(p, "px").equals("2")) Collections.reverse(l);   // newest first
            return ok("ok", page(l, p, PAGE).stream().map(Store::msgView).collect(Collectors.toList()));
        });
        on(UrlRes.published_msg_details, false, (p, u) -> {
            JSONObject m = byId(msgs, g(p, "id"));
            if (m == null) return fail("信息不存在或已删除");
            m.put("hits", String.valueOf(num(m, "hits") + 1));
            return ok("ok", msgView(m));
        });
        on(UrlRes.published_msg_list, true, (p, u) -> {
            List<JSONObject> l = where(msgs, m -> s(m, "userid").equals(s(u, "userid")) && any(g(p, "lxid"), s(m, "lxid")));
            Collections.reverse(l);
            return ok("ok", page(l, p, PAGE).stream().map(Store::msgView).collect(Collectors.toList()));
        });
        on(UrlRes.published_msg_del, true, (p, u) -> {
            JSONObject m = byId(msgs, g(p, "id"));
            if (m == null || !s(m, "userid").equals(s(u, "userid"))) return fail("信息不存在");
            msgs.remove(m);
            collections.removeIf(c -> s(c, "type").equals("3") && s(c, "xxid").equals(s(m, "id")));
            return ok("删除成功", "");
        });
    }

    private static void teamsAndMisc() {
        on(UrlRes.Engineering_Team_One_List, false, (p, u) -> {   // the categories, by their certified teams in the area
            List<JSONObject> in = where(new ArrayList<>(teams.values()), t -> inArea(s(t, "areaid"), g(p, "areaid")));
            Collections.reverse(in);
            in.sort(Comparator.comparing((JSONObject t) -> s(t, "shtime")).reversed());   // latest certification first
            List<String> order = in.stream().map(t -> s(t, "gcd_id")).collect(Collectors.toList());
            List<JSONObject> l = where(gcds, c -> any(g(p, "areaid")) || order.contains(s(c, "id")));
            if (g(p, "px").equals("1")) l.sort(Comparator.comparingInt((JSONObject c) -> Collections.frequency(order, s(c, "id"))).reversed());
            else if (g(p, "px").equals("2")) l.sort(Comparator.comparingInt(c -> order.contains(s(c, "id")) ? order.indexOf(s(c, "id")) : order.size()));
            return ok("ok", page(l, p, PAGE));
        });
        on(UrlRes.Engineering_team_list, false, (p, u) -> ok("ok", gcds));
        on(UrlRes.Search_Engineering_team_list, false, (p, u) -> ok("ok", page(where(new ArrayList<>(teams.values()),
                t -> any(g(p, "gcd_id"), s(t, "gcd_id")) && inArea(s(t, "areaid"), g(p, "areaid"))
                        && has(g(p, "q"), t, "shname", "lxren", "jyfanwei", "hyid", "address", "description"))
                .stream().map(Store::teamView).collect(Collectors.toList()), p, PAGE)));
        on(UrlRes.Engineering_team_Authentication, true, (p, u) -> {
            JSONObject c = byId(gcds, g(p, "gcd_id"));
            if (c == null) return fail("请选择工程队类别");
            JSONObject t = teams.computeIfAbsent(s(u, "userid"), id -> obj("userid", id, "inputtime", now(), "hits", "0", "share_num", "0"));
            for (String k : TEAM_KEYS) if (p.containsKey(k)) t.put(k, g(p, k));   // areaid is left out when unchanged
            if (s(t, "shname").isEmpty()) t.put("shname", s(c, "name"));
            t.put("shtime", now());
            return ok("工程队认证成功", "");
        });
        on(UrlRes.Down_App_Code, false, (p, u) -> ok("ok", obj("url1", UrlRes.HOME_URL + "download")));
    }
}
