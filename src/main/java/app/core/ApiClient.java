/*
 * Runs GET requests against a content server on one background thread and delivers the outcome on
 * the main thread. request builds the URL from the base, the path and URL-encoded parameters. It
 * reads the body only on HTTP 200 and maps any other status or any exception to onFailure.
 * getInstance shares one client, so requests from all screens queue on the same single-thread
 * executor and finish in the order they were sent.
 */
package app.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Asks the content server for a path with the given parameters (a GET query) on a background
 * thread, and answers the callback on the main thread with the response body, or onFailure.
 */
public class ApiClient {
    private static ApiClient instance;
    /** Set when the user asks to restart the app after a connection problem. */
    public boolean restartRequested;
    /**
     * A single thread means a slow request delays every request queued after it.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Synchronized so that two threads calling it first cannot create two clients.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public abstract static class Callback {
        public abstract void onSuccess(String response);

        public abstract void onFailure();
    }

    public void request(Activity activity, String baseUrl, String path, HashMap<String, String> params, Callback callback) {
        executor.execute(() -> {
            String body = null;
            try {
                StringBuilder url = new StringBuilder(baseUrl);
                // Adds a slash only when neither side has one. For example, "api" and "frames"
                // give "api/frames", while "api/" and "/frames" are joined unchanged into
                // "api//frames".
                if (!baseUrl.endsWith("/") && !path.startsWith("/")) url.append('/');
                url.append(path);
                if (params != null) {
                    for (Map.Entry<String, String> e : params.entrySet()) {
                        // The first parameter starts the query with ? and later ones use &; if the
                        // base already contains ?, every parameter uses &. HashMap iteration order
                        // decides the order of the parameters.
                        url.append(url.indexOf("?") < 0 ? '?' : '&').append(URLEncoder.encode(e.getKey(), "UTF-8"))
                                .append('=').append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
                    }
                }
                HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                // Any status other than 200 leaves body null, so even other 2xx answers reach the
                // callback as onFailure.
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    try (InputStream in = connection.getInputStream()) {
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        byte[] buffer = new byte[8192];
                        // Copies the stream in 8 KB chunks until it ends, then decodes the whole
                        // body at once as UTF-8, so multibyte characters split across chunks stay
                        // intact.
                        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                        body = out.toString("UTF-8");
                    }
                }
                connection.disconnect();
            } catch (Exception e) {
                body = null;
            }
            final String response = body;
            // Both callbacks run on the main looper, so they may touch views.
            mainHandler.post(() -> {
                if (response != null) callback.onSuccess(response);
                else callback.onFailure();
            });
        });
    }
}
