package com.gallatia.mania.blast.puzzle.free.adboost.modelview;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gallatia.mania.blast.puzzle.free.R;
import com.gallatia.mania.blast.puzzle.free.adboost.AdActivity;
import com.gallatia.mania.blast.puzzle.free.adboost.SelfConstant;

/**
 * View type 5: an in-app browser for the url extra. Back goes back in the page's history first.
 */
public class WebviewModelView extends BaseModelView {

    private WebView webView;

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        super.onCreate(activity, savedInstanceState);
        activity.setContentView(R.layout.bubbleshootermania_webview);
        closeOnClick(R.id.bubbleshootermania_adClose);
        webView = activity.findViewById(R.id.bubbleshootermania_webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open in this view rather than in another browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(activity.getIntent().getStringExtra(AdActivity.URL));
        sendEvent(SelfConstant.AD_EVENT_SHOW);
    }

    @Override
    public boolean onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
            return false;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
