/*
 * HTTP callback for a time request that reports to a TimeCallBack. A transport failure gives code
 * 402 and an empty body gives 401. A non-empty body is reduced to its digits and passed to
 * onSuccess. An exception while decoding also reports 402, and a null callback drops every result.
 */
package com.gallatia.mania.blast.puzzle.free.nads;

import android.text.TextUtils;

import com.gallatia.mania.blast.puzzle.free.nads.listener.TimeCallBack;
import com.fineboost.utils.DLog;
import com.fineboost.utils.http.Callback;
import com.fineboost.utils.http.Request;
import com.fineboost.utils.http.Response;

import java.io.IOException;

class TimeResponseCallback
        implements Callback {
    final AdManager manager;
    final TimeCallBack callback;

    TimeResponseCallback(AdManager manager, TimeCallBack callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onFailure(Request request, IOException exception) {
        if (this.callback != null) {
            this.callback.onFail(402, exception.getLocalizedMessage());
        }
    }

    @Override
    public void onResponse(Response response) {
        try {
            // A null responseContent throws here, which ends in the 402 branch below.
            String content = new String(response.responseContent, "utf-8");
            if (!TextUtils.isEmpty(content)) {
                // keep only the digits of the returned time
                content = content.replaceAll("[^\\d]+", "");

                if (DLog.isDebug())
                    DLog.d("TimeZone return time: " + content);

                // For example, "12:34:56" becomes "123456". A body with no digits leaves an empty
                // string, which still goes to onSuccess rather than onFail.
                if (this.callback != null) {
                    this.callback.onSuccess(content);
                }

            } else if (this.callback != null) {
                this.callback.onFail(401, "getTime cfg data is empty!!!");
            }

        } catch (Exception e) {
            if (this.callback != null) {
                this.callback.onFail(402, e.getLocalizedMessage());
            }
        }
    }
}
