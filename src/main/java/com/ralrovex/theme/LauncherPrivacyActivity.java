/*
 * Shows a privacy policy page in a WebView with JavaScript enabled, and a finish button closes the
 * screen through FinishOnClickListener. The page address comes from the "url" intent extra when
 * one is present; otherwise the built-in default is loaded.
 */
package com.ralrovex.theme;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import black.romantic.love.blurry.live.wallpaper.R;

public class LauncherPrivacyActivity extends Activity {

    private String url = "http://privacy.example/privacy_policy/privacy.policy.html";
    private WebView webView;
    private ImageView finishButton;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launcher_privacy);
        // A missing intent or a missing extra keeps the default address.
        if (!(getIntent() == null || getIntent().getStringExtra("url") == null)) {
            this.url = getIntent().getStringExtra("url");
        }
        this.webView = (WebView) findViewById(R.id.privacy_webview);
        this.finishButton = (ImageView) findViewById(R.id.finish);
        this.webView.getSettings().setJavaScriptEnabled(true);
        // The URL is final once loading starts; a later change to the field would not reload the
        // page.
        this.webView.loadUrl(this.url);
        this.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        this.finishButton.setOnClickListener(new FinishOnClickListener(this));
    }

}
