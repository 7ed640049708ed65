// Stand-in for the app's backend server (www.reader-app.example), used by the tests and the start command.
// Serves the /mobileapp/ JSON API, article pages, images and the update file, all computed from
// data.json and files/ beside this class. Reached through the JVM HTTP proxy settings, so request
// URIs may be absolute (http://host/path?query); routing uses the path only.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {
    static final String BASE = "http://www.reader-app.example";
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** Shape of data.json. */
    static class Data {
        List<Category> categories;
        List<Article> articles;
        Welcome welcome;
        Update update;
    }
    static class Category { int id; String title; int type; }
    static class Article { int id; String title; String img; int catid; long addtime; int views; String from; boolean slide; }
    static class Welcome { String img; String url; }
    static class Update { int versionCode; String versionName; String size; String title; String log; String file; boolean force; }

    private final HttpServer server;
    private final ExecutorService executor;
    private final File dir;
    private final Data data;
    private final Map<Integer, List<String>> comments = new ConcurrentHashMap<Integer, List<String>>();

    private StubServer(int port, File dir) throws IOException {
        this.dir = dir;
        this.data = GSON.fromJson(new String(Files.readAllBytes(new File(dir, "data.json").toPath()), UTF8), Data.class);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", new com.sun.net.httpserver.HttpHandler() {
            public void handle(HttpExchange ex) throws IOException {
                try {
                    route(ex);
                } catch (Exception e) {
                    send(ex, 500, "text/plain; charset=utf-8", ("error: " + e).getBytes(UTF8));
                } finally {
                    ex.close();
                }
            }
        });
        server.start();
    }

    public static StubServer start(int port) throws IOException {
        String d = System.getProperty("stubserver.dir");
        return new StubServer(port, new File(d != null ? d : "stubs/server/stubserver"));
    }

    public int port() { return server.getAddress().getPort(); }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("StubServer listening on 127.0.0.1:" + s.port());
    }

    // ---- routing ----

    private void route(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = parseForm(ex.getRequestURI().getRawQuery());
        if (path == null) path = "/";
        if (path.startsWith("/mobileapp/")) {
            String name = path.substring("/mobileapp/".length());
            if (name.equals("newslist")) json(ex, newsList(intParam(q, "id", 0), intParam(q, "p", 1), intParam(q, "c", 20)));
            else if (name.equals("category")) json(ex, categories(intParam(q, "type", 1)));
            else if (name.equals("top")) json(ex, top());
            else if (name.equals("search")) json(ex, search(decode(str(q, "keyword")), intParam(q, "p", 1)));
            else if (name.equals("welcome")) json(ex, welcome());
            else if (name.equals("update")) update(ex, intParam(q, "versionCode", 0));
            else if (name.equals("comment")) comment(ex);
            else if (name.equals("getcomment")) getComment(ex, intParam(q, "id", 0));
            else notFound(ex);
        } else if (path.startsWith("/article/") && path.endsWith(".html")) {
            Article a = article(toInt(path.substring("/article/".length(), path.length() - ".html".length()), -1));
            if (a == null) notFound(ex);
            else send(ex, 200, "text/html; charset=utf-8", articlePage(a).getBytes(UTF8));
        } else if (path.startsWith("/img/") || path.startsWith("/files/")) {
            serveFile(ex, path.substring(path.indexOf('/', 1) + 1));
        } else {
            notFound(ex);
        }
    }

    // ---- endpoints ----

    private JsonObject newsList(int catid, int page, int size) {
        List<Article> list = new ArrayList<Article>();
        for (Article a : data.articles) if (a.catid == catid) list.add(a);
        Collections.sort(list, new Comparator<Article>() {
            public int compare(Article x, Article y) {
                return x.addtime != y.addtime ? (x.addtime > y.addtime ? -1 : 1) : y.id - x.id;
            }
        });
        JsonArray slide = new JsonArray();
        if (page == 1) {
            List<Article> top = new ArrayList<Article>();
            for (Article a : list) if (a.slide) top.add(a);
            if (top.isEmpty()) top = mostViewed(list, 3);
            for (Article a : top) slide.add(toJson(a));
        }
        JsonObject o = artList(list, page, size);
        o.add("slide", slide);
        return o;
    }

    private JsonArray categories(int type) {
        JsonArray arr = new JsonArray();
        for (Category c : data.categories) {
            if (c.type != type) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", c.id);
            o.addProperty("title", c.title);
            arr.add(o);
        }
        return arr;
    }

    private JsonObject top() {
        JsonObject o = artList(mostViewed(data.articles, 10), 1, 10);
        o.add("slide", new JsonArray());
        return o;
    }

    private JsonObject search(String keyword, int page) {
        List<Article> list = new ArrayList<Article>();
        String k = keyword.toLowerCase(Locale.ROOT);
        if (!k.isEmpty()) {
            for (Article a : data.articles) if (a.title.toLowerCase(Locale.ROOT).contains(k)) list.add(a);
        }
        return artList(list, page, 10);
    }

    private JsonObject welcome() {
        JsonObject o = new JsonObject();
        if (data.welcome.img != null && !data.welcome.img.isEmpty()) o.addProperty("img", BASE + "/img/" + data.welcome.img);
        o.addProperty("url", data.welcome.url);
        return o;
    }

    private void update(HttpExchange ex, int versionCode) throws IOException {
        Update u = data.update;
        if (u == null || u.versionCode <= versionCode) {
            send(ex, 200, "application/json; charset=utf-8", new byte[0]);
            return;
        }
        JsonObject o = new JsonObject();
        o.addProperty("app_version", u.versionName);
        o.addProperty("app_size", u.size);
        o.addProperty("app_log", u.log);
        o.addProperty("app_url", BASE + "/files/" + u.file);
        o.addProperty("app_title", u.title);
        o.addProperty("force_up", u.force);
        o.addProperty("app_md5", md5(Files.readAllBytes(new File(new File(dir, "files"), u.file).toPath())));
        json(ex, o);
    }

    private void comment(HttpExchange ex) throws IOException {
        if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) {
            send(ex, 405, "text/plain; charset=utf-8", "POST only".getBytes(UTF8));
            return;
        }
        Map<String, String> form = parseForm(new String(readAll(ex.getRequestBody()), UTF8));
        Article a = article(toInt(str(form, "id"), -1));
        String content = str(form, "content").trim();
        JsonObject o = new JsonObject();
        if (a == null) {
            o.addProperty("content", "文章不存在");
            o.addProperty("status", 0);
        } else if (content.isEmpty()) {
            o.addProperty("content", "评论内容不能为空");
            o.addProperty("status", 0);
        } else {
            synchronized (comments) {
                List<String> l = comments.get(a.id);
                if (l == null) comments.put(a.id, l = Collections.synchronizedList(new ArrayList<String>()));
                l.add(content);
            }
            o.addProperty("content", "评论成功");
            o.addProperty("status", 1);
        }
        json(ex, o);
    }

    private void getComment(HttpExchange ex, int id) throws IOException {
        List<String> l = comments.get(id);
        StringBuilder sb = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>评论</title></head><body>\n");
        if (l == null || l.isEmpty()) {
            sb.append("<p>暂无评论</p>\n");
        } else {
            sb.append("<ul>\n");
            synchronized (l) {
                for (String c : l) sb.append("<li>").append(esc(c)).append("</li>\n");
            }
            sb.append("</ul>\n");
        }
        sb.append("</body></html>\n");
        send(ex, 200, "text/html; charset=utf-8", sb.toString().getBytes(UTF8));
    }

    /**
     * The page body here is one fixed placeholder sentence built from the title, unlike the real
     * server, whose article pages carry the article's own text.
     */
    private String articlePage(Article a) {
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + esc(a.title) + "</title></head><body>\n"
                + "<h1>" + esc(a.title) + "</h1>\n"
                + "<p>" + esc(a.from + " · " + catName(a.catid) + " · " + a.views + " 次阅读") + "</p>\n"
                + "<p>" + esc("这是文章《" + a.title + "》的正文。") + "</p>\n"
                + "<img src=\"" + esc(BASE + "/img/" + a.img) + "\" alt=\"\">\n"
                + "</body></html>\n";
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        File f = new File(new File(dir, "files"), name);
        if (!name.matches("[A-Za-z0-9_-][A-Za-z0-9._-]*") || !f.isFile()) {
            notFound(ex);
            return;
        }
        String type = name.endsWith(".png") ? "image/png"
                : name.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
        send(ex, 200, type, Files.readAllBytes(f.toPath()));
    }

    // ---- helpers ----

    private JsonObject artList(List<Article> all, int page, int size) {
        if (size < 1) size = 20;
        if (page < 1) page = 1;
        JsonArray arr = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) arr.add(toJson(all.get(i)));
        JsonObject o = new JsonObject();
        o.addProperty("pagenum", size);
        o.addProperty("currentPage", page);
        o.addProperty("pageCount", Math.max(1, (all.size() + size - 1) / size));
        o.add("data", arr);
        return o;
    }

    private static List<Article> mostViewed(List<Article> src, int n) {
        List<Article> list = new ArrayList<Article>(src);
        Collections.sort(list, new Comparator<Article>() {
            public int compare(Article x, Article y) { return x.views != y.views ? y.views - x.views : x.id - y.id; }
        });
        return list.subList(0, Math.min(n, list.size()));
    }

    private JsonObject toJson(Article a) {
        JsonObject o = new JsonObject();
        o.addProperty("id", a.id);
        o.addProperty("title", a.title);
        o.addProperty("img", BASE + "/img/" + a.img);
        o.addProperty("url", BASE + "/article/" + a.id + ".html");
        o.addProperty("catid", a.catid);
        o.addProperty("catName", catName(a.catid));
        o.addProperty("addtime", a.addtime);
        o.addProperty("views", a.views);
        o.addProperty("from", a.from);
        return o;
    }

    private Article article(int id) {
        for (Article a : data.articles) if (a.id == id) return a;
        return null;
    }

    private String catName(int catid) {
        for (Category c : data.categories) if (c.id == catid) return c.title;
        return "";
    }

    private static void json(HttpExchange ex, Object body) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(body).getBytes(UTF8));
    }

    private static void notFound(HttpExchange ex) throws IOException {
        send(ex, 404, "text/plain; charset=utf-8", "Not Found".getBytes(UTF8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equalsIgnoreCase(ex.getRequestMethod())) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            ex.sendResponseHeaders(code, -1);
            return;
        }
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream out = ex.getResponseBody();
            out.write(body);
            out.close();
        }
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> m = new HashMap<String, String>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            if (!m.containsKey(k)) m.put(k, eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return m;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private static String str(Map<String, String> m, String k) {
        String v = m.get(k);
        return v == null ? "" : v;
    }

    private static int intParam(Map<String, String> m, String k, int def) {
        return toInt(m.get(k), def);
    }

    private static int toInt(String s, int def) {
        try {
            return s == null ? def : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }
}
