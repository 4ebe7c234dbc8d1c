/*
 * Stand-in for the app's remote content server (not available here). A small HTTP server on
 * loopback that serves a content folder (stubs/content) and builds every list from what that
 * folder holds:
 *   /api/frame                               categories = folders under Frame/ (info.properties gives
 *                                            title, ratio, is_masking, collage_num, collage_type;
 *                                            frame_number counts Frame/<folder>/<n>.webp)
 *   /api/webservice.php?action=get_sticker_list  sticker categories = folders under public/Sticker/
 *   /api/v2/trending_app                     apps = folders under storage/ holding app.properties
 *   any other path                           the file under the folder (frames, thumbs, overlays,
 *                                            filters, backgrounds, stickers, privacy.html, ...)
 * Start: java contentserver.ContentServer [port=8089] [folder=stubs/content]
 */
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public final class ContentServer {
    public final File folder;
    private HttpServer server;

    public ContentServer(File folder) {
        this.folder = folder;
    }

    public static ContentServer start(int port, File folder) throws IOException {
        ContentServer content = new ContentServer(folder);
        content.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        content.server.createContext("/", content::handle);
        content.server.start();
        return content;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        File folder = new File(args.length > 1 ? args[1] : "stubs/content");
        ContentServer content = start(port, folder);
        System.out.println("Content server on http://127.0.0.1:" + content.getPort() + " serving " + folder.getAbsolutePath());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        try {
            if (path.equals("/api/frame")) {
                send(exchange, 200, "application/json", toJson(frameCategories()).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/api/webservice.php") && query != null && query.contains("action=get_sticker_list")) {
                send(exchange, 200, "application/json", toJson(stickerCategories()).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/api/v2/trending_app")) {
                send(exchange, 200, "application/json", toJson(apps("http://" + exchange.getRequestHeaders().getFirst("Host") + "/storage/")).getBytes(StandardCharsets.UTF_8));
            } else {
                File file = new File(folder, path).getCanonicalFile();
                if (!file.getPath().startsWith(folder.getCanonicalPath() + File.separator) || !file.isFile()) {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, contentType(file.getName()), Files.readAllBytes(file.toPath()));
                }
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** One entry per folder under Frame/, in name order. */
    public List<Map<String, Object>> frameCategories() throws IOException {
        List<Map<String, Object>> list = new ArrayList<>();
        int id = 1;
        for (File dir : subFolders(new File(folder, "Frame"))) {
            Properties info = properties(new File(dir, "info.properties"));
            Map<String, Object> category = new LinkedHashMap<>();
            category.put("id", String.valueOf(id++));
            category.put("title", info.getProperty("title", dir.getName()));
            category.put("image", "banner/" + dir.getName() + ".png");
            category.put("folder", dir.getName());
            category.put("frame_number", String.valueOf(countNumbered(dir)));
            category.put("ratio", info.getProperty("ratio", "1:1"));
            category.put("is_masking", info.getProperty("is_masking", "False"));
            category.put("collage_num", Integer.parseInt(info.getProperty("collage_num", "0")));
            category.put("collage_type", Integer.parseInt(info.getProperty("collage_type", "0")));
            list.add(category);
        }
        return list;
    }

    /** One entry per folder under public/Sticker/: its icon and how many numbered images it holds. */
    public List<Map<String, Object>> stickerCategories() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (File dir : subFolders(new File(folder, "public/Sticker"))) {
            Map<String, Object> sticker = new LinkedHashMap<>();
            sticker.put("folder", dir.getName());
            sticker.put("icon", "public/Sticker/" + dir.getName() + "/icon.png");
            sticker.put("total_image", String.valueOf(countNumbered(dir)));
            list.add(sticker);
        }
        return list;
    }

    /** One entry per folder under storage/ that holds an app.properties; the icon is a whole address. */
    public List<Map<String, Object>> apps(String storageUrl) throws IOException {
        List<Map<String, Object>> list = new ArrayList<>();
        for (File dir : subFolders(new File(folder, "storage"))) {
            File infoFile = new File(dir, "app.properties");
            if (!infoFile.isFile()) continue;
            Properties info = properties(infoFile);
            Map<String, Object> app = new LinkedHashMap<>();
            app.put("app_name", info.getProperty("app_name", dir.getName()));
            app.put("app_id", info.getProperty("app_id", ""));
            app.put("icon", storageUrl + dir.getName() + "/icon.png");
            app.put("banner", dir.getName() + "/banner.png");
            app.put("description", info.getProperty("description", ""));
            list.add(app);
        }
        return list;
    }

    private static List<File> subFolders(File dir) {
        File[] files = dir.listFiles(File::isDirectory);
        if (files == null) return new ArrayList<>();
        Arrays.sort(files);
        return Arrays.asList(files);
    }

    /** Counts 1.webp, 2.webp, ... up to the first number that is missing. */
    private static int countNumbered(File dir) {
        int n = 0;
        while (new File(dir, (n + 1) + ".webp").isFile()) n++;
        return n;
    }

    private static Properties properties(File file) throws IOException {
        Properties properties = new Properties();
        if (file.isFile()) {
            try (InputStreamReader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                properties.load(reader);
            }
        }
        return properties;
    }

    private static String contentType(String name) {
        if (name.endsWith(".webp")) return "image/webp";
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".html")) return "text/html; charset=utf-8";
        return "application/octet-stream";
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static String toJson(Object value) {
        if (value instanceof String) {
            StringBuilder sb = new StringBuilder("\"");
            for (char c : ((String) value).toCharArray()) {
                if (c == '"' || c == '\\') sb.append('\\').append(c);
                else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                else sb.append(c);
            }
            return sb.append('"').toString();
        }
        if (value instanceof Map) {
            StringBuilder sb = new StringBuilder("{");
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                if (sb.length() > 1) sb.append(',');
                sb.append(toJson(String.valueOf(e.getKey()))).append(':').append(toJson(e.getValue()));
            }
            return sb.append('}').toString();
        }
        if (value instanceof List) {
            StringBuilder sb = new StringBuilder("[");
            for (Object item : (List<?>) value) {
                if (sb.length() > 1) sb.append(',');
                sb.append(toJson(item));
            }
            return sb.append(']').toString();
        }
        return String.valueOf(value);
    }
}
