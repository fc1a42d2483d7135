/*
 * Describes the supported proxy kinds, each with a numeric code, a lowercase name and host and
 * port key names, and converts them to and from the core protobuf ProxyType, names and codes. Name
 * and code lookups fall back to Unknown, while protobuf conversion throws for unmatched input.
 */
package com.evnono.clearvrenums;

import com.evnono.clearvrcorewrapper.Core;

public enum ClearVRProxyTypes {
    /**
     * Unknown carries empty strings for its name and keys, so callers reading them get "" rather
     * than null.
     */
    Unknown(0, "", "", ""),
    Http(1, "http", "http.proxyHost", "http.proxyPort"),
    Https(2, "https", "https.proxyHost", "https.proxyPort"),
    Socks(4, "socks", "socksProxyHost", "socksProxyPort");

    private final int value;
    private final String canonicalName;
    private final String proxyHostKey;
    private final String proxyPortKey;

    ClearVRProxyTypes(int value, String canonicalName, String proxyHostKey, String proxyPortKey) {
        this.value = value;
        this.canonicalName = canonicalName;
        this.proxyHostKey = proxyHostKey;
        this.proxyPortKey = proxyPortKey;
    }

    public String getProxyPortKey() {
        return this.proxyPortKey;
    }

    public String getProxyHostKey() {
        return this.proxyHostKey;
    }

    /**
     * A null argument makes the switch throw NullPointerException; any protobuf constant without a
     * case reaches the default and throws.
     */
    public static ClearVRProxyTypes fromCoreProxyType(Core.ProxyType ProtobufProxyType) {
        switch (ProtobufProxyType) {
            case PROXY_TYPE_UNKNOWN: return Unknown;
            case PROXY_TYPE_HTTP: return Http;
            case PROXY_TYPE_HTTPS: return Https;
            case PROXY_TYPE_SOCKS: return Socks;
            default:
                throw new RuntimeException("[ClearVR] Core Protobuf ProxyType cannot be converted to internal equivalent. Please report this crash to Evnono.");
        }
    }

    /**
     * Switches on the numeric code rather than reading canonicalName, so results match it except
     * for Unknown, which gives "unknown" instead of "".
     */
    public String getAsString() {
        switch (this.value) {
            case 1: return "http";
            case 2: return "https";
            case 4: return "socks";
            default: return "unknown";
        }
    }

    /**
     * Lowercases first so "HTTPS" maps to Https; unmatched names return Unknown, and a null name
     * throws NullPointerException on toLowerCase.
     */
    public static ClearVRProxyTypes getProxyTypeByName(String Name) {
        Name = Name.toLowerCase();
        switch (Name) {
            case "http": return Http;
            case "https": return Https;
            case "socks": return Socks;
            default: return Unknown;
        }
    }

    public static ClearVRProxyTypes getProxyTypeByValue(int Value) {
        for (ClearVRProxyTypes type : ClearVRProxyTypes.values()) {
            if (type.value == Value) {
                return type;
            }
        }
        return Unknown;
    }

    /**
     * The throw after the switch is needed because the switch has no default and Java requires a
     * result on every path.
     */
    public Core.ProxyType getAsCoreProxyType() {
        switch (this) {
            case Unknown: return Core.ProxyType.PROXY_TYPE_UNKNOWN;
            case Http: return Core.ProxyType.PROXY_TYPE_HTTP;
            case Https: return Core.ProxyType.PROXY_TYPE_HTTPS;
            case Socks: return Core.ProxyType.PROXY_TYPE_SOCKS;
        }
        throw new RuntimeException("[ClearVR]  ClearVRProxyTypes cannot be converted to Core Protobuf equivalent. " +
                "Please report this crash to Evnono.");
    }

    public int getValue() {
        return this.value;
    }

    public String getCanonicalName() {
        return this.canonicalName;
    }
}
