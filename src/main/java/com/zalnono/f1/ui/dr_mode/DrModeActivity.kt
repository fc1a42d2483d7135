/*
 * Shows the DR mode page in a full-screen WebView, taking its URL from an Intent extra. onCreate
 * configures the WebView, including a chrome client that moves HTML fullscreen views onto the
 * window's decor view and back, then loads the URL built by getUrl. The screen leaves itself when
 * a DrModeState reports DR mode off. showDrModeWebView is how other activities open it.
 */
package com.zalnono.f1.ui.dr_mode

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.zalnono.f1.BaseApplication
import com.zalnono.f1.databinding.ActivityDrModeBinding
import com.zalnono.f1.interactors.dr_mode.DrModeState
import com.zalnono.f1.ui.BaseActivity
import com.zalnono.f1.ui.menu.NavigationDrawerActivity

class DrModeActivity : BaseActivity() {

    private lateinit var webview: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appComponent = (application as BaseApplication).getAppComponent(false)
        appComponent?.inject(this)
        val binding = ActivityDrModeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        webview = binding.webview
        val webSettings: WebSettings = webview.settings
        webSettings.javaScriptEnabled = true
        webSettings.mediaPlaybackRequiresUserGesture = false
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webview.webChromeClient = object : WebChromeClient() {
            // Saved by onShowCustomView and restored by onHideCustomView; a non-null mCustomView
            // marks that a fullscreen view is showing.
            private var mOriginalSystemUiVisibility = 0
            private var mOriginalOrientation = 0
            private var mCustomViewCallback: CustomViewCallback? = null
            private var mCustomView: View? = null

            override fun onHideCustomView() {
                (window.decorView as FrameLayout).removeView(mCustomView)
                mCustomView = null
                window.decorView.systemUiVisibility = mOriginalSystemUiVisibility
                requestedOrientation = mOriginalOrientation
                // Assumes onShowCustomView ran first; with no custom view shown, the null callback
                // throws here.
                mCustomViewCallback!!.onCustomViewHidden()
                mCustomViewCallback = null
            }

            override fun onShowCustomView(paramView: View, paramCustomViewCallback: CustomViewCallback) {
                // A second show request while one is already up hides the current view and does
                // not show the new one.
                if (mCustomView != null) {
                    onHideCustomView()
                    return
                }
                mCustomView = paramView
                mOriginalSystemUiVisibility = window.decorView.systemUiVisibility
                mOriginalOrientation = requestedOrientation
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER
                mCustomViewCallback = paramCustomViewCallback
                (window.decorView as FrameLayout).addView(mCustomView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                // Immersive fullscreen: hide status and navigation bars
                window.decorView.systemUiVisibility = 3846
            }
        }
        webview.webViewClient = WebViewClient()
        webview.loadUrl(getUrl(intent))
    }

    /**
     * Only a disabled state acts here: it opens NavigationDrawerActivity and finishes this screen.
     * Enabled states are ignored.
     */
    override fun onDrModeState(state: DrModeState) {
        if (!state.enabled) {
            startActivity(Intent(this, NavigationDrawerActivity::class.java))
            finish()
        }
    }

    /**
     * Returns an empty string when the extra is missing, and a missing authenticationUseCase
     * counts as logged out. For a logged-in user, "page?a=1" becomes "page?a=1&skipLogin=true".
     * The suffix is appended as is, so the URL needs an existing query.
     */
    private fun getUrl(intent: Intent?): String {
        val url = intent?.extras?.getString(URL_EXTRA) ?: return ""
        val isLoggedIn = authenticationUseCase?.isLoggedIn() ?: false
        return if (isLoggedIn) {
            "$url&skipLogin=true"
        } else {
            url
        }
    }

    /**
     * Walks back through the WebView history first; with none left, it sends the task to the
     * background instead of finishing.
     */
    override fun onBackPressed() {
        if (webview.canGoBack()) {
            webview.goBack()
        } else {
            moveTaskToBack(true)
        }
    }

    companion object {
        private const val URL_EXTRA = "urlExtra"

        /**
         * Starts DrModeActivity with url as the extra, then finishes the calling activity.
         */
        fun showDrModeWebView(activity: Activity, url: String) {
            val intent = Intent(activity, DrModeActivity::class.java)
            intent.flags = 268468224
            intent.putExtra(URL_EXTRA, url)
            activity.startActivity(intent)
            activity.finish()
        }
    }
}
