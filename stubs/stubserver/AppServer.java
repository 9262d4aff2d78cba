// Stand-in for the app's web server (AASU, http://localhost:18089/): a small HTTP server on the
// JDK's com.sun.net.httpserver, bound to 127.0.0.1, serving files from the folder named by the
// system property masejati.server.data (default stubs/data):
//   POST /AwesomeApps/json.php       -> awesome_apps.json (application/json)
//   GET  /files/firebase_analytics.db -> bucket/masejati.db (the remote database)
//   GET  /<image>                     -> the image file <image> of that folder (the app icons)
// Anything else, or a missing file, answers 404. Tests and the launcher start and stop it in-process.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.file.Files;

public class AppServer {
    public static final int DEFAULT_PORT = 18089;
    private final HttpServer server;

    private AppServer(HttpServer server) {
        this.server = server;
    }

    public static AppServer start(int port) throws IOException {
        File data = new File(System.getProperty("masejati.server.data", "stubs/data"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/AwesomeApps/json.php",
                exchange -> send(exchange, new File(data, "awesome_apps.json"), "application/json"));
        server.createContext("/files/firebase_analytics.db",
                exchange -> send(exchange, new File(data, "bucket/masejati.db"), "application/octet-stream"));
        server.createContext("/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring(1);
            String type = URLConnection.guessContentTypeFromName(name);
            boolean image = type != null && type.startsWith("image/") && !name.contains("/");
            send(exchange, image ? new File(data, name) : null, type);
        });
        server.start();
        return new AppServer(server);
    }

    public void stop() {
        server.stop(0);
    }

    private static void send(HttpExchange exchange, File file, String contentType) throws IOException {
        if (file == null || !file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        if (contentType != null) {
            exchange.getResponseHeaders().set("Content-Type", contentType);
        }
        exchange.sendResponseHeaders(200, file.length());
        try (OutputStream body = exchange.getResponseBody()) {
            Files.copy(file.toPath(), body);
        }
    }
}
