/*
 * Holds HTTP header and query-string pairs as two string maps and converts them to and from the
 * Core.CDNAuthentication protobuf message. getAsCoreCDNAuthentication copies both maps into a new
 * builder, and the protobuf constructor copies the message's maps back into fresh HashMaps.
 * toString prints both maps through mapToString, which passes every key and value through
 * EvnonoHelpers first.
 */
package com.evnono.clearvrparameters;

import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrhelpers.EvnonoHelpers;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The {@link CDNAuthenticationConfig} class allows for specifying HTTP headers and/or a query string.
 */
public class CDNAuthenticationConfig implements Serializable {

    private Map<String, String> mAuthHeaders = new HashMap<>();
    private Map<String, String> mAuthQueryStrings = new HashMap<>();

    /**
     * Builds "K: key, V: value" per entry; an empty map yields "".
     */
    private String mapToString(Map<String, String> map){
        final int size = map.size();
        if (size == 0) return "";
        StringBuilder res = new StringBuilder();
        int curIdx = 0;
        for(Map.Entry<String, String> entry: map.entrySet()){
            res.append("K: " + EvnonoHelpers.obfuscateString(entry.getKey()) + ", " + "V: " + EvnonoHelpers.obfuscateString(entry.getValue()));
            // With two entries, only index 0 gets ", ", since index 1 equals size - 1.
            if(curIdx != size -1){
                res.append(", ");
            }
            curIdx ++;
        }
        return res.toString();
    }
    public Core.CDNAuthentication getAsCoreCDNAuthentication(){
        Core.CDNAuthentication.Builder res = Core.CDNAuthentication.newBuilder();
        // A null map, or a null key or value in one, makes the protobuf builder throw.
        res.putAllAuthHeaders(mAuthHeaders);
        res.putAllAuthQueryString(mAuthQueryStrings);
        return res.build();
    }

    public  Map<String, String> getAuthHeaders() {
        return mAuthHeaders;
    }

    public  Map<String, String> getAuthQueryStrings() {
        return mAuthQueryStrings;
    }

    /**
     * Stored by reference, so later caller changes show through the getters.
     */
    public void  setAuthHeaders(Map<String, String> authHeaders) {
        mAuthHeaders = authHeaders;
    }

    public void  setAuthQueryStrings(Map<String, String> authQueryStrings) {
        mAuthQueryStrings = authQueryStrings;
    }

    @Override
    public String toString() {
        return "Authentication headers: " + mapToString(getAuthHeaders()) + "\n"
                + "Authentication query strings: " + mapToString(getAuthQueryStrings());
    }

    public CDNAuthenticationConfig() {
    }

    /**
     * Creates an instance based on the parameters.
     */
    public CDNAuthenticationConfig(Map<String, String> headers, Map<String, String> queryStrings) {
        this.mAuthHeaders = headers;
        this.mAuthQueryStrings = queryStrings;
    }
    public CDNAuthenticationConfig(Core.CDNAuthentication coreCDNAuthentication){
        mAuthQueryStrings = new HashMap<>();
        // Copying gives mutable maps, since protobuf map getters return unmodifiable views.
        mAuthHeaders = new HashMap<>(coreCDNAuthentication.getAuthHeadersMap());
        mAuthQueryStrings = new HashMap<>(coreCDNAuthentication.getAuthQueryStringMap());
    }
}
