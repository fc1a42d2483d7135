/*
 * Shows the app's language choices in a settings list and switches the app language when a row is
 * tapped. On creation it injects dependencies, gets the view model from the injected factory, and
 * connects the adapter to the view model's item list. A tap turns the row's description into a
 * lowercase ISO code and passes it to the language provider. The progress bar stays visible until
 * the provider's callback runs. A successful change is reported to analytics and closes the
 * screen. Each resume reports a page view.
 */
package com.zalnono.f1.ui.settings

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalnono.f1.BaseApplication
import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.analytics.AppEvents
import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor
import com.zalnono.f1.analytics.interactors.SettingsAnalyticsInteractor
import com.zalnono.f1.di.invokeOrRestartApp
import com.zalnono.f1.di.viewmodel.MobileViewModelFactory
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.language.LanguageInfoProvider
import com.zalnono.f1.utils.toVisibleOrGone
import java.util.Locale
import javax.inject.Inject

class LanguageSettingsActivity : SettingsBaseActivity() {

    @Inject
    lateinit var dictionary: DictionaryRepo

    @Inject
    lateinit var viewModelFactory: MobileViewModelFactory

    private lateinit var viewModel: LanguageSettingsViewModel

    @Inject
    lateinit var deviceInfo: DeviceInfo

    @Inject
    lateinit var languageInfoProvider: LanguageInfoProvider

    @Inject
    lateinit var settingsAnalytics: SettingsAnalyticsInteractor

    @Inject
    lateinit var navigationAnalytics: NavigationAnalyticsInteractor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come first, because the factory and the other lateinit fields used below
        // throw if they are read before it runs.
        invokeOrRestartApp { inject(this@LanguageSettingsActivity) }

        viewModel = ViewModelProvider(this, viewModelFactory).get(LanguageSettingsViewModel::class.java)

        setupSettingsAdapter()
    }

    override fun onResume() {
        super.onResume()
        navigationAnalytics.onSettingsScreenNavigated(
                "Language Settings",
                "Settings",
                AppEvents.PageView.PageType.SETTINGS
        )
    }

    override fun setupSettingsAdapter() {

        settingsAdapter = SettingsAdapter(
                layoutInflater,
                ::onItemClick
        )
        binding.list.apply {
            adapter = settingsAdapter
            layoutManager = LinearLayoutManager(layoutInflater.context)
            (application as BaseApplication).setupListWidth(binding.list)
        }

        viewModel.items.observe(this) {
            settingsAdapter?.items = it
        }
    }

    fun onItemClick(item: Item) {
        // The description holds the uppercase code, for example "DE". Lowercasing it with
        // Locale.ROOT gives "de" without locale-specific case rules.
        onLanguageChange(item.description.toString().lowercase(Locale.ROOT))
    }

    private fun onLanguageChange(iso2LanguageCode: String) {
        showLoading(true)
        languageInfoProvider.onAppLanguageChangeByUser(iso2LanguageCode) { success ->
            if (success) {
                settingsAnalytics.reportOnLanguageChanged(languageInfoProvider.iso3LanguageCode)
                finish()
            }
            // This runs after both success and failure, so the progress bar is hidden even when
            // the change fails.
            showLoading(false)
        }
    }

    override fun showLoading(show: Boolean) {
        binding.progressBar.visibility = show.toVisibleOrGone()
    }

}
