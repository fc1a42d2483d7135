/*
 * Sends a POST with no body to a URL over an instrumented HttpURLConnection and reads the whole
 * response into a byte array; a second helper decodes bytes as UTF-8.
 */
package com.evnono.clearvrdecoder.util;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;

public class HTTPHelpers {

    public static byte[] doHTTPostSync(URL url) throws IOException {
        // The opened connection is wrapped by both instrumentation helpers before the cast back to
        // HttpURLConnection.
        HttpURLConnection c = (HttpURLConnection) (URLConnection) FirebasePerfUrlConnection.instrument(URLConnectionInstrumentation.openConnection(url.openConnection()));
        c.setRequestMethod("POST");
        c.setDoOutput(false);
        // Only connecting is bounded, at 15 seconds; reads keep the connection's default timeout.
        c.setConnectTimeout(15000);
        c.connect();
        OutputStream os = c.getOutputStream();
        os.flush();
        os.close();

        BufferedInputStream inputStream = new BufferedInputStream(c.getInputStream());
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = 0;
        // Reads 1024-byte chunks until read returns -1, so the whole body is held in memory.
        while (len != -1) {
            len = inputStream.read(buffer);
            if (len != -1) {
                output.write(buffer, 0, len);
            }
        }
        output.close();
        inputStream.close();

        return output.toByteArray();
    }
    public static String fromUtf8Bytes(byte[] value) {
        return new String(value, Charset.forName("UTF-8"));
    }

}
