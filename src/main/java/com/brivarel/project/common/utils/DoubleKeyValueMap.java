/*
 * Stores values under a pair of keys as a concurrent map of concurrent maps. Callers can read one
 * value, one first key's inner map, or every value. put creates inner maps on demand, remove(k1,
 * k2) drops a first key once its inner map is empty, and size counts entries across all inner
 * maps.
 */
package com.brivarel.project.common.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class DoubleKeyValueMap<K1, K2, V> {
    /**
     * The outer and inner maps are concurrent, and put installs a new inner map with putIfAbsent,
     * so two racing puts for a new k1 keep both entries.
     */
    private final ConcurrentHashMap<K1, ConcurrentHashMap<K2, V>> k1_k2V_map = new ConcurrentHashMap<>();

    public void put(K1 k1, K2 k2, V v) {
        // Silently drops any call with a null argument, which ConcurrentHashMap would otherwise
        // reject.
        if (k1 == null || k2 == null || v == null) {
            return;
        }
        if (k1_k2V_map.containsKey(k1)) {
            ConcurrentHashMap<K2, V> k2V_map = k1_k2V_map.get(k1);
            if (k2V_map != null) {
                k2V_map.put(k2, v);
            } else {
                // Reached when k1 was removed between containsKey and get. A new inner map is then
                // installed just as for an absent k1.
                k2V_map = new ConcurrentHashMap<>();
                k2V_map.put(k2, v);
                ConcurrentHashMap<K2, V> existing = k1_k2V_map.putIfAbsent(k1, k2V_map);
                if (existing != null) {
                    existing.put(k2, v);
                }
            }
        } else {
            ConcurrentHashMap<K2, V> k2V_map = new ConcurrentHashMap<>();
            k2V_map.put(k2, v);
            ConcurrentHashMap<K2, V> existing = k1_k2V_map.putIfAbsent(k1, k2V_map);
            if (existing != null) {
                existing.put(k2, v);
            }
        }
    }

    public Set<K1> getFirstKeys() {
        // Returns the live key view, so later puts and removes show through it.
        return k1_k2V_map.keySet();
    }

    /**
     * Returns the stored inner map itself, so writes to it change this map. Null means k1 has no
     * entry.
     */
    public ConcurrentHashMap<K2, V> get(K1 k1) {
        return k1_k2V_map.get(k1);
    }

    public V get(K1 k1, K2 k2) {
        ConcurrentHashMap<K2, V> k2V_map = k1_k2V_map.get(k1);
        return k2V_map == null ? null : k2V_map.get(k2);
    }

    public Collection<V> getAllValues(K1 k1) {
        ConcurrentHashMap<K2, V> k2V_map = k1_k2V_map.get(k1);
        // Returns null, not an empty collection, when k1 has no inner map.
        return k2V_map == null ? null : k2V_map.values();
    }

    public Collection<V> getAllValues() {
        Set<K1> k1Set = k1_k2V_map.keySet();
        Collection<V> allV = null;
        if (k1Set != null) {
            // keySet never returns null, so the result is always a new list snapshot, and it is
            // empty when the map is empty.
            allV = new ArrayList<>();
            for (K1 k1 : k1Set) {
                // k1 may be removed between the key scan and this get.
                ConcurrentHashMap<K2, V> k2V_map = k1_k2V_map.get(k1);
                Collection<V> values = k2V_map == null ? null : k2V_map.values();
                if (values != null) {
                    allV.addAll(values);
                }
            }
        }
        return allV;
    }

    public boolean containsKey(K1 k1, K2 k2) {
        if (k1_k2V_map.containsKey(k1)) {
            return k1_k2V_map.get(k1).containsKey(k2);
        }
        return false;
    }


    public boolean containsKey(K1 k1) {
        return k1_k2V_map.containsKey(k1);
    }

    public int size() {
        if (k1_k2V_map.size() == 0) {
            return 0;
        }

        int count = 0;
        // Adds up the sizes of all inner maps, so two first keys holding 3 and 2 entries give 5.
        for (ConcurrentHashMap<K2, V> k2V_map : k1_k2V_map.values()) {
            count += k2V_map.size();
        }

        return count;
    }

    public void remove(K1 k1) {
        k1_k2V_map.remove(k1);
    }

    public void remove(K1 k1, K2 k2) {
        ConcurrentHashMap<K2, V> k2V_map = k1_k2V_map.get(k1);
        if (k2V_map != null) {
            k2V_map.remove(k2);
        }

        // Drops the first key once its last second key is removed, so containsKey(k1) becomes
        // false. For an absent k1 this remove does nothing.
        if (k2V_map == null || k2V_map.isEmpty()) {
            k1_k2V_map.remove(k1);
        }
    }

    public void clear() {
        if (k1_k2V_map.size() > 0) {
            // Inner maps are emptied first, so a caller still holding one from get(k1) sees it
            // cleared as well.
            for (ConcurrentHashMap<K2, V> k2V_map : k1_k2V_map.values()) {
                k2V_map.clear();
            }
            k1_k2V_map.clear();
        }
    }
}
