/*
 * Shows a single web page in an embedded WebView, with JavaScript enabled and the page title in
 * the action bar. The url and title come from the launching intent, are read again when a new
 * intent arrives, and are kept in saved state across re-creation. The home button finishes the
 * screen, and a showing popup is closed on destroy.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dradetor.eunkecity4shipper.R;
import com.dradetor.eunkecity4shipper.dialog.OptionsPopupWindow;
import com.dradetor.eunkecitylib.activity.BaseActivity;
import com.dradetor.eunkecitylib.util.Logger;

public class WebActivity extends BaseActivity {

    /**
     * loadIntent and the saved state use these same "url" and "title" keys.
     */
    public static void start(Activity activity, String url, String title) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    private WebView webView;
    @InjectView(R.id.progress_bar)
    ProgressBar mProgressBar;
    private String url;
    private String title;
    private OptionsPopupWindow popupWindow = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.inject(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        webView = (WebView) findViewById(R.id.web_view);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        if (savedInstanceState != null) {
            url = savedInstanceState.getString("url");
            title = savedInstanceState.getString("title");
        }
        // Runs after the restore, so intent extras replace the restored values, and a missing
        // extra leaves null.
        loadIntent(getIntent());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("url", url);
        outState.putString("title", title);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first, so getIntent returns the new intent here and in later calls.
        setIntent(intent);
        loadIntent(getIntent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissPopup();
    }

    private void loadIntent(Intent intent) {
        if (intent != null) {
            url = intent.getStringExtra("url");
            title = intent.getStringExtra("title");
        }
        Logger.log("WebActivity: url-->" + url);
        // An empty url loads nothing, and an empty title keeps the current action bar title.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
        if (!TextUtils.isEmpty(title)) {
            getSupportActionBar().setTitle(title);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    private void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            // Clearing the reference makes a second call do nothing.
            popupWindow = null;
        }
    }

}
