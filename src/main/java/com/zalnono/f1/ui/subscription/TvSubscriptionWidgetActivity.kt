/*
 * Hosts the TV subscription journey in one fragment container, with the presenter choosing which
 * onboarding fragment goes in. onCreate injects, inflates, binds the presenter and, on first
 * creation only, asks it to start the onboarding. The presenter answers through the navigate
 * methods, which replace the container's fragment, or through exit, which finishes with RESULT_OK.
 * Every resume checks maintenance mode, and each return from signing in goes to the presenter.
 */
package com.zalnono.f1.ui.subscription

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.zalnono.f1.BaseApplication
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.maintenancemode.MaintenanceModeUseCase
import com.zalnono.f1.tv.R
import com.zalnono.f1.tv.databinding.ActivitySubscriptionWidgetTvBinding
import com.zalnono.f1.ui.TvBaseActivity
import com.zalnono.f1.ui.subscription.contract.TvSubscriptionActivityContract
import com.zalnono.f1.ui.subscription.presenter.TvSubscriptionActivityPresenter
import javax.inject.Inject

/**
 * The TV subscription journey (sign in by pin pairing, offers, purchase). It opens on the screen
 * named by KEY_START_SCREEN.
 */
class TvSubscriptionWidgetActivity : TvBaseActivity(), TvSubscriptionActivityContract.View {

    enum class StartScreen {
        ONBOARD
    }

    @Inject
    lateinit var subscriptionWidgetViewModel: SubscriptionWidgetViewModel

    @Inject
    lateinit var dictionary: DictionaryRepo

    @Inject
    lateinit var maintenanceModeUseCase: MaintenanceModeUseCase

    @Inject
    lateinit var presenter: TvSubscriptionActivityPresenter

    private lateinit var binding: ActivitySubscriptionWidgetTvBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        invokeOrRestartApp { tvComponent -> tvComponent.inject(this) }
        binding = ActivitySubscriptionWidgetTvBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.bind(this)
        // Only on first creation: after recreation the fragment manager restores the shown
        // fragment, and starting again would replace it.
        if (savedInstanceState == null) {
            // A missing extra, or one that is not a StartScreen, falls back to ONBOARD.
            when (intent.getSerializableExtra(KEY_START_SCREEN) as? StartScreen ?: StartScreen.ONBOARD) {
                StartScreen.ONBOARD -> presenter.onOnboardingStart()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (maintenanceModeUseCase.isEnabled) {
            (application as BaseApplication).showMaintenanceModeMessage(this)
        }
    }

    /**
     * Coming back from signing in, the presenter decides whether the journey goes on.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        // Request and result codes are not looked at: every result, a cancelled sign in included,
        // goes to the presenter.
        presenter.onSignInResult()
    }

    override fun showLoading(isLoading: Boolean) {
        binding.mainProgress.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun exit() {
        setResult(RESULT_OK)
        finish()
    }

    override fun navigateToOnboardingScreen() = show(TvOnboardingAndOfferFragment())

    override fun navigateToAppleSyndicationOnboardingScreen() = show(TvAppleSyndicationOnboardingFragment())

    override fun navigateToFanCodeSyndicationOnboardingScreen() = show(TvFanCodeSyndicationOnboardingFragment())

    private fun show(fragment: Fragment) {
        // replace without addToBackStack keeps only one onboarding fragment in the container, and
        // back leaves the activity instead of returning to the previous screen.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()
    }

    override fun onDestroy() {
        // Unbound before super.onDestroy so the presenter stops calling a finished view.
        presenter.unbind()
        super.onDestroy()
    }

    companion object {
        const val KEY_START_SCREEN = "KEY_START_SCREEN"
    }
}
