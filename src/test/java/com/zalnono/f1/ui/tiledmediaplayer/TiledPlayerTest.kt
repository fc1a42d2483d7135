package com.zalnono.f1.ui.tiledmediaplayer

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.evnono.clearvrcorewrapper.QuasaRioWrapper
import com.evnono.clearvrview.EvnonoView
import com.zalnono.f1.PackageName
import com.zalnono.f1.ui.tiledmediaplayer.config.DrmConfigFactory
import com.zalnono.f1.ui.tiledmediaplayer.config.TelemetryConfigFactory
import com.zalnono.f1.ui.tiledmediaplayer.eventlistener.TiledPlaybackEventSourceImpl
import gojni.QuasarioCore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/**
 * The phone's tiled player as TiledPlayerFactoryMobile builds it for TiledPlayerActivity, in a plain host:
 * the app's own start (MobileApplication) does not run under Robolectric yet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TiledPlayerTest {

    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    /** Collaborators whose answers don't matter here: every call answers false, 0, "" or nothing. */
    private inline fun <reified T> idle(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        when (method.returnType) {
            java.lang.Boolean.TYPE -> false
            Integer.TYPE -> 0
            java.lang.Long.TYPE -> 0L
            String::class.java -> ""
            else -> null
        }
    } as T

    @Test
    fun theTiledPlayerCreatesTheSdkPlayerOnTheCoreAndShowsItsViews() {
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        // The phone's own holder inflates views that inject from MobileApplication; this one holds the SDK view.
        val viewsHolder = object : TiledPlayer.ViewsHolder {
            override var playerControls: PlayerControls? = null
            override var viewsChangeListener: ViewsChangeListener? = null
            override val mainView = EvnonoView(activity)
            override val primaryChannelId = 0
            override fun setup() {}
        }
        activity.setContentView(viewsHolder.mainView)

        val player = TiledPlayer(
            activity, TiledPlaybackEventSourceImpl(), null, viewsHolder, DrmConfigFactory(idle()),
            TelemetryConfigFactory(idle(), PackageName(activity.packageName), idle(), idle()), "licence",
            PreferredAudioTrack(idle()), idle(), idle()
        )
        shadowOf(Looper.getMainLooper()).idle()

        assertNotNull(player.player)
        assertNotNull(viewsHolder.playerControls)
        assertEquals(QuasarioCore.VERSION, QuasaRioWrapper.getQuasaRioVersion())
        assertTrue(viewsHolder.mainView.isAttachedToWindow)
        assertEquals(View.VISIBLE, viewsHolder.mainView.visibility)
    }
}
