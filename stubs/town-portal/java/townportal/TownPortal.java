/*
 * Stand-in for the town's web services (http://www.town-portal.example/webservices/...,
 * http://www.town.example/webservices/... and the image hosts), which cannot be reached here.
 * A JDK HTTP server on 127.0.0.1 that the app reaches as its HTTP proxy, so that no URL in the
 * app changes. For GET http://HOST/PATH?k=v&...:
 * - a PATH ending in .php answers the JSON array of the file DATA/HOST/PATH, with .php replaced by
 *   .json, keeping only the records whose field k equals v for each query parameter (v = 0 keeps
 *   all);
 * - any other PATH answers the bytes of DATA/HOST/PATH;
 * - what is missing answers 404.
 */
package townportal;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONArray;
import org.json.JSONException;

public final class TownPortal {

    private final HttpServer server;
    private final File data;

    /** Serves the folder data on 127.0.0.1 at a free port. */
    public TownPortal(File data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
        server.start();
    }

    /** Makes this JVM's HTTP requests go through this server. */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        byte[] body = null;
        String type = "application/octet-stream";
        if (uri.getHost() != null) {
            String path = uri.getPath();
            if (path.endsWith(".php")) {
                File file = new File(data, uri.getHost() + path.substring(0, path.length() - 4) + ".json");
                if (file.isFile()) {
                    body = records(file, uri.getRawQuery()).getBytes(StandardCharsets.UTF_8);
                    type = "application/json; charset=utf-8";
                }
            } else {
                File file = new File(data, uri.getHost() + path);
                if (file.isFile()) {
                    body = Files.readAllBytes(file.toPath());
                }
            }
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    /** The records of the file whose fields equal every parameter of the query; 0 keeps all. */
    private static String records(File file, String query) throws IOException {
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        if (query == null) {
            return text;
        }
        try {
            JSONArray all = new JSONArray(text);
            JSONArray kept = new JSONArray();
            for (int i = 0; i < all.length(); i++) {
                boolean keep = true;
                for (String parameter : query.split("&")) {
                    String[] pair = parameter.split("=", 2);
                    String value = pair.length > 1 ? URLDecoder.decode(pair[1], "UTF-8") : "";
                    if (!value.equals("0") && !value.equals(all.getJSONObject(i).optString(URLDecoder.decode(pair[0], "UTF-8"), null))) {
                        keep = false;
                    }
                }
                if (keep) {
                    kept.put(all.get(i));
                }
            }
            return kept.toString();
        } catch (JSONException e) {
            return text;
        }
    }
}
