/*
 * Builds one settings row per SettingsItem.Type entry, fills each row's value text from
 * DiagnosticsPreferencesManager, Configuration and LocationUseCase, and posts the list once
 * through diagnosticsItemsList. A card click is routed by row type. Boolean rows are flipped in
 * the same order each time: the row text is rewritten, the row index is posted to
 * updateSettingsList, and then the new value is stored. Other rows emit on a PublishSubject or a
 * Unit LiveData so the screen can open a wizard or picker. The rows in items are shared mutable
 * objects changed in place, so every refresh works on the same instances the observers already
 * hold.
 */
package com.zalnono.f1.ui.diagnostics

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnono.f1.R
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.interactors.location.LocationUseCase
import com.zalnono.f1.net.api.emptyToNone
import com.zalnono.f1.net.api.emptyToOff
import com.zalnono.f1.repository.DiagnosticsPreferencesManager
import com.zalnono.f1.repository.labelNameTv
import com.zalnono.f1.ui.tiledmediaplayer.EvnonoLogUploader
import com.zalnono.f1.utils.safely
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class DiagnosticsViewModel @Inject constructor(
    private val configuration: Configuration,
    private val diagnosticsPrefs: DiagnosticsPreferencesManager,
    private val evnonoLogUploader: EvnonoLogUploader,
    private val locationUseCase: LocationUseCase,
) : ViewModel() {

    /**
     * PublishSubject emits only to subscribers present at the time of onNext, so a click made
     * before the screen subscribes is dropped. The wizard subjects are only ever sent true.
     * onGridOverlayEnabled carries the new grid state.
     */
    val showEnvironmentWizardOutput = PublishSubject.create<Boolean>()
    val onGridOverlayEnabled = PublishSubject.create<Boolean>()
    val showPlayerSteeringWizardOutput = PublishSubject.create<Boolean>()
    val showCdnHeaderOverrideWizardOutput = PublishSubject.create<Boolean>()
    val showDrmOverrideWizardActivity = PublishSubject.create<Boolean>()
    val showSubtitleSourceOverrideWizardActivity = PublishSubject.create<Boolean>()

    /**
     * Built once in init and never replaced. mapIndexed gives each row an index equal to its list
     * position, which is also its Type's ordinal. That is what lets updateSettingsList identify a
     * row by its index alone.
     */
    private val items: List<SettingsItem>

    private val _diagnosticsItemsList = MutableLiveData<List<SettingsItem>>()
    val diagnosticsItemsList: LiveData<List<SettingsItem>> get() = _diagnosticsItemsList

    /**
     * Carries the index of the single row whose text just changed, so the view can redraw that row
     * only. LiveData keeps only the latest value, so an observer that is inactive across two quick
     * changes hears only about the second.
     */
    private val _updateSettingsList = MutableLiveData<Int>()
    val updateSettingsList: LiveData<Int> get() = _updateSettingsList

    /**
     * Unit values act as open-this-picker triggers. LiveData replays its last value to a newly
     * attached observer, so a re-created screen receives the trigger again.
     */
    private val _showPreviewModeHeaderOptions = MutableLiveData<Unit>()
    val showPreviewModeHeaderOptions: LiveData<Unit> get() = _showPreviewModeHeaderOptions

    private val _showEntitlementControlHeaderOptions = MutableLiveData<Unit>()
    val showEntitlementControlHeaderOptions: LiveData<Unit> get() = _showEntitlementControlHeaderOptions

    private val _showSyndicationOverride = MutableLiveData<Unit>()
    val showSyndicationOverride: LiveData<Unit> get() = _showSyndicationOverride

    private val _showCountries = MutableLiveData<Unit>()
    val showCountries: LiveData<Unit> get() = _showCountries

    init {
        // Titles and optional icons are fixed here. Values are filled in separately by
        // updateValues, so a label never depends on preference state.
        items = SettingsItem.Type.entries.mapIndexed { index, type ->
            SettingsItem(index, type).apply {
                type.apply {
                    when (this) {
                        SettingsItem.Type.ENVIRONMENT -> {
                            title = "Current environment"
                        }
                        SettingsItem.Type.COUNTRIES -> {
                            title = "Country"
                        }
                        SettingsItem.Type.PERSIST_COUNTRY_OVERRIDE -> {
                            title = "Persist Country Override"
                        }
                        SettingsItem.Type.PLAYER_STEERING -> {
                            title = "Current Player"
                        }
                        SettingsItem.Type.PLAYER_TYPE_OVERLAY -> {
                            title = "Player type label"
                        }
                        SettingsItem.Type.SUBTITLE_SOURCE_OVERLAY -> {
                            title = "FER Subtitle Source"
                        }
                        SettingsItem.Type.EVNONO_LOG_UPLOAD_TOGGLE -> {
                            title = "Evnono log upload"
                        }
                        SettingsItem.Type.UPLOAD_EVNONO_LOGS -> {
                            imageId = android.R.drawable.stat_sys_upload
                            title = "Upload Evnono Logs"
                        }
                        SettingsItem.Type.EVNONO_SCREEN_CAPTURE -> {
                            title = "Evnono screen capture"
                        }
                        SettingsItem.Type.CDN_HEADER -> {
                            title = "CDN header override"
                        }
                        SettingsItem.Type.STREAM_HEADER -> {
                            title = "Stream header Override"
                        }
                        SettingsItem.Type.SUBTITLE_SOURCE_HEADER -> {
                            title = "Live & PVOD Subtitle Override"
                        }
                        SettingsItem.Type.VIDEO_STREAM_TYPE -> {
                            imageId = android.R.drawable.presence_video_online
                            title = "Video stream type"
                        }
                        SettingsItem.Type.AUDIO_STREAM_TYPE -> {
                            imageId = android.R.drawable.presence_audio_online
                            title = "Audio stream type"
                        }
                        SettingsItem.Type.PREVIEW_MODE_HEADER -> {
                            title = "Preview Mode Header"
                        }
                        SettingsItem.Type.ENTITLEMENT_CONTROL_HEADER -> {
                            title = "Entitlement Header"
                        }
                        SettingsItem.Type.SYNDICATION_OVERRIDE -> {
                            title = "Syndication Override"
                        }
                        SettingsItem.Type.LIVE_NOW -> {
                            imageId = R.drawable.ic_live_active
                            title = "Live Now"
                        }
                        SettingsItem.Type.GRID_OVERLAY -> {
                            imageId = android.R.drawable.ic_media_pause
                            title = "Grid overlay"
                        }
                        SettingsItem.Type.QR_CODE_FAILURE -> {
                            title = "QR Code Failure"
                        }
                        SettingsItem.Type.EVNONO_VIDEO_QUALITY -> {
                            title = "Enable TM player video quality setting"
                        }
                        SettingsItem.Type.MAINTENANCE_MODE_FORCED -> {
                            title = "Force maintenance mode"
                        }
                    }
                }
            }
        }
        // Values are filled before the list is first posted, so the first observer never sees
        // empty value fields. LiveData.setValue must run on the main thread, so the view model has
        // to be constructed there.
        updateValues()
        _diagnosticsItemsList.value = items
    }

    /**
     * The item must be a non-null SettingsItem, because the unchecked cast throws otherwise.
     * Toggle types change state directly, while the other types only signal the screen through a
     * subject or LiveData.
     */
    fun onDiagnosticsCardClicked(item: Any?) {
        (item as SettingsItem).type.apply {
            when (this) {
                SettingsItem.Type.ENVIRONMENT -> showEnvironmentWizardOutput.onNext(true)
                SettingsItem.Type.COUNTRIES -> _showCountries.value = Unit
                SettingsItem.Type.PERSIST_COUNTRY_OVERRIDE -> onTogglePersistCountryOverride()
                SettingsItem.Type.PLAYER_STEERING -> showPlayerSteeringWizardOutput.onNext(true)
                SettingsItem.Type.PLAYER_TYPE_OVERLAY -> onTogglePlayerTypeOverlay()
                SettingsItem.Type.SUBTITLE_SOURCE_OVERLAY -> onToggleSubtitleSourceOverlay()
                SettingsItem.Type.EVNONO_LOG_UPLOAD_TOGGLE -> onSwitchEnableEvnonoLogUpload()
                SettingsItem.Type.UPLOAD_EVNONO_LOGS -> onUploadEvnonoLogs()
                SettingsItem.Type.EVNONO_SCREEN_CAPTURE -> onToggleEvnonoScreenCapture()
                SettingsItem.Type.CDN_HEADER -> showCdnHeaderOverrideWizardOutput.onNext(true)
                SettingsItem.Type.STREAM_HEADER -> showDrmOverrideWizardActivity.onNext(true)
                SettingsItem.Type.SUBTITLE_SOURCE_HEADER -> showSubtitleSourceOverrideWizardActivity.onNext(true)
                SettingsItem.Type.VIDEO_STREAM_TYPE -> onToggleVideoStreamType()
                SettingsItem.Type.AUDIO_STREAM_TYPE -> onToggleAudioStreamType()
                SettingsItem.Type.PREVIEW_MODE_HEADER -> _showPreviewModeHeaderOptions.value = Unit
                SettingsItem.Type.ENTITLEMENT_CONTROL_HEADER -> _showEntitlementControlHeaderOptions.value = Unit
                SettingsItem.Type.SYNDICATION_OVERRIDE -> _showSyndicationOverride.value = Unit
                SettingsItem.Type.LIVE_NOW -> onSwitchLiveNow()
                SettingsItem.Type.GRID_OVERLAY -> onSwitchGridOverlay()
                SettingsItem.Type.QR_CODE_FAILURE -> onSwitchQrCode()
                SettingsItem.Type.EVNONO_VIDEO_QUALITY -> onToggleVideoQuality()
                SettingsItem.Type.MAINTENANCE_MODE_FORCED -> onToggleMaintenanceModeForced()
            }
        }
    }

    /**
     * Rereads every row from its source and overwrites the value text in place. It posts nothing
     * to either LiveData, so a caller that runs it after a wizard returns must redraw the list
     * itself.
     */
    fun updateValues() {
        items.forEach { item ->
            item.value = when (item.type) {
                SettingsItem.Type.GRID_OVERLAY -> diagnosticsPrefs.isGridOverlayEnabled.toEnabledDisabled()
                SettingsItem.Type.ENVIRONMENT -> configuration.currentEnvironment
                // A null detected country code is shown as an empty value rather than null.
                SettingsItem.Type.COUNTRIES -> locationUseCase.getDetectedCountryIsoCode().orEmpty()
                SettingsItem.Type.PERSIST_COUNTRY_OVERRIDE -> diagnosticsPrefs.isPersistCountryOverride.toEnabledDisabled()
                SettingsItem.Type.PLAYER_STEERING -> diagnosticsPrefs.contentPlayer.labelNameTv
                SettingsItem.Type.PLAYER_TYPE_OVERLAY -> diagnosticsPrefs.isPlayerTypeOverlayEnabled.toEnabledDisabled()
                // This row alone uses ON/OFF wording. That is why onToggleSubtitleSourceOverlay
                // passes onOff = true to applyChange, keeping clicks consistent with refreshes.
                SettingsItem.Type.SUBTITLE_SOURCE_OVERLAY -> diagnosticsPrefs.isSubtitleSourceDisplaying.toOnOff()
                SettingsItem.Type.EVNONO_LOG_UPLOAD_TOGGLE -> diagnosticsPrefs.isTiledPlayerLogUploadEnabled.toEnabledDisabled()
                // The upload row has no stored setting, so a refresh keeps the last upload result,
                // for example "Logs ID: Upload failed".
                SettingsItem.Type.UPLOAD_EVNONO_LOGS -> item.value
                SettingsItem.Type.EVNONO_SCREEN_CAPTURE -> diagnosticsPrefs.isScreenCaptureEnabled.toEnabledDisabled()
                SettingsItem.Type.CDN_HEADER -> diagnosticsPrefs.cdnHeaderOverride.toString()
                SettingsItem.Type.STREAM_HEADER -> diagnosticsPrefs.streamHeaderOverride.emptyToNone()
                SettingsItem.Type.SUBTITLE_SOURCE_HEADER -> diagnosticsPrefs.mediaSubtitleOverride.name
                SettingsItem.Type.VIDEO_STREAM_TYPE -> diagnosticsPrefs.isVideoStreamTypeOverlayEnabled.toEnabledDisabled()
                SettingsItem.Type.AUDIO_STREAM_TYPE -> diagnosticsPrefs.isAudioStreamTypeOverlayEnabled.toEnabledDisabled()
                SettingsItem.Type.PREVIEW_MODE_HEADER -> diagnosticsPrefs.previewModeHeader.emptyToOff()
                SettingsItem.Type.ENTITLEMENT_CONTROL_HEADER -> diagnosticsPrefs.entitlementControlHeader.emptyToNone()
                SettingsItem.Type.SYNDICATION_OVERRIDE -> diagnosticsPrefs.syndicationOverride.label
                SettingsItem.Type.LIVE_NOW -> configuration.liveNowEnabled.toEnabledDisabled()
                SettingsItem.Type.QR_CODE_FAILURE -> diagnosticsPrefs.isQrCodeGenerationFailureEnabled.toEnabledDisabled()
                SettingsItem.Type.EVNONO_VIDEO_QUALITY -> diagnosticsPrefs.isVideoQualityEnabled.toEnabledDisabled()
                SettingsItem.Type.MAINTENANCE_MODE_FORCED -> diagnosticsPrefs.isMaintenanceModeForced.toEnabledDisabled()
            }
        }
    }

    /**
     * Each toggle reads the current value, inverts it, updates and announces the row, and only
     * then writes the preference. For the grid, PublishSubject delivers synchronously, so during
     * onNext the preference still holds the old value and only the emitted Boolean is the new
     * state.
     */
    private fun onSwitchGridOverlay() {
        val isGridOverlayEnabled = !diagnosticsPrefs.isGridOverlayEnabled
        applyChange(SettingsItem.Type.GRID_OVERLAY, isGridOverlayEnabled)
        onGridOverlayEnabled.onNext(isGridOverlayEnabled)
        diagnosticsPrefs.isGridOverlayEnabled = isGridOverlayEnabled
    }

    /**
     * The new state is computed from liveNowEnabled but written to liveNowOverridingEnabled. The
     * next refresh or flip is correct only as far as Configuration reflects that override in
     * liveNowEnabled.
     */
    private fun onSwitchLiveNow() {
        val isLiveNowEnabled = !configuration.liveNowEnabled
        applyChange(SettingsItem.Type.LIVE_NOW, isLiveNowEnabled)
        configuration.liveNowOverridingEnabled = isLiveNowEnabled
    }

    private fun onSwitchQrCode() {
        val newQrCodeEnabled = !diagnosticsPrefs.isQrCodeGenerationFailureEnabled
        applyChange(SettingsItem.Type.QR_CODE_FAILURE, newQrCodeEnabled)
        diagnosticsPrefs.isQrCodeGenerationFailureEnabled = newQrCodeEnabled
    }

    private fun onSwitchEnableEvnonoLogUpload() {
        val newEvnonoLogUploadEnabled = !diagnosticsPrefs.isTiledPlayerLogUploadEnabled
        applyChange(SettingsItem.Type.EVNONO_LOG_UPLOAD_TOGGLE, newEvnonoLogUploadEnabled)
        diagnosticsPrefs.isTiledPlayerLogUploadEnabled = newEvnonoLogUploadEnabled
    }

    private fun onToggleEvnonoScreenCapture() {
        val newEvnonoScreenCaptureEnabled = !diagnosticsPrefs.isScreenCaptureEnabled
        applyChange(SettingsItem.Type.EVNONO_SCREEN_CAPTURE, newEvnonoScreenCaptureEnabled)
        diagnosticsPrefs.isScreenCaptureEnabled = newEvnonoScreenCaptureEnabled
    }

    /**
     * When log upload is disabled, the click does nothing and the row text stays unchanged.
     */
    private fun onUploadEvnonoLogs() {
        if (!diagnosticsPrefs.isTiledPlayerLogUploadEnabled) {
            return
        }

        // The row is updated only after uploadLogs returns. A null result becomes "Upload failed",
        // so the row reads "Logs ID: Upload failed". A result of "abc" gives "Logs ID: abc".
        viewModelScope.safely {
            val logId = evnonoLogUploader.uploadLogs() ?: "Upload failed"
            getItem(SettingsItem.Type.UPLOAD_EVNONO_LOGS).value = "Logs ID: $logId"
            _updateSettingsList.value = getItem(SettingsItem.Type.UPLOAD_EVNONO_LOGS).index
        }
    }

    private fun onToggleVideoStreamType() {
        val newTakFeatureEnabled = !diagnosticsPrefs.isVideoStreamTypeOverlayEnabled
        applyChange(SettingsItem.Type.VIDEO_STREAM_TYPE, newTakFeatureEnabled)
        diagnosticsPrefs.isVideoStreamTypeOverlayEnabled = newTakFeatureEnabled
    }

    private fun onToggleAudioStreamType() {
        val newTakFeatureEnabled = !diagnosticsPrefs.isAudioStreamTypeOverlayEnabled
        applyChange(SettingsItem.Type.AUDIO_STREAM_TYPE, newTakFeatureEnabled)
        diagnosticsPrefs.isAudioStreamTypeOverlayEnabled = newTakFeatureEnabled
    }

    private fun onTogglePlayerTypeOverlay() {
        val newTakFeatureEnabled = !diagnosticsPrefs.isPlayerTypeOverlayEnabled
        applyChange(SettingsItem.Type.PLAYER_TYPE_OVERLAY, newTakFeatureEnabled)
        diagnosticsPrefs.isPlayerTypeOverlayEnabled = newTakFeatureEnabled
    }

    private fun onToggleVideoQuality() {
        val newTakFeatureEnabled = !diagnosticsPrefs.isVideoQualityEnabled
        applyChange(SettingsItem.Type.EVNONO_VIDEO_QUALITY, newTakFeatureEnabled)
        diagnosticsPrefs.isVideoQualityEnabled = newTakFeatureEnabled
    }

    /**
     * Passes onOff = true so the text matches updateValues. For example, flipping from false
     * stores true and shows "ON".
     */
    private fun onToggleSubtitleSourceOverlay() {
        val newIsOverlayDisplayed = !diagnosticsPrefs.isSubtitleSourceDisplaying
        applyChange(SettingsItem.Type.SUBTITLE_SOURCE_OVERLAY, newIsOverlayDisplayed, true)
        diagnosticsPrefs.isSubtitleSourceDisplaying = newIsOverlayDisplayed
    }

    private fun onTogglePersistCountryOverride() {
        val newIsPersistCountryOverride = !diagnosticsPrefs.isPersistCountryOverride
        applyChange(SettingsItem.Type.PERSIST_COUNTRY_OVERRIDE, newIsPersistCountryOverride)
        diagnosticsPrefs.isPersistCountryOverride = newIsPersistCountryOverride
    }

    private fun onToggleMaintenanceModeForced() {
        val newIsForcedMaintenance = !diagnosticsPrefs.isMaintenanceModeForced
        applyChange(SettingsItem.Type.MAINTENANCE_MODE_FORCED, newIsForcedMaintenance)
        diagnosticsPrefs.isMaintenanceModeForced = newIsForcedMaintenance
    }

    /**
     * Turns the new Boolean into row text and posts the row index. With booleanValue = true, onOff
     * = false gives "ENABLED" and onOff = true gives "ON". The caller persists the value
     * afterwards.
     */
    private fun applyChange(type: SettingsItem.Type, booleanValue: Boolean, onOff: Boolean = false) {
        items.find { it.type == type }
        val newValue = if (onOff) booleanValue.toOnOff() else booleanValue.toEnabledDisabled()
        getItem(type).value = newValue
        _updateSettingsList.value = getItem(type).index
    }

    /**
     * first throws NoSuchElementException when no row matches. Since init creates a row for every
     * Type entry, each type is found.
     */
    private fun getItem(type: SettingsItem.Type) = items.first { it.type == type }

    /**
     * The all-caps strings are what the list displays, for both clicks and refreshes.
     */
    private fun Boolean.toEnabledDisabled(): String = if (this) "ENABLED" else "DISABLED"

    private fun Boolean.toOnOff(): String = if (this) "ON" else "OFF"
}
