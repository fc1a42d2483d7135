/*
 * Checks and refreshes the Widevine license stored for one offline content item, choosing to skip,
 * remove, renew, or release and refetch it. Running it through run() calls updateDrmLicense and
 * reports the boolean outcome or any thrown exception to the optional listener. A license fetch
 * first resolves a DRM-carrying Format from the content's Smooth, DASH or HLS manifest through a
 * cache-backed data source, then downloads and saves the license through a LicenseStore keyed by
 * the content's license key id. The cache directory is opened only when a fetch is actually
 * needed. For HLS, track data comes from an off-thread download helper that is prepared, queried
 * and closed within one call.
 */
package com.bitmovin.player.core.offline

import android.content.Context
import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.StreamKey
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.exoplayer.dash.DashUtil
import androidx.media3.exoplayer.dash.manifest.DashManifest
import androidx.media3.exoplayer.drm.DrmSession
import androidx.media3.exoplayer.hls.DefaultHlsDataSourceFactory
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.smoothstreaming.manifest.SsManifest
import androidx.media3.exoplayer.smoothstreaming.manifest.SsManifestParser
import androidx.media3.exoplayer.upstream.ParsingLoadable
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.deficiency.OfflineWarningCode
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.drm.DrmConfig
import com.bitmovin.player.api.drm.WidevineConfig
import com.bitmovin.player.api.offline.ResourceIdentifierCallback
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.core.cache.CacheFactory
import com.bitmovin.player.core.dash.CustomDashManifestParser
import com.bitmovin.player.core.datasource.DataSourceFactories
import com.bitmovin.player.core.datasource.HttpDataSourceFactory
import com.bitmovin.player.core.diagnostics.OfflineWarningCallback
import com.bitmovin.player.core.diagnostics.SourceInfoCallback
import com.bitmovin.player.core.diagnostics.SourceWarningCallback
import com.bitmovin.player.core.download.OffThreadDownloadHelper
import com.bitmovin.player.core.download.OfflineContentHelper
import com.bitmovin.player.core.download.TrackTypeDefaults
import com.bitmovin.player.core.drm2.DrmLicenseUtils
import com.bitmovin.player.core.filter.MediaTypeFilters
import com.bitmovin.player.core.license.LicenseStore
import com.bitmovin.player.core.license.LicenseStoreFactory
import com.bitmovin.player.core.media.DownloadHelperProvider
import com.bitmovin.player.core.media.MediaItemBuilder
import com.bitmovin.player.core.source.CacheDataSourceFactories
import com.bitmovin.player.offline.OfflineContent

/**
 * Performs a DRM license update for the given offline content.
 *
 * @param offlineContent the offline content to be updated.
 * @param userAgent the user agent used for license requests.
 * @param removeLicense whether the license should be removed
 * @param streamKeys if given, the license is only updated for HLS sources when one of the [streamKeys] refers to a
 * variant track, and the DRM format is only resolved for the first stream key.
 */
internal class LicenseUpdater(
    private val offlineContent: OfflineContent,
    private val userAgent: String,
    private val removeLicense: Boolean = true,
    private val streamKeys: List<StreamKey>? = null,
    private val sourceWarningCallback: SourceWarningCallback,
    private val sourceInfoCallback: SourceInfoCallback,
    private val offlineWarningCallback: OfflineWarningCallback,
    private val context: Context,
) : Runnable {
    /**
     * Read when run() finishes, so it must be assigned before run() starts; when it is null,
     * results and errors are dropped.
     */
    var listener: LicenseCallback? = null

    /**
     * Any Exception from the update, including a DRM failure other than a failed release, ends up
     * in onError instead of propagating to the executing thread.
     */
    override fun run() {
        try {
            val result = updateDrmLicense()
            listener?.onResult(offlineContent.contentID, result)
        } catch (e: Exception) {
            e.printStackTrace()
            listener?.onError(offlineContent.contentID, e)
        }
    }

    /**
     * `true` if an existing license was renewed or removed, or a new license was fetched.
     */
    fun updateDrmLicense(): Boolean {
        // The skip applies only when streamKeys is non-null and no key has groupIndex 0. For
        // example, [StreamKey(0, 1, 0)] skips, and an empty list also skips. A null list never
        // skips.
        if (offlineContent.sourceConfig.type == SourceType.Hls && streamKeys?.filter { it.groupIndex == 0 }?.isEmpty() == true) {
            sourceInfoCallback.onInfo("Skipping license update for non variant HLS track.")
            listener?.onResult(offlineContent.contentID, false)
            return false
        }

        val sourceConfig = offlineContent.sourceConfig
        // Content without a DRM config, or with a non-Widevine UUID, returns false before any
        // store or network access.
        val widevineConfig = sourceConfig.drmConfig?.takeIf { it.uuid == WidevineConfig.UUID } ?: return false

        val mediaTypeFilter = MediaTypeFilters.createInclude(
            OfflineContentHelper.getTrackTypes(offlineContent),
        )

        // This list is empty when none of the default track types passes the include filter built
        // from the content's track types.
        val requestedMediaTypes = mediaTypeFilter(*TrackTypeDefaults.ALL)
        val licenseKeyId = OfflineContentHelper.getLicenseKeyId(offlineContent)
        val licenseStore = LicenseStoreFactory.create(licenseKeyId)
        val existingLicense = licenseStore.loadLicense()

        // The license is removed only when removal is enabled and no track types remain. The
        // result reports whether a stored license existed, so even an empty stored array counts as
        // true.
        if (removeLicense && requestedMediaTypes.isEmpty()) {
            sourceInfoCallback.onInfo("Removing offline license")
            licenseStore.removeLicense()
            return existingLicense != null
        }

        // The cache is only created if a license has to be fetched
        val cache = lazy {
            CacheFactory.Default.create(OfflineContentHelper.getCacheDirectory(offlineContent), context)
        }

        // A null or zero-length stored license falls through to a fresh fetch at the end.
        if (existingLicense != null && existingLicense.isNotEmpty()) {
            val (licenseDurationRemaining, playbackDurationRemaining) = DrmLicenseUtils.getLicenseDurationRemaining(
                existingLicense,
                widevineConfig.licenseUrl,
                userAgent,
            )

            // Skipping requires both remaining durations to equal Long.MAX_VALUE. Any other value
            // for either one leads to renewal or to release and refetch.
            if (licenseDurationRemaining == Long.MAX_VALUE && playbackDurationRemaining == Long.MAX_VALUE) {
                sourceInfoCallback.onInfo("Skip license update because of enough remaining license duration")
                return false
            } else {
                if (widevineConfig.isLicenseRenewable) {
                    sourceInfoCallback.onInfo("Renew existing DRM license")
                    // Renewal works on the existing license bytes and returns true without loading
                    // any manifest or opening the cache.
                    DrmLicenseUtils.renewLicense(existingLicense, widevineConfig, userAgent, sourceWarningCallback)
                    return true
                } else {
                    // Only DrmSessionException is caught here, so a release failure is reported as
                    // a warning and the refetch still runs. Other exceptions propagate to run().
                    try {
                        sourceInfoCallback.onInfo("Release DRM license")
                        DrmLicenseUtils.releaseLicense(
                            existingLicense, widevineConfig, userAgent,
                            sourceWarningCallback,
                        )
                    } catch (e: DrmSession.DrmSessionException) {
                        // Ignore and continue fetching a new license.
                        offlineWarningCallback.onWarning(
                            OfflineWarningCode.DrmLicenseReleaseFailed,
                            "Releasing the DRM license failed. Please check if the DRM server is properly configured to support releasing acquired licenses Reason: ${e.message}",
                        )
                        e.printStackTrace()
                        // continue with trying to get a new license
                    }
                    sourceInfoCallback.onInfo("Refetch DRM license")
                    // Evaluating cache.value here creates the cache before the manifest is loaded.
                    return storeLicense(
                        widevineConfig, licenseStore, streamKeys,
                        createCacheFactory(cache.value, offlineContent.resourceIdentifierCallback),
                    )
                }
            }
        }

        // This is reached when no usable license is stored. It is the first-time fetch path.
        return storeLicense(
            widevineConfig, licenseStore, streamKeys,
            createCacheFactory(cache.value, offlineContent.resourceIdentifierCallback),
        )
    }

    /**
     * Fetches a new license for the offline content and stores it.
     *
     * @param widevineConfig the DRM config for fetching the new license.
     * @param licenseStore the license store where the license has to be stored.
     * @param streamKeys if given, the DRM format is only resolved for the first stream key
     * @return `true` if a new license was stored, `false` if no DRM format was found
     */
    private fun storeLicense(
        widevineConfig: DrmConfig,
        licenseStore: LicenseStore,
        streamKeys: List<StreamKey>?,
        cacheFactory: DataSource.Factory,
    ): Boolean {
        // Only the first stream key guides format selection. A null format, for example an
        // unsupported source type or an HLS helper that failed to prepare, returns false and
        // leaves the store untouched.
        val drmFormat = resolveFormat(offlineContent.sourceConfig, streamKeys?.firstOrNull(), cacheFactory)
            ?: return false
        // The license is saved only after a successful download. An exception from downloadLicense
        // propagates and nothing is saved.
        val license = DrmLicenseUtils.downloadLicense(drmFormat, widevineConfig, userAgent, sourceWarningCallback)
        licenseStore.saveLicense(license)
        return true
    }

    private fun resolveFormat(
        sourceConfig: SourceConfig,
        streamKey: StreamKey?,
        cacheFactory: DataSource.Factory,
    ): Format? {
        // Smooth and HLS take the first track format carrying DRM init data. DASH can target the
        // representation named by the stream key. Any other source type yields null.
        return when (sourceConfig.type) {
            SourceType.Smooth -> getDrmFormat(loadSmoothManifest(sourceConfig, cacheFactory))
            SourceType.Dash -> loadDashFormat(loadDashManifest(sourceConfig, cacheFactory), streamKey, cacheFactory)
            SourceType.Hls -> {
                // The HLS helper is given at most the single stream key. Preparation is awaited
                // with a bounded wait of 5.0, and on timeout a warning is sent and null is
                // returned.
                runWithDownloadHelper(sourceConfig, streamKey?.let { listOf(it) }, cacheFactory) { offThreadDownloadHelper ->
                    val isPrepared = offThreadDownloadHelper.awaitPreparation(5.0)
                    if (isPrepared) {
                        // If the prepared helper exposes no DownloadHelper, the result is null as
                        // well.
                        offThreadDownloadHelper.downloadHelper?.let { getDrmFormat(it) }
                    } else {
                        sourceWarningCallback.onWarning(SourceWarningCode.General, "Failed to fetch asset data for DRM download")
                        null
                    }
                }
            }
            else -> null
        }
    }

    /**
     * The manifest is loaded synchronously on the calling thread through the cache-backed data
     * source. The custom parser receives the warning callback.
     */
    private fun loadDashManifest(sourceConfig: SourceConfig, cacheFactory: DataSource.Factory): DashManifest {
        return ParsingLoadable.load(
            cacheFactory.createDataSource(),
            CustomDashManifestParser(sourceWarningCallback),
            Uri.parse(sourceConfig.url),
            C.DATA_TYPE_MANIFEST,
        )
    }

    private fun loadSmoothManifest(sourceConfig: SourceConfig, cacheFactory: DataSource.Factory): SsManifest {
        return ParsingLoadable.load(
            cacheFactory.createDataSource(),
            SsManifestParser(),
            Uri.parse(sourceConfig.url),
            C.DATA_TYPE_MANIFEST,
        )
    }

    private fun loadDashFormat(
        dashManifest: DashManifest,
        streamKey: StreamKey?,
        cacheFactory: DataSource.Factory,
    ): Format? {
        // With a stream key, the sample format of that exact representation is used. Without one,
        // the first period's format carrying DRM init data is loaded.
        return if (streamKey != null) {
            loadSampleFormat(dashManifest, streamKey, cacheFactory)
        } else {
            val dashPeriod = dashManifest.getPeriod(0)
            DashUtil.loadFormatWithDrmInitData(cacheFactory.createDataSource(), dashPeriod)
        }
    }

    private fun loadSampleFormat(
        dashManifest: DashManifest,
        streamKey: StreamKey,
        cacheFactory: DataSource.Factory,
    ): Format {
        val representation = selectRepresentation(dashManifest, streamKey)

        // The chunk-derived sample format is merged with the manifest format when it loads. If it
        // comes back null, the plain manifest format of the representation is used instead.
        return DashUtil.loadSampleFormat(
            cacheFactory.createDataSource(),
            getAdaptationSetType(dashManifest, streamKey),
            representation,
        )?.withManifestFormatInfo(representation.format) ?: representation.format
    }

    /**
     * Creates a `DataSource.Factory` for downloading the DRM license.
     * If a `cache` is given, the `DataSource.Factory` will
     * utilize it, otherwise it will fallback to `HttpDataSource`.
     */
    private fun createCacheFactory(cache: Cache?, resourceIdentifierCallback: ResourceIdentifierCallback): DataSource.Factory {
        // Requests carry the configured user agent and report warnings through
        // sourceWarningCallback.
        val httpDataSourceFactory =
            HttpDataSourceFactory(null, sourceWarningCallback, DataSourceFactories.createUserAgentFactory(userAgent))
        if (cache == null) {
            return httpDataSourceFactory
        }
        // The final false argument is passed unchanged to CacheDataSourceFactories.create.
        return CacheDataSourceFactories.create(httpDataSourceFactory, cache, resourceIdentifierCallback, false)
    }

    private fun <T> runWithDownloadHelper(
        sourceConfig: SourceConfig,
        streamKeys: List<StreamKey>?,
        cacheFactory: DataSource.Factory,
        run: (offThreadDownloadHelper: OffThreadDownloadHelper) -> T?,
    ): T? {
        // The media item is built with a default PlayerConfig, so no player-level settings from
        // the caller apply here.
        val mediaItem = MediaItemBuilder.build(sourceConfig, streamKeys, PlayerConfig())
        val rendererDownloadHelper = DownloadHelperProvider.get().createOffThreadDownloadHelper()
        // Because use closes the helper when the block ends, run must extract everything it needs
        // from the helper before returning.
        return rendererDownloadHelper.use { offThreadDownloadHelper ->
            val mediaSource = HlsMediaSource.Factory(DefaultHlsDataSourceFactory(cacheFactory))
                .setAllowChunklessPreparation(false)
                .createMediaSource(mediaItem)
            offThreadDownloadHelper.prepare(mediaItem, mediaSource)
            run(offThreadDownloadHelper)
        }
    }

    /**
     * A callback interface used to notify the result of a license update (if it occurred) for a
     * certain itemIdentifier.
     */
    interface LicenseCallback {
        /**
         * Called with the content ID and the boolean from updateDrmLicense when no exception was
         * thrown.
         */
        fun onResult(
            contentId: String,
            result: Boolean,
        )

        /**
         * Called with the content ID and the exception caught in run().
         */
        fun onError(
            contentId: String,
            error: Exception,
        )
    }
}
