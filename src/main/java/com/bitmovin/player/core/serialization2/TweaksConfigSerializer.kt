/*
 * Converts TweaksConfig to and from any kotlinx.serialization format by hand, using one descriptor
 * of 34 optional elements that both directions address by position. Writing opens a structure on
 * that descriptor and emits an element only when it differs from a hard-coded default or when the
 * format asks for defaults. Reading either takes all 34 elements in order or loops over the
 * indices the decoder reports, and records each index it sees in two bit masks. The masks then
 * choose, argument by argument, between the decoded value and the same default the writer skips,
 * so an omitted element and a default element read back alike. The suppression lets the file
 * reference kotlinx internal members that normal visibility rules would hide.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization2

import com.bitmovin.player.api.BandwidthMeterType
import com.bitmovin.player.api.DeviceDescription
import com.bitmovin.player.api.ForceReuseVideoCodecReason
import com.bitmovin.player.api.LoadErrorFallbackConfig
import com.bitmovin.player.api.TweaksConfig
import com.bitmovin.player.api.network.HttpRequestType
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.createSimpleEnumSerializer

/**
 * Holds no per-call state: the descriptor is its only field, built once and passed to every begin,
 * element and end call, while write and deserialize keep everything else in locals.
 */
object TweaksConfigSerializer : KSerializer<TweaksConfig> {
    /**
     * The element count of 34 must equal the number of addElement calls below. Each element's
     * position in this list is the index that write, both decode branches and the mask bits use.
     * Every element is marked optional, which matches deserialize substituting a default for
     * anything absent.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.bitmovin.player.api.TweaksConfig", null, 34).apply {
        // Index 0. Element names are the keys that name-based formats such as JSON write and match
        // on, so renaming one changes the serialized form, and input that uses the old key no
        // longer maps to this index.
        addElement("timeChangedInterval", true)
        addElement("languagePropertyNormalization", true)
        addElement("localDynamicDashWindowUpdateInterval", true)
        addElement("useFiletypeExtractorFallbackForHls", true)
        addElement("useDrmSessionForClearPeriods", true)
        addElement("useDrmSessionForClearSources", true)
        addElement("shouldApplyTtmlRegionWorkaround", true)
        addElement("devicesThatRequireSurfaceWorkaround", true)
        addElement("enableImageMediaPlaylistThumbnailParsingForLive", true)
        addElement("discardAdsWhileCasting", true)
        addElement("allowChunklessPreparationForHls", true)
        addElement("allowChunklessPreparationForHlsStreamingAds", true)
        addElement("enableFrameAboutToBeRenderedEvent", true)
        addElement("minForwardBufferLevelForQualityIncrease", true)
        addElement("maxForwardBufferLevelForQualityDecrease", true)
        addElement("bandwidthFractionAvailableToUse", true)
        addElement("enableMainContentDecodingDuringAds", true)
        addElement("assumeEmsgMetadataForHlsChunklessPreparations", true)
        addElement("forceReuseVideoCodecReasons", true)
        addElement("releasePlayerTimeout", true)
        addElement("detachSurfaceTimeout", true)
        addElement("disableAudioTracksWhileInBackground", true)
        addElement("disableVideoTracksWhileInBackground", true)
        addElement("loadErrorFallbackConfig", true)
        addElement("reuseAdsLoaderAcrossImaAds", true)
        addElement("bandwidthMeterType", true)
        addElement("attemptVideoFreezeRecovery", true)
        addElement("parseSubtitlesDuringExtraction", true)
        addElement("limitQualityOnDrmError", true)
        addElement("httpResponseTypesToPreprocess", true)
        addElement("enableDrmLicenseRenewRetry", true)
        addElement("constantBitrateSeekingEnabled", true)
        addElement("forceIncreasingHlsSegmentIndex", true)
        // Index 33, the last. Indices 32 and 33 lie past the 32 bits of one Int, which is why
        // deserialize tracks them in a second mask.
        addElement("doNotSwitchQualityOnHlsParts", true)
    }

    /**
     * Entry point called by kotlinx; it only forwards to write, which callers may also invoke
     * directly with an encoder.
     */
    override fun serialize(encoder: Encoder, value: TweaksConfig) {
        write(encoder, value)
    }

    /**
     * Emits the elements in index order 0 to 33, each with the same test: the element is written
     * if shouldEncodeElementDefault says the format wants defaults, or if the value differs from
     * the literal in the condition. Those literals must stay equal to the ones deserialize
     * substitutes for missing elements. If they drift apart, a value equal to the writer's default
     * is dropped on write and comes back as the reader's different default.
     */
    fun write(encoder: Encoder, value: TweaksConfig) {
        // Every element call below goes through this composite encoder, and the endStructure at
        // the bottom closes it; element calls are only valid between the two.
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Worked case: with a format that skips defaults, a timeChangedInterval of 0.2 is not
        // written, while 0.5 passes the != test and is written as a double. The comparison is
        // exact, so 0.20000000000000004 is also written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.timeChangedInterval != 0.2) {
            compositeEncoder.encodeDoubleElement(descriptor, 0, value.timeChangedInterval)
        }
        // Default true, so with defaults skipped this is written only when it is false; indices 6,
        // 11, 16 and 27 follow the same rule.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.languagePropertyNormalization != true) {
            compositeEncoder.encodeBooleanElement(descriptor, 1, value.languagePropertyNormalization)
        }
        // Nullable element with a null default: with defaults skipped it is written only when
        // non-null. When the format asks for defaults, the null itself is passed to the encoder.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.localDynamicDashWindowUpdateInterval != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                2,
                Double.serializer(),
                value.localDynamicDashWindowUpdateInterval,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.useFiletypeExtractorFallbackForHls != false) {
            compositeEncoder.encodeBooleanElement(descriptor, 3, value.useFiletypeExtractorFallbackForHls)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.useDrmSessionForClearPeriods != false) {
            compositeEncoder.encodeBooleanElement(descriptor, 4, value.useDrmSessionForClearPeriods)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.useDrmSessionForClearSources != false) {
            compositeEncoder.encodeBooleanElement(descriptor, 5, value.useDrmSessionForClearSources)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || value.shouldApplyTtmlRegionWorkaround != true) {
            compositeEncoder.encodeBooleanElement(descriptor, 6, value.shouldApplyTtmlRegionWorkaround)
        }
        // Compared with an empty list by content, so any non-empty list is written. Elements go
        // through a contextual serializer with no fallback, so writing an element needs a
        // DeviceDescription serializer registered in the format's serializers module.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || value.devicesThatRequireSurfaceWorkaround != emptyList<DeviceDescription>()) {
            compositeEncoder.encodeSerializableElement(
                descriptor,
                7,
                ListSerializer(ContextualSerializer(DeviceDescription::class)),
                value.devicesThatRequireSurfaceWorkaround,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || value.enableImageMediaPlaylistThumbnailParsingForLive != false) {
            compositeEncoder.encodeBooleanElement(descriptor, 8, value.enableImageMediaPlaylistThumbnailParsingForLive)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || value.discardAdsWhileCasting != false) {
            compositeEncoder.encodeBooleanElement(descriptor, 9, value.discardAdsWhileCasting)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 10) || value.allowChunklessPreparationForHls != false) {
            compositeEncoder.encodeBooleanElement(descriptor, 10, value.allowChunklessPreparationForHls)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 11) || value.allowChunklessPreparationForHlsStreamingAds != true) {
            compositeEncoder.encodeBooleanElement(descriptor, 11, value.allowChunklessPreparationForHlsStreamingAds)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 12) || value.enableFrameAboutToBeRenderedEvent != false) {
            compositeEncoder.encodeBooleanElement(descriptor, 12, value.enableFrameAboutToBeRenderedEvent)
        }
        // The two buffer levels at 13 and 14, the Float at 15 and the timeouts at 19 and 20 all
        // follow this nullable pattern with null as their default.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 13) || value.minForwardBufferLevelForQualityIncrease != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                13,
                Double.serializer(),
                value.minForwardBufferLevelForQualityIncrease,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 14) || value.maxForwardBufferLevelForQualityDecrease != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                14,
                Double.serializer(),
                value.maxForwardBufferLevelForQualityDecrease,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 15) || value.bandwidthFractionAvailableToUse != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                15,
                Float.serializer(),
                value.bandwidthFractionAvailableToUse,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 16) || value.enableMainContentDecodingDuringAds != true) {
            compositeEncoder.encodeBooleanElement(descriptor, 16, value.enableMainContentDecodingDuringAds)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 17) || value.assumeEmsgMetadataForHlsChunklessPreparations != false) {
            compositeEncoder.encodeBooleanElement(descriptor, 17, value.assumeEmsgMetadataForHlsChunklessPreparations)
        }
        // Any non-empty set is written. createSimpleEnumSerializer builds the serializer from the
        // serial name and the values() array. Each constant is encoded by its name, and formats
        // that encode enums by index use its position in values(), so renaming or reordering
        // constants changes the serialized form.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 18) || value.forceReuseVideoCodecReasons != emptySet<ForceReuseVideoCodecReason>()) {
            compositeEncoder.encodeSerializableElement(
                descriptor,
                18,
                SetSerializer(createSimpleEnumSerializer("com.bitmovin.player.api.ForceReuseVideoCodecReason", ForceReuseVideoCodecReason.values())),
                value.forceReuseVideoCodecReasons,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 19) || value.releasePlayerTimeout != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                19,
                Double.serializer(),
                value.releasePlayerTimeout,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 20) || value.detachSurfaceTimeout != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                20,
                Double.serializer(),
                value.detachSurfaceTimeout,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 21) || value.disableAudioTracksWhileInBackground != false) {
            compositeEncoder.encodeBooleanElement(descriptor, 21, value.disableAudioTracksWhileInBackground)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 22) || value.disableVideoTracksWhileInBackground != false) {
            compositeEncoder.encodeBooleanElement(descriptor, 22, value.disableVideoTracksWhileInBackground)
        }
        // A serializer registered for LoadErrorFallbackConfig in the format's serializers module
        // takes precedence. Otherwise the polymorphic fallback writes the value together with its
        // subclass's type information, which needs that subclass registered polymorphically. The
        // nullable form of the fallback is cast to the non-null KSerializer type that the
        // ContextualSerializer constructor accepts.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 23) || value.loadErrorFallbackConfig != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                23,
                ContextualSerializer(
                    LoadErrorFallbackConfig::class,
                    PolymorphicSerializer(LoadErrorFallbackConfig::class).nullable as KSerializer<LoadErrorFallbackConfig>,
                    emptyArray(),
                ),
                value.loadErrorFallbackConfig,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 24) || value.reuseAdsLoaderAcrossImaAds != false) {
            compositeEncoder.encodeBooleanElement(descriptor, 24, value.reuseAdsLoaderAcrossImaAds)
        }
        // Polymorphic element, so whichever subclass the value holds must be registered for
        // BandwidthMeterType in the format's serializers module. The default test compares against
        // a newly built BandwidthMeterType.Default() with !=, so whether a default instance is
        // skipped depends on that class's equals.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 25) || value.bandwidthMeterType != BandwidthMeterType.Default()) {
            compositeEncoder.encodeSerializableElement(
                descriptor,
                25,
                PolymorphicSerializer(BandwidthMeterType::class),
                value.bandwidthMeterType,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 26) || value.attemptVideoFreezeRecovery != false) {
            compositeEncoder.encodeBooleanElement(descriptor, 26, value.attemptVideoFreezeRecovery)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 27) || value.parseSubtitlesDuringExtraction != true) {
            compositeEncoder.encodeBooleanElement(descriptor, 27, value.parseSubtitlesDuringExtraction)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 28) || value.limitQualityOnDrmError != false) {
            compositeEncoder.encodeBooleanElement(descriptor, 28, value.limitQualityOnDrmError)
        }
        // The default is a 13-entry list, and list equality is order-sensitive. The same 13 types
        // in another order, or the list with one entry removed, counts as non-default and is
        // written in full. The same literal appears in deserialize, and both copies must change
        // together.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 29) || value.httpResponseTypesToPreprocess != listOf(
                HttpRequestType.ManifestDash,
                HttpRequestType.ManifestHlsMaster,
                HttpRequestType.ManifestHlsVariant,
                HttpRequestType.ManifestSmooth,
                HttpRequestType.MediaAudio,
                HttpRequestType.MediaVideo,
                HttpRequestType.MediaSubtitles,
                HttpRequestType.MediaThumbnails,
                HttpRequestType.DrmLicenseWidevine,
                HttpRequestType.DrmLicenseNagraConnect,
                HttpRequestType.DrmLicensePlayReady,
                HttpRequestType.KeyHlsAes,
                HttpRequestType.Unknown,
            )
        ) {
            // Written as a list of constant names, keeping the order and any duplicates exactly as
            // the value holds them.
            compositeEncoder.encodeSerializableElement(
                descriptor,
                29,
                ListSerializer(createSimpleEnumSerializer("com.bitmovin.player.api.network.HttpRequestType", HttpRequestType.values())),
                value.httpResponseTypesToPreprocess,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 30) || value.enableDrmLicenseRenewRetry != false) {
            compositeEncoder.encodeBooleanElement(descriptor, 30, value.enableDrmLicenseRenewRetry)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 31) || value.constantBitrateSeekingEnabled != false) {
            compositeEncoder.encodeBooleanElement(descriptor, 31, value.constantBitrateSeekingEnabled)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 32) || value.forceIncreasingHlsSegmentIndex != false) {
            compositeEncoder.encodeBooleanElement(descriptor, 32, value.forceIncreasingHlsSegmentIndex)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 33) || value.doNotSwitchQualityOnHlsParts != false) {
            compositeEncoder.encodeBooleanElement(descriptor, 33, value.doNotSwitchQualityOnHlsParts)
        }
        // Closes the structure. Elements skipped as defaults leave no trace in the output, so the
        // reader has to recover them from its own copy of the defaults.
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Rebuilds a TweaksConfig in three stages: decode into locals while flagging each index read,
     * close the structure, then call the constructor with either the decoded local or that
     * element's default. Locals start at placeholder values (0.0, false, null) that never reach
     * the result on their own. Each argument uses its local only when the matching mask bit is
     * set, and that bit is set right after the local is assigned.
     */
    override fun deserialize(decoder: Decoder): TweaksConfig {
        // Opened with this serializer's own descriptor, so the decoder maps keys or positions onto
        // the 34 indices declared above.
        var input = decoder.beginStructure(descriptor)
        // Bit n of anyMask (bit n - 32 of anyMask2) is set once element n has been read
        var anyMask = 0
        // Second mask for indices 32 and 33, held as bits 0 and 1.
        var anyMask2 = 0
        // Placeholder only: with no timeChangedInterval in the input, bit 0 stays clear and the
        // result gets 0.2, not this 0.0.
        var timeChangedInterval: Double = 0.0
        var languagePropertyNormalization = false
        var localDynamicDashWindowUpdateInterval: Double? = null
        var useFiletypeExtractorFallbackForHls = false
        var useDrmSessionForClearPeriods = false
        var useDrmSessionForClearSources = false
        var shouldApplyTtmlRegionWorkaround = false
        // Non-nullable object elements start as null and are unwrapped with !! at construction.
        // Their bit is set only after decodeSerializableElement has assigned a value of the
        // non-null element type, so a set bit means the local holds a value.
        var devicesThatRequireSurfaceWorkaround: List<DeviceDescription>? = null
        var enableImageMediaPlaylistThumbnailParsingForLive = false
        var discardAdsWhileCasting = false
        var allowChunklessPreparationForHls = false
        var allowChunklessPreparationForHlsStreamingAds = false
        var enableFrameAboutToBeRenderedEvent = false
        var minForwardBufferLevelForQualityIncrease: Double? = null
        var maxForwardBufferLevelForQualityDecrease: Double? = null
        var bandwidthFractionAvailableToUse: Float? = null
        var enableMainContentDecodingDuringAds = false
        var assumeEmsgMetadataForHlsChunklessPreparations = false
        var forceReuseVideoCodecReasons: Set<ForceReuseVideoCodecReason>? = null
        var releasePlayerTimeout: Double? = null
        var detachSurfaceTimeout: Double? = null
        var disableAudioTracksWhileInBackground = false
        var disableVideoTracksWhileInBackground = false
        var loadErrorFallbackConfig: LoadErrorFallbackConfig? = null
        var reuseAdsLoaderAcrossImaAds = false
        // Stays null unless index 25 is read; otherwise the constructor receives a new
        // BandwidthMeterType.Default().
        var bandwidthMeterType: BandwidthMeterType? = null
        var attemptVideoFreezeRecovery = false
        var parseSubtitlesDuringExtraction = false
        var limitQualityOnDrmError = false
        // Null until index 29 is read; an absent element is replaced by the 13-entry default list
        // at construction.
        var httpResponseTypesToPreprocess: List<HttpRequestType>? = null
        var enableDrmLicenseRenewRetry = false
        var constantBitrateSeekingEnabled = false
        var forceIncreasingHlsSegmentIndex = false
        var doNotSwitchQualityOnHlsParts = false
        // The decoder chooses sequential mode when it guarantees every element is present in index
        // order. This branch then reads all 34 without asking for indices, so every bit of both
        // masks ends up set and no default is ever used.
        if (input.decodeSequentially()) {
            timeChangedInterval = input.decodeDoubleElement(descriptor, 0)
            // Index n always sets bit n: 1, 2 and 4, then hexadecimal powers of two, so 0x00000008
            // is 1 shl 3 and 0x00020000 is 1 shl 17.
            anyMask = anyMask or 1
            languagePropertyNormalization = input.decodeBooleanElement(descriptor, 1)
            anyMask = anyMask or 2
            localDynamicDashWindowUpdateInterval = input.decodeNullableSerializableElement(descriptor, 2, Double.serializer(), null)
            anyMask = anyMask or 4
            useFiletypeExtractorFallbackForHls = input.decodeBooleanElement(descriptor, 3)
            anyMask = anyMask or 0x00000008
            useDrmSessionForClearPeriods = input.decodeBooleanElement(descriptor, 4)
            anyMask = anyMask or 0x00000010
            useDrmSessionForClearSources = input.decodeBooleanElement(descriptor, 5)
            anyMask = anyMask or 0x00000020
            shouldApplyTtmlRegionWorkaround = input.decodeBooleanElement(descriptor, 6)
            anyMask = anyMask or 0x00000040
            // In sequential mode there is no earlier value for any element, so null is passed as
            // previousValue throughout.
            devicesThatRequireSurfaceWorkaround = input.decodeSerializableElement(descriptor, 7, ListSerializer(ContextualSerializer(DeviceDescription::class)), null)
            anyMask = anyMask or 0x00000080
            enableImageMediaPlaylistThumbnailParsingForLive = input.decodeBooleanElement(descriptor, 8)
            anyMask = anyMask or 0x00000100
            discardAdsWhileCasting = input.decodeBooleanElement(descriptor, 9)
            anyMask = anyMask or 0x00000200
            allowChunklessPreparationForHls = input.decodeBooleanElement(descriptor, 10)
            anyMask = anyMask or 0x00000400
            allowChunklessPreparationForHlsStreamingAds = input.decodeBooleanElement(descriptor, 11)
            anyMask = anyMask or 0x00000800
            enableFrameAboutToBeRenderedEvent = input.decodeBooleanElement(descriptor, 12)
            anyMask = anyMask or 0x00001000
            minForwardBufferLevelForQualityIncrease = input.decodeNullableSerializableElement(descriptor, 13, Double.serializer(), null)
            anyMask = anyMask or 0x00002000
            maxForwardBufferLevelForQualityDecrease = input.decodeNullableSerializableElement(descriptor, 14, Double.serializer(), null)
            anyMask = anyMask or 0x00004000
            bandwidthFractionAvailableToUse = input.decodeNullableSerializableElement(descriptor, 15, Float.serializer(), null)
            anyMask = anyMask or 0x00008000
            enableMainContentDecodingDuringAds = input.decodeBooleanElement(descriptor, 16)
            anyMask = anyMask or 0x00010000
            assumeEmsgMetadataForHlsChunklessPreparations = input.decodeBooleanElement(descriptor, 17)
            anyMask = anyMask or 0x00020000
            forceReuseVideoCodecReasons = input.decodeSerializableElement(
                descriptor,
                18,
                SetSerializer(createSimpleEnumSerializer("com.bitmovin.player.api.ForceReuseVideoCodecReason", ForceReuseVideoCodecReason.values())),
                null,
            )
            anyMask = anyMask or 0x00040000
            releasePlayerTimeout = input.decodeNullableSerializableElement(descriptor, 19, Double.serializer(), null)
            anyMask = anyMask or 0x00080000
            detachSurfaceTimeout = input.decodeNullableSerializableElement(descriptor, 20, Double.serializer(), null)
            anyMask = anyMask or 0x00100000
            disableAudioTracksWhileInBackground = input.decodeBooleanElement(descriptor, 21)
            anyMask = anyMask or 0x00200000
            disableVideoTracksWhileInBackground = input.decodeBooleanElement(descriptor, 22)
            anyMask = anyMask or 0x00400000
            // Same contextual-then-polymorphic serializer as in write, built again here. The
            // subclass is chosen from the type information in the input, so only subclasses
            // registered with the format can be read back.
            loadErrorFallbackConfig = input.decodeNullableSerializableElement(
                descriptor,
                23,
                ContextualSerializer(
                    LoadErrorFallbackConfig::class,
                    PolymorphicSerializer(LoadErrorFallbackConfig::class).nullable as KSerializer<LoadErrorFallbackConfig>,
                    emptyArray(),
                ),
                null,
            )
            anyMask = anyMask or 0x00800000
            reuseAdsLoaderAcrossImaAds = input.decodeBooleanElement(descriptor, 24)
            anyMask = anyMask or 0x01000000
            // The polymorphic serializer picks the subclass from the input's type information,
            // which again needs that subclass registered for BandwidthMeterType.
            bandwidthMeterType = input.decodeSerializableElement(descriptor, 25, PolymorphicSerializer(BandwidthMeterType::class), null)
            anyMask = anyMask or 0x02000000
            attemptVideoFreezeRecovery = input.decodeBooleanElement(descriptor, 26)
            anyMask = anyMask or 0x04000000
            parseSubtitlesDuringExtraction = input.decodeBooleanElement(descriptor, 27)
            anyMask = anyMask or 0x08000000
            limitQualityOnDrmError = input.decodeBooleanElement(descriptor, 28)
            anyMask = anyMask or 0x10000000
            httpResponseTypesToPreprocess = input.decodeSerializableElement(
                descriptor,
                29,
                ListSerializer(createSimpleEnumSerializer("com.bitmovin.player.api.network.HttpRequestType", HttpRequestType.values())),
                null,
            )
            anyMask = anyMask or 0x20000000
            enableDrmLicenseRenewRetry = input.decodeBooleanElement(descriptor, 30)
            anyMask = anyMask or 0x40000000
            constantBitrateSeekingEnabled = input.decodeBooleanElement(descriptor, 31)
            // -0x80000000 is Int.MIN_VALUE, whose only set bit is bit 31, the same bit that 1 shl
            // 31 tests at construction. The positive literal 0x80000000 lies outside Int's range.
            anyMask = anyMask or -0x80000000
            forceIncreasingHlsSegmentIndex = input.decodeBooleanElement(descriptor, 32)
            // Index 32 no longer fits the first mask, so it sets bit 0 of anyMask2 instead.
            anyMask2 = anyMask2 or (1 shl 0)
            doNotSwitchQualityOnHlsParts = input.decodeBooleanElement(descriptor, 33)
            anyMask2 = anyMask2 or (1 shl 1)
        } else {
            // Keyed mode: the decoder reports elements in whatever order the input holds them and
            // may omit any. The loop therefore runs until DECODE_DONE and leaves the bits of
            // absent elements clear.
            var cont = true
            while (cont) {
                // For JSON input {"timeChangedInterval":0.5,"discardAdsWhileCasting":true}, this
                // yields 0, then 9, then DECODE_DONE, so only bits 0 and 9 of anyMask are set.
                val index = input.decodeElementIndex(descriptor)
                when (index) {
                    // The when has no break, so clearing cont is the only way out of the loop
                    // apart from an exception.
                    CompositeDecoder.DECODE_DONE -> cont = false
                    0 -> {
                        timeChangedInterval = input.decodeDoubleElement(descriptor, 0)
                        anyMask = anyMask or 1
                    }
                    1 -> {
                        languagePropertyNormalization = input.decodeBooleanElement(descriptor, 1)
                        anyMask = anyMask or 2
                    }
                    2 -> {
                        // The current local is passed as previousValue, giving the decoder the
                        // earlier result if this key appears twice; the value returned replaces
                        // the local either way.
                        localDynamicDashWindowUpdateInterval =
                            input.decodeNullableSerializableElement(descriptor, 2, Double.serializer(), localDynamicDashWindowUpdateInterval)
                        anyMask = anyMask or 4
                    }
                    3 -> {
                        useFiletypeExtractorFallbackForHls = input.decodeBooleanElement(descriptor, 3)
                        anyMask = anyMask or 0x00000008
                    }
                    4 -> {
                        useDrmSessionForClearPeriods = input.decodeBooleanElement(descriptor, 4)
                        anyMask = anyMask or 0x00000010
                    }
                    5 -> {
                        useDrmSessionForClearSources = input.decodeBooleanElement(descriptor, 5)
                        anyMask = anyMask or 0x00000020
                    }
                    6 -> {
                        shouldApplyTtmlRegionWorkaround = input.decodeBooleanElement(descriptor, 6)
                        anyMask = anyMask or 0x00000040
                    }
                    7 -> {
                        // The list decoded so far is handed over as previousValue, so a repeated
                        // key in the input reaches the list serializer together with the earlier
                        // list.
                        devicesThatRequireSurfaceWorkaround = input.decodeSerializableElement(
                            descriptor,
                            7,
                            ListSerializer(ContextualSerializer(DeviceDescription::class)),
                            devicesThatRequireSurfaceWorkaround,
                        )
                        anyMask = anyMask or 0x00000080
                    }
                    8 -> {
                        enableImageMediaPlaylistThumbnailParsingForLive = input.decodeBooleanElement(descriptor, 8)
                        anyMask = anyMask or 0x00000100
                    }
                    9 -> {
                        discardAdsWhileCasting = input.decodeBooleanElement(descriptor, 9)
                        anyMask = anyMask or 0x00000200
                    }
                    10 -> {
                        allowChunklessPreparationForHls = input.decodeBooleanElement(descriptor, 10)
                        anyMask = anyMask or 0x00000400
                    }
                    11 -> {
                        allowChunklessPreparationForHlsStreamingAds = input.decodeBooleanElement(descriptor, 11)
                        anyMask = anyMask or 0x00000800
                    }
                    12 -> {
                        enableFrameAboutToBeRenderedEvent = input.decodeBooleanElement(descriptor, 12)
                        anyMask = anyMask or 0x00001000
                    }
                    13 -> {
                        minForwardBufferLevelForQualityIncrease =
                            input.decodeNullableSerializableElement(descriptor, 13, Double.serializer(), minForwardBufferLevelForQualityIncrease)
                        anyMask = anyMask or 0x00002000
                    }
                    14 -> {
                        maxForwardBufferLevelForQualityDecrease =
                            input.decodeNullableSerializableElement(descriptor, 14, Double.serializer(), maxForwardBufferLevelForQualityDecrease)
                        anyMask = anyMask or 0x00004000
                    }
                    15 -> {
                        bandwidthFractionAvailableToUse =
                            input.decodeNullableSerializableElement(descriptor, 15, Float.serializer(), bandwidthFractionAvailableToUse)
                        anyMask = anyMask or 0x00008000
                    }
                    16 -> {
                        enableMainContentDecodingDuringAds = input.decodeBooleanElement(descriptor, 16)
                        anyMask = anyMask or 0x00010000
                    }
                    17 -> {
                        assumeEmsgMetadataForHlsChunklessPreparations = input.decodeBooleanElement(descriptor, 17)
                        anyMask = anyMask or 0x00020000
                    }
                    18 -> {
                        forceReuseVideoCodecReasons = input.decodeSerializableElement(
                            descriptor,
                            18,
                            SetSerializer(createSimpleEnumSerializer("com.bitmovin.player.api.ForceReuseVideoCodecReason", ForceReuseVideoCodecReason.values())),
                            forceReuseVideoCodecReasons,
                        )
                        anyMask = anyMask or 0x00040000
                    }
                    19 -> {
                        releasePlayerTimeout = input.decodeNullableSerializableElement(descriptor, 19, Double.serializer(), releasePlayerTimeout)
                        anyMask = anyMask or 0x00080000
                    }
                    20 -> {
                        detachSurfaceTimeout = input.decodeNullableSerializableElement(descriptor, 20, Double.serializer(), detachSurfaceTimeout)
                        anyMask = anyMask or 0x00100000
                    }
                    21 -> {
                        disableAudioTracksWhileInBackground = input.decodeBooleanElement(descriptor, 21)
                        anyMask = anyMask or 0x00200000
                    }
                    22 -> {
                        disableVideoTracksWhileInBackground = input.decodeBooleanElement(descriptor, 22)
                        anyMask = anyMask or 0x00400000
                    }
                    23 -> {
                        loadErrorFallbackConfig = input.decodeNullableSerializableElement(
                            descriptor,
                            23,
                            ContextualSerializer(
                                LoadErrorFallbackConfig::class,
                                PolymorphicSerializer(LoadErrorFallbackConfig::class).nullable as KSerializer<LoadErrorFallbackConfig>,
                                emptyArray(),
                            ),
                            loadErrorFallbackConfig,
                        )
                        anyMask = anyMask or 0x00800000
                    }
                    24 -> {
                        reuseAdsLoaderAcrossImaAds = input.decodeBooleanElement(descriptor, 24)
                        anyMask = anyMask or 0x01000000
                    }
                    25 -> {
                        bandwidthMeterType =
                            input.decodeSerializableElement(descriptor, 25, PolymorphicSerializer(BandwidthMeterType::class), bandwidthMeterType)
                        anyMask = anyMask or 0x02000000
                    }
                    26 -> {
                        attemptVideoFreezeRecovery = input.decodeBooleanElement(descriptor, 26)
                        anyMask = anyMask or 0x04000000
                    }
                    27 -> {
                        parseSubtitlesDuringExtraction = input.decodeBooleanElement(descriptor, 27)
                        anyMask = anyMask or 0x08000000
                    }
                    28 -> {
                        limitQualityOnDrmError = input.decodeBooleanElement(descriptor, 28)
                        anyMask = anyMask or 0x10000000
                    }
                    29 -> {
                        httpResponseTypesToPreprocess = input.decodeSerializableElement(
                            descriptor,
                            29,
                            ListSerializer(createSimpleEnumSerializer("com.bitmovin.player.api.network.HttpRequestType", HttpRequestType.values())),
                            httpResponseTypesToPreprocess,
                        )
                        anyMask = anyMask or 0x20000000
                    }
                    30 -> {
                        enableDrmLicenseRenewRetry = input.decodeBooleanElement(descriptor, 30)
                        anyMask = anyMask or 0x40000000
                    }
                    31 -> {
                        constantBitrateSeekingEnabled = input.decodeBooleanElement(descriptor, 31)
                        anyMask = anyMask or -0x80000000
                    }
                    32 -> {
                        forceIncreasingHlsSegmentIndex = input.decodeBooleanElement(descriptor, 32)
                        anyMask2 = anyMask2 or (1 shl 0)
                    }
                    // Index 33 is the last known case. Any other index the decoder returns, other
                    // than DECODE_DONE, reaches the else branch and throws UnknownFieldException
                    // with that index.
                    33 -> {
                        doNotSwitchQualityOnHlsParts = input.decodeBooleanElement(descriptor, 33)
                        anyMask2 = anyMask2 or (1 shl 1)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Pairs with beginStructure at the top of the method. It runs after the last element has
        // been consumed and before any TweaksConfig is constructed.
        input.endStructure(descriptor)
        // Arguments are positional and must follow the constructor's parameter order, which
        // departs from descriptor order once: a null fills a slot between bandwidthMeterType and
        // attemptVideoFreezeRecovery. Adding or moving an element therefore means changing the
        // descriptor, write, both decode branches and this call together. An input holding only
        // discardAdsWhileCasting sets bit 9, so that argument comes from the input and every other
        // one is a default, including true for languagePropertyNormalization.
        return TweaksConfig(
            if (anyMask and (1 shl 0) == 0) 0.2 else timeChangedInterval,
            if (anyMask and (1 shl 1) == 0) true else languagePropertyNormalization,
            if (anyMask and (1 shl 2) == 0) null else localDynamicDashWindowUpdateInterval,
            if (anyMask and (1 shl 3) == 0) false else useFiletypeExtractorFallbackForHls,
            if (anyMask and (1 shl 4) == 0) false else useDrmSessionForClearPeriods,
            if (anyMask and (1 shl 5) == 0) false else useDrmSessionForClearSources,
            if (anyMask and (1 shl 6) == 0) true else shouldApplyTtmlRegionWorkaround,
            if (anyMask and (1 shl 7) == 0) emptyList() else devicesThatRequireSurfaceWorkaround!!,
            if (anyMask and (1 shl 8) == 0) false else enableImageMediaPlaylistThumbnailParsingForLive,
            if (anyMask and (1 shl 9) == 0) false else discardAdsWhileCasting,
            if (anyMask and (1 shl 10) == 0) false else allowChunklessPreparationForHls,
            if (anyMask and (1 shl 11) == 0) true else allowChunklessPreparationForHlsStreamingAds,
            if (anyMask and (1 shl 12) == 0) false else enableFrameAboutToBeRenderedEvent,
            if (anyMask and (1 shl 13) == 0) null else minForwardBufferLevelForQualityIncrease,
            if (anyMask and (1 shl 14) == 0) null else maxForwardBufferLevelForQualityDecrease,
            if (anyMask and (1 shl 15) == 0) null else bandwidthFractionAvailableToUse,
            if (anyMask and (1 shl 16) == 0) true else enableMainContentDecodingDuringAds,
            if (anyMask and (1 shl 17) == 0) false else assumeEmsgMetadataForHlsChunklessPreparations,
            if (anyMask and (1 shl 18) == 0) emptySet() else forceReuseVideoCodecReasons!!,
            if (anyMask and (1 shl 19) == 0) null else releasePlayerTimeout,
            if (anyMask and (1 shl 20) == 0) null else detachSurfaceTimeout,
            if (anyMask and (1 shl 21) == 0) false else disableAudioTracksWhileInBackground,
            if (anyMask and (1 shl 22) == 0) false else disableVideoTracksWhileInBackground,
            if (anyMask and (1 shl 23) == 0) null else loadErrorFallbackConfig,
            if (anyMask and (1 shl 24) == 0) false else reuseAdsLoaderAcrossImaAds,
            if (anyMask and (1 shl 25) == 0) BandwidthMeterType.Default() else bandwidthMeterType!!,
            // constructor argument that is not part of the serialized form
            null,
            if (anyMask and (1 shl 26) == 0) false else attemptVideoFreezeRecovery,
            if (anyMask and (1 shl 27) == 0) true else parseSubtitlesDuringExtraction,
            if (anyMask and (1 shl 28) == 0) false else limitQualityOnDrmError,
            if (anyMask and (1 shl 29) == 0) {
                // Default for an absent httpResponseTypesToPreprocess. It must match, in content
                // and order, the list that write compares against, or a list skipped as default
                // would read back different.
                listOf(
                    HttpRequestType.ManifestDash,
                    HttpRequestType.ManifestHlsMaster,
                    HttpRequestType.ManifestHlsVariant,
                    HttpRequestType.ManifestSmooth,
                    HttpRequestType.MediaAudio,
                    HttpRequestType.MediaVideo,
                    HttpRequestType.MediaSubtitles,
                    HttpRequestType.MediaThumbnails,
                    HttpRequestType.DrmLicenseWidevine,
                    HttpRequestType.DrmLicenseNagraConnect,
                    HttpRequestType.DrmLicensePlayReady,
                    HttpRequestType.KeyHlsAes,
                    HttpRequestType.Unknown,
                )
            } else {
                // Reached only when bit 29 is set, which happens only after the list was decoded
                // into this local, so the local is non-null here.
                httpResponseTypesToPreprocess!!
            },
            if (anyMask and (1 shl 30) == 0) false else enableDrmLicenseRenewRetry,
            if (anyMask and (1 shl 31) == 0) false else constantBitrateSeekingEnabled,
            if (anyMask2 and (1 shl 0) == 0) false else forceIncreasingHlsSegmentIndex,
            if (anyMask2 and (1 shl 1) == 0) false else doNotSwitchQualityOnHlsParts,
        )
    }
}
