// Stand-in for the SDK maker's core (com.fineboost), not rebuilt: a small working replacement,
// written from this app's callers.
package com.fineboost.core.plugin;

public interface GDPRListener {
}
