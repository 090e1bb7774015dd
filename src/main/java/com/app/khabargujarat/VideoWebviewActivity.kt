/*
 * Plays a news item's embedded video full screen and in landscape inside a WebView. The NewsBean
 * arrives as a serializable intent extra. Backslashes are stripped from its first embed snippet, a
 * regex pulls out the src URL, and that URL is loaded. When a page finishes loading, injected
 * JavaScript starts its first video element. Back presses, including taps on the on-screen back
 * image, step back through the WebView history before the activity closes.
 */
package com.app.khabargujarat

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.app.khabargujarat.models.NewsBean
import com.khabargujarat.R

import kotlinx.android.synthetic.main.activity_video_webview.*

import java.util.regex.Pattern

class VideoWebviewActivity : BaseActivity() {

    override fun onBackPressed() {
        // Back moves through the WebView's own history first, so pages reached from the embed are
        // left one at a time before the activity finishes.
        if (wvVideo != null && wvVideo.canGoBack()) {
            wvVideo.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_webview)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        // hide the status bar while the video plays
        val decorView = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        val webSettings = wvVideo.settings
        webSettings.javaScriptEnabled = true
        webSettings.allowFileAccess = true
        imgBackVideoView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })

        if (intent != null && intent.hasExtra("NEWSMODEL")) {
            val newsBean = intent.getSerializableExtra("NEWSMODEL") as NewsBean
            // Takes only the first embed; an empty list throws here.
            val videoIframe = newsBean.metadata.mvp_video_embed[0]
            val videoIframeWithoutBackslash = videoIframe.replace("\\", "")
            val pattern = Pattern.compile("src=\"([^\"]+)\"")
            val matcher = pattern.matcher(videoIframeWithoutBackslash)
            // With no src attribute nothing is loaded and the WebView stays blank.
            val srcLink = if (matcher.find()) matcher.group(1) else null
            wvVideo.getSettings().setPluginState(WebSettings.PluginState.ON)
            wvVideo.webChromeClient = VideoChromeClient()
            wvVideo.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    // Runs after every finished page load and starts only the first video element
                    // in the document.
                    wvVideo.loadUrl("javascript:(function() { document.getElementsByTagName('video')[0].play(); })()")
                }
            }
            if (srcLink != null) wvVideo.loadUrl(srcLink)
        }
    }
}
