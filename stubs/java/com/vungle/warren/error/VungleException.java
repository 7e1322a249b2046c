/*
 * Stand-in for Vungle's SDK class VungleException: not the vendor's code; an exception with its
 * message, as the app's callbacks receive it.
 */
package com.vungle.warren.error;

public class VungleException extends Exception {

    public VungleException(String message) {
        super(message);
    }
}
