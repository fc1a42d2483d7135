// Stand-in for the Sourcepoint consent library's WebView.preloadConsent extension.
package com.sourcepoint.cmplibrary.util.extensions

import android.webkit.WebView
import com.sourcepoint.cmplibrary.model.exposed.SPConsents

/**
 * The stand-in never reports a granted consent, so it has none to hand to a web page.
 */
fun WebView.preloadConsent(consents: SPConsents) {
}
