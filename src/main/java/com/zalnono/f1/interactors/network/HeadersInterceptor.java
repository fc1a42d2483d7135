/*
 * Adds headers to each outgoing OkHttp request and copies two response headers into the shared
 * HeadersStore. Before sending, stored cookies are cut down to their name=value part and joined
 * into one Cookie header. Correlation and session IDs prefixed with AMAZON or ANDROID are added,
 * and a device info header is added when the constructor flag is set. After chain.proceed,
 * Set-Cookie values go to setCookies and the first cloudfront-viewer-country value is saved, so
 * later requests read what this response set.
 */
package com.zalnono.f1.interactors.network;

import android.text.TextUtils;

import com.zalnono.f1.DeviceInfo;
import com.zalnono.f1.extension.DeviceInfoExtensionKt;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeadersInterceptor implements Interceptor {
    private final HeadersStore headersStore;
    private final DeviceInfo deviceInfo;
    private final boolean addDeviceInfoHeader;

    private static final String HEADER_XM_SECRET = "x_msecret";
    private static final String HEADER_USER_AGENT = "user_agent";
    private static final String HEADER_CORRELATION_ID = "correlationid";
    private static final String HEADER_SESSION_ID = "sessionid";


    public HeadersInterceptor(final HeadersStore headersStore,
                              final DeviceInfo deviceInfo,
                              final boolean addDeviceInfoHeader) {
        this.headersStore = headersStore;
        this.deviceInfo = deviceInfo;
        this.addDeviceInfoHeader = addDeviceInfoHeader;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();

        Set<String> cookie = headersStore.getCookies();

        if (null != cookie) {
            String[] cookies = new String[cookie.size()];
            int x = 0;
            for (String aCookie : cookie) {
                // Keeps only the text before the first "; ", so "sid=abc; Path=/; HttpOnly"
                // becomes "sid=abc". A value starting with "; " has index 0 and is sent whole.
                int spaceIndex = aCookie.indexOf("; ");
                if (spaceIndex > 0) {
                    aCookie = aCookie.substring(0, spaceIndex);
                }
                cookies[x] = aCookie;
                x++;
            }
            builder.addHeader("Cookie", TextUtils.join("; ", cookies));
        }

        String deviceType = DeviceInfoExtensionKt.isAmazonDevice(deviceInfo) ? "AMAZON" : "ANDROID";
        // A new random UUID for each request, giving for example "ANDROID-" followed by the UUID.
        builder.addHeader(HEADER_CORRELATION_ID, deviceType + "-" + UUID.randomUUID());
        builder.addHeader(HEADER_SESSION_ID, deviceType + "-" + deviceInfo.getMonitoringSessionId());

        if (addDeviceInfoHeader) {
            builder.addHeader("x-f1-device-info", deviceInfo.getRequestHeader());
        }

        Request request = builder.build();
        Response response = chain.proceed(request);
        List<String> setCookieHeader = response.headers("Set-Cookie");

        if (!setCookieHeader.isEmpty()) {
            // The raw Set-Cookie lines, attributes included, are what the loop above trims on the
            // next request.
            Set<String> cookies = new HashSet<>(setCookieHeader);

            headersStore.setCookies(cookies);
        }

        List<String> actualCountryHeaders = response.headers("cloudfront-viewer-country");
        if (!actualCountryHeaders.isEmpty()) {
            String actualCountry = actualCountryHeaders.get(0);
            headersStore.setActualCountry(actualCountry);
        }

        return response;
    }
}
