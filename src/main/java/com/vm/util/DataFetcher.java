/*
 * Performs a blocking HTTP GET and returns the body as text, with every failure folded into null.
 */
package com.vm.util;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Fetches the body of a URL over HTTP. */
public final class DataFetcher {
    /**
     * Fetch the body.
     * 
     * @param url URL.
     * @return Body as UTF-8 text, or <b>null</b> on any failure or a non-2xx status.
     */
    public static String fetch(String url) {
        HttpURLConnection connection = null;

        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            int status = connection.getResponseCode();

            // Integer division keeps only the status class: 200 and 204 pass, 304 and 404 fail. A
            // status of -1, returned for a response that is not valid HTTP, gives 0 and fails.
            if (status / 100 != 2) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            // A malformed URL raises MalformedURLException, an IOException, so it also ends here.
            return null;
        } finally {
            // Runs on every exit, including after the body has been returned.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
