/*
 * Starts each app from its launcher with StartedAppTest's machinery and checks that it reaches its
 * home activity showing RAIL. The phone test also expects the subscription widget to have been
 * opened on the way. It then opens the navigation drawer to read the served menu. The TV test runs
 * under TvApplication with the TV qualifiers. check is the shared end of both: a screenshot, the
 * home's simple class name and the rail's text.
 */
package com.zalnono.f1.start

import android.os.Looper
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.zalnono.f1.R
import com.zalnono.f1.TvApplication
import com.zalnono.f1.ui.main_browse.BrowseActivity
import com.zalnono.f1.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The apps' starts under Robolectric (the app's host here), each also the test of its job: the launcher activity
 * runs the start chain against the server stand-in until the home shows the rail that the stand-in served; the
 * texts on screen are printed and a PNG saved to target/. README: `mvn -B test -Dtest=AppStartTest#phone` and
 * `-Dtest=AppStartTest#tv`.
 */
class AppStartTest : StartedAppTest() {

    @Test fun phone() {
        val home = start(SplashActivity::class.java, HOME_PHONE, RAIL)
        check(home, HOME_PHONE, "phone-start.png")
        assertTrue("a start without a subscription shows the subscription widget", "SubscriptionWidgetActivity" in opened)
        // The user's swipe from the start edge opens the drawer with the menu that the stand-in served.
        home.findViewById<DrawerLayout>(R.id.drawer_app_layout).openDrawer(GravityCompat.START, false)
        // Opening the drawer without animation still needs the paused main looper to run so the
        // drawer is laid out before the screenshot and the text read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        show(home, "phone-start-menu.png")
        assertTrue("the drawer shows the served menu", "Archive" in texts(home.window.decorView))
    }

    @Config(application = TvApplication::class, qualifiers = TV)
    @Test fun tv() = check(start(BrowseActivity::class.java, HOME_TV, RAIL), HOME_TV, "tv-start.png")

    private fun check(home: android.app.Activity, name: String, png: String) {
        show(home, png)
        // Compared by simple name, which is what start's home argument and the opened list also
        // use.
        assertEquals(name, home.javaClass.simpleName)
        assertTrue("the home shows the rail that the server stand-in served", RAIL in texts(home.window.decorView))
    }

    companion object {
        const val HOME_PHONE = "NavigationDrawerActivity"
        const val HOME_TV = "BrowseActivity"
        const val RAIL = "Latest Replays"
        /**
         * Robolectric qualifiers for a 960 by 540 dp landscape screen in television mode; the TV
         * screen tests reuse them.
         */
        const val TV = "w960dp-h540dp-land-television"
    }
}
