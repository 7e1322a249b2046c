// Stand-in for the SDK maker's core (com.fineboost), not rebuilt: a small working replacement,
// written from this app's callers.
// An HTTP GET on HttpURLConnection: new Request(url).enqueue(callback) runs it on a worker thread
// and answers the callback there (onFailure for an I/O error or a status other than 2xx).
package com.fineboost.utils.http;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Request {
    private final String url;

    public Request(String url) {
        this.url = url;
    }

    public void enqueue(final Callback callback) {
        Thread thread = new Thread(() -> {
            Response response;
            try {
                response = execute();
            } catch (IOException e) {
                callback.onFailure(this, e);
                return;
            }
            callback.onResponse(response);
        }, "fineboost-http");
        thread.setDaemon(true);
        thread.start();
    }

    private Response execute() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " from " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                return new Response(in.readAllBytes());
            }
        } finally {
            connection.disconnect();
        }
    }
}
