/*
 * Requests and releases system audio focus, with the platform call chosen by SDK level. Levels 1
 * to 25 use the stream-based API, and 26 to 30 build and keep an AudioFocusRequest. Later levels
 * skip the platform entirely. Errors are logged and never reach the caller.
 */
package com.zalnono.f1.interactors.playback

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import androidx.annotation.RequiresApi
import javax.inject.Inject
import timber.log.Timber

class AudioFocusProviderImpl @Inject constructor(context: Context) : AudioFocusProvider {

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * Kept so that abandonAudioFocusFromOreoToR releases the request built by the last request
     * call. It stays null until a 26..30 request runs, and until then abandoning does nothing.
     */
    private var focusRequest: AudioFocusRequest? = null
    /**
     * This listener does nothing, so focus loss and regain are ignored by this class. It exists
     * because both platform APIs take a listener.
     */
    private val focusChangeListener = AudioManager.OnAudioFocusChangeListener {}

    /**
     * Returns true without asking the platform on SDK 31 and above, and returns false when
     * anything is thrown.
     */
    override fun requestAudioFocus(): Boolean = try {
        when (Build.VERSION.SDK_INT) {
            in 1..25 -> requestAudioFocusBeforeNougat()
            in FROM_OREO_to_R -> requestAudioFocusFromOreoToR()
            else -> true
        }
    } catch (throwable: Throwable) {
        Timber.e(throwable)
        false
    }

    /**
     * Uses the same SDK split as requestAudioFocus. On SDK 31 and above nothing is released.
     */
    override fun abandonAudioFocus() {
        try {
            when (Build.VERSION.SDK_INT) {
                in 1..25 -> abandonAudioFocusBeforeNougat()
                in FROM_OREO_to_R -> abandonAudioFocusFromOreoToR()
            }
        } catch (throwable: Throwable) {
            Timber.e(throwable)
        }
    }

    @Suppress("DEPRECATION")
    private fun requestAudioFocusBeforeNougat(): Boolean =
        audioManager.requestAudioFocus(
            focusChangeListener,
            AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN
        ) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED

    @Suppress("DEPRECATION")
    private fun abandonAudioFocusBeforeNougat() {
        // The listener used when requesting, so the platform finds the request to release.
        audioManager.abandonAudioFocus(focusChangeListener)
    }

    @Suppress("NestedBlockDepth")
    @RequiresApi(Build.VERSION_CODES.O)
    private fun requestAudioFocusFromOreoToR(): Boolean {
        // Each call replaces the stored request, so a later abandon releases only the most recent
        // one.
        focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).apply {
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )
            setAcceptsDelayedFocusGain(true)
            // The platform refuses delayed gain without a listener.
            setOnAudioFocusChangeListener(focusChangeListener)
        }.build()
        // Only GRANTED returns true. FAILED falls through to false, and so does DELAYED, which can
        // occur because delayed gain is accepted.
        when (audioManager.requestAudioFocus(focusRequest!!)) {
            AudioManager.AUDIOFOCUS_REQUEST_GRANTED -> {
                synchronized(Any()) {
                    return true
                }
            }
        }
        return false
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun abandonAudioFocusFromOreoToR() {
        focusRequest?.also {
            audioManager.abandonAudioFocusRequest(it)
        }
    }

    companion object {
        private val FROM_OREO_to_R = 26..30
    }
}
