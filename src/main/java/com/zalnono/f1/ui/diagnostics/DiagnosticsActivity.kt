/*
 * Hosts a diagnostics screen that shows account, token, device and build details and lets the user
 * change player, header, subtitle, environment and country overrides, most of which are stored in
 * DiagnosticsPreferencesManager. onCreate injects dependencies, inflates the layout and calls one
 * setup method per panel. Each setup reads the stored value into its control and attaches a
 * listener that writes changes back. The environment and country panels run only after the binding
 * field is assigned, because they read it. Both can start background work (restart timers, logout,
 * country and menu requests) that onPause cancels by disposing subscriptions and closing the
 * coroutine scope.
 */
package com.zalnono.f1.ui.diagnostics

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.zalnono.f1.BaseApplication
import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.R
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.databinding.ActivityDiagnosticsBinding
import com.zalnono.f1.databinding.ViewDiagnosticsFeatureTogglesBinding
import com.zalnono.f1.databinding.ViewDiagnosticsPlayerSelectorBinding
import com.zalnono.f1.di.AppComponent
import com.zalnono.f1.di.ForAvsService
import com.zalnono.f1.di.ForSessionService
import com.zalnono.f1.interactors.authentication.State
import com.zalnono.f1.interactors.composer.ComposerUseCase
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase
import com.zalnono.f1.interactors.location.LocationUseCase
import com.zalnono.f1.interactors.network.HeadersStore
import com.zalnono.f1.net.api.HeaderValue
import com.zalnono.f1.net.api.emptyToNone
import com.zalnono.f1.net.api.emptyToOff
import com.zalnono.f1.net.api.noneToEmpty
import com.zalnono.f1.net.api.offToEmpty
import com.zalnono.f1.net.model.RequestFactory
import com.zalnono.f1.net.model.menu.MenuContainer
import com.zalnono.f1.repository.CdnOverride
import com.zalnono.f1.repository.DiagnosticsPlayer
import com.zalnono.f1.repository.DiagnosticsPreferencesManager
import com.zalnono.f1.repository.DiagnosticsTiledPlayerMultichannelViewMode
import com.zalnono.f1.repository.MediaSubtitleOverride
import com.zalnono.f1.repository.SyndicationOverride
import com.zalnono.f1.ui.BaseActivity
import com.zalnono.f1.ui.setGone
import com.zalnono.f1.ui.setVisible
import com.zalnono.f1.ui.tiledmediaplayer.TiledPlayer
import com.zalnono.f1.ui.tiledmediaplayer.uploadLogs
import com.zalnono.f1.utils.ClosableCoroutineScope
import com.zalnono.f1.utils.copyToClipboard
import com.zalnono.f1.utils.isEmpty
import com.zalnono.f1.utils.safely
import com.zalnono.f1.utils.setOnClickListenerDebounced
import com.evnono.clearvrplayer.EvnonoPlayer
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.reactive.awaitFirst
import timber.log.Timber

class DiagnosticsActivity: BaseActivity() {

    companion object {
        const val NO_INFO = "--"
        /**
         * Locale.US keeps the date output the same whatever the device locale is, e.g. a token
         * expiry renders as "05/03/2024, 14:07:09".
         */
        val dateFormat = SimpleDateFormat("dd/MM/yyyy, HH:mm:ss", Locale.US)

        /**
         * Holds every CdnOverride entry. setupCdnHeaderOverride appends them after the stored
         * value, so all entries are always offered.
         */
        private val cdnHeaders = CdnOverride.entries.toSet()
        /**
         * These are the default choices for the Live & PVOD subtitle picker. The names are passed
         * to MediaSubtitleOverride.valueOf, and any name that doesn't match falls back to DEFAULT.
         */
        private val subtitleOverrideHeader = setOf(
            "DEFAULT",
            "AI_MEDIA",
            "TRANSCRIBE"
        )
    }

    @Inject
    lateinit var configuration: Configuration

    @Inject
    lateinit var deviceInfo: DeviceInfo

    @Inject
    lateinit var requestFactory: RequestFactory
    @Inject
    lateinit var composerUseCase: ComposerUseCase

    @Inject
    lateinit var locationUseCase: LocationUseCase

    @ForAvsService
    @Inject
    lateinit var avsHeadersStore : HeadersStore

    @ForSessionService
    @Inject
    lateinit var sessionHeadersStore : HeadersStore

    @Inject
    lateinit var diagnosticsPrefs: DiagnosticsPreferencesManager
    @Inject
    lateinit var entitlementUseCase: EntitlementUseCase
    /**
     * Assigned only at the end of onCreate. setupEnvironmentInfo, setupCountryInfo and the later
     * callbacks read this field, so they must not run before that assignment.
     */
    private lateinit var binding: ActivityDiagnosticsBinding

    /**
     * Collects the menu and restart-timer subscriptions. onPause disposes it and replaces it with
     * a new instance.
     */
    private var disposables = CompositeDisposable()
    /**
     * Holds the single logout-state subscription started by onEnvironmentSwitch. It is kept apart
     * from disposables so it can be dropped as soon as a restart begins.
     */
    private var authDisposable: Disposable?  = null

    private val scope = ClosableCoroutineScope()

    /**
     * Lazy because configuration is only injected in onCreate. Reading it at construction would
     * touch an uninitialised lateinit.
     */
    private val lowerEnv: Set<String> by lazy { configuration.lowerEnvironment }

    /**
     * Set only by the country spinner callback. It is the value that onCountrySwitch and
     * togglePersistCountryOverride save.
     */
    var selectedCountry: String? = null

    override fun getNavigationBarColor(): Int = ContextCompat.getColor(this, R.color.f1_beige_light_color)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must happen before any setup below reads the injected fields.
        AppComponent.of(this)?.inject(this)
        // This local shadows the field. Setup methods that receive it as a parameter work before
        // the field is assigned.
        val binding = ActivityDiagnosticsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.buttonClose.setOnClickListener { onBackPressed() }

        // Token details are shown only for a logged-in user. Otherwise all three rows show
        // NO_INFO.
        if(authenticationUseCase.isLoggedIn) {
            binding.homeCountryJwtInfo.text = authenticationUseCase.country
            val entitlementExpiryTime = entitlementUseCase.entitlementTokenExpiryMillis

            // An expiry of 0 is treated as "no token" and shows NO_INFO instead of the epoch date.
            binding.entitlementExpiryInfo.text = if(entitlementExpiryTime == 0L) NO_INFO else dateFormat.format(entitlementExpiryTime)
            val ascendonExpiryTime = authenticationUseCase.ascendonTokenExpiryMillis
            binding.ascendonExpiryInfo.text =
                if (ascendonExpiryTime == 0L) NO_INFO else dateFormat.format(ascendonExpiryTime)
        } else {
            binding.homeCountryJwtInfo.text = NO_INFO
            binding.entitlementExpiryInfo.text = NO_INFO
            binding.ascendonExpiryInfo.text = NO_INFO
        }

        binding.actualCountryInfo.text = avsHeadersStore.getActualCountry()

        binding.entitlementInfo.text = entitlementUseCase.entitlement

        binding.toggles.gridOverlayToggle.apply {
            // The click handler flips the stored preference rather than the view's state, so the
            // checkbox always mirrors the preference.
            setOnCheckBoxClick { toggleGridOverlay(binding) }
            isChecked = diagnosticsPrefs.isGridOverlayEnabled
        }

        setupMaintenanceModeForcedToggle(binding.toggles)

        setupEvnoNoSdkVersion(binding)

        setupVpwLabelToggle(binding)

        setupLiveNowToggle(binding)

        setupPlayerTypeOverlay(binding)

        setupPlayerSelector(binding)

        setupSyndicationOverride(binding)

        setupCdnHeaderOverride(binding)

        setupPreviewModeHeader(binding)

        setupEntitlementControlHeader(binding)

        setupPremiumDeviceSupport(binding)

        setupStreamHeaderOverride(binding)

        setupVideoStreamTypeOverlay(binding)

        setupAudioStreamTypeOverlay(binding)

        setupMediaSubtitles(binding)

        setupFerSubtitleSourceToggle(binding)

        setupAppVersionInfo(binding)

        // Publishes the binding for the two setups below. Moving them above this line would throw
        // on the uninitialised lateinit.
        this.binding = binding

        setupEnvironmentInfo()

        setupCountryInfo()
    }

    private fun setupAppVersionInfo(binding: ActivityDiagnosticsBinding) {
        val baseApplication = applicationContext as BaseApplication
        binding.appVersionView.text =
            "${baseApplication.buildVersionName} ${baseApplication.buildVersionCode}"
    }

    /**
     * Derives the new state from the stored preference, not the checkbox, then pushes it to the
     * view. Example: stored false gives newState true, which is saved and then checked.
     */
    private fun toggleGridOverlay(binding: ActivityDiagnosticsBinding) {
        val gridOverlayToggle = binding.toggles.gridOverlayToggle
        val newState = !diagnosticsPrefs.isGridOverlayEnabled
        diagnosticsPrefs.isGridOverlayEnabled = newState
        gridOverlayToggle.isChecked = newState
    }

    private fun setupMaintenanceModeForcedToggle(toggles: ViewDiagnosticsFeatureTogglesBinding) {
        toggles.maintenanceModeForcedToggle.apply {
            isChecked = diagnosticsPrefs.isMaintenanceModeForced

            setOnCheckBoxClick {
                // Flips the stored flag first and then copies it to the checkbox, so the view
                // follows the preference.
                diagnosticsPrefs.isMaintenanceModeForced = !diagnosticsPrefs.isMaintenanceModeForced
                isChecked = diagnosticsPrefs.isMaintenanceModeForced
            }
        }
    }

    private fun setupEvnoNoSdkVersion(binding: ActivityDiagnosticsBinding) {
        binding.playerSelector.evnoNoPlayerVersion.apply {
            propertyName = resources.getString(R.string.evnono_sdk_version)
            propertyValue = EvnonoPlayer.getVersion()
        }
    }

    private fun setupVpwLabelToggle(binding: ActivityDiagnosticsBinding) {
        binding.playerSelector.vpwLabelSwitch.apply {
            isChecked = diagnosticsPrefs.isVpwLabelEnabled
            setOnCheckBoxClick { toggleVpwLabelEnabled(this) }
        }
    }

    /**
     * The checkbox starts from liveNowEnabled. Clicks flip the checkbox and store the result in
     * liveNowOverridingEnabled.
     */
    private fun setupLiveNowToggle(binding: ActivityDiagnosticsBinding) {
        binding.playerSelector.liveNowToggle.apply {
            isChecked = configuration.liveNowEnabled
            setOnCheckBoxClick {
                val newState = !isChecked
                isChecked = newState
                configuration.liveNowOverridingEnabled = newState
            }
        }
    }

    private fun setupPlayerTypeOverlay(binding: ActivityDiagnosticsBinding) {
        binding.playerSelector.playerTypeOverlayToggle.apply {
            isChecked = diagnosticsPrefs.isPlayerTypeOverlayEnabled
            setOnCheckBoxClick {
                val newState = !isChecked
                isChecked = newState
                diagnosticsPrefs.isPlayerTypeOverlayEnabled = newState
            }
        }
    }

    private fun setupVideoStreamTypeOverlay(binding: ActivityDiagnosticsBinding) {
        binding.playerSelector.playerStreamTypeOverlayToggle.apply {
            isChecked = diagnosticsPrefs.isVideoStreamTypeOverlayEnabled
            setOnCheckBoxClick {
                val newState = !isChecked
                isChecked = newState
                diagnosticsPrefs.isVideoStreamTypeOverlayEnabled = newState
            }
        }
    }

    private fun setupAudioStreamTypeOverlay(binding: ActivityDiagnosticsBinding) {
        binding.playerSelector.audioStreamTypeOverlayToggle.apply {
            isChecked = diagnosticsPrefs.isAudioStreamTypeOverlayEnabled
            setOnCheckBoxClick {
                val newState = !isChecked
                isChecked = newState
                diagnosticsPrefs.isAudioStreamTypeOverlayEnabled = newState
            }
        }
    }

    /**
     * The picker shows the stored header mapped through emptyToOff. Picks are mapped back through
     * offToEmpty before saving, so "OFF" and the stored value are converted by that pair of
     * helpers.
     */
    private fun setupPreviewModeHeader(binding: ActivityDiagnosticsBinding) {
        val previewModeHeader = binding.previewModeHeaderOptions
        val currentHeader = diagnosticsPrefs.previewModeHeader.emptyToOff()
        // setOf keeps insertion order and drops duplicates, so the current value comes first and
        // appears once. Example: current "LIVE" gives options LIVE, OFF, PSEUDO-VOD. An unlisted
        // stored value is still offered.
        val headers = setOf(currentHeader, "OFF", "LIVE", "PSEUDO-VOD")

        previewModeHeader.label = "Preview Mode header"
        previewModeHeader.input = currentHeader
        previewModeHeader.options = headers.toList()
        previewModeHeader.onChanged = {
            diagnosticsPrefs.previewModeHeader = it.offToEmpty()
        }
    }

    /**
     * Mirrors the preview-mode picker, using emptyToNone when showing and noneToEmpty when saving.
     * The current value leads the option list.
     */
    private fun setupEntitlementControlHeader(binding: ActivityDiagnosticsBinding) {
        val entitlementControlHeader = binding.entitlementControlHeaderOptions
        val currentHeader = diagnosticsPrefs.entitlementControlHeader.emptyToNone()
        val headers = setOf(
            currentHeader,
            "NONE",
            "Premium",
            "Pro",
            "Ops",
            "Lite",
        )
        entitlementControlHeader.label = "Entitlement Control header"
        entitlementControlHeader.input = currentHeader
        entitlementControlHeader.options = headers.toList()
        entitlementControlHeader.onChanged = {
            diagnosticsPrefs.entitlementControlHeader = it.noneToEmpty()
        }

    }

    private fun setupPremiumDeviceSupport(binding: ActivityDiagnosticsBinding) {
        // Splits the device header into key/value pairs at ";" and then "=". Example: "t=1;p=0"
        // gives (t,1) and (p,0). A segment without "=" gets a null value.
        val headerValues = deviceInfo.requestHeader.split(";").map { header ->
            header.split("=").let { it.getOrNull(0) to it.getOrNull(1) }
        }

        val premiumDeviceSupport = binding.playerSelector.premiumDeviceSupport
        premiumDeviceSupport.propertyName = "Premium device support"
        // Shows the value of key "t". A missing key, or a "t" without a value, shows the fallback
        // text.
        premiumDeviceSupport.propertyValue = headerValues.firstOrNull { it.first == "t" }?.second ?: "Not present in x-f1-device-info"

        val premiumToggleState = binding.playerSelector.premiumToggleState
        premiumToggleState.propertyName = "Premium toggle enabled"
        // Same lookup for key "p", with the same fallback.
        premiumToggleState.propertyValue = headerValues.firstOrNull { it.first == "p" }?.second ?: "Not present in x-f1-device-info"
    }

    private fun setupSyndicationOverride(binding: ActivityDiagnosticsBinding) {
        val syndicationOverrideOptions = binding.syndicationOverrideOptions

        syndicationOverrideOptions.label = "Syndication Override"

        // The stored override's label leads the options. The set then appends every
        // SyndicationOverride label, and a duplicate of the stored label is dropped.
        val label = diagnosticsPrefs.syndicationOverride.label
        val syndicationHeaders = mutableSetOf(label).apply { addAll(SyndicationOverride.entries.map { it.label }) }
        syndicationOverrideOptions.input = label
        syndicationOverrideOptions.options = syndicationHeaders.toList()
        syndicationOverrideOptions.onChanged = {
            diagnosticsPrefs.syndicationOverride = SyndicationOverride.fromLabel(it)
        }
    }

    private fun setupCdnHeaderOverride(binding: ActivityDiagnosticsBinding) {
        val cdnHeaderOptions = binding.playerSelector.cdnHeaderOverride

        cdnHeaderOptions.label = "CDN header override"

        val overrideCdnHeader = diagnosticsPrefs.cdnHeaderOverride

        // The stored override goes first so it shows at the top. The set then adds every entry
        // without repeating it.
        val cdnOptions = mutableSetOf<CdnOverride>(overrideCdnHeader).apply { addAll(cdnHeaders) }

        cdnHeaderOptions.input = overrideCdnHeader.name
        cdnHeaderOptions.options = cdnOptions.map { it.name }.toList()
        cdnHeaderOptions.onChanged = {
            diagnosticsPrefs.cdnHeaderOverride = try {
                CdnOverride.valueOf(it)
            } catch (t: Throwable) {
                CdnOverride.OFF
            }
        }
    }

    private fun setupStreamHeaderOverride(binding: ActivityDiagnosticsBinding) {
        val headerOptions = binding.playerSelector.streamHeaderOverride
        // The stored stream header is mapped through emptyToNone for display. It leads the
        // allMobile stream types, and noneToEmpty maps it back when saving.
        val streamHeader = diagnosticsPrefs.streamHeaderOverride.emptyToNone()
        val streamHeaders = mutableSetOf(streamHeader).apply {
            addAll(HeaderValue.StreamType.allMobile)
        }
        headerOptions.label = "Stream override"
        headerOptions.input = streamHeader
        headerOptions.options = streamHeaders.toList()
        headerOptions.onChanged = {
            diagnosticsPrefs.streamHeaderOverride = it.noneToEmpty()
        }
    }

    private fun setupMediaSubtitles(binding: ActivityDiagnosticsBinding) {
        val mediaSubtitlesOptions = binding.livePvodSubtitleOptions

        val subtitleOverride = diagnosticsPrefs.mediaSubtitleOverride

        // The stored override's name leads the defaults. Because it's a set, a name already in the
        // defaults appears only once.
        val headers = mutableSetOf(subtitleOverride.name).apply { addAll(subtitleOverrideHeader) }

        mediaSubtitlesOptions.label = "Live & PVOD Subtitle Override"
        mediaSubtitlesOptions.options = headers.toList()
        mediaSubtitlesOptions.onChanged = {
            diagnosticsPrefs.mediaSubtitleOverride = try {
                MediaSubtitleOverride.valueOf(it)
            } catch (t: Throwable) {
                MediaSubtitleOverride.DEFAULT
            }
        }
    }

    private fun setupFerSubtitleSourceToggle(binding: ActivityDiagnosticsBinding) {
        binding.ferSubtitleSourceDisplay.apply {
            isChecked = diagnosticsPrefs.isSubtitleSourceDisplaying
            setOnCheckBoxClick {
                val newState = !isChecked
                isChecked = newState
                diagnosticsPrefs.isSubtitleSourceDisplaying = newState
            }
        }
    }

    private fun setupPlayerSelector(binding: ActivityDiagnosticsBinding) {

        // Saves the chosen player, clears every tab's highlight, then highlights one tab and sets
        // which containers are visible.
        fun selectEnabledPlayer(
            binding: ViewDiagnosticsPlayerSelectorBinding,
            selectedPlayer: DiagnosticsPlayer
        ) {
            fun View.setBackground(selected: Boolean) {
                setBackgroundResource(
                    if (selected) R.drawable.background_diagnostics_player_selected
                    else R.drawable.background_diagnostics_player_unselected
                )
            }

            // Saving happens on every call, including the initial call at the end of
            // setupPlayerSelector, which writes back the value just read.
            diagnosticsPrefs.contentPlayer = selectedPlayer

            listOf(
                binding.tabAuto,
                binding.tabBitmovin,
                binding.tabTiled
            ).forEach { it.setBackground(false) }

            // BITMOVIN shows only the manual container. EVNONO shows all three containers.
            // AUTO shows only the tiled media container.
            when (selectedPlayer) {
                DiagnosticsPlayer.BITMOVIN -> {
                    binding.tabBitmovin.setBackground(true)
                    binding.evnoNoContainer.setGone()
                    binding.manualPlayerContainer.setVisible()
                    binding.evnoNoOverrideStubContainer.setGone()
                }
                DiagnosticsPlayer.EVNONO -> {
                    // This tab is labelled "tiled" in the binding but selects EVNONO.
                    binding.tabTiled.setBackground(true)
                    binding.manualPlayerContainer.setVisible()
                    binding.evnoNoContainer.setVisible()
                    binding.evnoNoOverrideStubContainer.setVisible()
                }
                DiagnosticsPlayer.AUTO -> {
                    binding.tabAuto.setBackground(true)
                    binding.manualPlayerContainer.setGone()
                    binding.evnoNoContainer.setVisible()
                    binding.evnoNoOverrideStubContainer.setGone()
                }
            }
        }

        val playerSelector = binding.playerSelector

        playerSelector.tabAuto.setOnClickListenerDebounced {
            selectEnabledPlayer(
                binding.playerSelector,
                DiagnosticsPlayer.AUTO
            )
        }

        playerSelector.tabBitmovin.setOnClickListenerDebounced {
            selectEnabledPlayer(
                binding.playerSelector,
                DiagnosticsPlayer.BITMOVIN
            )
        }

        playerSelector.tabTiled.setOnClickListenerDebounced {
            selectEnabledPlayer(
                binding.playerSelector,
                DiagnosticsPlayer.EVNONO
            )
        }


        playerSelector.toggleEvnoNoScreenshot.apply {
            isChecked = diagnosticsPrefs.isScreenCaptureEnabled

            setOnCheckBoxClick {
                val newState = !isChecked

                diagnosticsPrefs.isScreenCaptureEnabled = newState
                isChecked = newState
            }
        }


        playerSelector.toggleOverlayLogs.apply {
            isChecked = diagnosticsPrefs.isOverlayLogsEnabled

            setOnCheckBoxClick {
                val newState = !isChecked

                diagnosticsPrefs.isOverlayLogsEnabled = newState
                isChecked = newState
            }
        }


        playerSelector.toggleTmeStubOverride.apply {
            isChecked = diagnosticsPrefs.isTmeStubOverride

            setOnCheckBoxClick {
                val newState = !isChecked

                diagnosticsPrefs.isTmeStubOverride = newState
                isChecked = newState
            }
        }

        playerSelector.toggleLogUpload.apply {
            isChecked = diagnosticsPrefs.isTiledPlayerLogUploadEnabled

            // The upload button starts enabled only when log upload is on. The click handler below
            // keeps the two in step.
            playerSelector.buttonUplaodLogs.isEnabled = isChecked

            setOnCheckBoxClick {
                val newState = !isChecked

                diagnosticsPrefs.isTiledPlayerLogUploadEnabled = newState
                isChecked = newState

                playerSelector.buttonUplaodLogs.isEnabled = newState
            }
        }

        playerSelector.toggleVideoQuality.apply {
            isChecked = diagnosticsPrefs.isVideoQualityEnabled

            setOnCheckBoxClick {
                val newState = !isChecked
                diagnosticsPrefs.isVideoQualityEnabled = newState
                isChecked = newState
            }
        }


        playerSelector.playbackViewMode.apply {
            label = "Multichannel view mode"
            // Puts the stored mode first, then every mode. Duplicates are dropped, so each mode is
            // listed once.
            val options = diagnosticsPrefs.tiledPlayerMultichannelViewMode.let {
                mutableSetOf(it).apply { addAll(DiagnosticsTiledPlayerMultichannelViewMode.entries) }
            }
            input = diagnosticsPrefs.tiledPlayerMultichannelViewMode.name
            this.options = options.map { it.name }.toList()
            onChanged = {
                diagnosticsPrefs.tiledPlayerMultichannelViewMode = try {
                    // A name matching no mode is stored as AUTO.
                    DiagnosticsTiledPlayerMultichannelViewMode.valueOf(it)
                } catch (t: Throwable) {
                    DiagnosticsTiledPlayerMultichannelViewMode.AUTO
                }
            }
        }

        playerSelector.buttonUplaodLogs.apply {
            text = "Upload logs"
            onClick {
                // Any exception thrown inside the block triggers the first lambda's toast. The
                // scope is the one closed in onPause, so the upload is tied to it.
                scope.safely({
                    toast("Tiled media log upload failed because of an exception. See app logs for more detail.")
                }) {
                    // Shows progress text before the suspending upload call.
                    playerSelector.uploadId.text = "Uploading..."

                    // uploadLogs returns an id and an error. A non-null error clears the progress
                    // text and is shown as a toast.
                    val (uploadId, error)  = TiledPlayer.uploadLogs(this@DiagnosticsActivity, configuration.evnoNoPlayerLicense)
                    if (error != null) {
                        playerSelector.uploadId.text = ""
                        toast(error)
                    } else {
                        // On success the id is copied to the clipboard and also shown in the
                        // label.
                        copyToClipboard(
                            this@DiagnosticsActivity, "Tiled media logs ID",
                            uploadId,"Tiled media logs id is copied to clipboard")
                        playerSelector.uploadId.text = uploadId
                    }
                }
            }
        }

        // Applies the stored player so the tabs and containers match it before the user interacts.
        selectEnabledPlayer(binding.playerSelector, diagnosticsPrefs.contentPlayer)

        playerSelector.editTextTmeStubUrl.apply {
            Timber.v("Diagnostic Preferences %s", diagnosticsPrefs.multiViewTmeUrl)
            // setText runs before the watcher is added, so loading the stored URL does not write
            // it back.
            setText(diagnosticsPrefs.multiViewTmeUrl)

            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(textSequence: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(editable: Editable?) {
                    // text here is the EditText's own text from the apply receiver, not the
                    // editable parameter. Both hold the same content.
                    Timber.v("Diagnostic Preferences %s", text.toString())

                    // Edits are saved only while the stub override is on. Text typed while it is
                    // off is not kept.
                    if (diagnosticsPrefs.isTmeStubOverride) {
                        diagnosticsPrefs.multiViewTmeUrl = text.toString()
                    }
                }
            })
        }
    }

    /**
     * Takes the new state from the view (unlike the grid toggle, which reads the preference),
     * saves it, then updates the view.
     */
    private fun toggleVpwLabelEnabled(toggle: DiagnosticsFeatureToggleView) {
        val newState = !toggle.isChecked
        diagnosticsPrefs.isVpwLabelEnabled = newState
        toggle.isChecked = newState
    }

    /**
     * Subscribes to the menu stream on the main thread and adds the subscription to disposables so
     * onPause cancels it.
     */
    private fun updateMenu(onNext: Consumer<List<MenuContainer>>, onError: Consumer<Throwable>) {
        val disposable =
            updateMenu().observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, onError)
        disposables.add(disposable)
    }

    private fun setupEnvironmentInfo() {
        val localBinding = binding
        val availableEnvironments = configuration.availableEnvironments
        with(localBinding) {

            val currentEnvironment = configuration.currentEnvironment
            // Captured by the spinner listener and read by the button click, so the click sees the
            // latest spinner choice.
            var newEnvironment: String? = currentEnvironment
            val environmentAdapter = ArrayAdapter(
                this@DiagnosticsActivity,
                R.layout.spinner_diagnostics_main_layout,
                availableEnvironments
            )
            environmentAdapter.setDropDownViewResource(R.layout.spinner_diagnostics_drop_down_item_layout)
            // The current environment's index is the baseline for enabling the button. indexOf
            // gives -1 if the environment isn't listed.
            val environmentPosition = availableEnvironments.indexOf(currentEnvironment)
            spinnerEnvironment.adapter = environmentAdapter
            spinnerEnvironment.setSelection(environmentPosition)
            spinnerEnvironment.onItemSelectedListener = object : OnItemSelectedListener() {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The change button is enabled only when the selection differs from the
                    // environment active at setup. Reselecting it disables the button again.
                    buttonChangeEnvironment.isEnabled = environmentPosition != position
                    newEnvironment = availableEnvironments[position]
                }
            }
            // With only one environment there is nothing to switch to, so the spinner is disabled.
            spinnerEnvironment.isEnabled = availableEnvironments.size > 1
            buttonChangeEnvironment.setOnClickListener { onEnvironmentSwitch(newEnvironment) }
        }
    }

    /**
     * A logged-out user restarts at once. Otherwise the restart waits for an authentication event.
     */
    private fun onEnvironmentSwitch(newEnvironment: String?) {
        if (!authenticationUseCase.isLoggedIn) {
            restartApplicationWithNewEnvironment()
            return
        }
        val expectedStates = listOf(State.LOGOUT_SUCCESS, State.LOGOUT_ERROR)
        // Restarts on the first event if the target is a lower environment, or on a logout success
        // or error. The subscription is disposed before restarting so the restart starts only
        // once.
        authDisposable = authenticationUseCase.stateChanges().subscribe { authenticationEvent ->
            if (isLowerEnv(newEnvironment) || expectedStates.contains(authenticationEvent.state)) {
                unsubscribeAuthenticationEvents()
                restartApplicationWithNewEnvironment()
            }
        }
        // Logout is requested only when the switch crosses between lower and other environments.
        // Example: lower to lower gives no logout, and the first state event triggers the restart.
        if (isLowerEnv(newEnvironment) != isLowerEnv(configuration.currentEnvironment)) {
            authenticationUseCase.performLogout()
        }
    }

    /**
     * Clears both header stores, stores the spinner's current item as the environment, shows the
     * notice, and restarts after 3 seconds.
     */
    private fun restartApplicationWithNewEnvironment() {
        avsHeadersStore.clear()
        sessionHeadersStore.clear()
        // Reads the spinner's selected item rather than the newEnvironment value passed to
        // onEnvironmentSwitch.
        configuration.currentEnvironment = binding.spinnerEnvironment.selectedItem as String
        binding.notificationText.visibility = View.VISIBLE
        // The timer is held in disposables, so if onPause runs within the 3 seconds the restart is
        // cancelled.
        disposables.add(Flowable.timer(3, TimeUnit.SECONDS).subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ _ ->
                (application as BaseApplication).forceRestartApp()
            }))
    }

    private fun unsubscribeAuthenticationEvents() {
        authDisposable?.dispose()
        authDisposable = null
    }

    /**
     * Both null and unknown names count as not lower.
     */
    private fun isLowerEnv(env: String?) = lowerEnv.contains(env)


    private fun setupCountryInfo() {
        val binding = binding

        val testCountries = locationUseCase.getTestCountries()
        // The stored override is used only while persistence is on. Otherwise the detected country
        // is used.
        val selectedCountry = diagnosticsPrefs.countryOverride.takeIf {
            diagnosticsPrefs.isPersistCountryOverride
        } ?: locationUseCase.getDetectedCountryIsoCode()

        // Without test countries or a country to preselect, the panel is left unwired, including
        // the persistence toggle.
        if(testCountries.isEmpty() || selectedCountry == null) return

        binding.persistCountryOverrideToggle.setOnCheckBoxClick {
            togglePersistCountryOverride(binding)
        }
        binding.persistCountryOverrideToggle.isChecked = diagnosticsPrefs.isPersistCountryOverride

        val countryAdapter = ArrayAdapter(
            this,
            R.layout.spinner_diagnostics_main_layout,
            testCountries
        )

        countryAdapter.setDropDownViewResource(R.layout.spinner_diagnostics_drop_down_item_layout)

        // Baseline for enabling the change button. Because onCountrySwitch re-runs this setup, the
        // baseline becomes the newly applied country.
        val countryPosition = testCountries.indexOf(selectedCountry)

        binding.spinnerCountries.adapter = countryAdapter
        binding.spinnerCountries.setSelection(countryPosition)
        binding.spinnerCountries.onItemSelectedListener = object : OnItemSelectedListener() {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The button is enabled only when the chosen country differs from the baseline.
                binding.buttonChangeCountry.isEnabled = countryPosition != position
                // Writes the field, not the local above, so onCountrySwitch and the persistence
                // toggle see the latest choice.
                this@DiagnosticsActivity.selectedCountry = testCountries[position]
            }
        }

        binding.spinnerCountries.isEnabled = testCountries.size > 1
        binding.buttonChangeCountry.setOnClickListener { onCountrySwitch() }
    }

    /**
     * Saves the chosen country as the override, asks the location use case to apply it and, on
     * success, waits for a fresh menu. It then rebuilds the panel.
     */
    private fun onCountrySwitch() {
        if (selectedCountry.isEmpty()) return

        // Disabled before the request so repeated taps don't start overlapping switches.
        // setupCountryInfo then sets its state again.
        binding.buttonChangeCountry.isEnabled = false
        diagnosticsPrefs.countryOverride = selectedCountry

        // Runs in lifecycleScope. The safely wrapper handles failures of the request or the menu
        // reload.
        lifecycleScope.safely {

            val status = locationUseCase.setupTestCountry(selectedCountry)

            if (!status) {
                toast("Failed to change country")
            } else {
                toast("Country successfully changed")
                // Suspends until the menu stream emits once, so the panel is rebuilt only after
                // the menu is reloaded.
                updateMenu().awaitFirst()
            }

            // Rebuilding reloads the selected country and resets the button baseline and
            // listeners.
            setupCountryInfo()
        }
    }

    private fun togglePersistCountryOverride(binding: ActivityDiagnosticsBinding) {
        val overrideToggle = binding.persistCountryOverrideToggle
        val newState = !diagnosticsPrefs.isPersistCountryOverride

        diagnosticsPrefs.isPersistCountryOverride = newState
        overrideToggle.isChecked = newState

        // Turning persistence on saves the current selectedCountry, which may be null. Turning it
        // off clears the override.
        diagnosticsPrefs.countryOverride =
            if (overrideToggle.isChecked) selectedCountry else null
    }

    /**
     * Logs errors before they reach subscribers and runs the request on the io scheduler. Callers
     * choose the observing thread.
     */
    private fun updateMenu(): Flowable<List<MenuContainer>> =
        composerUseCase.requestMenu()
            .doOnError { Timber.e(it) }
            .subscribeOn(Schedulers.io())

    private fun toast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    /**
     * A disposed CompositeDisposable disposes anything added to it later, so a new instance
     * replaces it. Otherwise timers or menu requests started after resuming would be cancelled at
     * once.
     */
    override fun onPause() {
        unsubscribeAuthenticationEvents()
        disposables.dispose()
        disposables.clear()
        disposables = CompositeDisposable()
        scope.close()
        super.onPause()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * Gives a no-op onNothingSelected so the spinner listeners above only need to implement
     * onItemSelected.
     */
    internal abstract class OnItemSelectedListener : AdapterView.OnItemSelectedListener {
        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

}
