/*
 * Null-tolerant SparseArray lookups: a null or empty array reports any key or value as absent.
 */
package com.gallatia.mania.blast.puzzle.free.nads.util;

import android.util.SparseArray;

public class SparseArrayUtils {
    public static boolean containsKey(SparseArray array, int key) {
        if (isEmpty(array))
            return false;
        return array.indexOfKey(key) > -1;
    }

    public static boolean containsValue(SparseArray array, Object value) {
        if (isEmpty(array))
            return false;
        // indexOfValue compares values with == rather than equals, and returns a negative index
        // when the value is absent.
        return array.indexOfValue(value) > -1;
    }

    public static boolean isEmpty(SparseArray array) {
        return array == null || array.size() == 0;
    }
}
