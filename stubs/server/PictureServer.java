// Stand-in for the picture server behind BuildConfig.baseUrl, which can't be had: serves the files of
// one folder, and /images.json listing them, sorted by name, as {"images":[{"path":"http://localhost:PORT/NAME"},…]}.
// Run: java -cp target/classes server.PictureServer FOLDER (on the port that BuildConfig.baseUrl names).
package server;

import com.sun.net.httpserver.HttpServer;

import jalbevex.frontelevation.BuildConfig;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public class PictureServer {

    public static HttpServer start(final File folder, final int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring(1);
            File file = new File(folder, name);
            byte[] body = null;
            if (name.equals("images.json")) {
                StringBuilder json = new StringBuilder("{\"images\":[");
                File[] files = folder.listFiles(File::isFile);
                Arrays.sort(files);
                for (File picture : files) {
                    String path = URLEncoder.encode(picture.getName(), "UTF-8").replace("+", "%20");
                    json.append(json.charAt(json.length() - 1) == '[' ? "" : ",")
                            .append("{\"path\":\"http://localhost:").append(port).append('/').append(path).append("\"}");
                }
                body = json.append("]}").toString().getBytes(StandardCharsets.UTF_8);
            } else if (!name.contains("/") && file.isFile()) {
                body = Files.readAllBytes(file.toPath());
            }
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) {
                    out.write(body);
                }
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(new File(args[0]), new URL(BuildConfig.baseUrl).getPort());
    }
}
