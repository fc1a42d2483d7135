/*
 * Lets the user choose a stream header override from HeaderValue.StreamType.allTv, shown as
 * leanback guided actions, and stores the choice in DiagnosticsPreferencesManager. The component
 * is injected on attach. The saved value is read and disabled while the actions are built, and a
 * click writes the chosen title back and finishes the activity.
 */
package com.zalnono.f1.ui.wizard

import android.content.Context
import android.os.Bundle
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidanceStylist.Guidance
import androidx.leanback.widget.GuidedAction
import com.zalnono.f1.di.TvComponent
import com.zalnono.f1.net.api.HeaderValue
import com.zalnono.f1.net.api.emptyToNone
import com.zalnono.f1.net.api.noneToEmpty
import com.zalnono.f1.repository.DiagnosticsPreferencesManager
import javax.inject.Inject

class WizardStreamHeaderFragment : GuidedStepSupportFragment() {

    @Inject
    lateinit var prefs: DiagnosticsPreferencesManager

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This must run before onCreateActions reads prefs.
        TvComponent.of(context)?.inject(this)
    }

    override fun onCreateGuidance(savedInstanceState: Bundle?): Guidance {
        return Guidance(
            "Stream header override",
            "Select header value",
            "",
            null
        )
    }

    override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        val selection = prefs.streamHeaderOverride.emptyToNone()

        // The current value is appended last, so distinct removes it when allTv already holds it
        // and the list keeps the allTv order. A saved value outside allTv shows up at the end. Ids
        // follow the position after deduplication.
        actions.addAll(
            (HeaderValue.StreamType.allTv + selection)
                .distinct()
                .mapIndexed { index, option ->
                    GuidedAction.Builder(context)
                        .id(index.toLong())
                        .title(option)
                        .enabled(option != selection)
                        .editable(false)
                        .build()
                }
        )
    }

    override fun onGuidedActionClicked(action: GuidedAction) {
        // The title is saved after noneToEmpty, while reading goes through emptyToNone.
        prefs.streamHeaderOverride = action.title.toString().noneToEmpty()
        activity?.finish()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }
}
