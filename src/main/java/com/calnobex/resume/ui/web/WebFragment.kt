/*
 * Shows a web page in a WebView using the fragment's "url" argument, and adds a floating button
 * that sends the same address out in a view intent. initialView applies the settings, installs the
 * client, loads the page and then wires the button, looking each view up again from the fragment's
 * root view.
 */
package com.calnobex.resume.ui.web

import android.content.Intent
import android.net.Uri
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.calnobex.resume.R
import com.calnobex.resume.base.BaseFragment

class WebFragment : BaseFragment() {
    override fun getLayout() = R.layout.fragment_web

    override fun initialView() {
        view!!.findViewById<WebView>(R.id.webView).settings.javaScriptEnabled = true
        view!!.findViewById<WebView>(R.id.webView).settings.blockNetworkImage = false;
        view!!.findViewById<WebView>(R.id.webView).settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        view!!.findViewById<WebView>(R.id.webView).settings.setSupportZoom(true);
        view!!.findViewById<WebView>(R.id.webView).settings.useWideViewPort = true;
        view!!.findViewById<WebView>(R.id.webView).settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN;
        view!!.findViewById<WebView>(R.id.webView).settings.loadWithOverviewMode = true;
        // A missing argument becomes an empty string, which is then both loaded and later parsed
        // by the button.
        val url = arguments?.getString("url").orEmpty()
        view!!.findViewById<WebView>(R.id.webView).setWebViewClient(object : WebViewClient() {
            // Returning false lets the WebView itself load every link followed inside the page,
            // rather than handing it to another app.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
               return false

            }
        })
        view!!.findViewById<WebView>(R.id.webView).loadUrl(url)
        view!!.findViewById<FloatingActionButton>(R.id.webFlaBtn).setOnClickListener {
            val uri: Uri = Uri.parse(url)
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            intent.data = uri
            startActivity(intent)
        }

    }
}
