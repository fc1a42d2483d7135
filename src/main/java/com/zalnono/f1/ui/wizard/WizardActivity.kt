package com.zalnono.f1.ui.wizard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.leanback.app.GuidedStepSupportFragment
import com.zalnono.f1.tv.R
import com.zalnono.f1.tv.databinding.ActivityWizardBinding
import com.zalnono.f1.ui.TvBaseActivity
import com.zalnono.f1.ui.diagnostics.SettingsItem

/**
 * Hosts one diagnostics wizard step in activity_wizard's fragmentContainer: the step finishes this
 * activity when a value is picked, and the home below stays.
 */
class WizardActivity : TvBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        invokeOrRestartApp { tvComponent -> tvComponent.inject(this) }
        setContentView(ActivityWizardBinding.inflate(layoutInflater).root)
        if (savedInstanceState != null) return
        val step = when (intent.getStringExtra(KEY_TYPE)) {
            SettingsItem.Type.ENVIRONMENT.name -> WizardEnvironmentFragment()
            SettingsItem.Type.COUNTRIES.name -> WizardCountryFragment()
            SettingsItem.Type.SYNDICATION_OVERRIDE.name -> WizardAppleSyndicationModeFragment()
            SettingsItem.Type.PLAYER_STEERING.name -> WizardPlayerSteeringFragment()
            SettingsItem.Type.CDN_HEADER.name -> WizardCdnHeaderOverride()
            SettingsItem.Type.STREAM_HEADER.name -> WizardStreamHeaderFragment()
            SettingsItem.Type.SUBTITLE_SOURCE_HEADER.name -> WizardSubtitleSourceHeaderFragment()
            SettingsItem.Type.PREVIEW_MODE_HEADER.name -> WizardPreviewModeHeadersFragment()
            SettingsItem.Type.ENTITLEMENT_CONTROL_HEADER.name -> WizardEntitlementControlHeadersFragment()
            else -> null
        }
        step?.let { GuidedStepSupportFragment.addAsRoot(this, it, R.id.fragmentContainer) } ?: finish()
    }

    companion object {
        private const val KEY_TYPE = "KEY_TYPE"

        fun intent(context: Context, type: String): Intent =
            Intent(context, WizardActivity::class.java).putExtra(KEY_TYPE, type)
    }
}
