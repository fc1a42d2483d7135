/*
 * Cookie strings and a country value that HeadersInterceptor reads before requests and writes
 * after responses.
 */
package com.zalnono.f1.interactors.network;

import java.util.Set;

public interface HeadersStore {
    Set<String> getCookies();

    void setCookies(Set<String> cookies);

    String getCookieValue(String cookieName);

    void clear();

    String getActualCountry();

    void setActualCountry(String actualCountry);
}
