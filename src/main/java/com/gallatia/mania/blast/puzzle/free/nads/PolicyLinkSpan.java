/*
 * Clickable text span that opens its URL with an ACTION_VIEW intent started from the given
 * activity. It draws the link text without an underline.
 */
package com.gallatia.mania.blast.puzzle.free.nads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class PolicyLinkSpan extends ClickableSpan {
    final AdManager manager;
    final String url;
    final Activity activity;

    PolicyLinkSpan(AdManager manager, String url, Activity activity) {
        this.manager = manager;
        this.url = url;
        this.activity = activity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(this.url));
        this.activity.startActivity(intent);
    }

    public void updateDrawState(TextPaint paint) {
        // Super is not called, so the default link colour is not applied either; only the
        // underline setting is changed.
        paint.setUnderlineText(false);
    }
}
