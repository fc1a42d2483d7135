/*
 * Sets up a WebView as a transparent overlay that loads a page bundled in the app assets, with
 * JavaScript and DOM storage turned on and scrolling and overscroll turned off. Both constructors
 * call init right after the superclass constructor, so every instance gets the same setup. The two
 * public gesture detector fields are never assigned here and start as null.
 */
package com.evnono.clearvrview;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;

class EvnonoWebView extends WebView {

    /**
     * The instance hash code is part of the logger tag, so log lines from several web views can be
     * told apart.
     */
    final TMLoggerSubcomponent LOG_SUBCOMPONENT = new TMLoggerSubcomponent("EvnonoWebView", hashCode(), LogComponent.SDK);
    public ScaleGestureDetector scaleGestureDetector;
    public GestureDetector gestureDetector;

    public EvnonoWebView(Context context) {
        super(context);
        init(context);
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        TMLogger.debug(LOG_SUBCOMPONENT, "EvnonoWebView finalized. %s", this.toString());
    }

    public void init(Context context) {
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Transparent background
        setBackgroundColor(Color.TRANSPARENT);
        // On API 26 and later the view draws into a hardware layer. Older versions use a software
        // layer instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            TMLogger.debug(LOG_SUBCOMPONENT, "Initialize WebView with hardware layer type");
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            TMLogger.debug(LOG_SUBCOMPONENT, "Initialize WebView with software layer type");
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        loadUrl("file:///android_asset/tmplayer-ui.html");
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(View.OVER_SCROLL_NEVER);
        // This client only passes console messages on to the default handling.
        setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }

        });
        TMLogger.info(LOG_SUBCOMPONENT, "EvnonoWebView created. %s", this.toString());
    }

    public EvnonoWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
}
