// Stand-in for the app's backend server: its data, all in memory.
package backend;

import com.alibaba.fastjson.JSONObject;
import com.vallaren.qianyuan.jiancai.res.UrlRes;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** The seed the app can't create plus what it writes. Guarded by BackendServer's lock. */
final class Store {
    static final String PIC = UrlRes.HOME_URL + "uploads/0.png";
    /** City-level linkageids of res/raw/citys1.json: id, name, province. */
    static final String[][] AREAS = {{"35", "北京市", "北京市"}, {"234", "广州市", "广东省"}, {"236", "深圳市", "广东省"},
            {"140", "杭州市", "浙江省"}, {"141", "宁波市", "浙江省"}};
    static final String[] SLOTS = {"lbtu", "ggxia", "lbtuxia", "gytjshang", "fblbtu", "xxlbtu"};
    static final String[] SHOP_KEYS = {"shname", "lxyouxiang", "lxfangshi", "lxren", "jyfanwei", "twojyfw", "threejyfw",
            "areaid", "start_time", "end_time", "hyid", "address", "description", "thumb", "dengji"};
    static final String[] TEAM_KEYS = {"gcd_id", "shname", "lxyouxiang", "lxfangshi", "lxren", "jyfanwei", "areaid",
            "hyid", "address", "description", "thumb"};

    static final Map<String, JSONObject> users = new LinkedHashMap<>();   // userid ->
    static final Map<String, JSONObject> shops = new LinkedHashMap<>();   // shid = owner userid ->
    static final Map<String, JSONObject> teams = new LinkedHashMap<>();   // owner userid ->
    static final Map<String, String> tokens = new HashMap<>();            // auth -> userid
    static final Map<String, String> codes = new HashMap<>();             // mobile -> last SMS code
    static final Map<String, byte[]> files = new HashMap<>();             // "<n>.png" -> bytes
    static final List<JSONObject> goods = new ArrayList<>(), msgs = new ArrayList<>(), collections = new ArrayList<>(),
            ads = new ArrayList<>(), lxs = new ArrayList<>(), gcds = new ArrayList<>(), industries = new ArrayList<>(),
            vips = new ArrayList<>();
    static final JSONObject show = obj("gonggao", "欢迎来到建材商城，优质商户入驻火热进行中！", "ptzsrxian", "400-800-8765",
            "jianjie", "本平台汇集各地建材商户与工程队，提供商品展示、信息发布和工程队认证服务。");
    static int seq = 100;

    static {
        files.put("0.png", placeholder());
        String[][] sh = {
                {"1", "华南瓷砖城", "234", "广州市天河区建材大道1号", "陈经理", "13800000001", "瓷砖,石材", "抛光砖,仿古砖,木纹砖"},
                {"2", "鹏城建材超市", "236", "深圳市南山区科技路8号", "李经理", "13800000002", "地板,涂料,瓷砖", "实木地板,乳胶漆"},
                {"3", "西湖装饰材料", "140", "杭州市西湖区文三路18号", "王经理", "13800000003", "瓷砖,卫浴", "釉面砖,淋浴房"},
                {"4", "京华管业", "35", "北京市朝阳区建国路66号", "赵经理", "13800000004", "管材,水泥", "PPR水管,硅酸盐水泥"}};
        for (String[] s : sh) {
            shops.put(s[0], obj("id", s[0], "shid", s[0], "userid", s[0], "shname", s[1], "thumb", PIC,
                    "description", s[1] + "主营" + s[6] + "，品类齐全，厂家直供。", "hyid", "建材", "areaid", s[2], "address", s[3],
                    "lxren", s[4], "lxfangshi", s[5], "lxyouxiang", "", "jyfanwei", s[6], "twojyfw", s[7], "threejyfw", "",
                    "dengji", "1", "start_time", "", "end_time", "", "hasrz", "1", "status", "1", "inputtime", "2024-05-01 09:00",
                    "shtime", "2024-05-01 10:00", "hits", "0", "share_num", "0", "px_status", "0"));
        }
        String[] titles = {"抛光瓷砖 800x800", "仿古瓷砖 600x600", "木纹瓷砖 200x1000", "大理石瓷砖 750x1500", "防滑瓷砖 300x300", "天然大理石",
                "强化复合地板", "实木地板", "乳胶漆 18L", "外墙涂料", "微晶瓷砖 800x800", "哑光瓷砖 600x1200",
                "釉面瓷砖 300x600", "马赛克瓷砖", "钢化淋浴房", "智能马桶", "全抛釉瓷砖", "岩板瓷砖 1200x2400",
                "PPR水管 25mm", "PVC排水管 110mm", "硅酸盐水泥 42.5", "白水泥", "瓷砖胶 20kg", "耐水腻子粉"};
        for (int i = 0; i < titles.length; i++) {
            String id = String.valueOf(i + 1);
            goods.add(obj("id", id, "shid", String.valueOf(i / 6 + 1), "title", titles[i], "thumb", PIC,
                    "zutu", Arrays.asList(PIC, PIC), "jiage", (39 + i * 13) + ".00", "description", titles[i] + "，厂家直销，品质保证。",
                    "jian", i % 2 == 0 ? "1" : "0", "hits", String.valueOf(i * 7 % 50 + 3), "listorder", id, "status", "1",
                    "px_status", "0", "inputtime", "2024-05-02 09:00"));
        }
        for (JSONObject s : shops.values()) {
            String id = s.getString("userid"), n = s.getString("shname"), a = s.getString("areaid");
            ad("lbtu", "1", id, n, a);
            ad("ggxia", "1", id, n, "0");
            ad("gytjshang", "1", id, n, a);
            ad("fblbtu", "1", id, n, "0");
        }
        for (int i = 0; i < goods.size(); i += 6) {
            JSONObject g = goods.get(i);
            ads.add(obj("slot", "lbtuxia", "type", "0", "api", "show_shangpin", "glid", g.getString("id"),
                    "title", g.getString("title"), "thumb", PIC, "areaid", "0"));
        }
        ad("lbtu", "0", "0", "平台公告", "0");
        ad("lbtuxia", "0", "0", "最新信息", "0");
        ad("xxlbtu", "0", "0", "信息发布", "0");
        ad("xxlbtu", "1", "1", "华南瓷砖城", "0");
        String[][] lx = {{"1", "工程招标", "1", "招标要求"}, {"2", "材料采购", "2", "采购清单"}, {"3", "装修需求", "2", "装修要求"},
                {"4", "劳务招标", "1", "用工要求"}};
        for (String[] l : lx) {
            List<JSONObject> set = Arrays.asList(field("title", "标题", "请输入标题", "1"), field("jianjie", "简介", "请输入简介", "1"),
                    field("xuqiu", l[3], "请输入" + l[3], "1"), field("lxren", "联系人", "请输入联系人", "1"),
                    field("lxfangshi", "联系方式", "请输入联系电话", "1"),
                    // the form's own area and picture rows; the live screen has its own pickers for these
                    field("areaid", "所在地区", "请选择地区", "0"), field("zutu", "图片", "请上传图片", "0"));
            lxs.add(obj("id", l[0], "name", l[1], "thumb", PIC, "tag", l[2], "setting", set));
        }
        String[] gc = {"水电工程队", "泥瓦工程队", "木工工程队", "油漆工程队", "防水工程队"};
        for (int i = 0; i < gc.length; i++) gcds.add(obj("id", String.valueOf(i + 1), "name", gc[i], "thumb", PIC));
        String[] hy = {"建材", "装修", "五金", "卫浴", "灯饰"};
        for (int i = 0; i < hy.length; i++) industries.add(obj("id", String.valueOf(i + 1), "name", hy[i]));
        String[] vip = {"普通会员", "银牌会员", "金牌会员"};
        for (int i = 0; i < vip.length; i++) vips.add(obj("id", String.valueOf(i + 1), "level_name", vip[i]));
    }

    private Store() {
    }

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    private static void ad(String slot, String type, String glid, String title, String areaid) {
        ads.add(obj("slot", slot, "type", type, "api", type.equals("1") ? "show_shanghu" : "show_xinxi", "glid", glid,
                "title", title, "thumb", PIC, "areaid", areaid));
    }

    private static JSONObject field(String key, String name, String placeholder, String status) {
        return obj("key", key, "name", name, "placeholder", placeholder, "status", status);
    }

    /** A plain solid-colour PNG, the one picture of the seed. */
    private static byte[] placeholder() {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, new Color(0xB0C4DE).getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    static String s(JSONObject o, String k) {
        String v = o == null ? null : o.getString(k);
        return v == null ? "" : v;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    static JSONObject byId(List<JSONObject> l, String id) {
        for (JSONObject o : l) if (o.getString("id").equals(id)) return o;
        return null;
    }

    static String[] area(String id) {
        for (String[] a : AREAS) if (a[0].equals(id)) return a;
        return new String[]{id, "", ""};
    }

    /** "0", "" or no areaid means every area. */
    static boolean inArea(String recordArea, String wanted) {
        return wanted.isEmpty() || wanted.equals("0") || wanted.equals(recordArea);
    }

    static List<String> split(String csv) {
        return Arrays.stream(csv.split("[,，]")).map(String::trim).filter(x -> !x.isEmpty()).collect(Collectors.toList());
    }

    static String first(String csv) {
        List<String> l = split(csv);
        return l.isEmpty() ? PIC : l.get(0);
    }

    static JSONObject shopView(JSONObject sh) {
        JSONObject v = (JSONObject) sh.clone();
        String one = s(sh, "jyfanwei");
        v.put("thumb", first(s(sh, "thumb")));
        v.put("jyfw", one);
        if (one.isEmpty()) v.put("jyfanwei", s(sh, "twojyfw"));   // dengji-0 shops name only second-class keywords
        v.put("hyid_nm", s(sh, "hyid"));
        v.put("areaid_nm", area(s(sh, "areaid"))[1]);
        v.put("keyword", split(one + "," + s(sh, "twojyfw") + "," + s(sh, "threejyfw")));
        return v;
    }

    static JSONObject goodsView(JSONObject g) {
        JSONObject v = (JSONObject) g.clone(), sh = shops.get(s(g, "shid"));
        v.put("userid", s(g, "shid"));
        v.put("shname", s(sh, "shname"));
        v.put("sh_thumb", first(s(sh, "thumb")));
        v.put("sh_address", s(sh, "address"));
        v.put("sh_lxren", s(sh, "lxren"));
        v.put("sh_lxfangshi", s(sh, "lxfangshi"));
        v.put("sh_dengji", s(sh, "dengji"));
        v.put("sh_jyfanwei", s(sh, "jyfanwei"));
        v.put("sh_one_jyfw", s(sh, "jyfanwei"));
        v.put("sh_two_jyfw", s(sh, "twojyfw"));
        v.put("sh_three_jyfw", s(sh, "threejyfw"));
        for (String k : new String[]{"jyfanwei", "twojyfw", "threejyfw"}) v.put(k, s(sh, k));
        v.put("jyfw", s(sh, "jyfanwei"));
        v.put("areaid", s(sh, "areaid"));
        v.put("areaid_nm", area(s(sh, "areaid"))[1]);
        return v;
    }

    static JSONObject msgView(JSONObject m) {
        JSONObject v = (JSONObject) m.clone(), lx = byId(lxs, s(m, "lxid"));
        for (String k : new String[]{"title", "jianjie", "xuqiu", "lxren", "lxfangshi", "areaid"}) v.put(k, s(m, k));
        v.put("zutu", split(s(m, "zutu")));
        v.put("lx_nm", s(lx, "name"));
        v.put("tag", s(lx, "tag"));
        v.put("areaid_nm", area(s(m, "areaid"))[1]);
        return v;
    }

    static JSONObject teamView(JSONObject t) {
        JSONObject v = (JSONObject) t.clone();
        for (String k : TEAM_KEYS) v.put(k, s(t, k));
        String[] a = area(s(t, "areaid"));
        v.put("province", a[2]);
        v.put("area_name", a[1]);
        v.put("areaid_nm", a[1]);
        v.put("hasrz", "1");
        v.put("status", "1");
        v.put("dengji", "");
        return v;
    }

    static JSONObject userView(JSONObject u) {
        JSONObject t = teams.get(s(u, "userid"));
        String level = s(u, "level"), name = s(byId(vips, level), "level_name");
        return obj("userid", s(u, "userid"), "username", s(u, "mobile"), "nickname", s(u, "nickname"), "headimgurl", s(u, "headimgurl"),
                "groupid", s(u, "groupid"), "groupid_nm", name, "level", level, "gcd_info", t == null ? null : teamView(t));
    }

    /** The row Collection_list shows for a collection, or null when the item is gone. */
    static JSONObject collectionRow(JSONObject c) {
        String x = s(c, "xxid"), title, thumb, lxNm = "";
        switch (s(c, "type")) {
            case "1":
                JSONObject sh = shops.get(x);
                if (sh == null) return null;
                title = s(sh, "shname");
                thumb = first(s(sh, "thumb"));
                break;
            case "2":
                JSONObject g = byId(goods, x);
                if (g == null) return null;
                title = s(g, "title");
                thumb = s(g, "thumb");
                break;
            default:
                JSONObject m = byId(msgs, x);
                if (m == null) return null;
                title = s(m, "title");
                thumb = first(s(m, "zutu"));
                lxNm = s(byId(lxs, s(m, "lxid")), "name");
        }
        return obj("id", s(c, "id"), "type", s(c, "type"), "xxid", x, "title", title, "thumb", thumb, "lx_nm", lxNm,
                "inputtime", s(c, "inputtime"));
    }
}
