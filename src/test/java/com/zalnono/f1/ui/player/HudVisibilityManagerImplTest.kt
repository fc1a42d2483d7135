/*
 * Drives HudVisibilityManagerImpl over the TV player's inflated layout with time under test
 * control. Rx computation timers run on a TestScheduler and main-thread Rx work runs at once,
 * while view fades run on Robolectric's paused main looper. The TvApplication is attached by
 * reflection with a TvComponent proxy. empty proxies log method names to calls and, for inject,
 * fill each null interface field of the target with another proxy. after advances the timers, then
 * idles the looper so fades finish.
 */
package com.zalnono.f1.ui.player

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import com.zalnono.f1.BaseApplication
import com.zalnono.f1.R
import com.zalnono.f1.TvApplication
import com.zalnono.f1.analytics.interactors.video.VideoPlayerAnalyticsInteractor
import com.zalnono.f1.di.TvComponent
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.start.AppStartTest
import com.zalnono.f1.tv.databinding.ActivityPlayerBitmovinBinding
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = AppStartTest.TV)
class HudVisibilityManagerImplTest {

    /**
     * The handlers are set in a field initializer, before hud is built, so every timer it creates
     * runs on clock; reset restores them after each test.
     */
    private val clock = TestScheduler().also { clock ->
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        // trampoline runs main-thread work in place on the calling thread, so a timer's effect
        // happens inside advanceTimeBy.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }
    private val calls = mutableListOf<String>()
    // The player's layout is inflated as in the TV app, not started: its component leaves each view's
    // services empty (null answers), the HUD reads the app's resources only.
    private val app: BaseApplication = TvApplication().also { app ->
        ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
            .apply { isAccessible = true }.invoke(app, RuntimeEnvironment.getApplication())
        // The component proxy's inject calls fill the views' interface fields with empty proxies.
        TvApplication::class.java.getDeclaredField("tvComponent").apply { isAccessible = true }.set(app, empty(TvComponent::class.java))
    }
    /**
     * Views that ask for the application context get app, which holds the component proxy, rather
     * than Robolectric's application.
     */
    private val binding = ActivityPlayerBitmovinBinding.inflate(LayoutInflater.from(object : ContextThemeWrapper(app, R.style.TvTheme) {
        override fun getApplicationContext() = app
    }))
    private val hud = HudVisibilityManagerImpl(binding, app, empty(VideoPlayerAnalyticsInteractor::class.java), 8,
        FirstPlaybackHelpToastDelegateTv(empty(DictionaryRepo::class.java)))

    /**
     * Every call on any proxy, inject included, is logged by method name, and every call answers
     * null.
     */
    private fun <T> empty(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
        calls += method.name
        // args[0] is the object being injected; only its null fields of interface type get a
        // proxy, and other fields stay as they are.
        if (method.name == "inject") args[0].javaClass.declaredFields.filter { it.type.isInterface }.forEach {
            it.isAccessible = true
            if (it.get(args[0]) == null) it.set(args[0], empty(it.type))
        }
        null
    })

    @Before
    fun startHidden() {
        // Views run their fades once they are in a window.
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(binding.root)
        // The HUD is hidden and any pending fade runs, so every test starts with controls and
        // switcher hidden.
        hud.hideHudImmediately(false)
        after(0)
    }

    @After
    fun reset() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /** Lets the timers' seconds pass, then the fades run. */
    private fun after(seconds: Long) {
        // advanceTimeBy fires every timer due within the span, in order; the looper second then
        // lets fades started by them end.
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private val controls get() = binding.customUi.controlsViewContainer.visibility == View.VISIBLE
    private val switcher get() = binding.channels.visibility == View.VISIBLE
    private fun key(code: Int, action: Int = KeyEvent.ACTION_DOWN) = hud.dispatchKeyEvent(KeyEvent(action, code))

    @Test
    fun theHudHidesFiveSecondsAfterTheLastKey() {
        hud.showHud(false)
        after(4)
        assertTrue(controls && switcher)
        // false means the event was not consumed, so it goes on to the focused control.
        assertFalse("a key on a shown HUD goes on to the controls", key(KeyEvent.KEYCODE_DPAD_LEFT))
        // The key at 4 s restarts the 5 s delay: at 8 s the HUD still shows, and at 9 s, 5 s after
        // the key, both parts hide.
        after(4)
        assertTrue("the key restarted the delay", controls)
        after(1)
        assertFalse(controls || switcher)
    }

    @Test
    fun theFirstKeyOnAHiddenHudOnlyBringsItBack() {
        // Back on a hidden HUD returns false and an ACTION_UP centre key also returns false;
        // neither brings the controls back.
        assertFalse(key(KeyEvent.KEYCODE_BACK))
        assertFalse(key(KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.ACTION_UP))
        after(0)
        assertFalse(controls)
        // Only the centre key's down press is consumed, and it shows controls and switcher
        // together.
        assertTrue(key(KeyEvent.KEYCODE_DPAD_CENTER))
        after(0)
        assertTrue(controls && switcher)
    }

    @Test
    fun aHeldHudStaysAndTheOpenDriversListHidesItAfterTenSeconds() {
        // The open drivers list holds the HUD through 60 s; resetTimers then starts a 10 s hide,
        // so the HUD shows at 9 s and is hidden at 10 s.
        hud.toggleDriversList()
        after(60)
        assertTrue(controls && switcher)
        hud.resetTimers()
        after(9)
        assertTrue(controls)
        after(1)
        assertFalse(controls)
    }

    @Test
    fun openSettingsHideTheHudAndTakeNoKeysUntilClosed() {
        hud.showHud(false)
        // While settings are open, keys return false and showHud leaves the controls hidden;
        // settingsClosed makes keys consumed again.
        hud.settingsOpened(false)
        after(0)
        assertFalse(key(KeyEvent.KEYCODE_DPAD_UP))
        hud.showHud(false)
        after(0)
        assertFalse(controls)
        hud.settingsClosed()
        assertTrue(key(KeyEvent.KEYCODE_DPAD_UP))
    }

    @Test
    fun whileCastingTheControlsStayAndTheSwitcherNeverShows() {
        // showHud(true), used while casting, keeps the controls past the 5 s delay and never shows
        // the switcher.
        hud.showHud(true)
        after(4)
        assertFalse(switcher)
        after(1)
        assertTrue(controls)
        assertFalse(switcher)
    }

    @Test
    fun aDismissibleLiveNowBannerTimesOutOnceThenComesBackWithTheHud() {
        val banner = binding.customUi.tvLiveNowLayout.root
        // The banner starts clickable. After 8 s it is not, with one onLiveNowTimeout logged.
        // showHud makes it clickable again, and the 5 s HUD hide after resetTimers removes it
        // without logging a second timeout.
        hud.setupLiveNowBannerInitialPosition(false)
        assertTrue(banner.isClickable)
        after(8)
        assertFalse(banner.isClickable)
        assertEquals(1, calls.count { it == "onLiveNowTimeout" })
        hud.showHud(false)
        assertTrue(banner.isClickable)
        hud.resetTimers()
        after(5)
        assertFalse(banner.isClickable)
        assertEquals("a permanent banner's hiding is not a timeout", 1, calls.count { it == "onLiveNowTimeout" })
    }
}
