package com.gallatia.mania.blast.puzzle.free.nads.util;

import android.util.SparseArray;

public class SparseArrayUtils {
    public static boolean containsKey(SparseArray _SparseArray, int _Key) {
        if (isEmpty(_SparseArray))
            return false;
        // indexOfKey returns a negative value when the key is absent.
        return _SparseArray.indexOfKey(_Key) > -1;
    }

    public static boolean containsValue(SparseArray _SparseArray, Object _Value) {
        if (isEmpty(_SparseArray))
            return false;
        // SparseArray.indexOfValue compares with ==, not equals, so only the same object counts.
        return _SparseArray.indexOfValue(_Value) > -1;
    }

    public static boolean isEmpty(SparseArray _SparseArray) {
        // A null array counts as empty.
        return _SparseArray == null || _SparseArray.size() == 0;
    }
}
