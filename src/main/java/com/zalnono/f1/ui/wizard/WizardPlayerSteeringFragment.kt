/*
 * Lists every DiagnosticsPlayer entry as a guided action and disables the one already stored in
 * preferences. A click saves the chosen player and finishes the host activity. Action ids are the
 * entries' positions, which the click handler uses to index back into DiagnosticsPlayer.entries.
 */
package com.zalnono.f1.ui.wizard

import android.content.Context
import android.os.Bundle

import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction

import com.zalnono.f1.config.Configuration
import com.zalnono.f1.di.TvComponent
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.repository.DiagnosticsPlayer
import com.zalnono.f1.repository.DiagnosticsPreferencesManager
import com.zalnono.f1.repository.labelNameTv

import javax.inject.Inject

class WizardPlayerSteeringFragment : GuidedStepSupportFragment() {

    @Inject
    lateinit var diagnosticsPrefs: DiagnosticsPreferencesManager

    @Inject
    lateinit var authenticationUseCase: AuthenticationUseCase

    @Inject
    lateinit var configuration: Configuration

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must finish before onCreateActions reads diagnosticsPrefs.
        TvComponent.of(context)?.inject(this@WizardPlayerSteeringFragment)
    }

    override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance {
        return GuidanceStylist.Guidance(
            "Player",
            "Choose Player to switch to",
            "",
            null
        )
    }

    override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        DiagnosticsPlayer.entries.forEachIndexed { index, player ->
            actions.add(index, createAction(index, player.labelNameTv))
        }
    }

    private fun createAction(id: Int, player: String): GuidedAction {
        return GuidedAction.Builder(context)
            .id(id.toLong())
            .title(player)
            .enabled(DiagnosticsPlayer.entries[id].name != diagnosticsPrefs.contentPlayer.name)
            .editable(false)
            .build()
    }

    override fun onGuidedActionClicked(action: GuidedAction) {
        // The id was built from the forEachIndexed position, so converting it back gives a valid
        // index into entries.
        diagnosticsPrefs.contentPlayer = DiagnosticsPlayer.entries[action.id.toInt()]
        // The whole host activity closes, instead of only this step.
        activity?.finish()
    }

}
