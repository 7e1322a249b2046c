package com.gallatia.mania.blast.puzzle.free.nads.listener;

/**
 * Answer of AdManager.getTime: the server's time, or why there is none.
 */
public interface TimeCallBack {
    void onSuccess(String time);

    void onFail(int code, String message);
}
