/*
 * Chrome client whose only override ignores page load progress updates.
 */
package com.app.khabargujarat

import android.webkit.WebChromeClient
import android.webkit.WebView

class VideoChromeClient : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {}
}
