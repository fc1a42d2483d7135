/*
 * Reads the diagnostics flag on every call and shows or hides the label to match, writing the
 * pipeline version into it only when the flag is on.
 */
package com.zalnono.f1.ui

import android.widget.TextView
import androidx.core.view.isVisible
import com.zalnono.f1.repository.DiagnosticsPreferencesManager
import javax.inject.Inject

/**
 * Shows which pipeline version delivers the stream's subtitles, while the diagnostics flag for it
 * is on; otherwise the label stays hidden.
 */
class SubtitleSourceIndicatorHelper @Inject constructor(
    private val diagnosticsPreferences: DiagnosticsPreferencesManager
) {

    fun showSubtitleSourceIfRequired(view: TextView, pipelineVersion: Long) {
        // Read on each call, so a changed flag takes effect at the next call.
        val isDisplaying = diagnosticsPreferences.isSubtitleSourceDisplaying
        view.isVisible = isDisplaying
        if (isDisplaying) {
            // For example, version 3 gives "Subtitle source: pipeline v3". A hidden label keeps
            // its old text.
            view.text = "Subtitle source: pipeline v$pipelineVersion"
        }
    }
}
