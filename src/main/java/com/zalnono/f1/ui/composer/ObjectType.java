/*
 * Maps a type name string to a constant and falls back to UNKNOWN for any name that does not match
 * a constant exactly.
 */
package com.zalnono.f1.ui.composer;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public enum ObjectType {
    LAUNCHER,
    UNKNOWN;

    private static Map<String, ObjectType> REF_TABLE;

    static {
        ConcurrentHashMap<String, ObjectType> table = new ConcurrentHashMap<>();
        for (ObjectType type : values()) {
            table.put(type.name(), type);
        }
        REF_TABLE = Collections.unmodifiableMap(table);
    }

    /**
     * The lookup is case-sensitive, so "launcher" gives UNKNOWN. A null argument reaches
     * ConcurrentHashMap.get, which throws NullPointerException.
     */
    public static ObjectType get(String type) {
        ObjectType objectType = REF_TABLE.get(type);
        return objectType == null ? UNKNOWN : objectType;
    }
}
