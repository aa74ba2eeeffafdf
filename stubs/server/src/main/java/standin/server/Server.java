// Stand-in for the school's server: the endpoints of the app's UserService and its file upload, worked on the
// data of seed.json kept in memory. Port from -Dport or PORT (default 8089, 0 = any free port); -Dseed=FILE swaps the seed.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;
import javax.net.ssl.SSLContext;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class Server {
    static final Gson G = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final Pattern FILE = Pattern.compile("[\\w-]+\\.(png|pdf|html|mp4)");
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    final String base;
    final Api api;
    int uploads;

    public static void main(String[] args) throws IOException {
        HttpServer s = start(Integer.parseInt(System.getProperty("port", System.getenv().getOrDefault("PORT", "8089"))));
        System.out.println("Stand-in school server at http://127.0.0.1:" + s.getAddress().getPort() + "/");
    }

    /** Starts a server on the port (0 = any free one); the caller stops it with stop(0). */
    public static HttpServer start(int port) throws IOException {
        return start(port, null)[0];
    }

    /** As start(port); with a TLS context, a second server on any free port serves the same endpoints and data over TLS. */
    public static HttpServer[] start(int port, SSLContext tls) throws IOException {
        System.setProperty("java.awt.headless", "true");
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        Server me = new Server("http://127.0.0.1:" + s.getAddress().getPort() + "/");
        s.createContext("/", me::handle);
        s.start();
        if (tls == null) return new HttpServer[]{s};
        HttpsServer t = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        t.setHttpsConfigurator(new HttpsConfigurator(tls));
        t.createContext("/", me::handle);
        t.start();
        return new HttpServer[]{s, t};
    }

    Server(String base) throws IOException {
        this.base = base;
        String seed = System.getProperty("seed");
        JsonObject db = new JsonParser().parse(seed != null ? Files.readString(Path.of(seed))
                : new String(Server.class.getResourceAsStream("/seed.json").readAllBytes(), UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : db.remove("files").getAsJsonObject().entrySet()) {
            files.put(e.getKey(), make(e.getKey(), e.getValue().getAsString()));
        }
        link(db);
        api = new Api(db, base);
    }

    /** Seed values that name a seed file ("x.png") become its URL on this server. */
    JsonElement link(JsonElement e) {
        if (e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(x -> x.setValue(link(x.getValue())));
        else if (e.isJsonArray()) for (int i = 0; i < e.getAsJsonArray().size(); i++) e.getAsJsonArray().set(i, link(e.getAsJsonArray().get(i)));
        else if (e.isJsonPrimitive() && FILE.matcher(e.getAsString()).matches()) return new JsonPrimitive(base + "files/" + e.getAsString());
        return e;
    }

    static byte[] make(String name, String v) throws IOException {
        if (name.endsWith(".png")) {
            BufferedImage im = new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = im.createGraphics();
            g.setColor(new Color(Integer.parseInt(v, 16)));
            g.fillRect(0, 0, 64, 40);
            g.setColor(Color.WHITE);
            g.fillOval(22, 10, 20, 20);
            g.dispose();
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            ImageIO.write(im, "png", o);
            return o.toByteArray();
        }
        if (name.endsWith(".html")) return ("<html><meta charset=\"utf-8\"><body><h3>" + v + "</h3></body></html>").getBytes(UTF_8);
        if (name.endsWith(".mp4")) return "\0\0\0\u0018ftypisom\0\0\2\0isommp41".getBytes(ISO_8859_1); // a tiny video stand-in: only the ftyp box
        String text = "BT /F1 14 Tf 20 100 Td (" + v + ") Tj ET";
        String[] obj = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 320 200]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>",
                "<</Length " + text.length() + ">>stream\n" + text + "\nendstream", "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        List<Integer> at = new ArrayList<>();
        for (int i = 0; i < obj.length; i++) {
            at.add(b.length());
            b.append(i + 1).append(" 0 obj\n").append(obj[i]).append("\nendobj\n");
        }
        int xref = b.length();
        b.append("xref\n0 6\n0000000000 65535 f \n");
        for (int o : at) b.append(String.format("%010d 00000 n \n", o));
        b.append("trailer\n<</Size 6/Root 1 0 R>>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return b.toString().getBytes(ISO_8859_1);
    }

    /** Requests for any host land here (proxy requests carry an absolute URI), so only the path counts. */
    void handle(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getRawPath().replaceAll("/+", "/").substring(1);
            byte[] body = x.getRequestBody().readAllBytes();
            if (path.startsWith("files/")) {
                byte[] f = files.get(URLDecoder.decode(path.substring(6), UTF_8));
                String ext = path.substring(path.lastIndexOf('.') + 1);
                x.getResponseHeaders().set("Content-Type", f == null ? "text/plain" : Map.of("png", "image/png", "pdf", "application/pdf",
                        "html", "text/html; charset=utf-8", "mp4", "video/mp4", "jpg", "image/jpeg").getOrDefault(ext, "application/octet-stream"));
                send(x, f == null ? 404 : 200, f == null ? "no such file".getBytes(UTF_8) : f);
                return;
            }
            JsonObject out = path.equalsIgnoreCase("api/Uploader/FileUploader") ? upload(x, body) : api.call(path, query(x.getRequestURI().getRawQuery()), body);
            x.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            send(x, out == null ? 404 : 200, G.toJson(out == null ? Api.envelope(0, "没有这个接口：" + path, null) : out).getBytes(UTF_8));
        } finally {
            x.close();
        }
    }

    static void send(HttpExchange x, int code, byte[] b) throws IOException {
        x.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        x.getResponseBody().write(b);
    }

    static Map<String, String> query(String q) {
        Map<String, String> m = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        if (q != null) for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
        return m;
    }

    /** Multipart "objType" and "files": the file is kept and its URL answered; code 0 is success, 1 failure. */
    JsonObject upload(HttpExchange x, byte[] body) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(String.valueOf(x.getRequestHeaders().getFirst("Content-Type")));
        String type = "", name = null, msg;
        byte[] data = null;
        if (m.find()) for (String part : new String(body, ISO_8859_1).split(Pattern.quote("--" + m.group(1)))) {
            int h = part.indexOf("\r\n\r\n");
            Matcher d = Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?").matcher(h < 0 ? "" : part.substring(0, h));
            if (!d.find()) continue;
            String v = part.substring(h + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            if (d.group(1).equals("objType")) type = new String(v.getBytes(ISO_8859_1), UTF_8).trim();
            if (d.group(1).equals("files") && d.group(3) != null) {
                name = URLDecoder.decode(new String(d.group(3).getBytes(ISO_8859_1), UTF_8), UTF_8).replaceAll("[^\\w.-]", "_");
                data = v.getBytes(ISO_8859_1);
            }
        }
        String url = "";
        if (data == null) msg = "没有收到文件（表单项 files）";
        else if (data.length == 0) msg = "上传的文件是空的";
        else if (type.isEmpty()) msg = "缺少文件类型（表单项 objType）";
        else {
            String key = "up/" + type.replaceAll("[^\\w-]", "_") + "/" + ++uploads + "_" + name;
            files.put(key, data);
            url = base + "files/" + key;
            msg = "上传成功";
        }
        return Api.o("code", url.isEmpty() ? 1 : 0, "msg", msg, "data", Api.o("url", url));
    }
}
