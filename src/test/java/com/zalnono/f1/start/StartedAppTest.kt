/*
 * Runs the real app under Robolectric against a StandInServer and plays the system's part in
 * moving between activities. startServer and stopServer bracket every test, and start builds the
 * launcher and hands it to follow. follow loops: it advances the paused main looper and closes
 * finished activities under the top. It launches the next in-app intent the current activity
 * started and returns once done holds. Otherwise it pops a finished top and hands its result to
 * the activity that asked. stack, stopped, results and opened are per-test state changed only by
 * start and follow. The view helpers read what a user would see.
 */
package com.zalnono.f1.start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zalnono.f1.R
import host.InstrumentationWithStarters
import androidx.test.platform.app.InstrumentationRegistry
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.junit.runners.model.FrameworkMethod
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity.IntentForResult
import org.robolectric.shadow.api.Shadow
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import server.StandInServer
import java.io.File
import java.lang.reflect.Method
import java.nio.file.Path
import java.time.Duration

/**
 * Base of the tests that run the started app: starts the server stand-in, lets Robolectric create the application
 * (the manifest's MobileApplication, or the TvApplication that a subclass's @Config names), and follows each
 * activity the app starts or recreates, as the system would. [start] runs the launcher to the home; [follow] then
 * goes on after a tap or an opener's call.
 */
@RunWith(StartedAppTest.DeviceOrderRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyLoad.ON)
abstract class StartedAppTest {

    /** As a device does, installs the manifest's content providers (Firebase's init) before Application.onCreate. */
    class DeviceOrderRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
        /**
         * The environment's setter is looked up by reflection on its runtime class and called
         * before super.beforeTest, so the flag is in place when that call prepares the test.
         */
        override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
            val environment = (sandbox as AndroidSandbox).testEnvironment
            environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.java).invoke(environment, true)
            super.beforeTest(sandbox, method, bootstrappedMethod)
        }
    }

    /**
     * Set in startServer before each test, so the config helpers and stopServer can use it;
     * stopServer stops it after each test.
     */
    protected lateinit var server: StandInServer

    @Before fun startServer() {
        // The host's part: a device has an ANDROID_ID before any app starts.
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "robolectric-device")
        server = StandInServer(Path.of("")).start(StandInServer.DEFAULT_PORT)
    }

    @After fun stopServer() = server.stop()

    /** Has the app poll the stand-in's DR mode status each second instead of each minute (before the start). */
    protected fun pollDrModeEachSecond() = server.config.getAsJsonObject("config").getAsJsonObject("DR_MODE").run {
        addProperty("NORMAL_MODE_REQUEST_INTERVAL_MILLIS", 1000)
        addProperty("DR_MODE_REQUEST_INTERVAL_MILLIS", 1000)
    }

    /** The activities the app has open, the current one last, each with the start it came from. */
    private val stack = ArrayList<Pair<ActivityController<out Activity>, IntentForResult?>>()

    /** The results not yet given back, each with the activity that started for it (given as that one resumes). */
    private val results = ArrayList<Pair<Activity, () -> Unit>>()
    /**
     * The instrumentation's shadow records which activity started each intent; follow asks it
     * where a result belongs.
     */
    private val starters get() = Shadow.extract<InstrumentationWithStarters>(InstrumentationRegistry.getInstrumentation())

    /** The activities in [stack] stopped under an opaque one. */
    private val stopped = HashSet<Activity>()

    /** The simple names of the activities the app started, in order. */
    protected val opened = ArrayList<String>()

    /** Opens [launcher] and follows the app until [home] shows [servedText]; returns the home activity. */
    protected fun start(launcher: Class<out Activity>, home: String, servedText: String): Activity {
        // setup takes the launcher through create, start and resume; it has no opening start,
        // hence the null.
        stack += Robolectric.buildActivity(launcher).setup() to null
        return follow(stack.last().first.get()) {
            // a start without a subscription shows the phone's subscription widget first: the user goes on to explore
            if (it.javaClass.simpleName == "SubscriptionWidgetActivity" && !it.isFinishing) it.findViewById<View>(R.id.label_explore).performClick()
            // the home offers the push notifications onboarding (unless it is the screen asked for): the user skips it with back
            if (it.javaClass.simpleName == "NotificationsOnboardActivity" && home != it.javaClass.simpleName && !it.isFinishing)
                (it as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
            // Only when both the class and the served text match does follow return; any other
            // false keeps the loop going.
            it.javaClass.simpleName == home && servedText in texts(it.window.decorView)
        }
    }

    /**
     * Runs the main looper from [from] (the current activity) until [done] holds for the current activity, and
     * returns it; fails when 60 s pass first. As the system does, it opens each started activity over the current one
     * (which pauses, and stops unless the new one is translucent), destroys the finished ones and, when the current one has finished, resumes the one
     * below; each activity gets the results of those it started for a result as it resumes. A recreated activity
     * takes its place.
     */
    protected fun follow(from: Activity, done: (Activity) -> Boolean): Activity {
        // The deadline is wall-clock time, so a test fails after 60 s of real time, whatever the
        // looper clock shows.
        val deadline = System.currentTimeMillis() + 60_000
        // Falls back to from when the stack is empty, which happens for activities that were not
        // built by start.
        fun current() = stack.lastOrNull()?.first?.get() ?: from
        while (System.currentTimeMillis() < deadline) {
            // the main looper's clock goes on with the real one: frames, animations and timers run
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Only activities under the top are closed here; a finishing top is handled below, so
            // its result reaches its starter and its opener resumes first.
            stack.dropLast(1).filter { it.first.get().isFinishing }.forEach { it.first.close(); stack -= it }
            // Reading the next started intent also removes it from the shadow, so each start is
            // handled once; a start made without a result has a negative requestCode.
            val next = shadowOf(current()).nextStartedActivityForResult
            // the system hands an intent to the activity it resolves to: one of another app (a browser link) leaves this app as it is
            val target = next?.intent?.resolveActivity(current().packageManager)
            // An intent that resolves to nothing or to another package has been read and is
            // dropped, leaving the stack as it is.
            if (next != null && target?.packageName == current().packageName) {
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(target.className) as Class<Activity>
                opened += cls.simpleName
                val below = stack.lastOrNull()?.first?.pause()
                // The intent goes to buildActivity so the new activity's getIntent returns it; the
                // IntentForResult is kept for the return path.
                stack += Robolectric.buildActivity(cls, next.intent).setup() to next
                // a translucent activity leaves the one below it visible: that one pauses but does not stop
                if (current().obtainStyledAttributes(intArrayOf(android.R.attr.windowIsTranslucent))
                        .run { getBoolean(0, false).also { recycle() } }.not()) below?.stop()?.let { stopped += it.get() }
            } else if (done(current())) {
                return current()
            } else if (current().isFinishing && stack.size > 1) {
                // start is the IntentForResult that opened top, or null for the launcher.
                val (top, start) = stack.removeAt(stack.size - 1)
                // The top pauses before its opener comes back, in the system's order of pausing
                // the old one before resuming the new one.
                val opener = stack.last().first.also { top.pause() }
                // Only an opener that was stopped gets restart; one left under a translucent
                // activity just resumes.
                if (stopped.remove(opener.get())) opener.restart()
                // the result goes to the activity that started this one for it (not always the one below), as it resumes;
                // Robolectric sends an activity's intent sender from the application: its result goes to the one below
                val starter = start?.takeIf { it.requestCode >= 0 }?.let { starters.starterOf(it.intent) ?: opener.get() }
                // The result code and data are read from top's shadow before top is closed;
                // delivery is queued to run when the starter resumes.
                if (starter != null) shadowOf(top.get()).run { resultCode to resultIntent }.let { (code, data) ->
                    results += starter to { shadowOf(starter).receiveResult(start.intent, code, data) } }
                // filter makes a copy, so removing while iterating is fine; results owed to
                // activities further down wait until those resume.
                results.filter { it.first === opener.get() }.forEach { results -= it; it.second() }
                opener.resume()
                // top is destroyed only after the opener has resumed.
                top.close()
            } else {
                // Real time passes between looper passes, so the server and other threads can
                // answer before the next check.
                Thread.sleep(100)
            }
        }
        // The message lists the current activity's texts and the shown dialogs' texts, to show
        // where the app stopped.
        throw AssertionError("follow: not done in 60 s on ${current().javaClass.name}: " +
            "${texts(current().window.decorView)}, dialogs ${shownDialogs(current()).map { d -> d.view?.let { texts(it) } }}")
    }

    /** Whether [view] is shown whole inside its window, with a size (scaled, as by a focus zoom): as a user sees it. */
    protected fun onScreen(view: View): Boolean = android.graphics.Rect().let {
        // For example, a 200 by 100 view at scale 1.1 needs a visible rectangle of at least 220 by
        // 110, so a view clipped by its parent fails; the scaled sizes are truncated by toInt.
        view.isShown && view.getGlobalVisibleRect(it) &&
            it.width() >= (view.width * view.scaleX).toInt() && it.height() >= (view.height * view.scaleY).toInt()
    }

    /** The texts of the visible text views under [view], the shown dialogs' included (see [shownDialogs]). */
    protected fun texts(view: View): List<String> = when {
        // INVISIBLE and GONE both hide the whole subtree, so the recursion stops there.
        view.visibility != View.VISIBLE -> emptyList()
        // Blank texts are skipped, so an empty label adds no entry.
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        // Children are read in drawing order, so the list follows the layout's tree order.
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The dialog fragments shown by [activity] and its fragments. */
    protected fun shownDialogs(activity: Activity): List<DialogFragment> {
        // Child fragment managers are searched only for added fragments, which includes the
        // dialogs' own children.
        fun of(fm: FragmentManager): List<DialogFragment> = fm.fragments.flatMap { f: Fragment ->
            listOfNotNull(f as? DialogFragment) + (if (f.isAdded) of(f.childFragmentManager) else emptyList())
        }
        // An activity that is not a FragmentActivity has no fragments to search, so the list is
        // empty.
        return (activity as? FragmentActivity)?.let { of(it.supportFragmentManager) } ?: emptyList()
    }

    /** Prints the texts on [activity]'s screen and saves a PNG of it to target/[png]. */
    protected fun show(activity: Activity, png: String) {
        val root = activity.window.decorView
        println("On screen: ${activity.javaClass.name}")
        texts(root).forEach { println("  $it") }
        // Both sizes are kept at 1 or more because createBitmap rejects a zero size, as for a root
        // that is not yet laid out.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1),
            Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/$png")
        // The path is relative to the working directory, and target/ is created when it is
        // missing.
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved ${file.path}")
    }

    companion object {
        /** The first view under [view] (itself included) that [pick] accepts. */
        fun find(view: View, pick: (View) -> Boolean): View? = when {
            // Search is depth-first with a parent before its children, so the first match in child
            // order wins.
            pick(view) -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), pick) }
            else -> null
        }
    }
}
