package com.zalnono.f1.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.zalnono.f1.TvApplication
import com.zalnono.f1.ui.main_browse.BrowseActivity
import com.zalnono.f1.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.model.FrameworkMethod
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.annotation.LooperMode
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import server.StandInServer
import java.io.File
import java.lang.reflect.Method
import java.nio.file.Path

/**
 * The apps' starts under Robolectric (the app's host here), each also the test of its job. Starts the server
 * stand-in, lets Robolectric create the application (the manifest's MobileApplication, or TvApplication on a
 * television screen), opens the launcher activity, follows each activity it starts or recreates (as the system
 * would) until the home shows the rail that the stand-in served, prints the texts on screen and saves a PNG to
 * target/. README: `mvn -B test -Dtest=AppStartTest#phone` and `-Dtest=AppStartTest#tv`.
 */
@RunWith(AppStartTest.DeviceOrderRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyLoad.ON)
class AppStartTest {

    /** As a device does, installs the manifest's content providers (Firebase's init) before Application.onCreate. */
    class DeviceOrderRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
        override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
            val environment = (sandbox as AndroidSandbox).testEnvironment
            environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.java).invoke(environment, true)
            super.beforeTest(sandbox, method, bootstrappedMethod)
        }
    }

    private lateinit var server: StandInServer

    @Before fun startServer() {
        // The host's part: a device has an ANDROID_ID before any app starts.
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "robolectric-device")
        server = StandInServer(Path.of("")).start(StandInServer.DEFAULT_PORT)
    }

    @After fun stopServer() = server.stop()

    @Test fun phone() = start(SplashActivity::class.java, "NavigationDrawerActivity", "phone-start.png", "Latest Replays")

    @Config(application = TvApplication::class, qualifiers = "w960dp-h540dp-land-television")
    @Test fun tv() = start(BrowseActivity::class.java, "BrowseActivity", "tv-start.png", "Latest Replays")

    private fun start(launcher: Class<out Activity>, home: String, png: String, servedRail: String) {
        var activity: Activity = Robolectric.buildActivity(launcher).setup().get()
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.isDestroyed) {
                // the activity recreated itself (the TV home does once the start chain has built its component)
                ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).firstOrNull()
                    ?.let { activity = it }
            }
            val next: Intent? = shadowOf(activity).nextStartedActivity
            if (next != null) {
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(next.component!!.className) as Class<Activity>
                activity = Robolectric.buildActivity(cls, next).setup().get()
            } else if (activity.javaClass.simpleName == home && servedRail in texts(activity.window.decorView)) {
                break
            } else {
                Thread.sleep(100)
            }
        }
        val root = activity.window.decorView
        val texts = texts(root)
        println("On screen: ${activity.javaClass.name}")
        texts.forEach { println("  $it") }
        save(root, File("target/$png"))
        assertEquals(home, activity.javaClass.simpleName)
        assertTrue("the home shows the rail that the server stand-in served", servedRail in texts)
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun save(view: View, file: File) {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1),
            Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved ${file.path}")
    }
}
