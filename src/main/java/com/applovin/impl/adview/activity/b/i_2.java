package com.applovin.impl.adview.activity.b;

import android.database.Cursor;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import com.applovin.exoplayer2.a.u_2;
import com.github.kwasow.bottomnavigationcircles.BottomNavigationCircles;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import i9.g0_2;
import i9.i0_2;
import i9.k0_2;
import i9.z;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import love.photo.frame.editor.activities.CollageActivity;

import t9.d0_2;

import v3.h_2;

/**
 * Single callback object that implements many listener interfaces. The field n picks a branch only
 * in e and apply; every other method ignores n and casts t to the one type it expects, so a t of
 * the wrong type fails with ClassCastException.
 */
public final class i_2 implements com.applovin.impl.sdk.j_2.a_2, com.applovin.impl.privacy.a.c_2.a_2, a7.g_2.b_2,
        d4.n_2.c_2, d4.n_2.a_2, f8.b_2, Continuation, sb.d_2, sb.a_2, sb.c_2, n9.a_2.a_3, nb.f_2, OnSuccessListener,
        vd.m_2.a_2 {

    public final int n;
    public final Object t;

    public i_2(Object target, int kind) {
        this.n = kind;
        this.t = target;
    }

    @Override
    public final void c(nb.e event) {
        // The event is not used. This only fails with NullPointerException when field a of the
        // target is null.
        Objects.requireNonNull(((k9.o) t).a);
    }

    @Override
    public final boolean b(MenuItem item) {
        BottomNavigationCircles navigation = (BottomNavigationCircles) t;
        cd.h_2<Object>[] properties = BottomNavigationCircles.K;
        // Always returns true, so every selection is reported as handled.
        navigation.a(item.getItemId());
        return true;
    }

    @Override
    public final void f(f8.a_2 info) {
        c8.a_2 registry = (c8.a_2) this.t;
        // Holding the registry lock makes the type check, the add to d and the call to c.f atomic
        // against other code that synchronizes on the registry.
        synchronized (registry) {
            // The info is recorded in d only while c is an f8.c_2. It is forwarded to c in every
            // case.
            if (registry.c instanceof f8.c_2) {
                registry.d.add(info);
            }
            registry.c.f(info);
        }
    }

    @Override
    public final boolean e(Object object) {
        switch (n) {
            case 9: {
                i9.f_2 campaignCache = (i9.f_2) t;
                ka.e cachedResponse = (ka.e) object;
                long expiration = cachedResponse.G();
                long now = campaignCache.c.a();
                File file =
                        new File(campaignCache.b.getApplicationContext().getFilesDir(), "fiam_eligible_campaigns_cache_file");
                // A nonzero expiration from the response takes priority. Zero means none was
                // given, so freshness falls back to the cache file age. For example, a file
                // written at time T stays valid until T + 86,400,000 ms. A missing file counts as
                // valid.
                if (expiration != 0) {
                    return now < expiration;
                } else if (!file.exists()) {
                    return true;
                }
                return now < file.lastModified() + TimeUnit.DAYS.toMillis(1L);
            }
            default: {
                z manager = (z) t;
                ja.b_2 campaign = (ja.b_2) object;
                // When manager.k.b is set, every campaign passes. Otherwise only kinds 1 and 2 can
                // pass, and only while now lies strictly between start and end, so now equal to
                // either bound gives false.
                if (!manager.k.b) {
                    boolean active;
                    l9.a_2 clock = manager.d;
                    if (r.f_2.a(campaign.I(), 1)) {
                        long start = campaign.L().H();
                        long end = campaign.L().E();
                        long now = clock.a();
                        active = now > start && now < end;
                    } else if (r.f_2.a(campaign.I(), 2)) {
                        long start = campaign.G().H();
                        long end = campaign.G().E();
                        long now = clock.a();
                        active = now > start && now < end;
                    } else {
                        active = false;
                    }
                    return active;
                } else {
                    return true;
                }
            }
        }
    }

    @Override
    public final void d(n9.b_2 task) {
        g0_2 holder = (g0_2) this.t;
        holder.a = task.get();
    }

    @Override
    public final void a(int index) {
        ((CollageActivity) t).collageView.setCurrentCollageIndex(index);
    }

    @Override
    public final void onSuccess(Object s) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) t;
        d0_2 myProperty = (d0_2) s;
        // Acts only when g.b() holds and h.a() is non-null. The flag g is read under the object's
        // own lock. If it is already set, nothing happens; otherwise g(0L) is called.
        if (firebaseMessaging.g.b()) {
            if (myProperty.h.a() != null) {
                boolean autoInitEnabled;
                synchronized (myProperty) {
                    autoInitEnabled = myProperty.g;
                }
                if (autoInitEnabled) {
                    return;
                }
                myProperty.g(0L);
            }
        }
    }

    @Override
    public final Object apply(Object object) {
        // Any checked exception thrown in a branch leaves through sneakyThrow unchanged and
        // unwrapped.
        try {
            switch (n) {
                case 3: {
                    u3.b_2 clock = (u3.b_2) t;
                    u3.b_2.a_2 request = (u3.b_2.a_2) object;
                    a4.a_2.e("Making request to: %s", request.a);
                    HttpURLConnection httpURLConnection =
                            (HttpURLConnection) request.a.openConnection();
                    // The connect timeout is fixed at 30 s. The read timeout comes from clock.g.
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(clock.g);
                    httpURLConnection.setDoOutput(true);
                    // Redirects are not followed here. A 301, 302 or 307 is returned with its
                    // Location so the caller can decide.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty(
                            "User-Agent", String.format("datatransport/%s android/", "3.1.9"));
                    httpURLConnection.setRequestProperty(
                            "Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.c;
                    // The key header is sent only when a key is present.
                    if (apiKey != null) {
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // The body is gzip-compressed to match the Content-Encoding header. The gzip
                    // stream is closed before the raw stream, and close failures are attached as
                    // suppressed exceptions.
                    try {
                        OutputStream outputStream = httpURLConnection.getOutputStream();
                        try {
                            OutputStream outputStream2 = new GZIPOutputStream(outputStream);
                            try {
                                clock.a.b(request.b,
                                        new BufferedWriter(new OutputStreamWriter(outputStream2)));
                            } catch (Throwable th) {
                                try {
                                    outputStream2.close();
                                } catch (Throwable th2) {
                                    th.addSuppressed(th2);
                                }
                                throw th;
                            }
                            outputStream2.close();
                        } catch (Throwable th) {
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (Throwable th2) {
                                    th.addSuppressed(th2);
                                }
                            }
                            throw th;
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (ConnectException | UnknownHostException exception) {
                        a4.a_2.c(
                                "CctTransportBackend", "Couldn't open connection, returning with 500", exception);
                        return new u3.b_2.b_3(500, null, 0L);
                    } catch (r8.b_2 | IOException exception) {
                        a4.a_2.c(
                                "CctTransportBackend", "Couldn't encode request, returning with 400", exception);
                        return new u3.b_2.b_3(400, null, 0L);
                    }
                    int responseCode = httpURLConnection.getResponseCode();
                    a4.a_2.e("Status Code: %d", responseCode);
                    a4.a_2.a(
                            "CctTransportBackend",
                            "Content-Type: %s",
                            httpURLConnection.getHeaderField("Content-Type"));
                    a4.a_2.a(
                            "CctTransportBackend",
                            "Content-Encoding: %s",
                            httpURLConnection.getHeaderField("Content-Encoding"));
                    if (responseCode != 302
                            && responseCode != 301
                            && responseCode != 307) {
                        // Any other non-200 code is returned without reading a body.
                        if (responseCode != 200) {
                            return new u3.b_2.b_3(responseCode, null, 0L);
                        }
                        InputStream inputStream = httpURLConnection.getInputStream();
                        u3.b_2.b_3 result;
                        try {
                            // The response is decompressed only when the server declares gzip
                            // encoding.
                            InputStream inputStream2 =
                                    "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))
                                            ? new GZIPInputStream(inputStream)
                                            : inputStream;
                            try {
                                h_2 logResponse = (h_2) v3.n_2.a(
                                        new BufferedReader(new InputStreamReader(inputStream2)));
                                result = new u3.b_2.b_3(responseCode, null, logResponse.a);
                            } catch (Throwable th) {
                                if (inputStream2 != null) {
                                    try {
                                        inputStream2.close();
                                    } catch (Throwable th2) {
                                        th.addSuppressed(th2);
                                    }
                                }
                                throw th;
                            }
                            if (inputStream2 != null) {
                                inputStream2.close();
                            }
                        } catch (Throwable th) {
                            if (inputStream != null) {
                                try {
                                    inputStream.close();
                                } catch (Throwable th2) {
                                    th.addSuppressed(th2);
                                }
                            }
                            throw th;
                        }
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        return result;
                    } else {
                        // A missing Location header makes the URL constructor throw, and the
                        // exception leaves through sneakyThrow.
                        return new u3.b_2.b_3(
                                responseCode,
                                new URL(httpURLConnection.getHeaderField("Location")),
                                0L);
                    }
                }
                case 6: {
                    d4.n_2 store = (d4.n_2) t;
                    Cursor cursor = (Cursor) object;
                    t3.b_2 staticValue = d4.n_2.x;
                    // Each row carries the code in column 0 and the name in column 1, and each one
                    // is marked MAX_RETRIES_REACHED. An empty cursor changes nothing. The cursor
                    // is not closed here.
                    while (cursor.moveToNext()) {
                        int code = cursor.getInt(0);
                        String name = cursor.getString(1);
                        store.a(code, z3.c_2.a_2.MAX_RETRIES_REACHED, name);
                    }
                    return null;
                }
                case 12: {
                    ja.b_2 myProperty =
                            (ja.b_2) t;
                    Boolean bool = (Boolean) object;
                    // The Boolean is ignored and the stored campaign is always returned.
                    return myProperty;
                }
                default: {
                    k0_2 loader = (k0_2) t;
                    i0_2 key = (i0_2) object;
                    return loader.a.b(key).d(new u_2(loader, key, 11));
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onBlackViewDetected(View view) {
        a_2.h((a_2) t, view);
    }

    @Override
    public final void onFlowCompleted(com.applovin.impl.privacy.a.a_2 cb) {
        com.applovin.impl.privacy.a.c_2.d((com.applovin.impl.privacy.a.c_2) t, cb);
    }

    @Override
    public final void run() {
        ((i9.o) t).j = true;
    }

    @Override
    public final Object then(Task task) {
        final boolean enqueued;
        if (task.isSuccessful()) {
            g8.d0_2 report = (g8.d0_2) task.getResult();
            mb.c_2 logger = mb.c_2.A;
            logger.r("Crashlytics report successfully enqueued to DataTransport: " + report.c());
            File reportFile = report.b();
            // The report file is deleted only after a successful enqueue. A failed delete is only
            // logged, and the report still counts as enqueued.
            if (reportFile.delete()) {
                logger.r("Deleted report file: " + reportFile.getPath());
            } else {
                logger.V("Crashlytics could not delete report file: " + reportFile.getPath(), null);
            }
            enqueued = true;
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
            enqueued = false;
        }
        return enqueued;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is thrown as is. The
        // RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }
}
