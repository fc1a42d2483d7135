/*
 * Prepares playback info for the current content item through the composer, optionally swaps its
 * manifest URL for a diagnostics TME stub, and fills the info's metadata map with content,
 * channel, device and session-token entries. The last filled metadata map is kept in
 * contentMetadata. After a player switcher is attached, login and entitlement events write fresh
 * tokens into that same map, so the info already handed out is updated in place. detach clears
 * those subscriptions and removes the switcher only for its owner. Creating an instance installs a
 * process-wide cookie handler.
 */
package com.zalnono.f1.interactors.playback

import androidx.annotation.VisibleForTesting
import com.zalnono.f1.interactors.authentication.AuthenticationStateEvent
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.interactors.authentication.State
import com.zalnono.f1.interactors.composer.ComposerUseCase
import com.zalnono.f1.interactors.entitlement.EntitlementState
import com.zalnono.f1.interactors.entitlement.EntitlementStateEvent
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.ContentPlayInfo
import com.zalnono.f1.model.ContentPlayer
import com.zalnono.f1.net.model.RequestFactory
import com.zalnono.f1.repository.DiagnosticsPlayer
import com.zalnono.f1.repository.DiagnosticsPreferencesManager
import com.zalnono.f1.repository.SessionRepository
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import javax.inject.Inject
import timber.log.Timber

class PlaybackUseCaseImpl @Inject constructor(
    private val composerUseCase: ComposerUseCase,
    private val sessionRepository: SessionRepository,
    private val diagnosticsPreferences: DiagnosticsPreferencesManager,
    private val authenticationUseCase: AuthenticationUseCase,
    private val entitlementUseCase: EntitlementUseCase,
    private val inactivityTimeoutTracker: InactivityTimeoutTracker,
    requestFactory: RequestFactory,
) : PlaybackUseCase {

    @VisibleForTesting
    private var _isPipMode: Boolean = false

    // The getter reports the state delivered through onPipModeChanged.
    override var isPipMode: Boolean = false
        get() = _isPipMode

    override var currentContentItem: ContentItem? = null
        set(value) {
            // A null assignment is only logged and the previous item is kept, so once set this
            // property never returns to null.
            if (value != null) field = value
            else FirebaseCrashlytics.getInstance().log("Content item set up as null")
        }

    /**
     * isSuccessfullyPlayed compares content ids against this value, which stays 0 until a caller
     * assigns it.
     */
    override var lastAutoPlayedContentId = 0L

    /**
     * Holds epoch milliseconds from the moment each prepared play info is emitted, and 0 before
     * the first one.
     */
    override var lastPlaybackTimestamp = 0L
        private set

    /**
     * Read once, when the instance is constructed, and reused for every metadata fill.
     */
    private val deviceType = requestFactory.createSimpleRequest().deviceType

    /**
     * After addMetadata runs, this points at the metadata map of the last enriched play info
     * rather than a copy. Before that, it is an empty map that nothing reads.
     */
    private var contentMetadata: MutableMap<String, String> = mutableMapOf()

    private val tokensUpdatesDisposable = CompositeDisposable()

    /**
     * Pairs the owner id with its switcher. The initial value is owner 0 with no switcher.
     */
    private var _playerSwitcher: Pair<Int, PlayerSwitcher?> =
        0 to null

    override fun preparePlayback(): Flowable<ContentPlayInfo> {

        val contentItem = currentContentItem

        return if (contentItem != null)
            // Referrer and video type fall back to empty strings here, while the url overload
            // passes them through as nullable values.
            composerUseCase
                .preparePlayback(
                    contentItem.contentId,
                    contentItem.player.toRequestQueryValue(),
                    contentItem.referrer.orEmpty(),
                    contentItem.videoTypeRaw.orEmpty())
                .map { it.replaceByTmeStub() }
                .map(::addMetadata)
                .doOnNext { updatePlaybackTimestamp() }
        else {
            FirebaseCrashlytics.getInstance().log("Content item is null")
            Flowable.error(Exception("Content item is null"))
        }
    }

    /**
     * Value of the player used as a query parameter of the playback request.
     */
    private fun ContentPlayer?.toRequestQueryValue(): String = when (this) {
        // A null player goes through Kotlin's nullable toString and is sent as the text "null".
        ContentPlayer.EVNONO -> ContentPlayer.EVNONO.toString()
        else -> this.toString()
    }

    /**
     * Replaces the manifest url by the diagnostics multi-view TME url when the TME stub override
     * is enabled.
     *
     * @return [ContentPlayInfo] rebuilt for playback if the diagnostics content player is
     * [DiagnosticsPlayer.EVNONO], otherwise the unchanged one
     */
    @VisibleForTesting
    internal fun ContentPlayInfo.replaceByTmeStub(): ContentPlayInfo {

        // The stub replacement applies only when diagnostics selects the EVNONO player;
        // otherwise the info is returned untouched.
        if (diagnosticsPreferences.contentPlayer != DiagnosticsPlayer.EVNONO) return this

        var url = manifestUrl
        // A missing laUrl is passed on as an empty string.
        val user = laUrl ?: ""

        if (diagnosticsPreferences.isTmeStubOverride) {
            // For example, with the override on and no multi-view URL stored, the manifest URL is
            // kept.
            url = diagnosticsPreferences.multiViewTmeUrl ?: url
        }

        Timber.v("Diagnostic Preferences TME playback url %s", url)

        return ContentPlayInfo(
            url,
            user,
            streamType,
            channelId,
            upNextJitter,
            pipelineVersion,
            tmeJson,
            contentId,
            cdnType,
            channelViewMode
        )
    }

    override fun preparePlayback(url: String): Flowable<ContentPlayInfo> {

        // The given url takes the position where the other overload passes the content id. Player,
        // referrer and video type are still read from the current item, if there is one.
        return composerUseCase
            .preparePlayback(
                url,
                currentContentItem?.player.toRequestQueryValue(),
                currentContentItem?.referrer,
                currentContentItem?.videoTypeRaw
            )
            .map { it.replaceByTmeStub() }
            .map(::addMetadata)
            .doOnNext { updatePlaybackTimestamp() }
    }

    private fun updatePlaybackTimestamp() {
        lastPlaybackTimestamp = System.currentTimeMillis()
    }

    @VisibleForTesting
    internal fun addMetadata(contentPlayInfo: ContentPlayInfo) : ContentPlayInfo {

        // With no current item, the info is returned unchanged and contentMetadata keeps its
        // previous map. A missing channel id is stored as an empty string.
        currentContentItem?.let {

            contentPlayInfo.metadata.apply {
                put(METADATA_CONTENT_ID, it.contentId.toString())
                put(METADATA_CHANNEL_ID, contentPlayInfo.channelId ?: "")
                put(METADATA_DEVICE_TYPE, deviceType)

                putAscendonToken(this)

                putEntitlementToken(this)

                // Keeping this same map lets later token events change the metadata of the info
                // that was already emitted.
                contentMetadata = this
            }
        }

        return contentPlayInfo
    }

    private fun putAscendonToken(metadata: MutableMap<String, String>) {
        val token = sessionRepository.ascendonToken
        // A missing token is written as an empty string, so the key is always present after a
        // fill.
        metadata[METADATA_ASCENDON_TOKEN] = token ?: ""
    }

    private fun putEntitlementToken(metadata: MutableMap<String, String>) {
        val token = sessionRepository.entitlementToken
        metadata[METADATA_ENTITLEMENT_TOKEN] = token ?: ""
    }

    override fun getPlayerSwitcher(): PlayerSwitcher? = _playerSwitcher.second

    override fun attachPlayerSwitcher(playerSwitcher: PlayerSwitcher, owner: Int) {
        // Each call adds two more subscriptions, and they stay active until detach clears them.
        _playerSwitcher = owner to playerSwitcher
        subscribeToTokensUpdates()
    }

    private fun subscribeToTokensUpdates() {
        tokensUpdatesDisposable.addAll(*arrayOf(
            authenticationUseCase
                .stateChanges()
                .subscribe(::onAuthenticationStateEvent),

            entitlementUseCase
                .stateChanges()
                .subscribe(::onEntitlementEvent)
        ))
    }

    @VisibleForTesting
    internal fun onAuthenticationStateEvent(event: AuthenticationStateEvent) {

        // Only the two login-success states refresh the session token. All other states leave the
        // metadata unchanged.
        when(event.state) {
            State.LOGIN_SUCCESS,
            State.SILENT_LOGIN_SUCCESS -> putAscendonToken(contentMetadata)
            else -> {}
        }
    }

    @VisibleForTesting
    internal fun onEntitlementEvent(event: EntitlementStateEvent) {

        // The entitlement token is refreshed only after a successful location update.
        if(event.state == EntitlementState.LOCATION_UPDATE_SUCCESS) {
            putEntitlementToken(contentMetadata)
        }
    }

    override fun detach(ownerId: Int) {

        // Subscriptions are cleared for any caller. Only the switcher removal below depends on
        // ownership. For example, if owner 3 is attached, detach(5) stops the token updates but
        // keeps the switcher.
        tokensUpdatesDisposable.clear()

        if (_playerSwitcher.first != ownerId) return

        // The owner id is kept, paired with no switcher.
        _playerSwitcher = ownerId to null
    }

    override fun capturePlaybackInactivityTime() {
        inactivityTimeoutTracker.markInactive()
    }

    override fun isTimeOut(timeout: Int, isCasting: Boolean): Boolean {
        return inactivityTimeoutTracker.isTimedOut(timeout, isCasting)
    }

    override fun resetInactivityTimeout() {
        inactivityTimeoutTracker.reset()
    }

    override fun onPipModeChanged(isPip: Boolean) {
        _isPipMode = isPip
    }

    companion object {
        const val METADATA_CONTENT_ID = "contentId"
        const val METADATA_CHANNEL_ID = "channelId"
        /**
         * This key carries the device type.
         */
        const val METADATA_DEVICE_TYPE = "requestChannel"
        const val METADATA_ASCENDON_TOKEN = "ascendontoken"
        const val METADATA_ENTITLEMENT_TOKEN = "entitlementtoken"

        private val DEFAULT_COOKIE_MANAGER = CookieManager().apply {
            // ACCEPT_ORIGINAL_SERVER accepts only cookies whose domain matches the host that sent
            // them.
            setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
        }
    }

    init {
        // Installs the shared cookie manager as the process-wide default cookie handler.
        CookieHandler.setDefault(DEFAULT_COOKIE_MANAGER)
    }
}
