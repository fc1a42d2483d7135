/*
 * Leanback grid page that lists diagnostics cards from DiagnosticsViewModel. The view model
 * publishes the list, single-card changes and wizard requests. The LiveData streams are tied to
 * the view's lifecycle. The Rx streams are held in compositeDisposable and cleared when the view
 * is destroyed. Every wizard request ends in the activity's showWizard, called with the setting
 * type's name.
 */
package com.zalnono.f1.ui.diagnostics

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.leanback.app.VerticalGridSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.FocusHighlight
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.VerticalGridPresenter
import androidx.lifecycle.ViewModelProvider
import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.di.TvComponent
import com.zalnono.f1.di.viewmodel.TvViewModelFactory
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase
import com.zalnono.f1.ui.main_browse.showWizard
import com.zalnono.f1.ui.presenter.cards.settings.SettingsCardPresenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * The TV diagnostics page (diagnostics builds only): one card per setting. A card either toggles
 * its setting at once or opens the wizard for it in the home activity.
 */
class DiagnosticsFragment : VerticalGridSupportFragment() {

    @Inject
    lateinit var viewModelFactory: TvViewModelFactory

    @Inject
    lateinit var entitlementUseCase: EntitlementUseCase

    @Inject
    lateinit var deviceInfo: DeviceInfo

    @Inject
    lateinit var authenticationUseCase: AuthenticationUseCase

    private val viewModel: DiagnosticsViewModel by viewModels()

    private val compositeDisposable = CompositeDisposable()

    private lateinit var itemsAdapter: ArrayObjectAdapter

    /**
     * viewModels() builds the view model with this factory, so the injection in onAttach must
     * happen before viewModel is first read.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory

    override fun onAttach(context: Context) {
        // Injected before super.onAttach, so the fields are set before anything that follows
        // attaching uses them.
        TvComponent.of(context)?.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "Diagnostics"
        gridPresenter = VerticalGridPresenter(FocusHighlight.ZOOM_FACTOR_SMALL, false).apply {
            numberOfColumns = COLUMNS
            shadowEnabled = false
        }
        itemsAdapter = ArrayObjectAdapter(SettingsCardPresenter(requireContext()))
        adapter = itemsAdapter
        // Every click goes to the view model with the clicked card as it stands.
        onItemViewClickedListener = OnItemViewClickedListener { _, item, _, _ ->
            viewModel.onDiagnosticsCardClicked(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val owner = viewLifecycleOwner
        // Replaces the whole list; null means no diff callback.
        viewModel.diagnosticsItemsList.observe(owner) { items -> itemsAdapter.setItems(items, null) }
        // An emitted index refreshes only that card; for example, 3 redraws only the fourth card.
        viewModel.updateSettingsList.observe(owner) { index -> itemsAdapter.notifyArrayItemRangeChanged(index, 1) }
        viewModel.showCountries.observe(owner) { showWizard(SettingsItem.Type.COUNTRIES) }
        viewModel.showPreviewModeHeaderOptions.observe(owner) { showWizard(SettingsItem.Type.PREVIEW_MODE_HEADER) }
        viewModel.showEntitlementControlHeaderOptions.observe(owner) { showWizard(SettingsItem.Type.ENTITLEMENT_CONTROL_HEADER) }
        viewModel.showSyndicationOverride.observe(owner) { showWizard(SettingsItem.Type.SYNDICATION_OVERRIDE) }
        // These subscriptions live until onDestroyView. Clearing, unlike disposing, leaves the
        // container usable when the view is created again.
        compositeDisposable.addAll(
            viewModel.showEnvironmentWizardOutput.openWizard(SettingsItem.Type.ENVIRONMENT),
            viewModel.showPlayerSteeringWizardOutput.openWizard(SettingsItem.Type.PLAYER_STEERING),
            viewModel.showCdnHeaderOverrideWizardOutput.openWizard(SettingsItem.Type.CDN_HEADER),
            viewModel.showDrmOverrideWizardActivity.openWizard(SettingsItem.Type.STREAM_HEADER),
            viewModel.showSubtitleSourceOverrideWizardActivity.openWizard(SettingsItem.Type.SUBTITLE_SOURCE_HEADER)
        )
    }

    /**
     * Emissions move to the main thread, and only true opens the wizard; false is ignored.
     */
    private fun Observable<Boolean>.openWizard(type: SettingsItem.Type) =
        observeOn(AndroidSchedulers.mainThread()).subscribe { show -> if (show) showWizard(type) }

    private fun showWizard(type: SettingsItem.Type) {
        // The type's name is the key handed to the activity.
        activity.showWizard(type.name)
    }

    /**
     * A wizard changes its setting while this page is behind it, so the values are read again on
     * return.
     */
    override fun onResume() {
        super.onResume()
        viewModel.updateValues()
        // Redraws every card with the values just read; with no cards the range is empty.
        itemsAdapter.notifyArrayItemRangeChanged(0, itemsAdapter.size())
    }

    override fun onDestroyView() {
        compositeDisposable.clear()
        super.onDestroyView()
    }

    companion object {
        private const val COLUMNS = 4
    }
}
