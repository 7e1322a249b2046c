// Stand-in for the SDK maker's data-acquisition agent (com.fineboost.sdk.datdaacqu), not rebuilt:
// a small working replacement written from this app's callers.
package com.fineboost.sdk.datdaacqu.listener;

public interface AcquInitCallBack {
    void onInitSuccess();

    void onInitFailed(int errCode, String reason);
}
