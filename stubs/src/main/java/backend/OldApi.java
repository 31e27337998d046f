/** Stand-in backend: the program's endpoints (NetworkResponse envelope, code 200 = ok). */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * In memory: doctors (seed "doctors", the table NewApi reads and registers in too), login tokens (header "token"),
 * cards and applies per doctor; questions, records, cases and orders are read from the seed for
 * the signed-in doctor. Errors: 400 bad input, 401 no or unknown token, 403 wrong password,
 * 404 unknown, 409 conflict. The Qiniu form upload is served at POST /qiniu/upload.
 */
class OldApi {
    private interface Call {
        Object run(StubServer.Request r, JsonObject doctor) throws Exception;
    }

    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final String[] PROFILE = {"name", "truename", "hospital", "keshi", "professional_title", "tel",
            "specialty", "introduction", "avatar_url"};

    private final StubServer server;
    private final JsonObject seed;
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, JsonArray> cards = new HashMap<>();
    private final Map<String, JsonArray> applies = new HashMap<>();
    private final Map<String, JsonObject> positions = new HashMap<>();
    private final Map<String, Long> uploadTokens = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();
    private long nextId = 1000;

    OldApi(StubServer server) {
        this.server = server;
        server.oldApi = this;
        seed = server.seed.getAsJsonObject("old");
        route("POST", "sms/sendmsg", false, (r, d) -> sendCode(need(r, "phone"), false));
        route("POST", "doctor/findpasswordmsg", false, (r, d) -> sendCode(need(r, "phone"), true));
        route("POST", "doctor/login", false, (r, d) -> {
            JsonObject doctor = byPhone(need(r, "phone"));
            if (doctor == null || !doctor.get("password").getAsString().equals(r.param("password"))) {
                throw new Fail(403, "手机号或密码错误");
            }
            return login(doctor);
        });
        route("POST", "doctor/add", false, (r, d) -> {
            String phone = need(r, "phone");
            if (byPhone(phone) != null) {
                throw new Fail(409, "该手机号已注册");
            }
            String password = need(r, "password");
            checkCode(r, phone);
            return login(server.newApi.register(phone, password));
        });
        route("POST", "doctor/findpassword", false, (r, d) -> {
            JsonObject doctor = byPhone(need(r, "phone"));
            if (doctor == null) {
                throw new Fail(404, "该手机号未注册");
            }
            String password = need(r, "newpassword");
            checkCode(r, doctor.get("phone").getAsString());
            doctor.addProperty("password", password);
            return login(doctor);
        });
        route("POST", "position/add", false, (r, d) -> {
            JsonObject position = new JsonObject();
            for (String name : new String[]{"latitude", "longitude"}) {
                try {
                    position.addProperty(name, Double.parseDouble(need(r, name)));
                } catch (NumberFormatException e) {
                    throw new Fail(400, name + " 不是数字");
                }
            }
            position.addProperty("type", r.param("type"));
            if (d != null) {
                position.add("doctorid", d.get("id"));
            }
            positions.put(need(r, "deviceid"), position);
            return null;
        });
        route("POST", "user/getuploadkey", true, (r, d) -> {
            long deadline = Instant.now().getEpochSecond() + 3600;
            String policy = "{\"scope\":\"avatar\",\"deadline\":" + deadline + "}";
            String token = "stub:" + UUID.randomUUID() + ":" + Base64.getUrlEncoder()
                    .encodeToString(policy.getBytes(StandardCharsets.UTF_8));
            uploadTokens.put(token, deadline);
            JsonObject reply = new JsonObject();
            reply.addProperty("token", token);
            return reply;
        });
        route("GET", "doctor/get", true, (r, d) -> view(d));
        route("POST", "doctor/profile", true, (r, d) -> {
            for (String name : PROFILE) {
                if (r.param(name) != null) {
                    d.addProperty(name, r.param(name));
                }
            }
            return view(d);
        });
        route("POST", "doctor/password", true, (r, d) -> {
            String old = r.param("password");
            if (old != null && !old.equals(d.get("password").getAsString())) {
                throw new Fail(403, "原密码错误");
            }
            d.addProperty("password", need(r, "newpassword"));
            JsonObject reply = view(d);
            reply.addProperty("token", r.header("token"));
            return reply;
        });
        route("POST", "doctor/question", true, (r, d) -> {
            JsonArray list = new JsonArray();
            for (JsonObject q : questions(d)) {
                if (r.param("type") == null || q.get("type").getAsString().equals(r.param("type"))) {
                    list.add(q);
                }
            }
            return list;
        });
        route("POST", "doctor/record", true, (r, d) -> {
            String session = need(r, "sessionid");
            JsonArray list = new JsonArray();
            JsonElement messages = seed.getAsJsonObject("records").get(session);
            if (messages != null && ownQuestion(d, "sessionid", session)) {
                for (JsonElement message : messages.getAsJsonArray()) {
                    JsonObject record = new JsonObject();
                    record.addProperty("content", message.toString());
                    list.add(record);
                }
            }
            return list;
        });
        route("POST", "user/getdetailcasebypatientid", true, (r, d) -> {
            String patient = need(r, "patientid");
            JsonElement found = seed.getAsJsonObject("cases").get(patient);
            if (found == null || !ownQuestion(d, "patient", patient)) {
                throw new Fail(404, "没有该患者的病历");
            }
            return found;
        });
        route("GET", "doctor/order", true, (r, d) -> mine(seed.getAsJsonArray("orders"), d));
        route("GET", "doctor/cardlist", true, (r, d) -> list(cards, d));
        route("POST", "doctor/addcard", true, (r, d) -> {
            JsonObject card = new JsonObject();
            for (String name : new String[]{"name", "bank", "cardid"}) {
                card.addProperty(name, need(r, name));
            }
            card.addProperty("address", r.param("address"));
            for (JsonElement other : list(cards, d)) {
                if (other.getAsJsonObject().get("cardid").equals(card.get("cardid"))) {
                    throw new Fail(409, "该银行卡已添加");
                }
            }
            card.addProperty("id", nextId++);
            list(cards, d).add(card);
            return card;
        });
        route("GET", "doctor/applylist", true, (r, d) -> list(applies, d));
        route("POST", "doctor/apply", true, (r, d) -> {
            String name = need(r, "name");
            need(r, "cardid");
            if (!d.get("password").getAsString().equals(r.param("password"))) {
                throw new Fail(403, "密码错误");
            }
            float money;
            try {
                money = Float.parseFloat(need(r, "money"));
            } catch (NumberFormatException e) {
                throw new Fail(400, "金额不是数字");
            }
            float cash = d.has("cashfee") ? d.get("cashfee").getAsFloat() : 0;
            if (!(money > 0) || money > cash) {
                throw new Fail(400, "提现金额须大于0且不超过" + cash + "元");
            }
            d.addProperty("cashfee", cash - money);
            JsonObject apply = new JsonObject();
            apply.addProperty("id", nextId++);
            apply.addProperty("name", name);
            apply.addProperty("money", money);
            apply.addProperty("status", "审核中");
            apply.addProperty("addtime", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
            list(applies, d).add(apply);
            return apply;
        });
        server.route("POST", "qiniu/upload", "X-Reqid", this::upload);
    }

    /** Wraps a call in the envelope; an account call first resolves the "token" header. */
    private void route(String method, String path, boolean account, Call call) {
        server.route(method, path, r -> {
            JsonObject reply = new JsonObject();
            try {
                JsonObject doctor = tokens.get(String.valueOf(r.header("token")));
                if (account && doctor == null) {
                    throw new Fail(401, "请先登录");
                }
                JsonElement data = StubServer.GSON.toJsonTree(call.run(r, doctor));
                reply.addProperty("code", 200);
                reply.addProperty("msg", "ok");
                reply.add("data", data);
            } catch (Fail f) {
                reply.addProperty("code", f.code);
                reply.addProperty("msg", f.getMessage());
            }
            return reply;
        });
    }

    private static String need(StubServer.Request r, String name) {
        String value = r.param(name);
        if (value == null || value.trim().isEmpty()) {
            throw new Fail(400, "缺少参数 " + name);
        }
        return value.trim();
    }

    private JsonObject byPhone(String phone) {
        return server.newApi.doctor(phone);
    }

    /** Sends phone a new six-digit code: for registering (phone free) or resetting (phone known). */
    private Object sendCode(String phone, boolean registered) {
        if (!phone.matches("1\\d{10}")) {
            throw new Fail(400, "手机号格式不正确");
        }
        if ((byPhone(phone) != null) != registered) {
            throw registered ? new Fail(404, "该手机号未注册") : new Fail(409, "该手机号已注册");
        }
        codes.put(phone, String.format("%06d", random.nextInt(1000000)));
        return null;
    }

    /** The request's "code" must be the one last sent to phone (the reply to the send carries none). */
    private void checkCode(StubServer.Request r, String phone) {
        String sent = codes.get(phone);
        if (sent == null || !sent.equals(r.param("code"))) {
            throw new Fail(400, "验证码错误");
        }
        codes.remove(phone);
    }

    private JsonObject login(JsonObject doctor) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, doctor);
        server.newApi.adopt(token, doctor);
        JsonObject reply = view(doctor);
        reply.addProperty("token", token);
        return reply;
    }

    /** A copy without the password. */
    private static JsonObject view(JsonObject doctor) {
        JsonObject copy = new JsonParser().parse(doctor.toString()).getAsJsonObject();
        copy.remove("password");
        return copy;
    }

    private static JsonArray mine(JsonArray all, JsonObject doctor) {
        JsonArray list = new JsonArray();
        for (JsonElement item : all) {
            if (item.getAsJsonObject().get("doctorid").equals(doctor.get("id"))) {
                list.add(item);
            }
        }
        return list;
    }

    private List<JsonObject> questions(JsonObject doctor) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement q : mine(seed.getAsJsonArray("questions"), doctor)) {
            list.add(q.getAsJsonObject());
        }
        return list;
    }

    /** Whether one of the doctor's questions has this sessionid, or a patient with this id. */
    private boolean ownQuestion(JsonObject doctor, String field, String value) {
        for (JsonObject q : questions(doctor)) {
            JsonElement v = q.get(field);
            if (v != null && (v.isJsonObject() ? v.getAsJsonObject().get("id") : v).getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static JsonArray list(Map<String, JsonArray> lists, JsonObject doctor) {
        return lists.computeIfAbsent(doctor.get("id").getAsString(), k -> new JsonArray());
    }

    /** Qiniu form upload: fields token, key (optional, else the hash) and file; replies {hash, key}. */
    private Object upload(StubServer.Request r) throws Exception {
        JsonObject reply = new JsonObject();
        // Any unexpired token this stub has issued is accepted. Qiniu, unlike this stub, also
        // verifies the access key and signature carried in the upload token.
        Long deadline = uploadTokens.get(String.valueOf(r.param("token")));
        byte[] file = r.files.get("file");
        if (deadline == null || deadline < Instant.now().getEpochSecond()) {
            reply.addProperty("error", "bad token");
        } else if (file == null) {
            reply.addProperty("error", "file is missing");
        } else {
            String hash = etag(file);
            String key = r.param("key") != null ? r.param("key") : hash;
            // An existing key is simply replaced here. Qiniu refuses to overwrite a key that holds
            // different content when the policy's scope names only the bucket, as the policy built
            // in getuploadkey does.
            uploads.put(key, file);
            reply.addProperty("hash", hash);
            reply.addProperty("key", key);
        }
        return reply;
    }

    /** Qiniu's etag: url-safe base64 of 0x16 + sha1 (one 4 MB block) or 0x96 + sha1 of the block sha1s. */
    private static String etag(byte[] data) throws Exception {
        int block = 4 << 20;
        byte[] sha = null;
        MessageDigest all = MessageDigest.getInstance("SHA-1");
        for (int at = 0; at < Math.max(1, data.length); at += block) {
            MessageDigest one = MessageDigest.getInstance("SHA-1");
            one.update(data, at, Math.min(block, data.length - at));
            sha = one.digest();
            all.update(sha);
        }
        boolean single = data.length <= block;
        byte[] digest = single ? sha : all.digest();
        byte[] out = new byte[21];
        out[0] = (byte) (single ? 0x16 : 0x96);
        System.arraycopy(digest, 0, out, 1, 20);
        return Base64.getUrlEncoder().encodeToString(out);
    }
}
