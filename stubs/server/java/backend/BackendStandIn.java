// Stand-in for the mall's backend server (the app's host), which can't be had here.
// A small HTTP server on 127.0.0.1 at a free port that answers each ApiService path from a JSON
// file named after the path under its data folder (QQ's sign-in server's oauth2.0/me among them),
// and Qiniu's form upload, and logs every request.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Stream;

/**
 * Answers {@code POST|GET /a/b/c} from {@code <data>/a/b/c.json}. A file
 * {@code <data>/a/b/c[name=value,...].json} is preferred when the request carries all those
 * fields (query or form), the one with the most fields first, so that pages and ids can have
 * their own answers. A path with no file answers {@code <data>/_success.json}, a plain success
 * with no data. A multipart POST is Qiniu's form upload: the file is kept in a temporary folder
 * ({@link #uploads()}) and its key answered.
 */
public final class BackendStandIn implements Closeable {

    /** One logged request: method, path (no leading slash), query and form fields, headers. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> fields;
        public final com.sun.net.httpserver.Headers headers;

        Request(String method, String path, Map<String, String> fields, com.sun.net.httpserver.Headers headers) {
            this.method = method;
            this.path = path;
            this.fields = fields;
            this.headers = headers;
        }

        @Override
        public String toString() {
            return method + " /" + path + " " + fields;
        }
    }

    /** The data folder: the system property backend.data, else stubs/server/data. */
    public static Path defaultData() {
        return Paths.get(System.getProperty("backend.data", "stubs/server/data"));
    }

    private final HttpServer server;
    private final Path data;
    private final Path uploads;
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
    /** A test's own data folder, answered from before the data folder (null: none). */
    private volatile Path overlay;

    public BackendStandIn(Path data) throws IOException {
        this.data = data;
        this.uploads = Files.createTempDirectory("backend-uploads");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public Path uploads() {
        return uploads;
    }

    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The last request to this path, or null. */
    public Request last(String path) {
        synchronized (requests) {
            for (int i = requests.size() - 1; i >= 0; i--) {
                if (requests.get(i).path.equals(path)) {
                    return requests.get(i);
                }
            }
        }
        return null;
    }

    /**
     * Answers from dir's files first, where it has one for a path, e.g. a state that only a test
     * may set; null goes back to the data folder alone.
     */
    public void overlay(Path dir) {
        overlay = dir;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
            Map<String, String> fields = new LinkedHashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), fields);
            byte[] body = readAll(exchange.getRequestBody());
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            byte[] answer;
            if (type.startsWith("multipart/form-data")) {
                answer = upload(body, type, fields);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), fields);
                answer = answer(path, fields);
            }
            Request request = new Request(exchange.getRequestMethod(), path, fields, exchange.getRequestHeaders());
            requests.add(request);
            System.out.println("[backend] " + request);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    private byte[] answer(String path, Map<String, String> fields) throws IOException {
        Path dir = overlay;
        Path best = dir != null ? find(dir, path, fields) : null;
        best = best != null ? best : find(data, path, fields);
        return Files.readAllBytes(best != null ? best : data.resolve("_success.json"));
    }

    /** The file in data that answers path with these fields, or null. */
    private static Path find(Path data, String path, Map<String, String> fields) throws IOException {
        Path file = data.resolve(path + ".json");
        Path dir = file.getParent();
        String base = file.getFileName().toString().replaceAll("\\.json$", "");
        Path best = Files.isRegularFile(file) ? file : null;
        int bestCount = 0;
        if (Files.isDirectory(dir)) {
            try (Stream<Path> files = Files.list(dir)) {
                for (Path candidate : (Iterable<Path>) files::iterator) {
                    String name = candidate.getFileName().toString();
                    if (!name.startsWith(base + "[") || !name.endsWith("].json")) {
                        continue;
                    }
                    String[] pairs = name.substring(base.length() + 1, name.length() - 6).split(",");
                    boolean all = true;
                    for (String pair : pairs) {
                        String[] kv = pair.split("=", 2);
                        all &= kv.length == 2 && kv[1].equals(fields.get(kv[0]));
                    }
                    if (all && pairs.length > bestCount) {
                        best = candidate;
                        bestCount = pairs.length;
                    }
                }
            }
        }
        return best;
    }

    /** Qiniu's form upload: fields token and key, and the file part. Answers the kept key. */
    private byte[] upload(byte[] body, String type, Map<String, String> fields) throws IOException {
        String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        byte[] file = null;
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String value = part.substring(split + 4).replaceAll("\r\n$", "");
            String name = head.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=")) {
                file = value.getBytes(StandardCharsets.ISO_8859_1);
                fields.put(name, file.length + " bytes");
            } else {
                fields.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        String key = fields.containsKey("key") ? fields.get("key") : UUID.randomUUID().toString();
        if (file != null) {
            Files.write(uploads.resolve(key.replaceAll("[^A-Za-z0-9._-]", "_")), file);
        }
        return ("{\"key\":\"" + key + "\",\"hash\":\"" + Integer.toHexString(java.util.Arrays.hashCode(file)) + "\"}")
                .getBytes(StandardCharsets.UTF_8);
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            String[] kv = pair.split("=", 2);
            try {
                into.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
