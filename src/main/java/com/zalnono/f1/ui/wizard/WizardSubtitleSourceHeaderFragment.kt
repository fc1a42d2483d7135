/*
 * Lets the user choose a MediaSubtitleOverride constant from leanback guided actions and stores it
 * in DiagnosticsPreferencesManager. Prefs are injected on attach, the stored value is read so its
 * action can be disabled, and a click parses the action title back into a constant, saves it and
 * finishes the hosting activity.
 */
package com.zalnono.f1.ui.wizard

import android.content.Context
import android.os.Bundle
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidanceStylist.Guidance
import androidx.leanback.widget.GuidedAction
import com.zalnono.f1.di.TvComponent
import com.zalnono.f1.repository.DiagnosticsPreferencesManager
import com.zalnono.f1.repository.MediaSubtitleOverride
import javax.inject.Inject

class WizardSubtitleSourceHeaderFragment : GuidedStepSupportFragment() {

    @Inject
    lateinit var prefs: DiagnosticsPreferencesManager

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This runs before onCreateActions reads prefs.
        TvComponent.of(context)?.inject(this)
    }

    override fun onCreateGuidance(savedInstanceState: Bundle?): Guidance {
        return Guidance(
            "Subtitle Source header override",
            "Select header value",
            "",
            null
        )
    }

    override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        val selection = prefs.mediaSubtitleOverride

        // Whenever the appended selection equals one of the entries, distinct drops it, so the
        // constants keep their declaration order. For example, the third constant gets id 2.
        actions.addAll(
            (MediaSubtitleOverride.entries + selection)
                .distinct()
                .mapIndexed { index, option ->
                    GuidedAction.Builder(context)
                        .id(index.toLong())
                        .title(option.toString())
                        .enabled(option != selection)
                        .editable(false)
                        .build()
                }
        )
    }

    override fun onGuidedActionClicked(action: GuidedAction) {
        // The title is parsed back with valueOf, which throws when no constant has that name. In
        // that case runCatching catches the exception and DEFAULT is stored instead.
        prefs.mediaSubtitleOverride =
            runCatching { MediaSubtitleOverride.valueOf(action.title.toString()) }
                .getOrDefault(MediaSubtitleOverride.DEFAULT)
        activity?.finish()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }
}
