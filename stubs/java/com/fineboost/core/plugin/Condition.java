// Stand-in for the SDK maker's core (com.fineboost), not rebuilt: a small working replacement,
// written from this app's callers.
// Base of the ad conditions that the ad configuration fills.
package com.fineboost.core.plugin;

import java.io.Serializable;

public class Condition implements Serializable {
    public String expression;
    public Integer priority;
}
