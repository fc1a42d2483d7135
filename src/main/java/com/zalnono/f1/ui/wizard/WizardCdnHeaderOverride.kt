/*
 * Shows each CdnOverride entry by name as a guided action and saves the chosen one as the CDN
 * header override. The entry already stored is disabled. Unlike the other steps, the click handler
 * does not use the action id. It recovers the entry by matching the action title against entry
 * names, then finishes the activity without setting a result code.
 */
package com.zalnono.f1.ui.wizard

import android.content.Context
import android.os.Bundle

import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction

import com.zalnono.f1.config.Configuration
import com.zalnono.f1.di.TvComponent
import com.zalnono.f1.repository.CdnOverride
import com.zalnono.f1.repository.DiagnosticsPreferencesManager

import javax.inject.Inject

/**
 * Wizard step that sets CDN header override.
 */
class WizardCdnHeaderOverride : GuidedStepSupportFragment() {

    /**
     * Entry order fixes the action ids, which are list positions.
     */
    private val cdnHeaderList = CdnOverride.entries

    @Inject
    lateinit var configuration: Configuration

    @Inject
    lateinit var diagnosticsPrefs: DiagnosticsPreferencesManager

    override fun onAttach(context: Context) {
        super.onAttach(context)
        TvComponent.of(context)?.inject(this)
    }

    override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance {
        return GuidanceStylist.Guidance(
            "CDN Header",
            "Choose CDN header",
            "",
            null
        )
    }

    override fun onCreateActions(
        actions: MutableList<GuidedAction>,
        savedInstanceState: Bundle?
    ) {
        cdnHeaderList.forEachIndexed { index, item ->
            actions.add(index, createAction(index.toLong(), item.name))
        }
    }

    private fun createAction(
        id: Long,
        cdnHeader: String,
    ): GuidedAction =
        GuidedAction.Builder(context)
            .id(id)
            .title(cdnHeader)
            .enabled(cdnHeader != diagnosticsPrefs.cdnHeaderOverride.name)
            .editable(false)
            .build()

    override fun onGuidedActionClicked(action: GuidedAction) {
        // Matches the title back to an entry by name. If nothing matches, it falls back to OFF
        // rather than failing.
        val selected = CdnOverride.entries.firstOrNull { it.name == action.title.toString() }
            ?: CdnOverride.OFF
        diagnosticsPrefs.cdnHeaderOverride = selected
        activity?.finish()
    }
}
