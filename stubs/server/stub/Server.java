// Stand-in for the app's web servers (app-server.example, backend.example, sports-data.example,
// api.service-host.example) and the video thumbnail hosts (img.youtube.com, i.ytimg.com), which
// cannot be had. It answers every endpoint the app calls from the
// data files in stubs/server/data, over plain HTTP (port 80) and HTTPS (port 443) on one loopback
// address that a hosts file points those names at. A request for /api/<topic>/<name>.php is
// answered by the static method <name>(query) of the class stub.<Topic>; a video's thumbnail
// /vi/<id>/mqdefault.jpg is the placeholder img/video.jpg; any other path is a file
// of stubs/server/data (pictures, sounds). It runs as its own process and stops when its input closes.
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Server {
    static Path data;

    /** Arguments: the loopback address, the PKCS12 key store of the certificate, the data folder. */
    public static void main(String[] args) throws Exception {
        String ip = args[0];
        data = Paths.get(args[2]);
        HttpServer http = HttpServer.create(new InetSocketAddress(ip, 80), 0);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(ip, 443), 0);
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(args[1])) {
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, "changeit".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(factory.getKeyManagers(), null, null);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        for (HttpServer server : new HttpServer[]{http, https}) {
            server.createContext("/", Server::answer);
            server.start();
        }
        System.out.println("ready");
        System.out.flush();
        while (System.in.read() != -1) {
        }
        System.exit(0);
    }

    private static void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/vi/[^/]+/mqdefault\\.jpg$", "/img/video.jpg");
        byte[] body;
        int status = 200;
        String type;
        try {
            if (path.startsWith("/api/") && path.endsWith(".php")) {
                String[] parts = path.substring(5, path.length() - 4).split("/");
                String topic = Character.toUpperCase(parts[0].charAt(0)) + parts[0].substring(1);
                Method method = Class.forName("stub." + topic).getMethod(parts[parts.length - 1], Map.class);
                body = String.valueOf(method.invoke(null, query(exchange.getRequestURI().getRawQuery()))).getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else {
                Path file = data.resolve(path.substring(1)).normalize();
                if (!file.startsWith(data) || !Files.isRegularFile(file))
                    throw new NoSuchFileException();
                body = Files.readAllBytes(file);
                type = path.endsWith(".png") ? "image/png" : path.endsWith(".jpg") ? "image/jpeg"
                        : path.endsWith(".wav") ? "audio/wav" : "application/octet-stream";
            }
        } catch (NoSuchFileException | ClassNotFoundException | NoSuchMethodException e) {
            status = 404;
            body = "Not Found".getBytes(StandardCharsets.UTF_8);
            type = "text/plain";
        } catch (InvocationTargetException | IllegalAccessException e) {
            status = 500;
            body = String.valueOf(e.getCause()).getBytes(StandardCharsets.UTF_8);
            type = "text/plain";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null)
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0)
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        return query;
    }

    /** A JSON data file of stubs/server/data. */
    static JSONArray array(String file) throws IOException, JSONException {
        return new JSONArray(Files.readString(data.resolve(file)));
    }

    /** The item of an array whose field has this value, or null. */
    static JSONObject find(JSONArray items, String field, String value) throws JSONException {
        for (int i = 0; i < items.length(); i++)
            if (items.getJSONObject(i).optString(field).equals(value))
                return items.getJSONObject(i);
        return null;
    }

    /** Copies the named fields of each item, as a list endpoint shows them. */
    static JSONArray select(JSONArray items, String... fields) throws JSONException {
        JSONArray list = new JSONArray();
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = new JSONObject();
            for (String field : fields)
                item.put(field, items.getJSONObject(i).opt(field));
            list.put(item);
        }
        return list;
    }

    private static class NoSuchFileException extends IOException {
    }
}
