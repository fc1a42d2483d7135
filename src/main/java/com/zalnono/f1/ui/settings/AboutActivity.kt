/*
 * Settings page that shows the About list. onCreate injects, obtains AboutViewModel through the
 * injected factory, and builds the adapter, which then follows the view model's items LiveData for
 * this activity's lifecycle. Each onResume asks the view model to reload the list and reports a
 * settings page view. Item clicks either open the consent manager through the view model or hand
 * the item's page URL to the system.
 */
package com.zalnono.f1.ui.settings

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalnono.f1.BaseApplication
import com.zalnono.f1.BuildInfo
import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.analytics.AppEvents
import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.di.invokeOrRestartApp
import com.zalnono.f1.di.viewmodel.MobileViewModelFactory
import com.zalnono.f1.interactors.userconsent.ConsentRelatedFeatureToggle
import com.zalnono.f1.utils.requestSystemToOpenUri
import javax.inject.Inject

class AboutActivity : SettingsBaseActivity() {

    @Inject
    lateinit var configuration: Configuration

    @Inject
    lateinit var consentRelatedFeatureToggle: ConsentRelatedFeatureToggle

    @Inject
    lateinit var viewModelFactory: MobileViewModelFactory

    @Inject
    lateinit var deviceInfo: DeviceInfo

    @Inject
    lateinit var buildInfo: BuildInfo

    @Inject
    lateinit var navigationAnalyticsInteractor: NavigationAnalyticsInteractor

    private lateinit var viewModel: AboutViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before viewModelFactory is read on the next line.
        invokeOrRestartApp { inject(this@AboutActivity) }
        // ViewModelProvider returns the same AboutViewModel across configuration changes for this
        // activity.
        viewModel = ViewModelProvider(this, viewModelFactory).get(AboutViewModel::class.java)
        setupSettingsAdapter()
    }

    override fun onResume() {
        super.onResume()
        // The view model rebuilds its list on every resume, so a returning user sees current
        // links.
        viewModel.onResume()
        navigationAnalyticsInteractor.onSettingsScreenNavigated(
            pageTitle = "About",
            pageID = "About",
            type = AppEvents.PageView.PageType.SETTINGS
        )
    }

    override fun setupSettingsAdapter() {
        // Clicks are routed to onItemClick.
        val adapter = SettingsAdapter(layoutInflater, ::onItemClick)
        settingsAdapter = adapter
        binding.list.run {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(layoutInflater.context)
            (application as BaseApplication).setupListWidth(this)
        }
        // LiveData delivers only while this activity is started and stops when it is destroyed.
        viewModel.items.observe(this) { items ->
            settingsAdapter?.items = items
        }
    }

    private fun onItemClick(item: Item) {
        when (item.type) {
            ItemType.CONSENT_PREFERENCES -> viewModel.onConsentPreferencesClick()
            ItemType.TERMS_AND_CONDITIONS,
            ItemType.PRIVACY_POLICY,
            ItemType.COOKIES_POLICY -> item.pageUrl?.let { requestSystemToOpenUri(it) }
            else -> Unit
        }
    }
}
