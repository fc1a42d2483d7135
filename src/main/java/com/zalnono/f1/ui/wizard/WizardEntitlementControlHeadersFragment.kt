/*
 * Lets the user pick the entitlement control header value kept in the diagnostics preferences. The
 * options are the current value, passed through emptyToNone, followed by a fixed list, and the
 * current one is disabled. On click, the action title goes through noneToEmpty and is stored
 * directly, so ids only order the actions. Injection uses the tvComponent of the application
 * context, which is cast to TvApplication.
 */
package com.zalnono.f1.ui.wizard

import android.content.Context
import android.os.Bundle

import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction

import com.zalnono.f1.TvApplication
import com.zalnono.f1.net.api.emptyToNone
import com.zalnono.f1.net.api.noneToEmpty
import com.zalnono.f1.repository.DiagnosticsPreferencesManager

import javax.inject.Inject

class WizardEntitlementControlHeadersFragment : GuidedStepSupportFragment() {

    @Inject
    lateinit var diagnosticsPreferences: DiagnosticsPreferencesManager

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as TvApplication).tvComponent?.inject(this)
    }

    override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance {
        return GuidanceStylist.Guidance(
            "Entitlement Control",
            "Select header value",
            "",
            null,
        )
    }

    override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        val current = diagnosticsPreferences.entitlementControlHeader.emptyToNone()
        // setOf keeps insertion order and drops duplicates. A current value of "Pro" gives five
        // actions: Pro, NONE, Premium, Ops, Lite. A value outside the fixed list, such as "X",
        // gives six.
        val options = setOf(current, "NONE", "Premium", "Pro", "Ops", "Lite").toList()
        options.forEachIndexed { index, option ->
            actions.add(index, createAction(index.toLong(), option, option != current))
        }
    }

    private fun createAction(
        id: Long,
        option: String,
        isEnabled: Boolean,
    ): GuidedAction =
        GuidedAction.Builder(context)
            .id(id)
            .title(option)
            .enabled(isEnabled)
            .editable(false)
            .build()

    override fun onGuidedActionClicked(action: GuidedAction) {
        // The title is stored rather than the id, so an option that is not in the fixed list still
        // saves correctly.
        diagnosticsPreferences.entitlementControlHeader = action.title.toString().noneToEmpty()
        activity?.finish()
    }
}
