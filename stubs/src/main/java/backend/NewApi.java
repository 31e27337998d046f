/**
 * Stand-in backend: the other generation's endpoints (BaseRespose envelope: code 100 = ok, 101 empty
 * list, 102 no more pages, 103 bad sign, 104 bad token, 105 refused, 106 over the balance; newcollect
 * answers 100 collected / 1000 removed), working in memory over seed.json's "new" part and its "doctors",
 * the one doctors table OldApi reads and writes too.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.BiFunction;

import static backend.StubServer.GSON;

class NewApi {
    final JsonObject db;
    /** The last SMS code sent to each phone (sendmsg, findpasswordmsg). */
    final Map<String, String> codes = new HashMap<>();
    /** Uploaded images by the path the doctor's profile names. */
    final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Random random = new Random();
    private final StubServer server;

    NewApi(StubServer server) {
        this.server = server;
        db = server.seed.getAsJsonObject("new");
        server.newApi = this;
        doctors();
        news();
    }

    private void doctors() {
        on("GET", "doctoruser/sendmsg", false, (r, me) -> sms(r.param("phone"), false));
        on("GET", "doctoruser/findpasswordmsg", false, (r, me) -> sms(r.param("phone"), true));
        on("POST", "doctoruser/register", false, (r, me) -> {
            String phone = r.param("phone"), pass = r.param("password"), code = codes.get(phone);
            if (!isPhone(phone)) return fail("手机号不正确");
            if (doctor(phone) != null) return fail("该手机号已注册");
            if (code == null || !code.equals(r.param("code"))) return fail("验证码错误");
            if (!isPassword(pass)) return fail("密码至少6位");
            codes.remove(phone);
            JsonObject d = register(phone, pass);
            login(d);
            return ok("注册成功", user(d));
        });
        on("POST", "doctoruser/doctorlogin", false, (r, me) -> {
            JsonObject d = doctor(r.param("phone"));
            if (d == null || !str(d, "password").equals(r.param("password"))) return fail("手机号或密码错误");
            login(d);
            return ok("登录成功", user(d));
        });
        on("GET", "doctoruser/getdoctor", true, (r, me) -> ok(null, user(me)));
        on("POST", "doctoruser/findpassword", false, (r, me) -> {
            String phone = r.param("phone"), code = codes.get(phone), pass = r.param("newpassword");
            JsonObject d = doctor(phone);
            if (d == null) return fail("该手机号未注册");
            if (code == null || !code.equals(r.param("phone_code"))) return fail("验证码错误");
            if (!isPassword(pass)) return fail("密码至少6位");
            codes.remove(phone);
            d.addProperty("password", pass);
            return ok("修改成功", user(d));
        });
        on("POST", "doctoruser/password", true, (r, me) -> {
            String pass = r.param("newpassword"), old = r.param("oldpassword");
            if (old != null && !old.equals(str(me, "password"))) return fail("原密码错误");
            if (!isPassword(pass)) return fail("密码至少6位");
            me.addProperty("password", pass);
            return ok("修改成功,请重新登录", null);
        });
        on("POST", "doctoruser/improve", true, (r, me) -> {
            if (empty(r.param("name"))) return fail("请填写姓名");
            int hospital = num(r.param("hospitalid"));
            JsonObject h = row("areas", hospital);
            if (hospital > 0 && (h == null || !str(h, "level").equals("3"))) return fail("医院不存在");
            for (String key : new String[] {"name", "tel", "hospital", "keshi", "professional_title", "fee",
                    "specialty", "introduction"}) {
                if (r.param(key) != null) me.addProperty(key, r.param(key));
            }
            put(me, "truename", r.param("name"), "status", 1);
            if (hospital >= 0) me.addProperty("hospitalid", hospital);
            byte[] avatar = r.files.get("avatar_url"), aptitude = r.files.get("aptitude");
            if (avatar != null) me.addProperty("avatar_url", upload(me, "avatar", avatar));
            if (aptitude != null) me.getAsJsonArray("aptitude").add(upload(me, "aptitude", aptitude));
            return ok("资料已提交", user(me));
        });
        on("POST", "doctoruser/updateSpecialty", true, (r, me) -> field(me, "specialty", r.param("specialty")));
        on("POST", "doctoruser/updateDepict", true, (r, me) -> field(me, "introduction", r.param("introduction")));
        on("GET", "doctoruser/getkeshi", false, (r, me) -> ok(null, table("keshi")));
        on("GET", "doctoruser/gethospital", false, (r, me) ->
                ok(null, array(rows("areas", "fatherid", r.param("fatherid")))));
        on("GET", "doctoruser/getzhichen", false, (r, me) -> ok(null, table("titles")));
        on("GET", "doctoruser/getzhenjin", false, (r, me) -> ok(null, table("fees")));
        on("GET", "doctoruser/getmyuser", true, (r, me) ->
                ok(null, array(rows("patients", "doctorid", str(me, "id")))));
        on("GET", "doctoruser/incinquirynum", true, (r, me) -> {
            JsonObject p = patient(me, r.param("memberid"));
            int add = num(r.param("freeinquiry"));
            if (p == null) return fail("患者不存在");
            if (add < 1 || add > 99) return fail("次数不正确");
            p.addProperty("freeinquiry", num(str(p, "freeinquiry")) + add);
            return ok("修改成功", null);
        });
        on("GET", "doctoruser/getcaser", true, (r, me) -> {
            if (patient(me, r.param("patientid")) == null) return fail("患者不存在");
            JsonObject found = first(rows("cases", "memberid", r.param("patientid")));
            return found == null ? fail("暂无病例") : ok(null, found);
        });
        on("GET", "doctoruser/income", true, (r, me) -> {
            JsonArray list = new JsonArray();
            for (JsonObject in : rows("incomes", "doctorid", str(me, "id"), "income_type", r.param("tag"))) {
                JsonObject record = copy(in);
                JsonObject p = row("patients", str(in, "memid"));
                if (p != null) record.add("case", pick(p, "name", "gender", "age", "birthday"));
                list.add(record);
            }
            return ok(null, obj("cashfee", str(me, "cashfee"), "list", list));
        });
        on("GET", "doctoruser/getOrderdetail", true, (r, me) -> {
            JsonObject order = row("orders", r.param("id"));
            boolean mine = !rows("incomes", "id", r.param("id"), "doctorid", str(me, "id")).isEmpty();
            return order == null || !mine ? fail("订单不存在") : ok(null, order);
        });
        on("GET", "doctoruser/applylist", true, (r, me) -> {
            List<JsonObject> list = rows("applies", "doctorid", str(me, "id"));
            java.util.Collections.reverse(list);
            for (JsonObject a : list) a.addProperty("time", date(str(a, "addtime")));
            return ok(null, array(list));
        });
        on("GET", "doctoruser/cardlist", true, (r, me) -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : rows("cards", "doctorid", str(me, "id"))) list.add(card(c, list.size() == 0));
            return ok(null, obj("cashfee", decimal(str(me, "cashfee")), "list", list));
        });
        on("POST", "doctoruser/addcard", true, (r, me) -> {
            String cardid = r.param("cardid");
            if (empty(r.param("name")) || empty(r.param("bank")) || empty(r.param("address"))) {
                return fail("请完善信息");
            }
            if (cardid == null || !cardid.matches("\\d{12,19}")) return fail("卡号不正确");
            if (card(me, cardid) != null) return fail("该银行卡已添加");
            JsonObject c = obj("id", nextId("cards"), "doctorid", me.get("id"), "name", r.param("name"),
                    "cardid", cardid, "bank", r.param("bank"), "address", r.param("address"));
            table("cards").add(c);
            return ok("添加成功", card(c, false));
        });
        on("POST", "doctoruser/apply", true, (r, me) -> {
            JsonObject c = card(me, r.param("cardid"));
            double money = decimal(r.param("money")), cash = decimal(str(me, "cashfee"));
            if (c == null) return fail("银行卡不存在");
            if (!str(me, "password").equals(r.param("password"))) return fail("密码错误");
            if (!(money > 0)) return fail("金额不正确");
            if (money > cash + 1e-9) return reply(106, "余额不足", null);
            put(me, "cashfee", money(cash - money), "cashingfee", money(decimal(str(me, "cashingfee")) + money));
            table("applies").add(obj("id", nextId("applies"), "doctorid", me.get("id"), "name", c.get("name"),
                    "cardid", c.get("cardid"), "money", money(money), "status", "审核中", "addtime", now()));
            return ok("提现申请已提交", null);
        });
    }

    private void news() {
        on("GET", "newscast/lablelist", false, (r, me) -> ok(null, table("labels")));
        on("POST", "newscast/newscastlist", false, (r, me) -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject n : rows("news")) {
                if (num(r.param("id")) == 0 || str(n, "labelid").equals(r.param("id"))) list.add(0, info(n));
            }
            return page(list, r.param("page"), true);
        });
        on("POST", "newscast/getNewsdetail", true, (r, me) -> {
            JsonObject n = row("news", r.param("titleid"));
            if (n == null) return fail("资讯不存在");
            n.addProperty("read", num(str(n, "read")) + 1);
            return ok(null, put(info(n), "source", n.get("source"), "content", n.get("content"),
                    "slider", n.get("slider"), "detail_url", "app/newsview?id=" + str(n, "id"),
                    "count", talks(str(n, "id"), "0").size(),
                    "is_collect", me.getAsJsonArray("collects").contains(n.get("id")) ? 1 : 0));
        });
        on("POST", "newscast/getnewstalk", true, (r, me) -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : talks(r.param("titleid"), "0")) list.add(0, view(c, me));
            return page(list, r.param("page"), false);
        });
        on("POST", "newscast/getnewsDisscuss", true, (r, me) -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : talks(r.param("titleid"), r.param("talkid"))) list.add(view(c, me));
            return page(list, r.param("page"), false);
        });
        on("POST", "newscast/getsccontent", true, (r, me) -> {
            JsonObject talk = live(r.param("talkid"));
            return talk == null || num(str(talk, "talkid")) != 0 ? fail("评论不存在") : ok(null, view(talk, me));
        });
        on("POST", "discuss/addLikeCount", true, (r, me) -> {
            JsonObject c = live(r.param("id"));
            if (c == null) return fail("评论不存在");
            JsonArray likers = c.getAsJsonArray("likers");
            if (likers.contains(me.get("id"))) return fail("你已经点过赞了");
            likers.add(me.get("id"));
            c.addProperty("like_count", num(str(c, "like_count")) + 1);
            return ok("点赞成功", null);
        });
        on("POST", "newscast/deldiscuss", true, (r, me) -> {
            JsonObject c = live(r.param("id"));
            if (c == null) return fail("评论不存在");
            if (!mine(c, me)) return fail("只能删除自己的评论");
            c.addProperty("deleted", 1);
            return ok("删除成功", null);
        });
        on("POST", "newscast/conversation", true, (r, me) -> {
            int talkid = num(r.param("talkid")), pid = num(r.param("pid"));
            if (row("news", r.param("titleid")) == null) return fail("资讯不存在");
            if (empty(r.param("content"))) return fail("评论内容不能为空");
            if (talkid != 0) {
                JsonObject talk = live(talkid), parent = live(pid);
                if (talk == null || num(str(talk, "talkid")) != 0 || !str(talk, "titleid").equals(r.param("titleid"))
                        || parent == null || pid != talkid && num(str(parent, "talkid")) != talkid) {
                    return fail("评论不存在");
                }
            }
            JsonObject c = put(comment(me, r.param("titleid"), talkid == 0 ? 0 : pid, talkid, r.param("content")),
                    "atuserid", num(r.param("atuserid")), "attype", num(r.param("attype")));
            return ok("评论成功", view(c, me));
        });
        on("GET", "newscast/adddiscuss", true, (r, me) -> {
            if (row("news", r.param("id")) == null) return fail("资讯不存在");
            if (empty(r.param("content"))) return fail("评论内容不能为空");
            JsonObject c = comment(me, r.param("id"), 0, 0, r.param("content"));
            return ok("评论成功", put(pick(c, "id", "titleid", "usertype", "memberid", "content"), "name", str(me, "name"),
                    "headpic", str(me, "avatar_url"), "createtime", c.get("addtime"), "time", date(str(c, "addtime"))));
        });
        on("POST", "newscast/newcollect", true, (r, me) -> {
            JsonObject n = row("news", r.param("newid"));
            if (n == null) return fail("资讯不存在");
            JsonArray collects = me.getAsJsonArray("collects");
            if (collects.remove(n.get("id"))) return reply(1000, "已取消收藏", null);
            collects.add(n.get("id"));
            return ok("收藏成功", null);
        });
        on("POST", "newscast/collectlist", true, (r, me) -> {
            List<JsonObject> list = new ArrayList<>();
            String title = r.param("title") == null ? "" : r.param("title");
            for (JsonElement id : me.getAsJsonArray("collects")) {
                JsonObject n = row("news", id.getAsString());
                if (n != null && str(n, "title").contains(title)) list.add(0, info(n));
            }
            return page(list, r.param("page"), true);
        });
        on("POST", "api/receiveHXMsg", true, (r, me) -> {
            JsonArray data, record = new JsonArray();
            try {
                data = new JsonParser().parse(r.param("data")).getAsJsonArray();
                for (JsonElement m : data) {
                    JsonElement body = m.getAsJsonObject().getAsJsonObject("payload").getAsJsonArray("bodies").get(0);
                    record.add(obj("content", str(body, "msg")));
                }
            } catch (RuntimeException e) {
                return fail("数据格式错误");
            }
            for (JsonElement m : data) {
                m.getAsJsonObject().add("doctorid", me.get("id"));
                table("messages").add(m);
            }
            return ok("上传成功", obj("pagesize", record.size(), "pagecount", "1", "currentpage", 1, "record", record));
        });
    }

    /** Routes to call(request, the token's doctor); refuses a bad sign, and a bad token when token is set. */
    private void on(String method, String path, boolean token, BiFunction<StubServer.Request, JsonObject, ?> call) {
        server.route(method, path, r -> {
            if (!signed(r)) return reply(103, "签名错误", null);
            JsonObject me = tokens.get(String.valueOf(r.param("token")));
            if (token && me == null) return reply(104, "请重新登录", null);
            return call.apply(r, me);
        });
    }

    /** True when the sign header is the MD5 over some subset of the request's fields. */
    private static boolean signed(StubServer.Request r) throws Exception {
        String sign = r.header("sign");
        List<String> fields = new ArrayList<>();
        for (Map.Entry<String, String> e : new TreeMap<>(r.params).entrySet()) {
            fields.add(e.getKey() + "=" + e.getValue() + "&");
        }
        if (sign == null || fields.size() > 16) return false;
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        for (int mask = 0; mask < 1 << fields.size(); mask++) {
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < fields.size(); i++) {
                if ((mask >> i & 1) != 0) text.append(fields.get(i));
            }
            byte[] digest = md5.digest(text.append("key=doctor-app").toString().getBytes("UTF-8"));
            if (String.format("%032x", new BigInteger(1, digest)).equalsIgnoreCase(sign)) return true;
        }
        return false;
    }

    /** One backend: a token the program's login gave for a doctor of the one table signs it in here too. */
    void adopt(String token, JsonObject doctor) {
        tokens.put(token, doctor);
    }

    /** A new doctor with the fields both generations read; the program's doctor/add registers here too. */
    JsonObject register(String phone, String pass) {
        int id = nextId("doctors");
        JsonObject d = obj("id", id, "phone", phone, "password", pass, "hxid", "doctor" + id, "hxpass", pass,
                "status", 0, "addtime", String.valueOf(now()), "invatecode", "D" + (10000 + id), "cashfee", "0.00",
                "cashingfee", "0.00", "aptitude", new JsonArray(), "collects", new JsonArray(),
                "tipmsg", "资料审核中，请先完善个人资料");
        table("doctors").add(d);
        return d;
    }

    private void login(JsonObject d) {
        String token = UUID.randomUUID().toString();
        d.addProperty("token", token);
        tokens.put(token, d);
    }

    private static JsonObject reply(int code, String msg, Object data) {
        return obj("code", code, "msg", msg, "data", data);
    }

    private static JsonObject obj(Object... pairs) {
        return put(new JsonObject(), pairs);
    }

    /** Sets keys to values in o (JSON elements kept, others converted). */
    private static JsonObject put(JsonObject o, Object... pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            Object value = pairs[i + 1];
            o.add((String) pairs[i], value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value));
        }
        return o;
    }

    private static JsonObject ok(String msg, Object data) {
        return reply(100, msg == null ? "成功" : msg, data);
    }

    private static JsonObject fail(String msg) {
        return reply(105, msg, null);
    }

    /** One page of 10 rows; with codes, 101 when there are none at all and 102 past the end. */
    private static JsonObject page(List<JsonObject> list, String page, boolean codes) {
        int from = (Math.max(num(page), 1) - 1) * 10;
        if (codes && list.isEmpty()) return reply(101, "暂无数据", null);
        if (codes && from >= list.size()) return reply(102, "没有更多了", null);
        return ok(null, array(list.subList(Math.min(from, list.size()), Math.min(from + 10, list.size()))));
    }

    private JsonObject user(JsonObject d) {
        JsonObject user = copy(d);
        user.remove("password");
        user.remove("collects");
        return user;
    }

    private JsonObject field(JsonObject me, String key, String value) {
        if (value == null) return fail("内容不能为空");
        me.addProperty(key, value);
        return ok("修改成功", user(me));
    }

    private JsonObject info(JsonObject n) {
        JsonObject label = row("labels", str(n, "labelid"));
        return put(pick(n, "id", "title", "description", "thumb_url", "read", "author", "create_time"),
                "label", label == null ? "" : str(label, "label"), "commentnum", "" + talks(str(n, "id"), "0").size());
    }

    /** A comment as both list shapes read it (NewTalkOrUnread and CommenList). */
    private JsonObject view(JsonObject c, JsonObject me) {
        JsonObject v = put(pick(c, "id", "titleid", "pid", "memberid", "usertype", "atuserid", "attype", "content",
                "like_count", "talkid"), "atype", c.get("attype"), "createtime", date(str(c, "addtime")),
                "is_like", c.getAsJsonArray("likers").contains(me.get("id")) ? 1 : 0, "isdel", mine(c, me),
                "fromname", str(author(c), "name"),
                "headpic", str(author(c), str(c, "usertype").equals("1") ? "avatar_url" : "avatar"),
                "show", 1, "is_read", 1, "talkcount", talks(str(c, "titleid"), str(c, "id")).size());
        JsonObject parent = row("discuss", str(c, "pid"));
        if (parent != null) {
            v.addProperty("fromcontent", str(parent, "content"));
            if (!str(c, "pid").equals(str(c, "talkid"))) {
                v.add("to", obj("name", str(author(parent), "name"), "content", parent.get("content"),
                        "deleted", parent.has("deleted") ? 1 : 0));
            }
        }
        return v;
    }

    private JsonArray table(String name) {
        return db.getAsJsonArray(name);
    }

    /** The rows of a table where each key of the key, value pairs reads as its value. */
    private List<JsonObject> rows(String name, String... pairs) {
        List<JsonObject> rows = new ArrayList<>();
        next:
        for (JsonElement e : table(name)) {
            for (int i = 0; i < pairs.length; i += 2) {
                if (!str(e, pairs[i]).equals(pairs[i + 1])) continue next;
            }
            rows.add(e.getAsJsonObject());
        }
        return rows;
    }

    private JsonObject row(String name, Object id) {
        return first(rows(name, "id", String.valueOf(id)));
    }

    private static JsonObject first(List<JsonObject> rows) {
        return rows.isEmpty() ? null : rows.get(0);
    }

    private int nextId(String name) {
        int max = 0;
        for (JsonObject row : rows(name)) max = Math.max(max, num(str(row, "id")));
        return max + 1;
    }

    JsonObject doctor(String phone) {
        return first(rows("doctors", "phone", phone));
    }

    private JsonObject patient(JsonObject me, String id) {
        return first(rows("patients", "id", id, "doctorid", str(me, "id")));
    }

    private JsonObject card(JsonObject me, String cardid) {
        return first(rows("cards", "doctorid", str(me, "id"), "cardid", cardid));
    }

    private static JsonObject card(JsonObject c, boolean selected) {
        return put(pick(c, "id", "name", "cardid", "bank", "address"), "isSelect", selected);
    }

    /** The live comments of a news item under talkid ("0": the top-level ones), oldest first. */
    private List<JsonObject> talks(String titleid, String talkid) {
        List<JsonObject> talks = rows("discuss", "titleid", titleid, "talkid", talkid);
        talks.removeIf(c -> c.has("deleted"));
        return talks;
    }

    private JsonObject live(Object id) {
        JsonObject c = row("discuss", id);
        return c == null || c.has("deleted") ? null : c;
    }

    private static boolean mine(JsonObject c, JsonObject me) {
        return num(str(c, "usertype")) == 1 && str(c, "memberid").equals(str(me, "id"));
    }

    private JsonObject author(JsonObject c) {
        JsonObject who = row(num(str(c, "usertype")) == 1 ? "doctors" : "patients", str(c, "memberid"));
        return who == null ? new JsonObject() : who;
    }

    private JsonObject comment(JsonObject me, String titleid, int pid, int talkid, String content) {
        JsonObject c = obj("id", nextId("discuss"), "titleid", titleid, "pid", pid, "talkid", talkid,
                "memberid", me.get("id"), "usertype", 1, "atuserid", 0, "attype", 2, "content", content,
                "addtime", now(), "like_count", 0, "likers", new JsonArray());
        table("discuss").add(c);
        return c;
    }

    private String upload(JsonObject me, String kind, byte[] bytes) {
        String path = "upload/" + kind + "/" + str(me, "id") + "_" + (uploads.size() + 1) + ".jpg";
        uploads.put(path, bytes);
        return path;
    }

    /** A new code for a phone registered (findpasswordmsg) or not (sendmsg). */
    private JsonObject sms(String phone, boolean registered) {
        if (!isPhone(phone)) return fail("手机号不正确");
        if ((doctor(phone) != null) != registered) return fail(registered ? "该手机号未注册" : "该手机号已注册");
        codes.put(phone, String.format("%06d", random.nextInt(1000000)));
        return ok("验证码已发送", null);
    }

    private static String str(JsonElement row, String key) {
        JsonElement value = row.getAsJsonObject().get(key);
        return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString()
                : value.toString();
    }

    private static JsonObject pick(JsonObject o, String... keys) {
        JsonObject picked = new JsonObject();
        for (String key : keys) picked.add(key, o.get(key));
        return picked;
    }

    private static JsonObject copy(JsonObject o) {
        return new JsonParser().parse(o.toString()).getAsJsonObject();
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) array.add(row);
        return array;
    }

    private static int num(String text) {
        return text != null && text.trim().matches("-?\\d{1,9}") ? Integer.parseInt(text.trim()) : -1;
    }

    private static double decimal(String text) {
        return text != null && text.trim().matches("\\d{1,9}(\\.\\d*)?") ? Double.parseDouble(text.trim()) : Double.NaN;
    }

    private static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    private static boolean empty(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static boolean isPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    private static boolean isPassword(String pass) {
        return pass != null && pass.length() >= 6;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String date(String seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(Long.parseLong(seconds) * 1000));
    }
}
