/*
 * Small working replacement of the more-apps server that ActivityHome asks for its lists.
 * Run from the project root: java stubs/moreapps/MoreAppsServer.java (port 80 on 127.0.0.1, so as root).
 * POST /getMoreApps with the form field "package" answers {"data":{"moreApp":[...],"bannerAds":[...]}}
 * from apps.tsv and banners.tsv beside this file, leaving out the app of the package that asked;
 * GET /img/NAME serves the images that those files name, from img/.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class MoreAppsServer {

    static final Path DIR = Path.of("stubs", "moreapps");

    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/getMoreApps", MoreAppsServer::getMoreApps);
        server.createContext("/img/", MoreAppsServer::image);
        server.start();
        System.out.println("more-apps server on http://127.0.0.1:80");
    }

    static void getMoreApps(HttpExchange exchange) throws IOException {
        String asker = "";
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && URLDecoder.decode(kv[0], StandardCharsets.UTF_8).equals("package")) {
                asker = URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
            }
        }
        String images = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/img/";
        List<String> apps = new ArrayList<>();
        // apps.tsv: package, name, logo, url
        for (String[] row : rows("apps.tsv")) {
            if (!row[0].equals(asker)) {
                apps.add("{\"name\":" + quote(row[1]) + ",\"logo\":" + quote(images + row[2]) + ",\"url\":" + quote(row[3]) + "}");
            }
        }
        List<String> banners = new ArrayList<>();
        // banners.tsv: banner, url
        for (String[] row : rows("banners.tsv")) {
            banners.add("{\"banner\":" + quote(images + row[0]) + ",\"url\":" + quote(row[1]) + "}");
        }
        String json = "{\"data\":{\"moreApp\":[" + String.join(",", apps) + "],\"bannerAds\":[" + String.join(",", banners) + "]}}";
        send(exchange, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    static void image(HttpExchange exchange) throws IOException {
        Path file = DIR.resolve("img").resolve(Path.of(exchange.getRequestURI().getPath()).getFileName());
        if (Files.isRegularFile(file)) {
            send(exchange, 200, "image/png", Files.readAllBytes(file));
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The rows of a tab-separated file, without blank lines and # comments; a missing last field is empty. */
    static List<String[]> rows(String name) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(DIR.resolve(name))) {
            if (!line.isBlank() && !line.startsWith("#")) {
                rows.add((line + "\t").split("\t", -1));
            }
        }
        return rows;
    }

    static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
