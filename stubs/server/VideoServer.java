// Stand-in for the app's server, on the JDK's HTTP server: POSTs to random_videos and latest_videos
// answer the videos of the form field category_name (all when it is empty) from videos.csv beside
// it, in random order or newest first; it serves the PNG thumbnails beside it too.
// Run from the project's folder: java stubs/server/VideoServer.java
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.StringJoiner;

public class VideoServer {
    static final String BASE = "http://localhost:8321/";
    static final Path DIR = Path.of("stubs/server");

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("Listening on " + BASE);
    }

    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8321), 0);
        server.createContext("/", VideoServer::handle);
        server.start();
        return server;
    }

    static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Path file = DIR.resolve(Path.of(path).getFileName() + "");
        if (path.endsWith(".png") && Files.isRegularFile(file)) {
            send(exchange, 200, Files.readAllBytes(file));
        } else if (path.equals("/random_videos") || path.equals("/latest_videos")) {
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String category = "";
            for (String field : form.split("&")) {
                if (field.startsWith("category_name=")) {
                    category = URLDecoder.decode(field.substring(14), StandardCharsets.UTF_8);
                }
            }
            send(exchange, 200, videos(category, path.equals("/latest_videos")).getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 404, new byte[0]);
        }
    }

    /** Each line of videos.csv: date,category,display name,thumbnail,video file. */
    static String videos(String category, boolean newestFirst) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(DIR.resolve("videos.csv"))) {
            String[] row = line.split(",");
            if (category.isEmpty() || row[1].equals(category)) {
                rows.add(row);
            }
        }
        if (newestFirst) {
            rows.sort((a, b) -> b[0].compareTo(a[0]));
        } else {
            Collections.shuffle(rows);
        }
        StringJoiner json = new StringJoiner(",", "{\"data\":[", "]}");
        for (String[] row : rows) {
            json.add("{\"video_disp_name\":\"" + row[2] + "\",\"video_thumbnail\":\"" + BASE + row[3]
                    + "\",\"video_name\":\"" + BASE + row[4] + "\"}");
        }
        return json.toString();
    }

    public static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
