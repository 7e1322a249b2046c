/*
 * Stand-in for Facebook Audience Network's SDK interface Ad: not the vendor's code; written from
 * the app's code, which uses it as a type only (the ad handed to the callbacks).
 */
package com.facebook.ads;

public interface Ad {
}
