// Stand-in for the app's server: company directory, users, wallet/transfers, discover entries, teen videos, upload tokens and the Qiniu form upload.
package com.chat.stub;

import com.google.gson.*;
import com.google.gson.annotations.SerializedName;

import java.io.*;
import java.math.*;
import java.net.*;
import java.nio.file.*;
import java.security.MessageDigest;
import java.time.Instant;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;
import java.util.zip.CRC32;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static java.nio.charset.StandardCharsets.*;

public class StubServer {
    public static final class User {
        public String uid, name, token;
        @SerializedName("short_no") public String shortNo;
        @SerializedName("pay_pwd") public String payPwd;
        public volatile BigDecimal balance;
    }

    public static final class Transfer {
        public final String from, to, describe;
        public final BigDecimal money;

        Transfer(String from, String to, BigDecimal money, String describe) {
            this.from = from;
            this.to = to;
            this.money = money;
            this.describe = describe;
        }
    }

    public static final class Discover {
        public final String name, url, icon, uid;

        Discover(String name, String url, String icon, String uid) {
            this.name = name;
            this.url = url;
            this.icon = icon;
            this.uid = uid;
        }
    }

    private record Request(String method, String path, Map<String, String> query, Map<String, String> headers, byte[] body) {}

    private record Reply(int status, String type, byte[] body) {}

    private static final class Failure extends RuntimeException {
        final Reply reply;

        Failure(Reply reply) {
            this.reply = reply;
        }
    }

    private static final Path DATA = Path.of("stubs/server/data");
    private static final String ACCESS_KEY = "stub-access-key", SECRET_KEY = "stub-secret-key";
    private static final Pattern BOUNDARY = Pattern.compile("multipart/form-data.*;\\s*boundary=\"?([^\";]+)", Pattern.CASE_INSENSITIVE);
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public final Map<String, User> users = new ConcurrentHashMap<>();
    public final List<Transfer> transfers = new CopyOnWriteArrayList<>();
    public final List<Discover> discovers = new CopyOnWriteArrayList<>();
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();

    private final ServerSocket socket;
    private final ExecutorService executor = Executors.newFixedThreadPool(8);
    private final JsonArray companies;
    private final JsonObject teenVideos;

    public StubServer(int port) throws IOException {
        socket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        companies = JsonParser.parseString(read("companies.json")).getAsJsonArray();
        teenVideos = JsonParser.parseString(read("teen_videos.json")).getAsJsonObject();
        for (User u : GSON.fromJson(read("users.json"), User[].class)) {
            u.balance = u.balance.setScale(2, RoundingMode.HALF_UP);
            users.put(u.uid, u);
        }
        Path root = DATA.resolve("files");
        try (var walk = Files.walk(root)) {
            for (Path p : walk.filter(Files::isRegularFile).toList()) {
                files.put(root.relativize(p).toString().replace(File.separatorChar, '/'), Files.readAllBytes(p));
            }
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

    private String read(String name) throws IOException {
        return Files.readString(DATA.resolve(name)).replace("$BASE", "http://127.0.0.1:" + socket.getLocalPort());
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

    // One request per connection, body by Content-Length (as OkHttp sends it); malformed requests get no reply.
    private void serve(Socket s) {
        try (s) {
            s.setSoTimeout(30_000);
            InputStream in = new BufferedInputStream(s.getInputStream());
            String[] line = readLine(in).split(" "), target = line[1].split("\\?", 2);
            Map<String, String> headers = new HashMap<>(), query = new HashMap<>();
            for (String h; !(h = readLine(in)).isEmpty(); ) {
                String[] nameValue = h.split(":", 2);
                if (nameValue.length == 2) headers.put(nameValue[0].trim().toLowerCase(Locale.ROOT), nameValue[1].trim());
            }
            byte[] body = in.readNBytes(Integer.parseInt(headers.getOrDefault("content-length", "0")));
            for (String pair : target.length > 1 ? target[1].split("&") : new String[0]) {
                String[] nameValue = pair.split("=", 2);
                query.put(URLDecoder.decode(nameValue[0], UTF_8), nameValue.length > 1 ? URLDecoder.decode(nameValue[1], UTF_8) : "");
            }
            String path = URLDecoder.decode(target[0].replaceAll("/+", "/").replace("+", "%2B"), UTF_8);
            Reply r;
            try {
                r = route(new Request(line[0], path, query, headers, body));
            } catch (Failure f) {
                r = f.reply;
            } catch (Exception e) {
                e.printStackTrace();
                r = fail(500, "服务器内部错误").reply;
            }
            s.getOutputStream().write(("HTTP/1.1 " + r.status + (r.status < 400 ? " OK" : " Error") + "\r\nContent-Type: " + r.type
                    + "\r\nContent-Length: " + r.body.length + "\r\nConnection: close\r\n\r\n").getBytes(ISO_8859_1));
            s.getOutputStream().write(r.body);
        } catch (IOException | RuntimeException ignored) {
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c = in.read(); c >= 0 && c != '\n'; c = in.read()) {
            if (c != '\r') line.write(c);
        }
        return line.toString(UTF_8);
    }

    private Reply route(Request req) throws Exception {
        String path = req.path;
        if (req.method.equals("GET") && path.startsWith("/users/")) {
            String uid = path.substring("/users/".length());
            boolean avatar = uid.endsWith("/avatar");
            if (avatar) uid = uid.substring(0, uid.length() - "/avatar".length());
            User u = users.get(uid);
            if (u == null) throw fail(404, "用户不存在");
            if (avatar) return new Reply(200, "image/png", files.get("avatar/" + uid + ".png"));
            return json(200, "uid", u.uid, "name", u.name, "short_no", u.shortNo);
        }
        if (req.method.equals("GET") && path.startsWith("/file/preview/")) {
            String key = path.substring("/file/preview/".length()), type = URLConnection.guessContentTypeFromName(key);
            if (!files.containsKey(key)) throw fail(404, "文件不存在");
            return new Reply(200, type == null ? "application/octet-stream" : type, files.get(key));
        }
        return switch (req.method + " " + path) {
            case "GET /company/list" -> json(200, "list", companies);
            case "GET /company/info" -> json(200, companies.asList().stream()
                    .filter(c -> Arrays.asList(str(c, "company_code"), str(c, "domain")).contains(req.query.get("code")))
                    .findFirst().orElseThrow(() -> fail(400, "企业不存在")));
            case "GET /teenager" -> json(200, teenVideos);
            case "GET /wallet/info" -> json(200, "remain_money", auth(req).balance);
            case "POST /transfer/send" -> transfer(req);
            case "GET /file/upload" -> uploadToken(req);
            case "POST /" -> formUpload(req);
            case "POST /discover" -> {
                User u = auth(req);
                JsonObject body = body(req);
                if (str(body, "name").isEmpty()) throw fail(400, "名称不能为空");
                if (str(body, "url").isEmpty()) throw fail(400, "地址不能为空");
                discovers.add(new Discover(str(body, "name"), str(body, "url"), str(body, "icon"), u.uid));
                yield json(200, "status", 200, "msg", "创建成功");
            }
            default -> throw fail(404, "接口不存在");
        };
    }

    private Reply transfer(Request req) {
        User from = auth(req);
        JsonObject body = body(req);
        if (!from.payPwd.equals(str(body, "pay_pwd"))) throw fail(400, "支付密码错误");
        User to = users.get(str(body, "receive_uid"));
        if (to == null) throw fail(400, "用户不存在");
        BigDecimal money = BigDecimal.ZERO;
        try {
            money = body.get("send_money").getAsBigDecimal().setScale(2, RoundingMode.HALF_UP);
        } catch (RuntimeException ignored) {
        }
        if (money.signum() <= 0) throw fail(400, "金额错误");
        synchronized (users) {
            if (money.compareTo(from.balance) > 0) throw fail(400, "余额不足");
            from.balance = from.balance.subtract(money);
            to.balance = to.balance.add(money);
            transfers.add(new Transfer(from.uid, to.uid, money, str(body, "describe")));
        }
        return json(200, "status", 200, "msg", "转账成功");
    }

    private Reply uploadToken(Request req) throws Exception {
        auth(req);
        String bucket = req.query.getOrDefault("type", ""), path = req.query.getOrDefault("path", ""), key = bucket + path;
        if (!bucket.equals("chat") && !bucket.equals("discover")) throw fail(400, "不支持的存储空间");
        if (path.isEmpty()) throw fail(400, "路径不能为空");
        JsonObject policy = object("scope", bucket + ":" + key, "deadline", Instant.now().getEpochSecond() + 3600);
        return json(200, "path", key, "token", token(Base64.getUrlEncoder().encodeToString(GSON.toJson(policy).getBytes(UTF_8))));
    }

    // Qiniu upload token ACCESS_KEY:SIGN:POLICY, SIGN being the URL-safe base64 HmacSHA1 of POLICY.
    private static String token(String policy) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(SECRET_KEY.getBytes(UTF_8), "HmacSHA1"));
        return ACCESS_KEY + ":" + Base64.getUrlEncoder().encodeToString(mac.doFinal(policy.getBytes(UTF_8))) + ":" + policy;
    }

    private static boolean validToken(String token, String key) {
        try {
            String policy = token.substring(token.lastIndexOf(':') + 1);
            JsonObject p = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(policy), UTF_8)).getAsJsonObject();
            String scope = p.get("scope").getAsString();
            // A scope must be bucket:key here, whereas Qiniu also accepts a bare bucket scope that
            // allows uploading under any new key; this stub rejects such tokens.
            return MessageDigest.isEqual(token.getBytes(UTF_8), token(policy).getBytes(UTF_8)) && scope.indexOf(':') > 0
                    && scope.substring(scope.indexOf(':') + 1).equals(key) && p.get("deadline").getAsLong() > Instant.now().getEpochSecond();
        } catch (Exception e) {
            return false;
        }
    }

    // Qiniu form upload. The body is read as ISO-8859-1 (one char per byte) so the file part stays binary-safe.
    private Reply formUpload(Request req) throws Exception {
        Matcher m = BOUNDARY.matcher(req.headers.getOrDefault("content-type", ""));
        if (!m.find()) return json(400, "error", "not multipart/form-data");
        String delimiter = Pattern.quote("--" + m.group(1));
        m = Pattern.compile("(?s)" + delimiter + "\r\n.*?;\\s*name=\"([^\"]*)\".*?\r\n\r\n(.*?)\r\n(?=" + delimiter + ")")
                .matcher(new String(req.body, ISO_8859_1));
        Map<String, String> parts = new HashMap<>();
        while (m.find()) parts.put(m.group(1), m.group(2));
        String key = parts.get("key"), crc = parts.get("crc32");
        // A missing key field is refused here, while Qiniu's form upload lets the key be omitted
        // and names the file by its hash.
        if (!parts.containsKey("file") || key == null) return json(400, "error", "file or key missing");
        key = new String(key.getBytes(ISO_8859_1), UTF_8);
        if (!validToken(parts.get("token"), key)) return json(401, "error", "bad token");
        byte[] data = parts.get("file").getBytes(ISO_8859_1);
        CRC32 crc32 = new CRC32();
        crc32.update(data);
        if (crc != null && !crc.trim().equals(Long.toString(crc32.getValue()))) return json(400, "error", "crc32 not match");
        files.put(key, data);
        // The hash is the hex SHA-1 of the data, whereas Qiniu returns its etag, a URL-safe base64
        // string built from SHA-1 digests, so the two values differ.
        return json(200, "key", key, "hash", HexFormat.of().formatHex(MessageDigest.getInstance("SHA-1").digest(data)));
    }

    private User auth(Request req) {
        String token = req.headers.get("token");
        for (User u : users.values()) {
            if (token != null && token.equals(u.token)) return u;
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

    private static String str(JsonElement o, String name) {
        JsonElement e = o.getAsJsonObject().get(name);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : "";
    }

    private static JsonObject object(Object... namesAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            o.add((String) namesAndValues[i], GSON.toJsonTree(namesAndValues[i + 1]));
        }
        return o;
    }

    private static Reply json(int status, Object... namesAndValues) {
        return json(status, object(namesAndValues));
    }

    private static Reply json(int status, JsonElement body) {
        return new Reply(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(UTF_8));
    }

    private static Failure fail(int status, String msg) {
        return new Failure(json(status, "status", status, "msg", msg));
    }
}
