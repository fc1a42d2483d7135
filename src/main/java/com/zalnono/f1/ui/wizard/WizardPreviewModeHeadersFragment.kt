/*
 * Lets the user pick the preview-mode header kept in DiagnosticsPreferencesManager from a short
 * list of leanback guided actions. The preferences are injected on attach, read when the actions
 * are built, and written back when an action is clicked. Right after that write the hosting
 * activity is closed.
 */
package com.zalnono.f1.ui.wizard

import android.content.Context
import android.os.Bundle
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidanceStylist.Guidance
import androidx.leanback.widget.GuidedAction
import com.zalnono.f1.TvApplication
import com.zalnono.f1.net.api.emptyToOff
import com.zalnono.f1.net.api.offToEmpty
import com.zalnono.f1.repository.DiagnosticsPreferencesManager
import javax.inject.Inject

class WizardPreviewModeHeadersFragment : GuidedStepSupportFragment() {

    @Inject
    lateinit var diagnosticsPreferences: DiagnosticsPreferencesManager

    override fun onAttach(context: Context) {
        // Injection has to happen here because onCreateActions, which the guided-step fragment
        // runs later during creation, reads diagnosticsPreferences.
        super.onAttach(context)
    (context.applicationContext as TvApplication).tvComponent?.inject(this)
}

    override fun onCreateGuidance(savedInstanceState: Bundle?): Guidance {
        return Guidance(
            "Preview Mode",
            "Select header value",
            "",
            null
        )
    }

    override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        val selection = diagnosticsPreferences.previewModeHeader.emptyToOff()

        // The stored value goes first, so it heads the list after distinct keeps first
        // occurrences. For example, a stored "LIVE" gives LIVE, OFF, PSEUDO-VOD with ids 0, 1, 2.
        val options = arrayOf(
            selection,
            "OFF",
            "LIVE",
            "PSEUDO-VOD"
        )

        options.distinct().forEachIndexed { index, option ->
            actions.add(index, createAction(index.toLong(), option, option != selection))
        }
    }

    private fun createAction(id: Long, option: String, isEnabled: Boolean): GuidedAction {
        return GuidedAction.Builder(context)
            .id(id)
            .title(option)
            .enabled(isEnabled)
            .editable(false)
            .build()
    }

    override fun onGuidedActionClicked(action: GuidedAction) {
        // The title is the only link back to the option, so it is passed through offToEmpty before
        // being saved.
        diagnosticsPreferences.previewModeHeader = action.title.toString().offToEmpty()

        activity?.finish()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

}
