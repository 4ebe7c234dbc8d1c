/*
 * Downloads one file on a plain thread: start() opens the URL, streams the body into a .part file,
 * reports each chunk to progressListener through the main-thread handler, then renames the part to
 * the target name and posts onComplete or onError. Builder only carries the three strings into the
 * constructor. progressListener is read while the copy runs, so it has to be set before start() to
 * see every update.
 */
package download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one URL into dirPath/fileName on a background thread. Progress and the outcome are
 * reported on the main thread; the file appears under its name only once it is complete.
 */
public class DownloadRequest {
    public interface ProgressListener {
        void onProgress(long downloadedBytes, long totalBytes);
    }

    public interface DownloadListener {
        void onComplete();

        void onError();
    }

    public static class Builder {
        public final String url;
        public final String dirPath;
        public final String fileName;

        public Builder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }
    }

    public final String url;
    public final String dirPath;
    public final String fileName;
    public ProgressListener progressListener;
    /**
     * Bound to the main looper, so progress and outcome callbacks run on the UI thread, not on the
     * download thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DownloadRequest(Builder builder) {
        this.url = builder.url;
        this.dirPath = builder.dirPath;
        this.fileName = builder.fileName;
    }

    public void start(DownloadListener listener) {
        new Thread(() -> {
            File target = new File(dirPath, fileName);
            // Writing into a .part file beside the target keeps a half-written file from appearing
            // under the final name.
            File part = new File(dirPath, fileName + ".part");
            boolean done = false;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                // Any status other than 200, redirects included, skips the copy and leaves done
                // false, so onError is posted.
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    // This is -1 when the server sends no length, and it is passed to onProgress
                    // as it is.
                    long total = connection.getContentLengthLong();
                    long downloaded = 0;
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                            downloaded += n;
                            final long soFar = downloaded;
                            if (progressListener != null) {
                                // One post per chunk of up to 8192 bytes, so a 1 MB body queues
                                // about 128 progress messages.
                                mainHandler.post(() -> progressListener.onProgress(soFar, total));
                            }
                        }
                    }
                    // A failed rename also counts as an error, so the part file is removed and
                    // onError follows.
                    done = part.renameTo(target);
                }
                connection.disconnect();
            } catch (Exception e) {
                done = false;
            }
            if (!done) {
                // Clears partial data after an exception, a non-200 reply or a failed rename.
                part.delete();
            }
            final boolean complete = done;
            mainHandler.post(() -> {
                if (complete) listener.onComplete();
                else listener.onError();
            });
        }).start();
    }
}
