/*
 * Lists the kinds of content item and maps a string to one of them, falling back to UNKNOWN.
 */
package com.zalnono.f1.net.model.content;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public enum ContentType {
    UNKNOWN,
    VIDEO,
    BUNDLE,
    LAUNCHER;

    private static Map<String, ContentType> REF_TABLE;

    static {
        // Built once when the enum class loads, keyed by each constant's exact name, then wrapped
        // as read-only.
        final Map<String, ContentType> refTable = new ConcurrentHashMap<>();
        for (final ContentType v : ContentType.values()) {
            refTable.put(v.name(), v);
        }
        REF_TABLE = Collections.unmodifiableMap(refTable);
    }

    public static ContentType get(String name) {
        if (null == name) {
            return UNKNOWN;
        }
        // Matching is case-sensitive: "VIDEO" gives VIDEO, while "video" or "Video" gives UNKNOWN.
        ContentType result = REF_TABLE.get(name);
        return null == result ? UNKNOWN : result;
    }
}
