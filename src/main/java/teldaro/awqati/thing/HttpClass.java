/*
 * Allows 15 seconds each for connecting and for each read, then copies the response into memory in
 * 8192-byte chunks and decodes it as UTF-8 whatever charset the server names. The stream and the
 * connection are closed even on failure, and an error status surfaces as an IOException from
 * getInputStream.
 */
package teldaro.awqati.thing;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a URL as written with a GET and returns the whole body as UTF-8 text.
 */
public class HttpClass {
    public static String data(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1)
                body.write(buffer, 0, n);
            return body.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
