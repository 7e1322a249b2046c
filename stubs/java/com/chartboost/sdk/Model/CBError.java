/*
 * Stand-in for Chartboost's SDK error type CBError: not the vendor's code; the kind of a failed
 * load the delegate hears. The stand-in's loads do not fail, so it names none.
 */
package com.chartboost.sdk.Model;

public class CBError {

    public enum CBImpressionError {
    }
}
