/*
 * Wraps SparseArray with put, get and clear by int key, plus for-each over the values. The
 * iterator reads the array by index at each step, so the map must not be changed while iterating,
 * and the iterator has no remove.
 */
package com.solnotor.zhaonimei.util2;

import android.util.SparseArray;

import java.util.Iterator;

/**
 * A map keyed by int, over SparseArray; iterating it gives its entries' values in key order.
 */
public class IntKeyMap<V> implements Iterable<IntKeyMap.Entry<V>> {
    private final SparseArray<V> values = new SparseArray<>();

    public V get(int key) {
        // Returns null for a key never put.
        return values.get(key);
    }

    public void put(int key, V value) {
        values.put(key, value);
    }

    public void clear() {
        values.clear();
    }

    @Override
    public Iterator<Entry<V>> iterator() {
        return new Iterator<Entry<V>>() {
            private int index;

            @Override
            public boolean hasNext() {
                return index < values.size();
            }

            @Override
            public Entry<V> next() {
                // Index order is ascending key order, so keys put as 7, 2 and 5 come out as the
                // values of 2, 5 and 7.
                Entry<V> entry = new Entry<>(values.valueAt(index));
                index++;
                return entry;
            }
        };
    }

    public static class Entry<V> {
        private final V value;

        Entry(V value) {
            this.value = value;
        }

        public V getValue() {
            return value;
        }
    }
}
