/*
 * Sends one HTTP request, described by a getToken object, over an HttpURLConnection and builds a
 * setFadingEdgeLength result from the reply. apply gets a connection for the request's URL from
 * the factory and hands it to execute. execute sets the timeouts, method and headers, writes the
 * optional body, and reads the normal or the error stream. It then collects the status, headers,
 * TLS details and body. The shared DEFAULT instance opens connections wrapped by New Relic and
 * then Firebase Performance instrumentation.
 */
package com.welrorel.protection.g;

import com.welrorel.protection.b.blockingGetToken;
import com.welrorel.protection.functional.ProtectionException;
import com.welrorel.protection.functional.openContextMenu;
import com.welrorel.protection.functional.setFadingEdgeLength;
import com.welrorel.protection.i.valueOf;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

public final class Protection implements openContextMenu {
    private static final openContextMenu<getToken, setFadingEdgeLength, IOException> DEFAULT;
    private static final int READ_TIMEOUT_MS;
    private static final int CONNECT_TIMEOUT_MS;
    private final openContextMenu<URL, HttpURLConnection, IOException> connectionFactory;

    static {
        // The cast assumes the URL produces an HTTP or HTTPS connection; any other scheme fails
        // here with a ClassCastException.
        DEFAULT = new Protection(url -> (HttpURLConnection) FirebasePerfUrlConnection.instrument(
                URLConnectionInstrumentation.openConnection(url.openConnection())));
        // 75 seconds is 75000 ms, well inside int range, so the cast loses nothing.
        READ_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(75);
        CONNECT_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(75);
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        getToken request = (getToken) obj;
        // The connection is opened before execute runs, so a failure inside the factory never
        // reaches execute's disconnect handling.
        return execute(this.connectionFactory.apply(request.BuildConfig_2), request);
    }

    public static openContextMenu<getToken, setFadingEdgeLength, IOException> getToken() {
        return DEFAULT;
    }

    private Protection(openContextMenu<URL, HttpURLConnection, IOException> connectionFactory) {
        this.connectionFactory = connectionFactory;
    }

    private static setFadingEdgeLength execute(HttpURLConnection httpURLConnection, getToken request) throws IOException {
        // Timeouts only take effect if set before the connection connects, which happens at the
        // first getOutputStream or getInputStream call below.
        httpURLConnection.setReadTimeout(READ_TIMEOUT_MS);
        httpURLConnection.setConnectTimeout(CONNECT_TIMEOUT_MS);
        setFadingEdgeLength response;
        try {
            httpURLConnection.setRequestMethod(request.blockingGetToken_3.name());
            Iterator<Map.Entry<String, String>> it = request.Protection.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                httpURLConnection.setRequestProperty(entry.getKey(), entry.getValue());
            }
            ProtectionException<String> body = request.protection;
            // A body is written only when body.Protection() is true. doOutput and fixed-length
            // mode must both be set before getOutputStream. The length is the byte count after
            // encoding with valueOf.Protection, not the character count.
            if (body.Protection()) {
                httpURLConnection.setDoOutput(true);
                byte[] bytes = body.BuildConfig().getBytes(valueOf.Protection);
                httpURLConnection.setFixedLengthStreamingMode(bytes.length);
                try (OutputStream outputStream = httpURLConnection.getOutputStream()) {
                    outputStream.write(bytes);
                } catch (NullPointerException e) {
                    // an NPE from setSoTimeout means no fresh connection could be obtained
                    if (e.toString().contains("setSoTimeout")) {
                        throw new IOException("HttpURLConnection could not get a fresh connection. Please retry!", e);
                    }
                    throw e;
                }
            }
            InputStream inputStream;
            try {
                inputStream = httpURLConnection.getInputStream();
            } catch (IOException e) {
                // For statuses such as 404 or 500, getInputStream throws, but the error stream
                // still holds the server's reply, so the result is built from it. A null error
                // stream means there is no reply to read.
                inputStream = httpURLConnection.getErrorStream();
                if (inputStream == null) {
                    throw new IOException("No connection or server did not give an error response");
                }
            } catch (SecurityException e) {
                throw new IOException("Failed to connect to server due to a security exception", e);
            }
            try {
                int responseCode = httpURLConnection.getResponseCode();
                ProtectionException tlsInfo;
                if (httpURLConnection instanceof HttpsURLConnection) {
                    HttpsURLConnection httpsURLConnection = (HttpsURLConnection) httpURLConnection;
                    tlsInfo = ProtectionException.protection(new blockingGetToken(
                            ProtectionException.getToken(httpsURLConnection.getCipherSuite()),
                            httpsURLConnection.getServerCertificates()));
                } else {
                    // Plain HTTP connections carry no cipher suite or certificates, so an empty
                    // TLS value is used.
                    tlsInfo = ProtectionException.protection();
                }
                // Only 200 through 299 count as successful; for example, 204 is successful while
                // 304 and 404 are not.
                boolean successful = responseCode >= 200 && responseCode < 300;
                response = setFadingEdgeLength.getToken(responseCode, successful, httpURLConnection.getHeaderFields(),
                        tlsInfo, com.welrorel.protection.c.BuildConfig.protection(inputStream));
            } finally {
                // The body is read inside the try above, so the stream is closed even when reading
                // it fails.
                inputStream.close();
            }
        } catch (Throwable th) {
            // Any failure, including the wrapped NullPointerException and SecurityException cases,
            // disconnects first and then rethrows the same throwable.
            httpURLConnection.disconnect();
            throw th;
        }
        // On success the connection is released only after the input stream has been closed.
        httpURLConnection.disconnect();
        return response;
    }
}
