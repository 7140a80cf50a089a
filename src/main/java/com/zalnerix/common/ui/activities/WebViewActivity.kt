/*
 * Opens a WebView on the URL passed in the URL_CUSTOM extra, with JavaScript turned on and a close
 * button.
 */
package com.zalnerix.common.ui.activities

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.app.ActivityCompat
import app.click.ClickDispatcher
import base.BaseActivity
import com.proyecto.sportcentinela.R

/** Shows the web page of the URL_CUSTOM extra (a shop checkout, a payment page) inside the app. */
class WebViewActivity : BaseActivity() {
    companion object {
        const val CLASS_INIT = 0
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        // requireViewById throws if the layout lacks this id, so a missing view fails here rather
        // than later as a null.
        ActivityCompat.requireViewById<View>(this, R.id.btn_webview_close).setOnClickListener(ClickDispatcher(this, 7))
        ActivityCompat.requireViewById<WebView>(this, R.id.webview).apply {
            settings.javaScriptEnabled = true
            // A plain WebViewClient keeps the links loading inside this WebView instead of handing
            // them to a browser.
            webViewClient = WebViewClient()
            loadUrl(intent.getStringExtra("URL_CUSTOM").orEmpty())
        }
    }
}
