// Stand-in for the SDK maker's core (com.fineboost), not rebuilt: a small working replacement,
// written from this app's callers.
package com.fineboost.utils;

import java.util.Random;

public class LocalUtils {
    private static final Random RANDOM = new Random();

    /** A random number from 0 to max; 0 when max is not positive. */
    public static int getRandomNumber(int max) {
        return max <= 0 ? 0 : RANDOM.nextInt(max + 1);
    }
}
