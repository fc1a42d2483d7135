/*
 * Tests AudioFocusProviderImpl against Robolectric's shadow AudioManager, faking older Android
 * versions by writing Build.VERSION.SDK_INT through reflection before each provider is built. Each
 * test instance saves the real value when it is constructed and writes it back after its test, so
 * a faked version never reaches the next test.
 */
package com.zalnono.f1.interactors.playback

import android.content.Context
import android.media.AudioManager
import android.os.Build
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

/**
 * Only SDK 35 is run here, where no request is made; the older paths run with the version the
 * code reads set back for the test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AudioFocusProviderImplTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val audioManager = shadowOf(context.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
    private val sdk = Build.VERSION.SDK_INT

    private fun onSdk(version: Int) = ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", version)

    @After
    fun restoreSdk() = onSdk(sdk)

    @Test
    fun focusIsGrantedOnOreoToR() {
        onSdk(28)

        assertTrue(AudioFocusProviderImpl(context).requestAudioFocus())
    }

    @Test
    fun focusIsAbandonedWithTheRequestingListenerBeforeOreo() {
        onSdk(25)
        val provider = AudioFocusProviderImpl(context)

        assertTrue(provider.requestAudioFocus())
        provider.abandonAudioFocus()

        // The shadow records the listener of the last focus request and the last abandoned
        // listener; sameness shows abandon passed the very listener the request registered.
        assertSame(audioManager.lastAudioFocusRequest.listener, audioManager.lastAbandonedAudioFocusListener)
    }
}
