package com.zalnono.f1.screens.phone

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.sun.net.httpserver.HttpServer
import com.zalnono.f1.R
import com.zalnono.f1.screens.PlayStoreStandIn
import com.zalnono.f1.ui.details.VideoPageActivity
import com.zalnono.f1.ui.upgrades.UpgradesActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import server.StandInServer
import java.net.InetAddress
import java.net.InetSocketAddress

/** Links into the app: f1: VIEW intents, which the manifest gives DeepLinksActivity, opened on a signed-in phone. */
class DeepLinkScreensTest : PhoneScreenTest() {

    /** A detail link without a referrer opens the video page of that item, with the details the stand-in serves. */
    @Test fun detailWithoutReferrer() {
        val home = signIn(home(), "pro.viewer@example.com", "Paddock-2026")
        val page = follow(open(home, "f1://app/detail/5006")) { it is VideoPageActivity && "Tech Talk: Floors and Diffusers" in texts(it.window.decorView) }
        show(page, "phone-deep-link-detail.png")
        assertTrue(listOf("Tech Talk: Floors and Diffusers", "Add to My List").all { onScreen(findText(page.window.decorView, it)!!) })
        assertTrue(opened.toString(), "DeepLinksActivity" in opened)
    }

    /** On the linked page, a My List answer whose result code is not OK leaves the My List button usable again. */
    @Test fun myListNotOk() {
        val home = signIn(home(), "pro.viewer@example.com", "Paddock-2026")
        val page = follow(open(home, "f1://app/detail/5006")) { it is VideoPageActivity && findText(it.window.decorView, "Add to My List") != null }
        server.stop()
        val notOk = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), StandInServer.DEFAULT_PORT), 0)
        notOk.createContext("/") { e ->
            val body = "{\"resultCode\":\"ERROR\"}".toByteArray()
            e.sendResponseHeaders(200, body.size.toLong())
            e.responseBody.use { it.write(body) }
        }
        notOk.start()
        try {
            tap(page.window.decorView, "Add to My List")
            follow(page) { it.findViewById<View>(R.id.my_list_button).isEnabled }
        } finally {
            notOk.stop(0)
        }
    }

    /** A props-page link for a signed-in Access viewer, whose next best action is the upgrade, opens the upgrade page. */
    @Test fun propsPage() {
        PlayStoreStandIn.install(RuntimeEnvironment.getApplication(), "access.viewer@example.com")
        val home = signIn(home(), "access.viewer@example.com", "Grid-Walk-77")
        // the link comes once the viewer's plans are known: the drawer then offers the upgrade
        follow(home) { openDrawer(it); findText(it.window.decorView, "Upgrade") != null }
        val upgrades = follow(open(home, "f1://app/props-page")) { it is UpgradesActivity && "£79.99" in texts(it.window.decorView) }
        show(upgrades, "phone-deep-link-props.png")
        assertTrue(opened.toString(), "DeepLinksActivity" in opened)
    }

    /** Opens [link] as the system does for a VIEW intent: in the activity the manifest names for it, over [home]. */
    private fun open(home: Activity, link: String): Activity {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        val target = home.packageManager.resolveActivity(intent, 0)!!.activityInfo
        home.startActivity(intent.setClassName(target.packageName, target.name))
        return home
    }
}
