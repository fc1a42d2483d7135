/*
 * Shows a help text in a TextView when the channel switcher is available, and hides it after ten
 * seconds or on request. The text comes from dictionary keys and is optionally joined with a
 * channel-type hint through a multiline string resource. The auto-hide timer's Disposable is kept
 * in the view's tag. This lets hidePlaybackHelpToast cancel the timer before fading the view out.
 */
package com.zalnono.f1.ui.player

import android.view.View
import android.widget.TextView

import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.model.PrimaryChannelType
import com.zalnono.f1.tv.R
import com.zalnono.f1.utils.disposeIfNot
import com.zalnono.f1.utils.toGone

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class FirstPlaybackHelpToastDelegateTv @Inject constructor(private val dictionary: DictionaryRepo) {

    fun showPlaybackHelpToast(toastTextView: TextView, initialChannelType: PrimaryChannelType?, isPresentationChannelOverlayTextEnabled: Boolean, isSwitcherAvailable: Boolean) {
        if (!isSwitcherAvailable) return

        val dictChannelHelpString = dictionary.get("tm_player_channel_list_help_androidtv")
        // Empty unless the overlay-text flag is on and the initial type is PRESENTATION or WIF; a
        // null type also gives empty.
        val dictChannelTypeHelpString =
            if (isPresentationChannelOverlayTextEnabled) {
                when (initialChannelType) {
                    PrimaryChannelType.PRESENTATION -> dictionary.get("tm_player_channel_ui_help_text_for_pres")
                    PrimaryChannelType.WIF -> dictionary.get("tm_player_channel_ui_help_text_for_wif")
                    else -> ""
                }
            } else {
                ""
            }
        // With no hint, the base help string is shown alone instead of going through the two-part
        // format.
        val toastString = if (dictChannelTypeHelpString.isNotEmpty()) {
            toastTextView.resources.getString(R.string.tv_channel_overlay_text_multiline, dictChannelHelpString, dictChannelTypeHelpString)
        } else dictChannelHelpString

        toastTextView.text = toastString
        toastTextView.visibility = View.VISIBLE

        // The timer runs on the computation scheduler, but the fade is observed on the main thread
        // because views may only be changed there.
        toastTextView.tag = Flowable
            .timer(10, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                toastTextView.toGone(300)
            }
    }

    /**
     * Returns the fade duration, 300 ms, when the text was visible and 0 otherwise, so a caller
     * knows how long to wait.
     */
    fun hidePlaybackHelpToast(toastTextView: TextView): Long =
        if (toastTextView.visibility == View.VISIBLE) {
            (toastTextView.tag as? Disposable).disposeIfNot()
            toastTextView.tag = null
            toastTextView.toGone(300)
            300L
        } else 0L
}
