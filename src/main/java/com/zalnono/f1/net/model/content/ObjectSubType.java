/*
 * Lists content subtypes and maps raw strings to them through a lookup table built once from the
 * constant names.
 */
package com.zalnono.f1.net.model.content;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public enum ObjectSubType {
    UNKNOWN,
    CATEGORY_LEAF,
    COLLECTION_NODE,
    COLLECTION_LEAF,
    SERIES,
    SEASON,
    TRAILER,
    COLLECTION,
    COLLECTION_OF_COLLECTIONS,
    EPISODIC_SHOW,
    MOVIE,
    EPISODE,
    CLIP,
    TEASER,
    LAUNCHER,
    CATCH_UP,
    VIDEO,
    MUSIC,
    FULL_EVENT_REPLAY,
    LIVE_EVENT,
    VOD,
    FULL_RACE,
    DOCUMENTARY,
    RACE_HIGHLIGHTS;

    private static Map<String, ObjectSubType> REF_TABLE;

    static {
        // Filled once in the static initializer and then wrapped read-only, so later lookups only
        // read and never change it.
        final Map<String, ObjectSubType> temp = new ConcurrentHashMap<>();
        for (ObjectSubType value : ObjectSubType.values()) {
            temp.put(value.name(), value);
        }

        REF_TABLE = Collections.unmodifiableMap(temp);
    }

    /**
     * Matching is exact and case-sensitive on the constant name. "MOVIE" gives MOVIE, while
     * "movie", an unknown string or null give UNKNOWN. The null check must come first, because
     * ConcurrentHashMap.get(null) throws NullPointerException.
     */
    public static ObjectSubType get(String value) {
      if (value == null) {
        return UNKNOWN;
      }
      
      ObjectSubType result = REF_TABLE.get(value);
      if (result == null) {
        result = UNKNOWN;
      }
      
      return result;
    }
}
