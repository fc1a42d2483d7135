/*
 * Builds the HTTP callbacks that fetch DRM licenses, and uses them for offline license download,
 * renewal, release and remaining-duration queries. downloadLicense, renewLicense and
 * releaseLicense each build a new OfflineLicenseHelper through createOfflineLicenseHelper. That
 * helper relies on createMediaDrmCallback to turn a DrmConfig into a LicenseRequest carrying the
 * config's headers and prepare callbacks. getLicenseDurationRemaining takes a separate path, with
 * a plain HttpMediaDrmCallback built from only the URL and user agent.
 */
package com.bitmovin.player.core.drm2

import android.util.Pair
import androidx.media3.common.C
import androidx.media3.common.DrmInitData
import androidx.media3.common.Format
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.drm.FrameworkMediaDrm
import androidx.media3.exoplayer.drm.HttpMediaDrmCallback
import androidx.media3.exoplayer.drm.OfflineLicenseHelper
import com.bitmovin.player.api.DEFAULT_PLAYER_CONFIG
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.deficiency.exception.UnsupportedDrmException
import com.bitmovin.player.api.drm.ClearKeyConfig
import com.bitmovin.player.api.drm.DrmConfig
import com.bitmovin.player.api.drm.NagraConnectConfig
import com.bitmovin.player.api.drm.PlayReadyConfig
import com.bitmovin.player.api.drm.PrepareLicenseCallback
import com.bitmovin.player.api.drm.PrepareMessageCallback
import com.bitmovin.player.api.drm.WidevineConfig
import com.bitmovin.player.api.network.HttpRequestType
import com.bitmovin.player.core.util.use
import com.bitmovin.player.core.drm3.BitmovinDrmSessionManager
import com.bitmovin.player.core.drm3.LicenseRequest
import com.bitmovin.player.core.datasource.createDataSourceFactory
import com.bitmovin.player.core.datasource.createUserAgentFactory
import com.bitmovin.player.core.datasource.DownloadEvents.DownloadEventListener
import com.bitmovin.player.core.datasource.PreprocessingHttpDataSourceFactory
import com.bitmovin.player.core.datasource.TrackingHttpDataSourceFactory
import com.bitmovin.player.core.diagnostics.InternalWarningCallbacks
import com.bitmovin.player.core.diagnostics.SourceWarningCallback
import com.bitmovin.player.core.diagnostics.WarningCallback
import com.bitmovin.player.core.diagnostics.WarningCode2

internal fun downloadLicense(
    drmIdFormat: Format?,
    drmConfig: DrmConfig,
    userAgent: String,
    warningCallback: SourceWarningCallback,
): ByteArray? {
    // Returns null without any network call when there is no format, or when its DRM init data is
    // missing or holds no Widevine scheme data; the scheme data is only checked for presence.
    val format = drmIdFormat ?: return null
    format.drmInitData?.findWidevineSchemeData() ?: return null
    return createOfflineLicenseHelper(drmConfig, userAgent, warningCallback)
        .use { it.downloadLicense(format) }
}

internal fun renewLicense(
    drmId: ByteArray,
    drmConfig: DrmConfig,
    userAgent: String,
    warningCallback: SourceWarningCallback,
) {
    // A new helper and session manager are built on each call, so nothing is kept between
    // download, renew and release.
    createOfflineLicenseHelper(drmConfig, userAgent, warningCallback).use { it.renewLicense(drmId) }
}

internal fun releaseLicense(
    drmId: ByteArray,
    drmConfig: DrmConfig,
    userAgent: String,
    warningCallback: SourceWarningCallback,
) {
    createOfflineLicenseHelper(drmConfig, userAgent, warningCallback).use { it.releaseLicense(drmId) }
}

private fun DrmInitData.findWidevineSchemeData(): DrmInitData.SchemeData? {
    // Linear scan that returns the first entry matching the Widevine UUID, or null if none
    // matches, including when schemeDataCount is 0.
    for (i in 0 until schemeDataCount) {
        val schemeData = get(i)
        if (schemeData.matches(C.WIDEVINE_UUID)) {
            return schemeData
        }
    }
    return null
}

private fun createOfflineLicenseHelper(
    drmSchema: DrmConfig,
    userAgent: String,
    warningCallback: SourceWarningCallback,
): OfflineLicenseHelper {
    // Offline operations use the default player config and no download listener, so player-level
    // tweaks and download events don't apply here.
    val mediaDrmCallback = createMediaDrmCallback(
        drmConfig = drmSchema,
        userAgent = userAgent,
        downloadEventListener = null,
        playerConfig = DEFAULT_PLAYER_CONFIG,
        warningCallback = InternalWarningCallbacks.toInternalWarningCallback(warningCallback),
    )

    // The session manager takes the scheme UUID from the config and uses the framework MediaDrm
    // provider, so keys are handled by the matching platform DRM scheme.
    val drmSessionManager = DefaultDrmSessionManager.Builder()
        .setUuidAndExoMediaDrmProvider(
            drmSchema.uuid,
            FrameworkMediaDrm.DEFAULT_PROVIDER,
        )
        .build(mediaDrmCallback)
    return OfflineLicenseHelper(
        drmSessionManager,
        DrmSessionEventListener.EventDispatcher(),
    )
}

internal fun createMediaDrmCallback(
    drmConfig: DrmConfig,
    userAgent: String,
    downloadEventListener: DownloadEventListener?,
    playerConfig: PlayerConfig,
    warningCallback: WarningCallback,
): HttpMediaDrmCallback {
    // Picks the request type that tags the license HTTP traffic. ClearKey fails with
    // IllegalStateException through error(), and any other unlisted config type throws
    // UnsupportedDrmException.
    val requestType = when (drmConfig) {
        is WidevineConfig ->
            HttpRequestType.DrmLicenseWidevine
        is ClearKeyConfig ->
            error("Unexpected networking setup for ClearKey requested.")
        is NagraConnectConfig ->
            HttpRequestType.DrmLicenseNagraConnect
        is PlayReadyConfig ->
            HttpRequestType.DrmLicensePlayReady
        else ->
            throw UnsupportedDrmException("Unsupported DRM config: $drmConfig")
    }

    // True only for PlayReady with a non-null license URL. A PlayReadyConfig with a URL gives
    // true, one without a URL gives false, and every Widevine or NagraConnect config gives false.
    val forceDefaultLicenseUrl = drmConfig is PlayReadyConfig && drmConfig.licenseUrl != null
    val licenseRequest = createLicenseRequest(
        requestType,
        drmConfig.licenseUrl,
        userAgent,
        downloadEventListener,
        playerConfig,
        warningCallback,
        forceDefaultLicenseUrl,
    )

    // Headers and prepare callbacks are applied to the same object that is returned, so the caller
    // receives it already configured.
    applyDrmHeaders(licenseRequest, drmConfig, warningCallback)

    when (drmConfig) {
        is WidevineConfig ->
            setPrepareCallbacks(licenseRequest, drmConfig.prepareLicenseCallback, drmConfig.prepareMessageCallback)
        is NagraConnectConfig ->
            setPrepareCallbacks(licenseRequest, drmConfig.prepareLicenseCallback, drmConfig.prepareMessageCallback)
        is PlayReadyConfig ->
            setPrepareCallbacks(licenseRequest, drmConfig.prepareLicenseCallback, drmConfig.prepareMessageCallback)
        else ->
            Unit
    }
    return licenseRequest
}

private fun applyDrmHeaders(
    mediaDrmCallback: HttpMediaDrmCallback,
    drmConfig: DrmConfig,
    warningCallback: WarningCallback,
) {
    val headers = drmConfig.httpHeaders.orEmpty()
    // Drops entries whose key or value is null. For example, {A=1, B=null} keeps {A=1}, so
    // filteredCount is 1 and the warning lists [B].
    val validHeaders = headers.filterValues { it != null }.filterKeys { it != null }
    if (validHeaders.size != headers.size) {
        val filteredCount = headers.size - validHeaders.size
        warningCallback.onWarning(
            WarningCode2.General,
            "There are $filteredCount DRM HTTP header with `null` key or value. " +
                "Filtered header key values: ${headers.keys - validHeaders.keys}",
        )
    }

    // The unchecked cast depends on both filters above having removed every null key and value.
    @Suppress("UNCHECKED_CAST")
    applyKeyRequestProperties(mediaDrmCallback, validHeaders as Map<String, String>)
}

/**
 * Layers the factories: the upstream factory is wrapped by a tracking factory that reports to the
 * download listener. That is wrapped in turn by a preprocessing factory holding the user agent and
 * player config, and LicenseRequest receives the result together with the URL and force flag.
 */
private fun createLicenseRequest(
    type: HttpRequestType,
    licenseUrl: String?,
    userAgent: String,
    downloadEventListener: DownloadEventListener?,
    playerConfig: PlayerConfig,
    warningCallback: WarningCallback,
    forceDefaultLicenseUrl: Boolean,
): LicenseRequest = PreprocessingHttpDataSourceFactory(
    defaultUserAgent = userAgent,
    httpRequestType = type,
    dataSourceFactory = TrackingHttpDataSourceFactory(
        httpRequestType = type,
        upstreamFactory = createDataSourceFactory(playerConfig.tweaksConfig.cronetEngine, false),
        downloadEventListener = downloadEventListener,
    ),
    playerConfig = playerConfig,
    warningCallback = warningCallback,
).let { LicenseRequest(licenseUrl, forceDefaultLicenseUrl, it) }

private fun setPrepareCallbacks(
    httpPostDataSourceFactory: LicenseRequest,
    prepareLicenseCallback: PrepareLicenseCallback?,
    prepareMessageCallback: PrepareMessageCallback?,
) {
    // Callbacks are installed only when at least one of them is set; when both are null, the
    // request gets none.
    if (prepareMessageCallback != null || prepareLicenseCallback != null) {
        httpPostDataSourceFactory.setCallbacks(
            object : LicenseRequest.LicenseRequestCallbacks {
                // Each direction falls back to the unchanged bytes when its callback is absent or
                // returns null, so setting only one callback still lets the other side pass
                // through.
                override fun prepareRequest(data: ByteArray): ByteArray =
                    prepareMessageCallback?.prepareMessage(data) ?: data

                override fun prepareResponse(response: ByteArray): ByteArray =
                    prepareLicenseCallback?.prepareLicense(response) ?: response
            },
        )
    }
}

internal fun getLicenseDurationRemaining(drmId: ByteArray, licenseUrl: String?, userAgent: String?): Pair<Long, Long> {
    // No DrmConfig is involved here: the callback gets only the license URL and a user agent
    // factory, with no custom headers or prepare callbacks.
    val mediaDrmCallback = HttpMediaDrmCallback(licenseUrl, false, createUserAgentFactory(userAgent))
    val drmSessionManager = BitmovinDrmSessionManager.Builder()
        .setKeyRequestParameters(null)
        .build(mediaDrmCallback)

    return OfflineLicenseHelper(
        drmSessionManager,
        DrmSessionEventListener.EventDispatcher(),
    ).use {
        // The pair holds the remaining license duration and the remaining playback duration, in
        // seconds, as reported by the offline helper.
        it.getLicenseDurationRemainingSec(drmId)
    }
}

private fun applyKeyRequestProperties(mediaDrmCallback: HttpMediaDrmCallback, keyRequestProperties: Map<String, String>) {
    // Each entry is set as a key request property, which HttpMediaDrmCallback sends as a header on
    // its license requests.
    for ((key, value) in keyRequestProperties) {
        mediaDrmCallback.setKeyRequestProperty(key, value)
    }
}
