/*
 * Screen tests on a signed-in phone. One walks the drawer, settings and account screens to the
 * deletion row and checks the web page it loads. The other reopens the home through a deep link
 * and checks that the consent popup appears and goes away. Each step waits for the next activity
 * by a condition on its texts or class before acting, and screenshots record the screens along the
 * way.
 */
package com.zalnono.f1.screens.phone

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import com.zalnono.f1.R
import com.zalnono.f1.ui.deeplinks.DeepLinksActivity
import com.zalnono.f1.ui.dialog.TargetedUserConsentPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * Account deletion: the signed-in user's drawer button opens the settings, whose account row opens the account
 * screen; its deletion row opens WebViewActivity on the deletion page the stand-in's dictionary names. A subscriber
 * of a country whose consent the stand-in's config asks for, and whose profile holds none, is asked when the app's
 * home opens anew; continuing records the consent and closes the popup.
 */
class AccountScreensTest : PhoneScreenTest() {

    @Test fun accountDeletionOpensWebPage() {
        val home = signIn(home(), "pro.viewer@example.com", "Paddock-2026")
        openDrawer(home)
        follow(home) { "Pat" in texts(it.window.decorView) }
        tap(home.window.decorView, "Pat")
        val settings = follow(home) { "Enhanced settings my account title" in texts(it.window.decorView) }
        settle()
        show(settings, "phone-settings-signed-in.png")
        tap(settings.window.decorView, "Pat Rowe")
        // The account activity is matched by its simple class name, since its class isn't imported
        // here.
        val account = follow(settings) { it.javaClass.simpleName == "MyAccountActivity" }
        settle()
        show(account, "phone-my-account.png")
        // The row's click area is its main layout, which lies over the button's text.
        val row = (findText(account.window.decorView, "Google account deletion button")!!.parent as android.view.View)
            .findViewById<android.view.View>(R.id.main_layout)
        // The row must be laid out on screen, not just present in the view tree, before it is
        // clicked.
        assertTrue(onScreen(row))
        row.performClick()
        val web = follow(account) { it.javaClass.simpleName == "WebViewActivity" }
        settle()
        show(web, "phone-webview.png")
        assertEquals("http://127.0.0.1:18480/static/delete-account",
            shadowOf(web.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }

    @Test fun homeOpenedByLinkAsksSubscriberForConsent() {
        val home = signIn(home(), "consent.viewer@example.com", "Chicane-19")
        // a link to the app (a web page's or a push message's) opens the home anew
        home.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("f1://page/395"), home, DeepLinksActivity::class.java))
        // A popup counts only while it is resumed, so one that is dismissed but not yet removed
        // doesn't count.
        fun popup(it: Activity) = shownDialogs(it).firstOrNull { d -> d is TargetedUserConsentPopup && d.isResumed }
        // Waits for an activity other than the signed-in home, and it must show the popup.
        val linked = follow(home) { it !== home && popup(it) != null }
        val popup = checkNotNull(popup(linked)) { "no consent popup" }
        show(linked, "phone-targeted-consent.png")
        assertTrue("Targeted consent popup title" in texts(popup.requireView()))
        // The clickable view may be R.id.btn itself or a view inside it, so the first clickable
        // one is clicked.
        find(popup.requireView().findViewById(R.id.btn)) { it.isClickable }!!.performClick()
        // Dismissal counts as done only when no resumed popup remains.
        follow(linked) { popup(it) == null }
    }
}
