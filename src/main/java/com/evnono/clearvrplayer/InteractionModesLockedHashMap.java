/*
 * Wraps HashMap so that stored keys stay fixed once present: values can be replaced, new keys are
 * admitted only up to a cap of three, and remove always throws IllegalStateException.
 */
package com.evnono.clearvrplayer;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * This HashMap only allows replacing existing values, but won't allow adding/removing (key, value) entries.
 *
 */

public class InteractionModesLockedHashMap<K, V> extends HashMap<K, V> {

    private final int maxSize = 3;

    public InteractionModesLockedHashMap() {
        super();
    }

    @Override
    public V put(K key, V value) {
        // An existing key is always replaced, even at the cap; for example, with three entries,
        // putting a present key succeeds while putting a new key throws.
        if (containsKey(key)) {
            return super.put(key, value);
        } else if (this.size() == maxSize) {
            throw new IllegalStateException("[ClearVR] You cannot add (or remove) values to this map. You can only change values of existing keys.");
        }

        return super.put(key, value);
    }

    @Override
    public void putAll(@NonNull Map<? extends K, ? extends V> m) {
        // Rejects any incoming map holding more than three entries before anything is copied.
        if (m.size() > maxSize) {
            throw new IllegalStateException("Size is at max!");
        }
        super.putAll(m);
    }

    @Override
    public V remove(Object key) {
        throw new IllegalStateException("[ClearVR] You cannot remove (or add) values to this map. You can only change values of existing keys.");
    }

}
