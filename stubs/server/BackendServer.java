/*
 * Stand-in for the app's own backend, the server behind the Retrofit interfaces in
 * com.norbevan.zhixin.api. That server is not part of this repository and is not rebuilt here:
 * this is a small replacement that keeps its state in memory (Store, seeded from seed.json beside
 * this file) and computes every reply from that state and the request.
 *
 * Transport as the app expects it: every route answers GET and POST with HTTP 200 and the JSON
 * envelope {code, message, success, data} (code "0" = ok, "7" = token missing or unknown, "41" =
 * not enough points, "21" = image too large); bodies are read as multipart or urlencoded forms,
 * merged with the query string. Uploaded files are kept in a temp dir and served back under
 * /upload/...; seed pictures (upload/seed/...) are solid-colour PNGs made on first request.
 * Run alone: java -cp <classes>:<gson.jar> server.BackendServer [port]
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class BackendServer {

    /** Largest accepted upload; a bigger file is refused with code "21" (图片过大). */
    static final int MAX_UPLOAD = 10 * 1024 * 1024;

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    final Store store;
    private final HttpServer http;
    private final ExecutorService pool;
    private final String url;
    private final Path uploadDir;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, byte[]> seedPictures = new HashMap<>();

    /** One endpoint: returns the whole top-level reply (usually made by ok(...)). */
    interface Route {
        JsonObject handle(Req req);
    }

    /** Thrown by a route to answer with an error envelope. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;

        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private BackendServer(int port) throws IOException {
        store = new Store(Store.loadSeed());
        uploadDir = Files.createTempDirectory("zhixin-upload");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        new UserRoutes(this).register();
        new HomeRoutes(this).register();
        new QaRoutes(this).register();
        new OrderRoutes(this).register();
        route("api/fileuploadapi/uploadFiles.do", this::uploadFiles);
        route("api/fileuploadapi/uploadFile.do", this::uploadFile);
        http.start();
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Base URL of this server, "http://127.0.0.1:<port>/". */
    public String url() {
        return url;
    }

    /** Stops listening and deletes the uploaded files. */
    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        File[] files = uploadDir.toFile().listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
        uploadDir.toFile().delete();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        final BackendServer server = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("BackendServer (stand-in for the app's backend) listening on " + server.url());
        try {
            Thread.currentThread().join();
        } catch (InterruptedException e) {
            server.stop();
        }
    }

    void route(String path, Route route) {
        routes.put(path, route);
    }

    // ------------------------------------------------------------------------------------------
    // HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/upload/")) {
                serveUpload(ex, path.substring(1));
                return;
            }
            Route route = routes.get(path.startsWith("/") ? path.substring(1) : path);
            JsonObject reply;
            if (route == null) {
                reply = envelope("404", "接口不存在: " + path, null);
            } else {
                Req req = parse(ex);
                synchronized (store) {
                    try {
                        reply = route.handle(req);
                    } catch (Fail f) {
                        reply = envelope(f.code, f.getMessage(), null);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        reply = envelope("500", "服务器错误: " + e, null);
                    }
                }
            }
            send(ex, 200, "application/json; charset=utf-8",
                    GSON.toJson(absolute(reply)).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream out = ex.getResponseBody();
            out.write(body);
            out.close();
        }
    }

    /** Strips this server's own base URL from each ";"-joined part, so stored pictures stay relative. */
    String relative(String value) {
        String[] parts = value.trim().split(";", -1);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) {
                sb.append(';');
            }
            String p = parts[i].trim();
            sb.append(p.startsWith(url) ? p.substring(url.length()) : p);
        }
        return sb.toString();
    }

    /** Turns server-relative picture paths ("upload/...", also inside ";"-joined lists) into absolute URLs. */
    private JsonElement absolute(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return e;
        }
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                en.setValue(absolute(en.getValue()));
            }
            return e;
        }
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                a.set(i, absolute(a.get(i)));
            }
            return e;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (!p.isString() || !p.getAsString().contains("upload/")) {
            return e;
        }
        String[] parts = p.getAsString().split(";", -1);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) {
                sb.append(';');
            }
            sb.append(parts[i].startsWith("upload/") ? url + parts[i] : parts[i]);
        }
        return new JsonPrimitive(sb.toString());
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req req = new Req(this);
        req.token = ex.getRequestHeaders().getFirst("token");
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().contains("multipart/form-data")) {
            parseMultipart(req, body, type);
        } else if (body.length > 2 && body[0] == '-' && body[1] == '-') {
            // a multipart body whose content type was overwritten: take the boundary from line one
            int eol = indexOf(body, new byte[]{'\r', '\n'}, 0);
            if (eol > 2) {
                parseMultipart(req, body, "boundary=" + new String(body, 2, eol - 2, StandardCharsets.ISO_8859_1));
            }
        } else if (body.length > 0 && body[0] != '{') {
            parseForm(req, new String(body, StandardCharsets.UTF_8));
        }
        if (ex.getRequestURI().getRawQuery() != null) {
            parseForm(req, ex.getRequestURI().getRawQuery());
        }
        return req;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(Req req, String text) throws UnsupportedEncodingException {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            req.add(k, v);
        }
    }

    private static void parseMultipart(Req req, byte[] body, String type) {
        String boundary = null;
        for (String p : type.split(";")) {
            p = p.trim();
            if (p.toLowerCase().startsWith("boundary=")) {
                boundary = p.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) {
            return;
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0) {
                break;
            }
            int next = indexOf(body, delim, headerEnd + 4);
            if (next < 0) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2; // CRLF before the next delimiter
            byte[] data = new byte[Math.max(0, dataEnd - (headerEnd + 4))];
            System.arraycopy(body, headerEnd + 4, data, 0, data.length);
            String name = headerParam(headers, "name");
            String filename = headerParam(headers, "filename");
            if (filename != null) {
                req.files.add(new Part(name, filename, data));
            } else if (name != null) {
                req.add(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String headerParam(String headers, String key) {
        for (String line : headers.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition")) {
                continue;
            }
            for (String p : line.split(";")) {
                p = p.trim();
                if (p.startsWith(key + "=")) {
                    return p.substring(key.length() + 1).replace("\"", "");
                }
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ------------------------------------------------------------------------------------------
    // Uploads and static files

    /** Stores one uploaded file and returns its server-relative path "upload/files/<name>". */
    private String storeUpload(Part part) {
        if (part.bytes.length > MAX_UPLOAD) {
            throw new Fail("21", "图片过大");
        }
        String ext = "";
        int dot = part.filename.lastIndexOf('.');
        if (dot >= 0 && part.filename.length() - dot <= 6) {
            ext = part.filename.substring(dot).toLowerCase().replaceAll("[^a-z0-9.]", "");
        }
        String name = UUID.randomUUID().toString().replace("-", "") + ext;
        try {
            Files.write(uploadDir.resolve(name), part.bytes);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return "upload/files/" + name;
    }

    /** uploadFiles.do: every file part (normally "files") → {"code":"0","0":url,"1":url,...}. */
    private JsonObject uploadFiles(Req req) {
        if (req.files.isEmpty()) {
            throw new Fail("1", "请选择要上传的文件");
        }
        JsonObject reply = envelope("0", "上传成功", null);
        JsonArray urls = new JsonArray();
        for (int i = 0; i < req.files.size(); i++) {
            String path = storeUpload(req.files.get(i));
            reply.addProperty(String.valueOf(i), path);
            urls.add(path);
        }
        reply.add("data", urls);
        return reply;
    }

    /** uploadFile.do: the first file part (normally "file") → top-level {"code":"0","fileUrl":url}. */
    private JsonObject uploadFile(Req req) {
        if (req.files.isEmpty()) {
            throw new Fail("1", "请选择要上传的文件");
        }
        String path = null;
        for (Part p : req.files) {
            String stored = storeUpload(p);
            if (path == null) {
                path = stored;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("fileUrl", path);
        JsonObject reply = envelope("0", "上传成功", data);
        reply.addProperty("fileUrl", path);
        return reply;
    }

    private void serveUpload(HttpExchange ex, String path) throws IOException {
        if (path.equals("upload/zhixingH5/select_role.html")) {
            String q = ex.getRequestURI().getQuery();
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>选择角色</title></head>"
                    + "<body><h3>注册邀请</h3><p>邀请信息: " + escape(q == null ? "" : q) + "</p>"
                    + "<p>请下载 App 注册，并选择角色：个人、外协单位、供应商。</p></body></html>";
            send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (path.startsWith("upload/seed/") && !path.contains("..")) {
            byte[] png;
            synchronized (seedPictures) {
                png = seedPictures.get(path);
                if (png == null) {
                    png = solidPng(64, 64, path.hashCode());
                    seedPictures.put(path, png);
                }
            }
            send(ex, 200, "image/png", png);
            return;
        }
        if (path.startsWith("upload/files/")) {
            String name = path.substring("upload/files/".length());
            Path file = uploadDir.resolve(name);
            if (!name.contains("/") && !name.contains("..") && Files.isRegularFile(file)) {
                send(ex, 200, contentType(name), Files.readAllBytes(file));
                return;
            }
        }
        send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) {
            return "image/png";
        } else if (n.endsWith(".jpg") || n.endsWith(".jpeg")) {
            return "image/jpeg";
        } else if (n.endsWith(".gif")) {
            return "image/gif";
        } else if (n.endsWith(".webp")) {
            return "image/webp";
        }
        return "application/octet-stream";
    }

    /** A w×h PNG filled with one colour taken from the low bytes of rgb, built by hand. */
    static byte[] solidPng(int w, int h, int rgb) {
        byte r = (byte) ((rgb >> 16) | 0x40), g = (byte) ((rgb >> 8) | 0x40), b = (byte) (rgb | 0x40);
        byte[] raw = new byte[h * (1 + 3 * w)];
        for (int y = 0, i = 0; y < h; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) {
                raw[i++] = r;
                raw[i++] = g;
                raw[i++] = b;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) {
            z.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        byte[] ihdr = new byte[13];
        putInt(ihdr, 0, w);
        putInt(ihdr, 4, h);
        ihdr[8] = 8;   // bit depth
        ihdr[9] = 2;   // colour type RGB
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] len = new byte[4];
        putInt(len, 0, data.length);
        out.write(len, 0, 4);
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        byte[] c = new byte[4];
        putInt(c, 0, (int) crc.getValue());
        out.write(c, 0, 4);
    }

    private static void putInt(byte[] b, int at, int v) {
        b[at] = (byte) (v >>> 24);
        b[at + 1] = (byte) (v >>> 16);
        b[at + 2] = (byte) (v >>> 8);
        b[at + 3] = (byte) v;
    }

    // ------------------------------------------------------------------------------------------
    // Reply helpers shared by the route classes

    static JsonObject envelope(String code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.addProperty("success", "0".equals(code));
        o.add("data", data);
        return o;
    }

    static JsonObject ok(JsonElement data) {
        return envelope("0", "成功", data);
    }

    static JsonObject ok(JsonElement data, String message) {
        return envelope("0", message, data);
    }

    static Fail fail(String message) {
        return new Fail("1", message);
    }

    /** The page of `all` asked for by pageNo/pageSize (defaults 1 and 10), in BasePage form. */
    static JsonObject page(List<JsonObject> all, Req req) {
        int pageNo = Math.max(1, req.i("pageNo", 1));
        int pageSize = req.i("pageSize", 10);
        if (pageSize <= 0) {
            pageSize = 10;
        }
        int total = all.size();
        int totalPage = (total + pageSize - 1) / pageSize;
        JsonArray results = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(total, pageNo * pageSize); i++) {
            results.add(all.get(i));
        }
        JsonObject p = new JsonObject();
        p.addProperty("pageNo", pageNo);
        p.addProperty("pageSize", pageSize);
        p.addProperty("totalRecord", total);
        p.addProperty("totalPage", totalPage);
        p.add("results", results);
        p.addProperty("refresh", pageNo == 1);
        p.addProperty("isRefresh", pageNo == 1);
        p.addProperty("canLoadMore", pageNo < totalPage);
        p.addProperty("isCanLoadMore", pageNo < totalPage);
        return p;
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) {
            a.add(o);
        }
        return a;
    }

    /** One uploaded file part. */
    static final class Part {
        final String name;
        final String filename;
        final byte[] bytes;

        Part(String name, String filename, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    /** A parsed request: form/multipart/query parameters (repeated keys kept), files and token. */
    static final class Req {
        final BackendServer server;
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final List<Part> files = new ArrayList<>();
        String token;

        Req(BackendServer server) {
            this.server = server;
        }

        void add(String k, String v) {
            List<String> list = params.get(k);
            if (list == null) {
                list = new ArrayList<>();
                params.put(k, list);
            }
            list.add(v);
        }

        /** First value of k, "" when missing. */
        String s(String k) {
            List<String> v = params.get(k);
            return v == null || v.isEmpty() ? "" : v.get(0);
        }

        boolean has(String k) {
            return !s(k).trim().isEmpty();
        }

        /** Every non-empty value of k (repeated keys). */
        List<String> all(String k) {
            List<String> out = new ArrayList<>();
            List<String> v = params.get(k);
            if (v != null) {
                for (String s : v) {
                    if (!s.trim().isEmpty()) {
                        out.add(s.trim());
                    }
                }
            }
            return out;
        }

        /** Picture value(s) of k, ";"-joined, with this server's base URL stripped. */
        String pic(String k) {
            return server.relative(s(k));
        }

        /** Every value of k (repeated keys) as pictures, ";"-joined. */
        String pics(String k) {
            return server.relative(Store.join(all(k)));
        }

        int i(String k, int def) {
            return Store.toInt(s(k), def);
        }

        /** Value of k, or a failure with message when it is missing or empty. */
        String need(String k, String message) {
            if (!has(k)) {
                throw fail(message);
            }
            return s(k).trim();
        }

        /** The user owning the token, or null. */
        JsonObject viewer() {
            return token == null ? null : server.store.userByToken(token.trim());
        }

        /** The user owning the token, or code "7" when the token is missing or unknown. */
        JsonObject user() {
            JsonObject u = viewer();
            if (u == null) {
                throw new Fail("7", "token过期，请重新登陆");
            }
            return u;
        }

        String viewerId() {
            JsonObject u = viewer();
            return u == null ? "" : Store.s(u, "id");
        }
    }
}
