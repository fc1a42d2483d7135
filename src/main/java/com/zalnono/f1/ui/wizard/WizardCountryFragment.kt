/*
 * Lists the test countries from locationUseCase and lets the user pick one as the country
 * override. The country equal to the detected ISO code is disabled. The action id is the index
 * into getTestCountries, which is called again on click, so both calls must return the same order.
 * On click, the choice is saved first. Then setupTestCountry runs inside lifecycleScope.safely,
 * result 1005 is set only when it returns true, and the activity is finished in either case.
 */
package com.zalnono.f1.ui.wizard

import android.content.Context
import android.os.Bundle

import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import androidx.lifecycle.lifecycleScope

import com.zalnono.f1.di.TvComponent
import com.zalnono.f1.interactors.location.LocationUseCase
import com.zalnono.f1.repository.DiagnosticsPreferencesManager
import com.zalnono.f1.utils.safely

import javax.inject.Inject

private const val RESULT_OK_COUNTRY = 1005

/**
 * Wizard step that allows manually selecting one of the available test countries.
 */
class WizardCountryFragment : GuidedStepSupportFragment() {

    @Inject
    lateinit var locationUseCase: LocationUseCase

    @Inject
    lateinit var diagnosticsPrefs: DiagnosticsPreferencesManager

    override fun onAttach(context: Context) {
        super.onAttach(context)
        TvComponent.of(context)?.inject(this)
    }

    override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance {
        return GuidanceStylist.Guidance(
            "Country",
            "Choose country",
            "",
            null
        )
    }

    override fun onCreateActions(
        actions: MutableList<GuidedAction>,
        savedInstanceState: Bundle?
    ) {
        locationUseCase.getTestCountries().forEachIndexed { index, item ->
            actions.add(index, createAction(index, item))
        }
    }

    private fun createAction(
        id: Int,
        countryCode: String
    ): GuidedAction =
        GuidedAction.Builder(context)
            .id(id.toLong())
            .title(countryCode)
            .enabled(locationUseCase.getDetectedCountryIsoCode() != countryCode)
            .editable(false)
            .build()

    override fun onGuidedActionClicked(action: GuidedAction) {
        // The list is fetched again and indexed by id: id 1 selects the second code.
        val selectedCountry = locationUseCase.getTestCountries()[action.id.toInt()]
        // The override is written before setup runs, so it stays stored even when setup returns
        // false.
        diagnosticsPrefs.countryOverride = selectedCountry
        // The non-null activity is captured here, and the coroutine uses that reference.
        activity?.let { activity ->
            lifecycleScope.safely {
                if (locationUseCase.setupTestCountry(selectedCountry)) {
                    activity.setResult(RESULT_OK_COUNTRY)
                }
                // This is reached whether setup returned true or false, so the step closes either
                // way.
                activity.finish()
            }
        }
    }
}
