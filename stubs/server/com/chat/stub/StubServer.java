// Stand-in for the app's server: company directory, users, wallet/transfers, discover entries, teen videos, upload tokens and the Qiniu form upload.
package com.chat.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.annotations.SerializedName;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.CRC32;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {
    public static final class User {
        public String uid;
        public String name;
        @SerializedName("short_no") public String shortNo;
        public String token;
        @SerializedName("pay_pwd") public String payPwd;
        public volatile BigDecimal balance;
    }

    public static final class Transfer {
        public final String from;
        public final String to;
        public final BigDecimal money;
        public final String describe;

        Transfer(String from, String to, BigDecimal money, String describe) {
            this.from = from;
            this.to = to;
            this.money = money;
            this.describe = describe;
        }
    }

    public static final class Discover {
        public final String name;
        public final String url;
        public final String icon;
        public final String uid;

        Discover(String name, String url, String icon, String uid) {
            this.name = name;
            this.url = url;
            this.icon = icon;
            this.uid = uid;
        }
    }

    private static final class Failure extends RuntimeException {
        final int status;
        final JsonObject body;

        Failure(int status, JsonObject body) {
            super(null, null, false, false);
            this.status = status;
            this.body = body;
        }
    }

    private record Request(String method, String path, Map<String, String> query, Map<String, String> headers, byte[] body) {
    }

    private record Reply(int status, String type, byte[] body) {
    }

    private static final Path DATA = Path.of("stubs/server/data");
    private static final String ACCESS_KEY = "stub-access-key";
    private static final String SECRET_KEY = "stub-secret-key";
    private static final Base64.Encoder B64 = Base64.getUrlEncoder();
    private static final Pattern BOUNDARY = Pattern.compile("multipart/form-data.*;\\s*boundary=\"?([^\";]+)", Pattern.CASE_INSENSITIVE);
    private static final Pattern PART_NAME = Pattern.compile(";\\s*name=\"([^\"]*)\"");
    private static final byte[] HEAD_END = "\r\n\r\n".getBytes(ISO_8859_1);

    public final Map<String, User> users = new ConcurrentHashMap<>();
    public final List<Transfer> transfers = new CopyOnWriteArrayList<>();
    public final List<Discover> discovers = new CopyOnWriteArrayList<>();
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final ServerSocket socket;
    private final ExecutorService executor = Executors.newFixedThreadPool(8);
    private final JsonArray companies;
    private final JsonObject teenVideos;

    public StubServer(int port) throws IOException {
        socket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        String base = url().substring(0, url().length() - 1);
        companies = JsonParser.parseString(read("companies.json", base)).getAsJsonArray();
        teenVideos = JsonParser.parseString(read("teen_videos.json", base)).getAsJsonObject();
        for (User u : gson.fromJson(read("users.json", base), User[].class)) {
            u.balance = u.balance.setScale(2, RoundingMode.HALF_UP);
            users.put(u.uid, u);
        }
        Path root = DATA.resolve("files");
        List<Path> stored;
        try (Stream<Path> walk = Files.walk(root)) {
            stored = walk.filter(Files::isRegularFile).toList();
        }
        for (Path p : stored) {
            files.put(root.relativize(p).toString().replace(File.separatorChar, '/'), Files.readAllBytes(p));
        }
        executor.execute(this::accept);
    }

    public String url() {
        return "http://127.0.0.1:" + socket.getLocalPort() + "/";
    }

    public void stop() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
        executor.shutdownNow();
    }

    private static String read(String name, String base) throws IOException {
        return Files.readString(DATA.resolve(name)).replace("$BASE", base);
    }

    private void accept() {
        while (!socket.isClosed()) {
            try {
                Socket s = socket.accept();
                try {
                    executor.execute(() -> serve(s));
                } catch (RejectedExecutionException e) {
                    s.close();
                }
            } catch (IOException ignored) {
            }
        }
    }

    private void serve(Socket s) {
        try (s) {
            s.setSoTimeout(30_000);
            InputStream in = new BufferedInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            String[] line = readLine(in).split(" ");
            if (line.length < 2) {
                return;
            }
            Map<String, String> headers = new HashMap<>();
            for (String h = readLine(in); !h.isEmpty(); h = readLine(in)) {
                int colon = h.indexOf(':');
                if (colon > 0) {
                    headers.put(h.substring(0, colon).trim().toLowerCase(Locale.ROOT), h.substring(colon + 1).trim());
                }
            }
            if ("100-continue".equalsIgnoreCase(headers.get("expect"))) {
                out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(ISO_8859_1));
                out.flush();
            }
            byte[] body = "chunked".equalsIgnoreCase(headers.get("transfer-encoding")) ? readChunked(in)
                    : in.readNBytes(Integer.parseInt(headers.getOrDefault("content-length", "0")));
            int q = line[1].indexOf('?');
            String rawPath = (q < 0 ? line[1] : line[1].substring(0, q)).replaceAll("/+", "/");
            Request req = new Request(line[0], URLDecoder.decode(rawPath.replace("+", "%2B"), UTF_8),
                    query(q < 0 ? null : line[1].substring(q + 1)), headers, body);
            Reply r = handle(req);
            out.write(("HTTP/1.1 " + r.status + (r.status < 400 ? " OK" : " Error") + "\r\nContent-Type: " + r.type
                    + "\r\nContent-Length: " + r.body.length + "\r\nConnection: close\r\n\r\n").getBytes(ISO_8859_1));
            out.write(r.body);
            out.flush();
        } catch (IOException | RuntimeException ignored) {
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c = in.read(); c >= 0 && c != '\n'; c = in.read()) {
            if (c != '\r') {
                line.write(c);
            }
        }
        return line.toString(UTF_8);
    }

    private static byte[] readChunked(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int n; (n = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0; readLine(in)) {
            out.write(in.readNBytes(n));
        }
        String trailer;
        do {
            trailer = readLine(in);
        } while (!trailer.isEmpty());
        return out.toByteArray();
    }

    private Reply handle(Request req) {
        try {
            return route(req);
        } catch (Failure f) {
            return json(f.status, f.body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return json(500, message(500, "服务器内部错误"));
        }
    }

    private Reply route(Request req) {
        return switch (req.method + " " + req.path) {
            case "GET /company/list" -> json(200, object("list", companies));
            case "GET /company/info" -> json(200, company(req.query.get("code")));
            case "GET /teenager" -> json(200, teenVideos);
            case "GET /wallet/info" -> json(200, object("remain_money", new JsonPrimitive(auth(req).balance)));
            case "POST /transfer/send" -> transfer(req);
            case "GET /file/upload" -> uploadToken(req);
            case "POST /" -> formUpload(req);
            case "POST /discover" -> discover(req);
            default -> {
                if (req.method.equals("GET") && req.path.startsWith("/users/")) {
                    yield json(200, user(req.path.substring("/users/".length())));
                }
                if (req.method.equals("GET") && req.path.startsWith("/file/preview/")) {
                    yield preview(req.path.substring("/file/preview/".length()));
                }
                throw fail(404, "接口不存在");
            }
        };
    }

    private JsonElement company(String code) {
        for (JsonElement c : companies) {
            JsonObject o = c.getAsJsonObject();
            if (code != null && (code.equals(str(o, "company_code")) || code.equals(str(o, "domain")))) {
                return o;
            }
        }
        throw fail(400, "企业不存在");
    }

    private JsonObject user(String uid) {
        User u = users.get(uid);
        if (u == null) {
            throw fail(404, "用户不存在");
        }
        JsonObject o = new JsonObject();
        o.addProperty("uid", u.uid);
        o.addProperty("name", u.name);
        o.addProperty("short_no", u.shortNo);
        return o;
    }

    private Reply transfer(Request req) {
        User from = auth(req);
        JsonObject body = body(req);
        if (!from.payPwd.equals(str(body, "pay_pwd"))) {
            throw fail(400, "支付密码错误");
        }
        User to = users.get(str(body, "receive_uid"));
        if (to == null) {
            throw fail(400, "用户不存在");
        }
        BigDecimal money;
        try {
            money = body.get("send_money").getAsBigDecimal().setScale(2, RoundingMode.HALF_UP);
        } catch (RuntimeException e) {
            throw fail(400, "金额错误");
        }
        if (money.signum() <= 0) {
            throw fail(400, "金额错误");
        }
        synchronized (users) {
            if (money.compareTo(from.balance) > 0) {
                throw fail(400, "余额不足");
            }
            from.balance = from.balance.subtract(money);
            to.balance = to.balance.add(money);
            transfers.add(new Transfer(from.uid, to.uid, money, str(body, "describe")));
        }
        return json(200, message(200, "转账成功"));
    }

    private Reply discover(Request req) {
        User u = auth(req);
        JsonObject body = body(req);
        String name = str(body, "name");
        String url = str(body, "url");
        if (name.isEmpty()) {
            throw fail(400, "名称不能为空");
        }
        if (url.isEmpty()) {
            throw fail(400, "地址不能为空");
        }
        discovers.add(new Discover(name, url, str(body, "icon"), u.uid));
        return json(200, message(200, "创建成功"));
    }

    private Reply uploadToken(Request req) {
        auth(req);
        String bucket = req.query.getOrDefault("type", "");
        String path = req.query.getOrDefault("path", "");
        if (!bucket.equals("chat") && !bucket.equals("discover")) {
            throw fail(400, "不支持的存储空间");
        }
        if (path.isEmpty()) {
            throw fail(400, "路径不能为空");
        }
        String key = bucket + path;
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", bucket + ":" + key);
        policy.addProperty("deadline", Instant.now().getEpochSecond() + 3600);
        String encoded = B64.encodeToString(gson.toJson(policy).getBytes(UTF_8));
        JsonObject o = new JsonObject();
        o.addProperty("path", key);
        o.addProperty("token", ACCESS_KEY + ":" + sign(encoded) + ":" + encoded);
        return json(200, o);
    }

    private Reply formUpload(Request req) {
        Matcher m = BOUNDARY.matcher(req.headers.getOrDefault("content-type", ""));
        if (!m.find()) {
            throw qiniuFail(400, "not multipart/form-data");
        }
        Map<String, byte[]> parts = multipart(req.body, m.group(1));
        byte[] data = parts.get("file");
        String key = text(parts.get("key"));
        if (data == null || key == null) {
            throw qiniuFail(400, "file or key missing");
        }
        if (!validToken(text(parts.get("token")), key)) {
            throw qiniuFail(401, "bad token");
        }
        String crc = text(parts.get("crc32"));
        if (crc != null) {
            CRC32 c = new CRC32();
            c.update(data);
            if (!crc.trim().equals(Long.toString(c.getValue()))) {
                throw qiniuFail(400, "crc32 not match");
            }
        }
        files.put(key, data);
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        try {
            o.addProperty("hash", HexFormat.of().formatHex(MessageDigest.getInstance("SHA-1").digest(data)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        return json(200, o);
    }

    private Reply preview(String key) {
        byte[] data = files.get(key);
        if (data == null) {
            throw fail(404, "文件不存在");
        }
        String type = URLConnection.guessContentTypeFromName(key);
        return new Reply(200, type == null ? "application/octet-stream" : type, data);
    }

    private boolean validToken(String token, String key) {
        String[] t = token == null ? new String[0] : token.split(":", -1);
        if (t.length != 3 || !t[0].equals(ACCESS_KEY)
                || !MessageDigest.isEqual(sign(t[2]).getBytes(UTF_8), t[1].getBytes(UTF_8))) {
            return false;
        }
        try {
            JsonObject policy = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(t[2]), UTF_8)).getAsJsonObject();
            String scope = policy.get("scope").getAsString();
            int colon = scope.indexOf(':');
            return policy.get("deadline").getAsLong() > Instant.now().getEpochSecond()
                    && colon > 0 && scope.substring(colon + 1).equals(key);
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static String sign(String policy) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(SECRET_KEY.getBytes(UTF_8), "HmacSHA1"));
            return B64.encodeToString(mac.doFinal(policy.getBytes(UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, byte[]> multipart(byte[] body, String boundary) {
        byte[] delim = ("\r\n--" + boundary).getBytes(ISO_8859_1);
        byte[] data = new byte[body.length + 2];
        data[0] = '\r';
        data[1] = '\n';
        System.arraycopy(body, 0, data, 2, body.length);
        Map<String, byte[]> parts = new HashMap<>();
        int at = indexOf(data, delim, 0);
        while (at >= 0) {
            int start = at + delim.length + 2;
            if (start > data.length || data[start - 2] == '-') {
                break;
            }
            int end = indexOf(data, delim, start);
            int headEnd = indexOf(data, HEAD_END, start);
            if (end < 0 || headEnd < 0 || headEnd > end) {
                break;
            }
            Matcher m = PART_NAME.matcher(new String(data, start, headEnd - start, UTF_8));
            if (m.find()) {
                parts.put(m.group(1), Arrays.copyOfRange(data, headEnd + HEAD_END.length, end));
            }
            at = end;
        }
        return parts;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private User auth(Request req) {
        String token = req.headers.get("token");
        for (User u : users.values()) {
            if (token != null && token.equals(u.token)) {
                return u;
            }
        }
        throw fail(401, "请先登录");
    }

    private static JsonObject body(Request req) {
        try {
            return JsonParser.parseString(new String(req.body, UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw fail(400, "参数错误");
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                q.put(URLDecoder.decode(name, UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            }
        }
        return q;
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : "";
    }

    private static String text(byte[] bytes) {
        return bytes == null ? null : new String(bytes, UTF_8);
    }

    private static JsonObject object(String name, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(name, value);
        return o;
    }

    private static JsonObject message(int status, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        return o;
    }

    private static Failure fail(int status, String msg) {
        return new Failure(status, message(status, msg));
    }

    private static Failure qiniuFail(int status, String error) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        return new Failure(status, o);
    }

    private Reply json(int status, JsonElement body) {
        return new Reply(status, "application/json; charset=utf-8", gson.toJson(body).getBytes(UTF_8));
    }
}
