/*
 * Shows a web page in a WebView while dr mode is on. The URL comes from the intent extra set by
 * showDrModeWebView. When a DrModeState arrives with enabled false, the activity reopens
 * NavigationDrawerActivity and finishes. The chrome client lets web video go full screen by adding
 * its view to the window's decor view, and restores the orientation and system UI when that view
 * is hidden. Back first steps through the WebView's history and only then moves the task to the
 * background.
 */
package com.zalnono.f1.ui.drmode

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.zalnono.f1.databinding.ActivityDrModeBinding
import com.zalnono.f1.di.AppComponent
import com.zalnono.f1.interactors.drmode.DrModeState
import com.zalnono.f1.ui.BaseActivity
import com.zalnono.f1.ui.menu.NavigationDrawerActivity

class DrModeActivity : BaseActivity() {

    private lateinit var webview: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppComponent.of(this)?.inject(this)

        ActivityDrModeBinding.inflate(layoutInflater).apply {
            setContentView(root)
            // The field is kept so onBackPressed and the final loadUrl can use the WebView outside
            // this binding scope.
            this@DrModeActivity.webview = this.webview
        }.also {
            it.webview.settings.javaScriptEnabled = true
            it.webview.settings.mediaPlaybackRequiresUserGesture = false
            it.webview.settings.javaScriptCanOpenWindowsAutomatically = true
            it.webview.webChromeClient = object : WebChromeClient() {

                private var mCustomView: View? = null
                private var mCustomViewCallback: CustomViewCallback? = null
                private var mOriginalOrientation = 0
                private var mOriginalSystemUiVisibility = 0

                override fun onShowCustomView(paramView: View, paramCustomViewCallback: CustomViewCallback) {
                    // A show request that arrives while a custom view is attached hides the
                    // current one instead of stacking a second view.
                    if (mCustomView != null) {
                        onHideCustomView()
                        return
                    }
                    mCustomView = paramView
                    // These values are saved here so onHideCustomView can put them back when full
                    // screen ends.
                    mOriginalSystemUiVisibility = window.decorView.systemUiVisibility
                    mOriginalOrientation = requestedOrientation
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
                    mCustomViewCallback = paramCustomViewCallback
                    (window.decorView as FrameLayout).addView(
                        mCustomView,
                        FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    )
                    // Immersive sticky fullscreen with hidden navigation
                    window.decorView.systemUiVisibility = 3846
                }

                override fun onHideCustomView() {
                    (window.decorView as FrameLayout).removeView(mCustomView)
                    mCustomView = null
                    window.decorView.systemUiVisibility = mOriginalSystemUiVisibility
                    requestedOrientation = mOriginalOrientation
                    // This tells the WebView the full-screen view is gone; clearing the callback
                    // afterwards lets the next show start fresh.
                    mCustomViewCallback!!.onCustomViewHidden()
                    mCustomViewCallback = null
                }
            }
            it.webview.webViewClient = WebViewClient()
        }

        webview.loadUrl(getUrl(intent))
    }

    override fun onDrModeState(state: DrModeState) {
        if (!state.enabled) {
            startActivity(Intent(this, NavigationDrawerActivity::class.java))
            finish()
        }
    }

    /**
     * When the extra is present and the authentication use case reports a logged-in user,
     * "&skipLogin=true" is appended. For example, "page?id=7" becomes "page?id=7&skipLogin=true".
     * A missing use case or a logged-out user keeps the URL unchanged, and a missing extra gives
     * an empty string.
     */
    private fun getUrl(intent: Intent?): String {
        val urlExtra = intent?.extras?.getString(URL_EXTRA)
        if (urlExtra !== null) {
            getAuthenticationUseCase()?.let {
                if (it.isLoggedIn) {
                    return "$urlExtra&skipLogin=true"
                }
            }
        }
        return urlExtra ?: ""
    }

    override fun onBackPressed() {
        if (webview.canGoBack()) {
            webview.goBack()
        } else {
            // The activity stays alive in its task instead of finishing, so leaving the web
            // history does not close dr mode.
            moveTaskToBack(true)
        }
    }

    companion object {
        private const val URL_EXTRA = "urlExtra"

        fun showDrModeWebView(activity: Activity, url: String) {
            val intent = Intent(activity, DrModeActivity::class.java)
            // CLEAR_TASK removes the existing activities, so this activity becomes the task's only
            // one; the caller also finishes itself.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra(URL_EXTRA, url)
            activity.startActivity(intent)
            activity.finish()
        }
    }
}
