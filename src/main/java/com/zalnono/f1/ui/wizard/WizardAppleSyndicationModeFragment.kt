/*
 * Shows one guided action per SyndicationOverride entry and saves the chosen entry to the
 * diagnostics preferences. Dependencies are injected in onAttach, which runs before the step
 * builds its actions. Each action's id is the entry's position in SyndicationOverride.entries, so
 * the click handler maps the id straight back to an entry. After saving, it sets result 1006 on
 * the host activity and finishes it.
 */
package com.zalnono.f1.ui.wizard

import android.content.Context
import android.os.Bundle

import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction

import com.zalnono.f1.di.TvComponent
import com.zalnono.f1.repository.DiagnosticsPreferencesManager
import com.zalnono.f1.repository.SyndicationOverride

import javax.inject.Inject

private const val RESULT_OK_SYNDICATION = 1006

/**
 * Wizard step that chooses the syndication override stored in the diagnostics preferences.
 */
class WizardAppleSyndicationModeFragment : GuidedStepSupportFragment() {

    @Inject
    lateinit var diagnosticsPrefs: DiagnosticsPreferencesManager

    override fun onAttach(context: Context) {
        super.onAttach(context)
        TvComponent.of(context)?.inject(this)
    }

    override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance =
        GuidanceStylist.Guidance(
            "Syndication Override",
            "Choose",
            "",
            null,
        )

    override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        // Position doubles as id: the third entry gets id 2, and entries[2] is read back on click.
        SyndicationOverride.entries.forEachIndexed { index, mode ->
            actions.add(index, createAction(index, mode.label))
        }
    }

    private fun createAction(id: Int, title: String): GuidedAction =
        GuidedAction.Builder(context)
            .id(id.toLong())
            .title(title)
            .enabled(SyndicationOverride.entries[id] != diagnosticsPrefs.syndicationOverride)
            .editable(false)
            .build()

    override fun onGuidedActionClicked(action: GuidedAction) {
        diagnosticsPrefs.syndicationOverride =
            SyndicationOverride.entries[action.id.toInt()]
        // The result is set before finish so the caller receives code 1006.
        activity?.setResult(RESULT_OK_SYNDICATION)
        activity?.finish()
    }
}
