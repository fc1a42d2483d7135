/*
 * Builds the kotlinx.serialization JSON setup for player events, configs, sources, ads, media and
 * metadata by filling one SerializersModule and three flags on a caller's JsonBuilder. Each type
 * gets a contextual entry that maps its exact class to a hand-written serializer. Many types also
 * get polymorphic entries, so that a value held as a base type such as Event or Metadata.Entry can
 * be written with a "jvmType" tag and read back. The contextual PolymorphicSerializer entries for
 * Event, PlayerEvent, SourceEvent and the config bases rely on those polymorphic entries. All of
 * this must run before the builder creates its Json instance.
 */
package com.bitmovin.player.core.serialization

import android.graphics.Bitmap
import android.net.Uri
import com.bitmovin.player.api.BandwidthEstimationMode
import com.bitmovin.player.api.BandwidthMeterType
import com.bitmovin.player.api.DeviceDescription
import com.bitmovin.player.api.LicensingConfig
import com.bitmovin.player.api.LoadErrorFallbackConfig
import com.bitmovin.player.api.PlaybackConfig
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.TweaksConfig
import com.bitmovin.player.api.advertising.Ad
import com.bitmovin.player.api.advertising.AdBreak
import com.bitmovin.player.api.advertising.AdBreakConfig
import com.bitmovin.player.api.advertising.AdConfig
import com.bitmovin.player.api.advertising.AdData
import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.advertising.AdSource
import com.bitmovin.player.api.advertising.AdTag
import com.bitmovin.player.api.advertising.AdTagConfig
import com.bitmovin.player.api.advertising.AdvertisingConfig
import com.bitmovin.player.api.advertising.LinearAd
import com.bitmovin.player.api.advertising.LinearAdUiConfig
import com.bitmovin.player.api.advertising.OverlayAd
import com.bitmovin.player.api.advertising.ima.ImaAdBreak
import com.bitmovin.player.api.advertising.ima.ImaAdBreakConfig
import com.bitmovin.player.api.advertising.ima.ImaAdTagConfig
import com.bitmovin.player.api.advertising.vast.AdSurvey
import com.bitmovin.player.api.advertising.vast.AdSystem
import com.bitmovin.player.api.advertising.vast.Advertiser
import com.bitmovin.player.api.advertising.vast.Creative
import com.bitmovin.player.api.advertising.vast.UniversalAdId
import com.bitmovin.player.api.advertising.vast.VastAdData
import com.bitmovin.player.api.buffer.BufferConfig
import com.bitmovin.player.api.buffer.BufferMediaTypeConfig
import com.bitmovin.player.api.casting.RemoteControlConfig
import com.bitmovin.player.api.decoder.DecoderConfig
import com.bitmovin.player.api.drm.DrmData
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.event.data.AnalyticsLicenseData
import com.bitmovin.player.api.event.data.CastPayload
import com.bitmovin.player.api.event.data.SeekPosition
import com.bitmovin.player.api.live.LiveConfig
import com.bitmovin.player.api.live.LowLatencyConfig
import com.bitmovin.player.api.live.LowLatencySynchronizationConfig
import com.bitmovin.player.api.live.SynchronizationConfigEntry
import com.bitmovin.player.api.media.AdaptationConfig
import com.bitmovin.player.api.media.MediaTrackRole
import com.bitmovin.player.api.media.Quality
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.thumbnail.Thumbnail
import com.bitmovin.player.api.media.thumbnail.ThumbnailTrack
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.api.metadata.Metadata
import com.bitmovin.player.api.metadata.daterange.DateRangeMetadata
import com.bitmovin.player.api.metadata.emsg.EventMessage
import com.bitmovin.player.api.metadata.id3.ApicFrame
import com.bitmovin.player.api.metadata.id3.BinaryFrame
import com.bitmovin.player.api.metadata.id3.ChapterFrame
import com.bitmovin.player.api.metadata.id3.ChapterTocFrame
import com.bitmovin.player.api.metadata.id3.CommentFrame
import com.bitmovin.player.api.metadata.id3.GeobFrame
import com.bitmovin.player.api.metadata.id3.Id3Frame
import com.bitmovin.player.api.metadata.id3.PrivFrame
import com.bitmovin.player.api.metadata.id3.TextInformationFrame
import com.bitmovin.player.api.metadata.id3.UrlLinkFrame
import com.bitmovin.player.api.metadata.scte.ScteMessage
import com.bitmovin.player.api.offline.OfflineSourceConfig
import com.bitmovin.player.api.source.Source
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.ui.StyleConfig
import com.bitmovin.player.api.vr.VrConfig
import com.bitmovin.player.api.vr.VrViewingWindowConfig
import com.bitmovin.player.api.vr.orientation.ViewingDirection
import com.bitmovin.player.core.ad.AdBreakImpl
import com.bitmovin.player.core.ad.AdConfigImpl
import com.bitmovin.player.core.ad.AdEventBuffer
import com.bitmovin.player.core.ad.LinearAdImpl
import com.bitmovin.player.core.ad.OverlayAdImpl
import com.bitmovin.player.core.advertising.AdBreakEntry
import com.bitmovin.player.core.advertising.AdDataImpl
import com.bitmovin.player.core.ima.ImaAdBreakBase
import com.bitmovin.player.core.ima.ImaAdTagBase
import com.bitmovin.player.core.ima.VastAdImpl
import com.bitmovin.player.core.serialization2.ActiveSerializer
import com.bitmovin.player.core.serialization2.AdBreakEntrySerializer
import com.bitmovin.player.core.serialization2.AdBreakFinishedSerializer
import com.bitmovin.player.core.serialization2.AdBreakImplSerializer
import com.bitmovin.player.core.serialization2.AdBreakStartedSerializer
import com.bitmovin.player.core.serialization2.AdClickedSerializer
import com.bitmovin.player.core.serialization2.AdConfigImplSerializer
import com.bitmovin.player.core.serialization2.AdDataImplSerializer
import com.bitmovin.player.core.serialization2.AdErrorSerializer
import com.bitmovin.player.core.serialization2.AdFinishedSerializer
import com.bitmovin.player.core.serialization2.AdItemSerializer
import com.bitmovin.player.core.serialization2.AdLinearityChangedSerializer
import com.bitmovin.player.core.serialization2.AdManifestLoadSerializer
import com.bitmovin.player.core.serialization2.AdManifestLoadedSerializer
import com.bitmovin.player.core.serialization2.AdQuartileSerializer
import com.bitmovin.player.core.serialization2.AdScheduledSerializer
import com.bitmovin.player.core.serialization2.AdSkippedSerializer
import com.bitmovin.player.core.serialization2.AdSourceSerializer
import com.bitmovin.player.core.serialization2.AdStartedSerializer
import com.bitmovin.player.core.serialization2.AdSurveySerializer
import com.bitmovin.player.core.serialization2.AdSystemSerializer
import com.bitmovin.player.core.serialization2.AdTagSerializer
import com.bitmovin.player.core.serialization2.AdaptationConfigSerializer
import com.bitmovin.player.core.serialization2.AdvertiserSerializer
import com.bitmovin.player.core.serialization2.AdvertisingConfigSerializer
import com.bitmovin.player.core.serialization2.AnalyticsLicenseDataSerializer
import com.bitmovin.player.core.serialization2.ApicFrameSerializer
import com.bitmovin.player.core.serialization2.AudioPlaybackQualityChangedSerializer
import com.bitmovin.player.core.serialization2.AudioQualitySerializer
import com.bitmovin.player.core.serialization2.AudioTrackSerializer
import com.bitmovin.player.core.serialization2.AudioTracksChangedSerializer
import com.bitmovin.player.core.serialization2.BinaryFrameSerializer
import com.bitmovin.player.core.serialization2.BitmapSerializer
import com.bitmovin.player.core.serialization2.BufferConfigSerializer
import com.bitmovin.player.core.serialization2.BufferMediaTypeConfigSerializer
import com.bitmovin.player.core.serialization2.CastAvailableSerializer
import com.bitmovin.player.core.serialization2.CastPausedSerializer
import com.bitmovin.player.core.serialization2.CastPayloadSerializer
import com.bitmovin.player.core.serialization2.CastPlaybackFinishedSerializer
import com.bitmovin.player.core.serialization2.CastPlayingSerializer
import com.bitmovin.player.core.serialization2.CastStartSerializer
import com.bitmovin.player.core.serialization2.CastStartedSerializer
import com.bitmovin.player.core.serialization2.CastStoppedSerializer
import com.bitmovin.player.core.serialization2.CastTimeUpdatedSerializer
import com.bitmovin.player.core.serialization2.CastWaitingForDeviceSerializer
import com.bitmovin.player.core.serialization2.ChapterFrameSerializer
import com.bitmovin.player.core.serialization2.ChapterTocFrameSerializer
import com.bitmovin.player.core.serialization2.CommentFrameSerializer
import com.bitmovin.player.core.serialization2.CreativeSerializer
import com.bitmovin.player.core.serialization2.CueEnterSerializer
import com.bitmovin.player.core.serialization2.CueExitSerializer
import com.bitmovin.player.core.serialization2.CustomLoadErrorFallbackSerializer
import com.bitmovin.player.core.serialization2.DateRangeMetadataSerializer
import com.bitmovin.player.core.serialization2.DecoderConfigSerializer
import com.bitmovin.player.core.serialization2.DefaultBandwidthMeterSerializer
import com.bitmovin.player.core.serialization2.DestroySerializer
import com.bitmovin.player.core.serialization2.DeviceModelNameSerializer
import com.bitmovin.player.core.serialization2.DeviceNameSerializer
import com.bitmovin.player.core.serialization2.DownloadFinishedSerializer
import com.bitmovin.player.core.serialization2.DrmDataParsedSerializer
import com.bitmovin.player.core.serialization2.DrmDataSerializer
import com.bitmovin.player.core.serialization2.DroppedVideoFramesSerializer
import com.bitmovin.player.core.serialization2.DurationChangedSerializer
import com.bitmovin.player.core.serialization2.DvrWindowExceededSerializer
import com.bitmovin.player.core.serialization2.EventMessageSerializer
import com.bitmovin.player.core.serialization2.ExperimentalBandwidthMeterSerializer
import com.bitmovin.player.core.serialization2.ExponentialWeightedAverageSerializer
import com.bitmovin.player.core.serialization2.FullscreenDisabledSerializer
import com.bitmovin.player.core.serialization2.FullscreenEnabledSerializer
import com.bitmovin.player.core.serialization2.FullscreenEnterSerializer
import com.bitmovin.player.core.serialization2.FullscreenExitSerializer
import com.bitmovin.player.core.serialization2.GeobFrameSerializer
import com.bitmovin.player.core.serialization2.HttpStatusCodeSerializer
import com.bitmovin.player.core.serialization2.ImaAdBreakBaseSerializer
import com.bitmovin.player.core.serialization2.ImaAdTagBaseSerializer
import com.bitmovin.player.core.serialization2.ImpressionSerializer
import com.bitmovin.player.core.serialization2.InactiveSerializer
import com.bitmovin.player.core.serialization2.LicenseValidatedSerializer
import com.bitmovin.player.core.serialization2.LicensingConfigSerializer
import com.bitmovin.player.core.serialization2.LinearAdImplSerializer
import com.bitmovin.player.core.serialization2.LinearAdUiConfigSerializer
import com.bitmovin.player.core.serialization2.LiveConfigSerializer
import com.bitmovin.player.core.serialization2.LowLatencyConfigSerializer
import com.bitmovin.player.core.serialization2.LowLatencySynchronizationConfigSerializer
import com.bitmovin.player.core.serialization2.MediaSourceItemSerializer
import com.bitmovin.player.core.serialization2.MediaTrackRoleSerializer
import com.bitmovin.player.core.serialization2.MetadataParsedSerializer
import com.bitmovin.player.core.serialization2.MetadataSerializer
import com.bitmovin.player.core.serialization2.MutedSerializer
import com.bitmovin.player.core.serialization2.OfflineSourceConfigSerializer
import com.bitmovin.player.core.serialization2.OverlayAdImplSerializer
import com.bitmovin.player.core.serialization2.PausedSerializer
import com.bitmovin.player.core.serialization2.PictureInPictureAvailabilityChangedSerializer
import com.bitmovin.player.core.serialization2.PictureInPictureEnterSerializer
import com.bitmovin.player.core.serialization2.PictureInPictureExitSerializer
import com.bitmovin.player.core.serialization2.PlayerConfigSerializer
import com.bitmovin.player.core.serialization2.PlayerErrorSerializer
import com.bitmovin.player.core.serialization2.PlayerMetadataSerializer
import com.bitmovin.player.core.serialization2.PlayerWarningSerializer
import com.bitmovin.player.core.serialization2.PlaybackFinishedSerializer
import com.bitmovin.player.core.serialization2.PlaybackConfigSerializer
import com.bitmovin.player.core.serialization2.PlaylistTransitionSerializer
import com.bitmovin.player.core.serialization2.PlaySerializer
import com.bitmovin.player.core.serialization2.PlayingSerializer
import com.bitmovin.player.core.serialization2.PrivFrameSerializer
import com.bitmovin.player.core.serialization2.ReadySerializer
import com.bitmovin.player.core.serialization2.RemoteControlConfigSerializer
import com.bitmovin.player.core.serialization2.RenderFirstFrameSerializer
import com.bitmovin.player.core.serialization2.ScalingModeChangedSerializer
import com.bitmovin.player.core.serialization2.ScteMessageSerializer
import com.bitmovin.player.core.serialization2.SeekPositionSerializer
import com.bitmovin.player.core.serialization2.SeekSerializer
import com.bitmovin.player.core.serialization2.SeekedSerializer
import com.bitmovin.player.core.serialization2.SlidingPercentileSerializer
import com.bitmovin.player.core.serialization2.SourceAddedSerializer
import com.bitmovin.player.core.serialization2.SourceAudioAddedSerializer
import com.bitmovin.player.core.serialization2.SourceAudioChangedSerializer
import com.bitmovin.player.core.serialization2.SourceAudioDownloadQualityChangedSerializer
import com.bitmovin.player.core.serialization2.SourceAudioQualitiesChangedSerializer
import com.bitmovin.player.core.serialization2.SourceAudioQualityAddedSerializer
import com.bitmovin.player.core.serialization2.SourceAudioQualityChangedSerializer
import com.bitmovin.player.core.serialization2.SourceAudioQualityRemovedSerializer
import com.bitmovin.player.core.serialization2.SourceAudioRemovedSerializer
import com.bitmovin.player.core.serialization2.SourceAudioTrackAddedSerializer
import com.bitmovin.player.core.serialization2.SourceAudioTrackChangedSerializer
import com.bitmovin.player.core.serialization2.SourceAudioTrackRemovedSerializer
import com.bitmovin.player.core.serialization2.SourceConfigSerializer
import com.bitmovin.player.core.serialization2.SourceErrorSerializer
import com.bitmovin.player.core.serialization2.SourceLoadSerializer
import com.bitmovin.player.core.serialization2.SourceLoadedSerializer
import com.bitmovin.player.core.serialization2.SourceRemovedSerializer
import com.bitmovin.player.core.serialization2.SourceUnloadedSerializer
import com.bitmovin.player.core.serialization2.SourceWarningSerializer
import com.bitmovin.player.core.serialization2.StallEndedSerializer
import com.bitmovin.player.core.serialization2.StallStartedSerializer
import com.bitmovin.player.core.serialization2.StyleConfigSerializer
import com.bitmovin.player.core.serialization2.SubtitleAddedSerializer
import com.bitmovin.player.core.serialization2.SubtitleChangedSerializer
import com.bitmovin.player.core.serialization2.SubtitleRemovedSerializer
import com.bitmovin.player.core.serialization2.SubtitleTrackAddedSerializer
import com.bitmovin.player.core.serialization2.SubtitleTrackChangedSerializer
import com.bitmovin.player.core.serialization2.SubtitleTrackRemovedSerializer
import com.bitmovin.player.core.serialization2.SubtitleTrackSerializer
import com.bitmovin.player.core.serialization2.SubtitleTracksChangedSerializer
import com.bitmovin.player.core.serialization2.SynchronizationConfigEntrySerializer
import com.bitmovin.player.core.serialization2.TextInformationFrameSerializer
import com.bitmovin.player.core.serialization2.ThumbnailSerializer
import com.bitmovin.player.core.serialization2.ThumbnailTrackSerializer
import com.bitmovin.player.core.serialization2.TimeChangedSerializer
import com.bitmovin.player.core.serialization2.TimeShiftSerializer
import com.bitmovin.player.core.serialization2.TimeShiftedSerializer
import com.bitmovin.player.core.serialization2.TweaksConfigSerializer
import com.bitmovin.player.core.serialization2.UniversalAdIdSerializer
import com.bitmovin.player.core.serialization2.UnmutedSerializer
import com.bitmovin.player.core.serialization2.UriSerializer
import com.bitmovin.player.core.serialization2.UrlLinkFrameSerializer
import com.bitmovin.player.core.serialization2.VastAdImplSerializer
import com.bitmovin.player.core.serialization2.VideoDownloadQualityChangedSerializer
import com.bitmovin.player.core.serialization2.VideoPlaybackQualityChangedSerializer
import com.bitmovin.player.core.serialization2.VideoQualitiesChangedSerializer
import com.bitmovin.player.core.serialization2.VideoQualityAddedSerializer
import com.bitmovin.player.core.serialization2.VideoQualityChangedSerializer
import com.bitmovin.player.core.serialization2.VideoQualityRemovedSerializer
import com.bitmovin.player.core.serialization2.VideoQualitySerializer
import com.bitmovin.player.core.serialization2.VideoSizeChangedSerializer
import com.bitmovin.player.core.serialization2.ViewingDirectionSerializer
import com.bitmovin.player.core.serialization2.VrConfigSerializer
import com.bitmovin.player.core.serialization2.VrStereoChangedSerializer
import com.bitmovin.player.core.serialization2.VrViewingDirectionChangeSerializer
import com.bitmovin.player.core.serialization2.VrViewingDirectionChangedSerializer
import com.bitmovin.player.core.serialization2.VrViewingWindowConfigSerializer
import com.bitmovin.player.core.source.LoadedSource
import com.bitmovin.player.core.source.MediaSourceItem

import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic

/**
 * Holds no state. Every call to configure builds a new module with the same registrations, so one
 * object can serve any number of Json builders.
 */
internal object JsonSerializersConfigurator {

    /**
     * Works on the builder as receiver and returns Unit, because the lambda ends with an
     * assignment. Call it inside a Json { } block, or on a builder before it is built, because
     * only a Json instance created from this builder afterwards sees the settings. If the caller
     * later assigns serializersModule or any of the three flags, that assignment replaces what is
     * set here.
     */
    fun configure(json: JsonBuilder) = with(json) {
        // Assigning a fresh module replaces whatever module the builder already held, for example
        // one copied in from another Json instance, instead of merging with it. Registrations are
        // checked as the builder collects them. Mapping a class again to the same serializer
        // object is accepted. Giving an already mapped class a different serializer throws
        // IllegalArgumentException when this block runs, so a clash surfaces when the Json is
        // created rather than during encoding.
        serializersModule = SerializersModule {
            // Contextual entries map an exact class to its serializer. A @Contextual property of
            // that type resolves to this entry, and so does a module lookup such as
            // serializersModule.serializer<PlayerEvent.AdBreakStarted>(); for a class with no
            // generated serializer of its own, this entry is the only one the module can offer.
            // These entries do not make a subtype reachable from a value typed as Event, which
            // takes the polymorphic registrations further down.
            contextual(PlayerEvent.AdBreakStarted::class, AdBreakStartedSerializer)
            contextual(PlayerEvent.AdBreakFinished::class, AdBreakFinishedSerializer)
            contextual(PlayerEvent.AdError::class, AdErrorSerializer)
            contextual(PlayerEvent.AdStarted::class, AdStartedSerializer)
            contextual(PlayerEvent.AdClicked::class, AdClickedSerializer)
            contextual(PlayerEvent.AdFinished::class, AdFinishedSerializer)
            contextual(PlayerEvent.AdLinearityChanged::class, AdLinearityChangedSerializer)
            contextual(PlayerEvent.AdManifestLoad::class, AdManifestLoadSerializer)
            contextual(PlayerEvent.AdManifestLoaded::class, AdManifestLoadedSerializer)
            contextual(PlayerEvent.AdQuartile::class, AdQuartileSerializer)
            contextual(PlayerEvent.AdScheduled::class, AdScheduledSerializer)
            contextual(PlayerEvent.AdSkipped::class, AdSkippedSerializer)
            contextual(PlayerEvent.AudioPlaybackQualityChanged::class, AudioPlaybackQualityChangedSerializer)
            contextual(PlayerEvent.CastAvailable::class, CastAvailableSerializer)
            contextual(PlayerEvent.CastPaused::class, CastPausedSerializer)
            contextual(PlayerEvent.CastPlaybackFinished::class, CastPlaybackFinishedSerializer)
            contextual(PlayerEvent.CastPlaying::class, CastPlayingSerializer)
            contextual(PlayerEvent.CastStarted::class, CastStartedSerializer)
            contextual(PlayerEvent.CastStart::class, CastStartSerializer)
            contextual(PlayerEvent.CastStopped::class, CastStoppedSerializer)
            contextual(PlayerEvent.CastTimeUpdated::class, CastTimeUpdatedSerializer)
            contextual(PlayerEvent.CastWaitingForDevice::class, CastWaitingForDeviceSerializer)
            contextual(PlayerEvent.CueEnter::class, CueEnterSerializer)
            contextual(PlayerEvent.CueExit::class, CueExitSerializer)
            contextual(PlayerEvent.Destroy::class, DestroySerializer)
            contextual(PlayerEvent.DroppedVideoFrames::class, DroppedVideoFramesSerializer)
            contextual(PlayerEvent.DvrWindowExceeded::class, DvrWindowExceededSerializer)
            // PlayerEvent.Error and PlayerEvent.Warning share their simple names with
            // SourceEvent.Error and SourceEvent.Warning further down. They are distinct nested
            // classes, each keyed here by its full class with its own serializer, so the two pairs
            // never replace each other.
            contextual(PlayerEvent.Error::class, PlayerErrorSerializer)
            contextual(PlayerEvent.Warning::class, PlayerWarningSerializer)
            contextual(PlayerEvent.FullscreenEnabled::class, FullscreenEnabledSerializer)
            contextual(PlayerEvent.FullscreenDisabled::class, FullscreenDisabledSerializer)
            contextual(PlayerEvent.FullscreenEnter::class, FullscreenEnterSerializer)
            contextual(PlayerEvent.FullscreenExit::class, FullscreenExitSerializer)
            contextual(PlayerEvent.Impression::class, ImpressionSerializer)
            contextual(PlayerEvent.LicenseValidated::class, LicenseValidatedSerializer)
            contextual(PlayerEvent.Metadata::class, PlayerMetadataSerializer)
            contextual(PlayerEvent.Muted::class, MutedSerializer)
            contextual(
                PlayerEvent.PictureInPictureAvailabilityChanged::class,
                PictureInPictureAvailabilityChangedSerializer
            )
            contextual(PlayerEvent.PictureInPictureEnter::class, PictureInPictureEnterSerializer)
            contextual(PlayerEvent.PictureInPictureExit::class, PictureInPictureExitSerializer)
            contextual(PlayerEvent.PlaybackFinished::class, PlaybackFinishedSerializer)
            contextual(PlayerEvent.Active::class, ActiveSerializer)
            contextual(PlayerEvent.Inactive::class, InactiveSerializer)
            contextual(PlayerEvent.SourceAdded::class, SourceAddedSerializer)
            contextual(PlayerEvent.SourceRemoved::class, SourceRemovedSerializer)
            contextual(PlayerEvent.Play::class, PlaySerializer)
            contextual(PlayerEvent.Playing::class, PlayingSerializer)
            contextual(PlayerEvent.Paused::class, PausedSerializer)
            contextual(PlayerEvent.PlaylistTransition::class, PlaylistTransitionSerializer)
            contextual(PlayerEvent.Ready::class, ReadySerializer)
            contextual(PlayerEvent.RenderFirstFrame::class, RenderFirstFrameSerializer)
            contextual(PlayerEvent.Seek::class, SeekSerializer)
            contextual(PlayerEvent.Seeked::class, SeekedSerializer)
            contextual(PlayerEvent.StallEnded::class, StallEndedSerializer)
            contextual(PlayerEvent.StallStarted::class, StallStartedSerializer)
            contextual(PlayerEvent.TimeChanged::class, TimeChangedSerializer)
            contextual(PlayerEvent.TimeShift::class, TimeShiftSerializer)
            contextual(PlayerEvent.TimeShifted::class, TimeShiftedSerializer)
            contextual(PlayerEvent.Unmuted::class, UnmutedSerializer)
            contextual(PlayerEvent.VideoPlaybackQualityChanged::class, VideoPlaybackQualityChangedSerializer)
            contextual(PlayerEvent.VideoSizeChanged::class, VideoSizeChangedSerializer)
            contextual(PlayerEvent.VrStereoChanged::class, VrStereoChangedSerializer)
            contextual(PlayerEvent.VrViewingDirectionChanged::class, VrViewingDirectionChangedSerializer)
            // VrViewingDirectionChange and VrViewingDirectionChanged on the line above are
            // separate classes with separate serializers. Because contextual takes a KClass<T> and
            // a KSerializer<T>, pairing a class with a serializer declared for the other one would
            // not compile.
            contextual(PlayerEvent.VrViewingDirectionChange::class, VrViewingDirectionChangeSerializer)
            contextual(PlayerEvent.ScalingModeChanged::class, ScalingModeChangedSerializer)
            // Source-level events are registered the same way, each keyed by its nested
            // SourceEvent class. Pairs such as AudioAdded and AudioTrackAdded, or SubtitleAdded
            // and SubtitleTrackAdded, are separate classes with separate serializers. Each of them
            // therefore needs its own entry here and its own call in the polymorphic list further
            // down.
            contextual(SourceEvent.AudioAdded::class, SourceAudioAddedSerializer)
            contextual(SourceEvent.AudioTrackAdded::class, SourceAudioTrackAddedSerializer)
            contextual(SourceEvent.AudioTrackChanged::class, SourceAudioTrackChangedSerializer)
            contextual(SourceEvent.AudioChanged::class, SourceAudioChangedSerializer)
            contextual(SourceEvent.AudioTracksChanged::class, AudioTracksChangedSerializer)
            contextual(SourceEvent.AudioDownloadQualityChanged::class, SourceAudioDownloadQualityChangedSerializer)
            contextual(SourceEvent.AudioQualityChanged::class, SourceAudioQualityChangedSerializer)
            contextual(SourceEvent.AudioQualityAdded::class, SourceAudioQualityAddedSerializer)
            contextual(SourceEvent.AudioQualityRemoved::class, SourceAudioQualityRemovedSerializer)
            contextual(SourceEvent.AudioQualitiesChanged::class, SourceAudioQualitiesChangedSerializer)
            contextual(SourceEvent.AudioRemoved::class, SourceAudioRemovedSerializer)
            contextual(SourceEvent.AudioTrackRemoved::class, SourceAudioTrackRemovedSerializer)
            contextual(SourceEvent.DownloadFinished::class, DownloadFinishedSerializer)
            contextual(SourceEvent.DrmDataParsed::class, DrmDataParsedSerializer)
            contextual(SourceEvent.DurationChanged::class, DurationChangedSerializer)
            contextual(SourceEvent.Error::class, SourceErrorSerializer)
            contextual(SourceEvent.Warning::class, SourceWarningSerializer)
            contextual(SourceEvent.Load::class, SourceLoadSerializer)
            contextual(SourceEvent.Loaded::class, SourceLoadedSerializer)
            contextual(SourceEvent.Unloaded::class, SourceUnloadedSerializer)
            contextual(SourceEvent.MetadataParsed::class, MetadataParsedSerializer)
            contextual(SourceEvent.SubtitleTrackAdded::class, SubtitleTrackAddedSerializer)
            contextual(SourceEvent.SubtitleAdded::class, SubtitleAddedSerializer)
            contextual(SourceEvent.SubtitleTrackChanged::class, SubtitleTrackChangedSerializer)
            contextual(SourceEvent.SubtitleChanged::class, SubtitleChangedSerializer)
            contextual(SourceEvent.SubtitleTrackRemoved::class, SubtitleTrackRemovedSerializer)
            contextual(SourceEvent.SubtitleRemoved::class, SubtitleRemovedSerializer)
            contextual(SourceEvent.SubtitleTracksChanged::class, SubtitleTracksChangedSerializer)
            contextual(SourceEvent.VideoDownloadQualityChanged::class, VideoDownloadQualityChangedSerializer)
            contextual(SourceEvent.VideoQualityChanged::class, VideoQualityChangedSerializer)
            contextual(SourceEvent.VideoQualityAdded::class, VideoQualityAddedSerializer)
            contextual(SourceEvent.VideoQualityRemoved::class, VideoQualityRemovedSerializer)
            contextual(SourceEvent.VideoQualitiesChanged::class, VideoQualitiesChangedSerializer)

            // These three entries map the base types themselves to PolymorphicSerializer. A
            // property or lookup typed Event, PlayerEvent or SourceEvent then writes a JSON object
            // with a "jvmType" member naming the concrete serializer, followed by that
            // serializer's fields, and on reading picks the serializer by that member. Subclasses
            // are found only among those registered under the same base in this module. A runtime
            // class not registered there makes encoding throw SerializationException, and an
            // unknown or absent "jvmType" makes decoding throw, because no default deserializer is
            // set.
            contextual(Event::class, PolymorphicSerializer(Event::class))
            contextual(PlayerEvent::class, PolymorphicSerializer(PlayerEvent::class))
            contextual(SourceEvent::class, PolymorphicSerializer(SourceEvent::class))
            // MediaSourceItem gets this exact-class entry and, further down, a
            // registerPolymorphicSubclass call naming LoadedSource and Source. That call lets it
            // be handled both when held by its own type and when held through one of those
            // interfaces.
            contextual(MediaSourceItem::class, MediaSourceItemSerializer)
            contextual(SubtitleTrack::class, SubtitleTrackSerializer)
            contextual(MediaTrackRole::class, MediaTrackRoleSerializer)
            contextual(VideoQuality::class, VideoQualitySerializer)
            contextual(AudioTrack::class, AudioTrackSerializer)
            contextual(Thumbnail::class, ThumbnailSerializer)
            contextual(ViewingDirection::class, ViewingDirectionSerializer)
            // Configuration types are mapped one to one to their serializers. The mapping serves
            // any serializer in the module that asks for one of these configs contextually, and
            // any caller that looks a config up by its class.
            contextual(PlayerConfig::class, PlayerConfigSerializer)
            contextual(SourceConfig::class, SourceConfigSerializer)
            contextual(OfflineSourceConfig::class, OfflineSourceConfigSerializer)
            contextual(AudioQuality::class, AudioQualitySerializer)
            // Uri is an Android platform class that cannot carry @Serializable, so a contextual
            // entry is the only way this module can supply a serializer for it. A property of type
            // Uri in a generated serializer uses this entry only when it is marked @Contextual or
            // covered by UseContextualSerialization.
            contextual(Uri::class, UriSerializer)
            contextual(StyleConfig::class, StyleConfigSerializer)
            contextual(PlaybackConfig::class, PlaybackConfigSerializer)
            contextual(LicensingConfig::class, LicensingConfigSerializer)
            contextual(DecoderConfig::class, DecoderConfigSerializer)
            contextual(AdvertisingConfig::class, AdvertisingConfigSerializer)
            contextual(RemoteControlConfig::class, RemoteControlConfigSerializer)
            contextual(AdaptationConfig::class, AdaptationConfigSerializer)
            contextual(LiveConfig::class, LiveConfigSerializer)
            contextual(TweaksConfig::class, TweaksConfigSerializer)
            contextual(BufferConfig::class, BufferConfigSerializer)
            contextual(ThumbnailTrack::class, ThumbnailTrackSerializer)
            contextual(VrConfig::class, VrConfigSerializer)
            contextual(AdItem::class, AdItemSerializer)
            contextual(LowLatencyConfig::class, LowLatencyConfigSerializer)
            contextual(SynchronizationConfigEntry::class, SynchronizationConfigEntrySerializer)
            // The two DeviceDescription subtypes get exact-class entries here. They are also
            // placed under the DeviceDescription base in the polymorphic blocks further down,
            // which is what lets a value typed DeviceDescription be tagged as one or the other and
            // restored.
            contextual(DeviceDescription.ModelName::class, DeviceModelNameSerializer)
            contextual(DeviceDescription.DeviceName::class, DeviceNameSerializer)
            // For LoadErrorFallbackConfig, BandwidthMeterType and BandwidthEstimationMode, the
            // base gets a PolymorphicSerializer entry and each subtype its own serializer, the
            // same layout as the events. For example, a BandwidthMeterType.Experimental held as
            // BandwidthMeterType is written with "jvmType" set to the serial name of
            // ExperimentalBandwidthMeterSerializer. On reading, that name selects the same
            // serializer again.
            contextual(LoadErrorFallbackConfig::class, PolymorphicSerializer(LoadErrorFallbackConfig::class))
            contextual(LoadErrorFallbackConfig.HttpStatusCode::class, HttpStatusCodeSerializer)
            contextual(LoadErrorFallbackConfig.Custom::class, CustomLoadErrorFallbackSerializer)
            contextual(BandwidthMeterType::class, PolymorphicSerializer(BandwidthMeterType::class))
            contextual(BandwidthMeterType.Default::class, DefaultBandwidthMeterSerializer)
            contextual(BandwidthMeterType.Experimental::class, ExperimentalBandwidthMeterSerializer)
            contextual(BandwidthEstimationMode::class, PolymorphicSerializer(BandwidthEstimationMode::class))
            contextual(BandwidthEstimationMode.SlidingPercentile::class, SlidingPercentileSerializer)
            contextual(
                BandwidthEstimationMode.ExponentialWeightedAverage::class,
                ExponentialWeightedAverageSerializer
            )
            contextual(BufferMediaTypeConfig::class, BufferMediaTypeConfigSerializer)
            contextual(VrViewingWindowConfig::class, VrViewingWindowConfigSerializer)
            contextual(AdSource::class, AdSourceSerializer)
            contextual(LowLatencySynchronizationConfig::class, LowLatencySynchronizationConfigSerializer)
            // Bitmap, like Uri, is an Android class that cannot be annotated for generated
            // serialization. This entry is therefore what any @Contextual Bitmap property in the
            // serialized types resolves to.
            contextual(Bitmap::class, BitmapSerializer)
            contextual(SeekPosition::class, SeekPositionSerializer)
            // Ad implementation classes get exact-class entries here. The
            // registerPolymorphicSubclass calls further down name the public interfaces Ad,
            // AdBreak, AdConfig and others for the same classes. When adding an ad type, keep both
            // in step, because each route only knows the classes given to it.
            contextual(AdBreakImpl::class, AdBreakImplSerializer)
            contextual(ImaAdBreakBase::class, ImaAdBreakBaseSerializer)
            contextual(AdBreakEntry::class, AdBreakEntrySerializer)
            contextual(AdTag::class, AdTagSerializer)
            contextual(AdConfigImpl::class, AdConfigImplSerializer)
            contextual(ImaAdTagBase::class, ImaAdTagBaseSerializer)
            contextual(VastAdImpl::class, VastAdImplSerializer)
            contextual(LinearAdImpl::class, LinearAdImplSerializer)
            contextual(OverlayAdImpl::class, OverlayAdImplSerializer)
            contextual(AdSystem::class, AdSystemSerializer)
            contextual(Advertiser::class, AdvertiserSerializer)
            // AdvertisingConfig was already mapped to this same serializer object earlier in the
            // block. The builder accepts a repeat that maps to an equal serializer. Pointing only
            // one of the two lines at a different serializer would make module building throw.
            contextual(AdvertisingConfig::class, AdvertisingConfigSerializer)
            contextual(Creative::class, CreativeSerializer)
            contextual(UniversalAdId::class, UniversalAdIdSerializer)
            contextual(AdSurvey::class, AdSurveySerializer)
            contextual(AnalyticsLicenseData::class, AnalyticsLicenseDataSerializer)
            contextual(DrmData::class, DrmDataSerializer)
            contextual(ApicFrame::class, ApicFrameSerializer)
            contextual(BinaryFrame::class, BinaryFrameSerializer)
            contextual(ChapterFrame::class, ChapterFrameSerializer)
            contextual(ChapterTocFrame::class, ChapterTocFrameSerializer)
            contextual(CommentFrame::class, CommentFrameSerializer)
            contextual(DateRangeMetadata::class, DateRangeMetadataSerializer)
            contextual(EventMessage::class, EventMessageSerializer)
            contextual(GeobFrame::class, GeobFrameSerializer)
            contextual(PrivFrame::class, PrivFrameSerializer)
            contextual(ScteMessage::class, ScteMessageSerializer)
            contextual(Metadata::class, MetadataSerializer)
            contextual(CastPayload::class, CastPayloadSerializer)
            contextual(LinearAdUiConfig::class, LinearAdUiConfigSerializer)
            // Three non-ID3 entry types are registered directly under Metadata.Entry. A value held
            // as Metadata.Entry is written with a "jvmType" tag taken from its serializer's serial
            // name. These three, plus any frames the calls that follow add under the same base,
            // must all have distinct serial names, because the builder throws
            // IllegalArgumentException when two classes under one base share a name.
            polymorphic(Metadata.Entry::class) {
                subclass(DateRangeMetadata::class, DateRangeMetadataSerializer)
                subclass(EventMessage::class, EventMessageSerializer)
                subclass(ScteMessage::class, ScteMessageSerializer)
            }
            // Each call passes the module builder, the concrete frame class, its serializer and
            // then a list of base types, here Metadata.Entry and Id3Frame. What the helper
            // registers from that list is defined in JsonSerialization. The polymorphic lookups
            // for those bases only find the classes it actually registers.
            JsonSerialization.registerPolymorphicSubclass(this, ApicFrame::class, ApicFrameSerializer, Metadata.Entry::class, Id3Frame::class)
            JsonSerialization.registerPolymorphicSubclass(this, BinaryFrame::class, BinaryFrameSerializer, Metadata.Entry::class, Id3Frame::class)
            JsonSerialization.registerPolymorphicSubclass(this, ChapterFrame::class, ChapterFrameSerializer, Metadata.Entry::class, Id3Frame::class)
            JsonSerialization.registerPolymorphicSubclass(this, ChapterTocFrame::class, ChapterTocFrameSerializer, Metadata.Entry::class, Id3Frame::class)
            JsonSerialization.registerPolymorphicSubclass(this, CommentFrame::class, CommentFrameSerializer, Metadata.Entry::class, Id3Frame::class)
            JsonSerialization.registerPolymorphicSubclass(this, GeobFrame::class, GeobFrameSerializer, Metadata.Entry::class, Id3Frame::class)
            JsonSerialization.registerPolymorphicSubclass(this, PrivFrame::class, PrivFrameSerializer, Metadata.Entry::class, Id3Frame::class)
            JsonSerialization.registerPolymorphicSubclass(this, TextInformationFrame::class, TextInformationFrameSerializer, Metadata.Entry::class, Id3Frame::class)
            JsonSerialization.registerPolymorphicSubclass(this, UrlLinkFrame::class, UrlLinkFrameSerializer, Metadata.Entry::class, Id3Frame::class)
            // Both DeviceDescription subtypes are placed under their base, so a value typed
            // DeviceDescription is encoded as an object tagged with the serial name of
            // DeviceModelNameSerializer or DeviceNameSerializer. The same block appears again
            // further down with the same serializer objects, which the builder accepts.
            polymorphic(DeviceDescription::class) {
                subclass(DeviceDescription.ModelName::class, DeviceModelNameSerializer)
                subclass(DeviceDescription.DeviceName::class, DeviceNameSerializer)
            }
            // The overlay and linear ad implementations are each passed with Ad and their own
            // interface, and LinearAdImpl's list also includes AdEventBuffer. Both classes name Ad
            // as a base, so their serializers need different serial names for a value typed Ad to
            // be told apart when decoding.
            JsonSerialization.registerPolymorphicSubclass(this, OverlayAdImpl::class, OverlayAdImplSerializer, Ad::class, OverlayAd::class)
            JsonSerialization.registerPolymorphicSubclass(this, LinearAdImpl::class, LinearAdImplSerializer, Ad::class, LinearAd::class, AdEventBuffer::class)
            // AdBreakImpl and AdBreakEntry are both given AdBreak and AdConfig as bases, so a
            // value typed AdBreak can be either class. The "jvmType" tag, taken from the serial
            // name of AdBreakImplSerializer or AdBreakEntrySerializer, is what selects the class
            // when decoding.
            JsonSerialization.registerPolymorphicSubclass(this, AdBreakImpl::class, AdBreakImplSerializer, AdBreak::class, AdConfig::class)
            JsonSerialization.registerPolymorphicSubclass(this, AdBreakEntry::class, AdBreakEntrySerializer, AdBreak::class, AdConfig::class)
            // ImaAdBreakBase is passed with the chain of ad config interfaces from AdConfig to
            // ImaAdBreak, and with ImaAdTagBase. The ImaAdTagBase call that follows passes a
            // similar list without AdBreak and ImaAdBreak. Bases named in both lists, such as
            // AdConfig and ImaAdTagConfig, would hold both classes as candidates, told apart only
            // by their serializers' serial names.
            JsonSerialization.registerPolymorphicSubclass(
                this,
                ImaAdBreakBase::class,
                ImaAdBreakBaseSerializer,
                AdConfig::class,
                AdBreak::class,
                AdTagConfig::class,
                AdBreakConfig::class,
                ImaAdTagConfig::class,
                ImaAdBreakConfig::class,
                ImaAdBreak::class,
                ImaAdTagBase::class
            )
            // AdConfigImpl is given only AdConfig as a base, so among the ad interfaces it is
            // reachable only through a value typed AdConfig.
            JsonSerialization.registerPolymorphicSubclass(this, AdConfigImpl::class, AdConfigImplSerializer, AdConfig::class)
            JsonSerialization.registerPolymorphicSubclass(
                this,
                ImaAdTagBase::class,
                ImaAdTagBaseSerializer,
                AdConfig::class,
                AdTagConfig::class,
                AdBreakConfig::class,
                ImaAdTagConfig::class,
                ImaAdBreakConfig::class,
                ImaAdTagBase::class
            )
            // AdData receives subclasses from two separate blocks, VastAdImpl here and AdDataImpl
            // a few lines on. Entries under one base accumulate across blocks, so both end up in
            // the AdData table. VastAdImpl is also placed under VastAdData, so the same serializer
            // serves a value typed either way.
            polymorphic(AdData::class) {
                subclass(VastAdImpl::class, VastAdImplSerializer)
            }
            polymorphic(VastAdData::class) {
                subclass(VastAdImpl::class, VastAdImplSerializer)
            }
            polymorphic(AdData::class) {
                subclass(AdDataImpl::class, AdDataImplSerializer)
            }
            // MediaSourceItem is passed with LoadedSource and Source as bases, so a value held
            // through either of those interfaces can carry its "jvmType" tag and be restored as a
            // MediaSourceItem.
            JsonSerialization.registerPolymorphicSubclass(this, MediaSourceItem::class, MediaSourceItemSerializer, LoadedSource::class, Source::class)
            // Only OfflineSourceConfig is listed under SourceConfig. A SourceConfig value that
            // goes through PolymorphicSerializer can therefore be encoded only when it is an
            // OfflineSourceConfig. A lookup by the exact SourceConfig class goes to the contextual
            // SourceConfigSerializer entry instead.
            polymorphic(SourceConfig::class) {
                subclass(OfflineSourceConfig::class, OfflineSourceConfigSerializer)
            }
            // AudioQuality and VideoQuality share the Quality base. For example, a VideoQuality
            // held as Quality is written with "jvmType" set to the serial name of
            // VideoQualitySerializer, and on reading that name selects VideoQualitySerializer
            // again. Their exact-class contextual entries appear earlier in the block.
            polymorphic(Quality::class) {
                subclass(AudioQuality::class, AudioQualitySerializer)
                subclass(VideoQuality::class, VideoQualitySerializer)
            }
            // This block repeats the earlier DeviceDescription block with the same serializer
            // objects. The builder treats a repeated pairing with an identical serializer as no
            // change, and would throw only if a different serializer were paired with either
            // class.
            polymorphic(DeviceDescription::class) {
                subclass(DeviceDescription.ModelName::class, DeviceModelNameSerializer)
                subclass(DeviceDescription.DeviceName::class, DeviceNameSerializer)
            }
            // These three blocks supply the subclass tables behind the contextual
            // PolymorphicSerializer entries for LoadErrorFallbackConfig, BandwidthMeterType and
            // BandwidthEstimationMode. Without them, those contextual entries could neither encode
            // nor decode any subtype.
            polymorphic(LoadErrorFallbackConfig::class) {
                subclass(LoadErrorFallbackConfig.HttpStatusCode::class, HttpStatusCodeSerializer)
                subclass(LoadErrorFallbackConfig.Custom::class, CustomLoadErrorFallbackSerializer)
            }
            polymorphic(BandwidthMeterType::class) {
                subclass(BandwidthMeterType.Default::class, DefaultBandwidthMeterSerializer)
                subclass(BandwidthMeterType.Experimental::class, ExperimentalBandwidthMeterSerializer)
            }
            polymorphic(BandwidthEstimationMode::class) {
                subclass(BandwidthEstimationMode.SlidingPercentile::class, SlidingPercentileSerializer)
                subclass(BandwidthEstimationMode.ExponentialWeightedAverage::class, ExponentialWeightedAverageSerializer)
            }

            // Each event class is passed with Event and PlayerEvent as bases, matching the
            // PolymorphicSerializer entries for those two types. For example, a PlayerEvent.Seek
            // stored in a property of type Event is written by PolymorphicSerializer(Event). That
            // serializer looks up PlayerEvent.Seek among Event's subclasses, finds SeekSerializer,
            // and emits an object whose "jvmType" is that serializer's serial name, followed by
            // its fields. A new event type needs both its contextual entry and a call here,
            // otherwise one of the two routes fails with SerializationException.
            JsonSerialization.registerPolymorphicSubclass(this, PlayerEvent.AdBreakStarted::class, AdBreakStartedSerializer, Event::class, PlayerEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, PlayerEvent.AdBreakFinished::class, AdBreakFinishedSerializer, Event::class, PlayerEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, PlayerEvent.AdError::class, AdErrorSerializer, Event::class, PlayerEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, PlayerEvent.AdStarted::class, AdStartedSerializer, Event::class, PlayerEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, PlayerEvent.AdClicked::class, AdClickedSerializer, Event::class, PlayerEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, PlayerEvent.AdFinished::class, AdFinishedSerializer, Event::class, PlayerEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, PlayerEvent.AdLinearityChanged::class, AdLinearityChangedSerializer, Event::class, PlayerEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, PlayerEvent.AdManifestLoad::class, AdManifestLoadSerializer, Event::class, PlayerEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, PlayerEvent.AdManifestLoaded::class, AdManifestLoadedSerializer, Event::class, PlayerEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, PlayerEvent.AdQuartile::class, AdQuartileSerializer, Event::class, PlayerEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, PlayerEvent.AdScheduled::class, AdScheduledSerializer, Event::class, PlayerEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, PlayerEvent.AdSkipped::class, AdSkippedSerializer, Event::class, PlayerEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, PlayerEvent.AudioPlaybackQualityChanged::class, AudioPlaybackQualityChangedSerializer, Event::class, PlayerEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, PlayerEvent.CastAvailable::class, CastAvailableSerializer, Event::class, PlayerEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, PlayerEvent.CastPaused::class, CastPausedSerializer, Event::class, PlayerEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, PlayerEvent.CastPlaybackFinished::class, CastPlaybackFinishedSerializer, Event::class, PlayerEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, PlayerEvent.CastPlaying::class, CastPlayingSerializer, Event::class, PlayerEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, PlayerEvent.CastStarted::class, CastStartedSerializer, Event::class, PlayerEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, PlayerEvent.CastStart::class, CastStartSerializer, Event::class, PlayerEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, PlayerEvent.CastStopped::class, CastStoppedSerializer, Event::class, PlayerEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, PlayerEvent.CastTimeUpdated::class, CastTimeUpdatedSerializer, Event::class, PlayerEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, PlayerEvent.CastWaitingForDevice::class, CastWaitingForDeviceSerializer, Event::class, PlayerEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, PlayerEvent.CueEnter::class, CueEnterSerializer, Event::class, PlayerEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, PlayerEvent.CueExit::class, CueExitSerializer, Event::class, PlayerEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, PlayerEvent.Destroy::class, DestroySerializer, Event::class, PlayerEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, PlayerEvent.DroppedVideoFrames::class, DroppedVideoFramesSerializer, Event::class, PlayerEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, PlayerEvent.DvrWindowExceeded::class, DvrWindowExceededSerializer, Event::class, PlayerEvent::class)
            // PlayerEvent.Error and SourceEvent.Error, like the two Warning classes, are both
            // passed with Event as a base. The builder rejects two classes under one base that
            // share a serial name, so PlayerErrorSerializer and SourceErrorSerializer must keep
            // different descriptor names, as must the two warning serializers.
            JsonSerialization.registerPolymorphicSubclass(this, PlayerEvent.Error::class, PlayerErrorSerializer, Event::class, PlayerEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, PlayerEvent.Warning::class, PlayerWarningSerializer, Event::class, PlayerEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, PlayerEvent.FullscreenEnabled::class, FullscreenEnabledSerializer, Event::class, PlayerEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, PlayerEvent.FullscreenDisabled::class, FullscreenDisabledSerializer, Event::class, PlayerEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, PlayerEvent.FullscreenEnter::class, FullscreenEnterSerializer, Event::class, PlayerEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, PlayerEvent.FullscreenExit::class, FullscreenExitSerializer, Event::class, PlayerEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, PlayerEvent.Impression::class, ImpressionSerializer, Event::class, PlayerEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, PlayerEvent.LicenseValidated::class, LicenseValidatedSerializer, Event::class, PlayerEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, PlayerEvent.Metadata::class, PlayerMetadataSerializer, Event::class, PlayerEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, PlayerEvent.Muted::class, MutedSerializer, Event::class, PlayerEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, PlayerEvent.PictureInPictureAvailabilityChanged::class, PictureInPictureAvailabilityChangedSerializer, Event::class, PlayerEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, PlayerEvent.PictureInPictureEnter::class, PictureInPictureEnterSerializer, Event::class, PlayerEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, PlayerEvent.PictureInPictureExit::class, PictureInPictureExitSerializer, Event::class, PlayerEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, PlayerEvent.PlaybackFinished::class, PlaybackFinishedSerializer, Event::class, PlayerEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, PlayerEvent.Active::class, ActiveSerializer, Event::class, PlayerEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, PlayerEvent.Inactive::class, InactiveSerializer, Event::class, PlayerEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, PlayerEvent.SourceAdded::class, SourceAddedSerializer, Event::class, PlayerEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, PlayerEvent.SourceRemoved::class, SourceRemovedSerializer, Event::class, PlayerEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, PlayerEvent.Play::class, PlaySerializer, Event::class, PlayerEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, PlayerEvent.Playing::class, PlayingSerializer, Event::class, PlayerEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, PlayerEvent.Paused::class, PausedSerializer, Event::class, PlayerEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, PlayerEvent.PlaylistTransition::class, PlaylistTransitionSerializer, Event::class, PlayerEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, PlayerEvent.Ready::class, ReadySerializer, Event::class, PlayerEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, PlayerEvent.RenderFirstFrame::class, RenderFirstFrameSerializer, Event::class, PlayerEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, PlayerEvent.Seek::class, SeekSerializer, Event::class, PlayerEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, PlayerEvent.Seeked::class, SeekedSerializer, Event::class, PlayerEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, PlayerEvent.StallEnded::class, StallEndedSerializer, Event::class, PlayerEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, PlayerEvent.StallStarted::class, StallStartedSerializer, Event::class, PlayerEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, PlayerEvent.TimeChanged::class, TimeChangedSerializer, Event::class, PlayerEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, PlayerEvent.TimeShift::class, TimeShiftSerializer, Event::class, PlayerEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, PlayerEvent.TimeShifted::class, TimeShiftedSerializer, Event::class, PlayerEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, PlayerEvent.Unmuted::class, UnmutedSerializer, Event::class, PlayerEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, PlayerEvent.VideoPlaybackQualityChanged::class, VideoPlaybackQualityChangedSerializer, Event::class, PlayerEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, PlayerEvent.VideoSizeChanged::class, VideoSizeChangedSerializer, Event::class, PlayerEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, PlayerEvent.VrStereoChanged::class, VrStereoChangedSerializer, Event::class, PlayerEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, PlayerEvent.VrViewingDirectionChanged::class, VrViewingDirectionChangedSerializer, Event::class, PlayerEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, PlayerEvent.VrViewingDirectionChange::class, VrViewingDirectionChangeSerializer, Event::class, PlayerEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, PlayerEvent.ScalingModeChanged::class, ScalingModeChangedSerializer, Event::class, PlayerEvent::class)
            // Source events use Event and SourceEvent as bases. A SourceEvent value can then be
            // written through either the Event or the SourceEvent contextual entry, and because
            // the same serializer is chosen, it carries the same "jvmType" tag in both cases.
            JsonSerialization.registerPolymorphicSubclass(this, SourceEvent.AudioAdded::class, SourceAudioAddedSerializer, Event::class, SourceEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, SourceEvent.AudioTrackAdded::class, SourceAudioTrackAddedSerializer, Event::class, SourceEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, SourceEvent.AudioTrackChanged::class, SourceAudioTrackChangedSerializer, Event::class, SourceEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, SourceEvent.AudioChanged::class, SourceAudioChangedSerializer, Event::class, SourceEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, SourceEvent.AudioTracksChanged::class, AudioTracksChangedSerializer, Event::class, SourceEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, SourceEvent.AudioDownloadQualityChanged::class, SourceAudioDownloadQualityChangedSerializer, Event::class, SourceEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, SourceEvent.AudioQualityChanged::class, SourceAudioQualityChangedSerializer, Event::class, SourceEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, SourceEvent.AudioQualityAdded::class, SourceAudioQualityAddedSerializer, Event::class, SourceEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, SourceEvent.AudioQualityRemoved::class, SourceAudioQualityRemovedSerializer, Event::class, SourceEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, SourceEvent.AudioQualitiesChanged::class, SourceAudioQualitiesChangedSerializer, Event::class, SourceEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, SourceEvent.AudioRemoved::class, SourceAudioRemovedSerializer, Event::class, SourceEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, SourceEvent.AudioTrackRemoved::class, SourceAudioTrackRemovedSerializer, Event::class, SourceEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, SourceEvent.DownloadFinished::class, DownloadFinishedSerializer, Event::class, SourceEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, SourceEvent.DrmDataParsed::class, DrmDataParsedSerializer, Event::class, SourceEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, SourceEvent.DurationChanged::class, DurationChangedSerializer, Event::class, SourceEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, SourceEvent.Error::class, SourceErrorSerializer, Event::class, SourceEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, SourceEvent.Warning::class, SourceWarningSerializer, Event::class, SourceEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, SourceEvent.Load::class, SourceLoadSerializer, Event::class, SourceEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, SourceEvent.Loaded::class, SourceLoadedSerializer, Event::class, SourceEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, SourceEvent.Unloaded::class, SourceUnloadedSerializer, Event::class, SourceEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, SourceEvent.MetadataParsed::class, MetadataParsedSerializer, Event::class, SourceEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, SourceEvent.SubtitleTrackAdded::class, SubtitleTrackAddedSerializer, Event::class, SourceEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, SourceEvent.SubtitleAdded::class, SubtitleAddedSerializer, Event::class, SourceEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, SourceEvent.SubtitleTrackChanged::class, SubtitleTrackChangedSerializer, Event::class, SourceEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, SourceEvent.SubtitleChanged::class, SubtitleChangedSerializer, Event::class, SourceEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, SourceEvent.SubtitleTrackRemoved::class, SubtitleTrackRemovedSerializer, Event::class, SourceEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, SourceEvent.SubtitleRemoved::class, SubtitleRemovedSerializer, Event::class, SourceEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, SourceEvent.SubtitleTracksChanged::class, SubtitleTracksChangedSerializer, Event::class, SourceEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, SourceEvent.VideoDownloadQualityChanged::class, VideoDownloadQualityChangedSerializer, Event::class, SourceEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, SourceEvent.VideoQualityChanged::class, VideoQualityChangedSerializer, Event::class, SourceEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, SourceEvent.VideoQualityAdded::class, VideoQualityAddedSerializer, Event::class, SourceEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, SourceEvent.VideoQualityRemoved::class, VideoQualityRemovedSerializer, Event::class, SourceEvent::class)
            JsonSerialization.registerPolymorphicSubclass(this, SourceEvent.VideoQualitiesChanged::class, VideoQualitiesChangedSerializer, Event::class, SourceEvent::class)
        }
        // Makes generated serializers write properties even when they hold their declared default
        // value, so the JSON carries each such field and a reader with different defaults still
        // sees the sender's values. Hand-written serializers decide for themselves which fields
        // they write, unless they consult this flag.
        encodeDefaults = true
        // Names the JSON member that carries the concrete type in every polymorphic object, in
        // place of the default "type". When the Json instance is built, each registered
        // polymorphic subclass is checked. One whose descriptor has its own property named
        // "jvmType" is rejected because it would clash with the tag, and so is one of primitive or
        // enum kind. Any other reader of this JSON must use the same discriminator name to decode
        // it.
        classDiscriminator = "jvmType"
        // Lets decoding skip JSON members that a serializer does not declare instead of throwing
        // SerializationException. For example, an object with one extra field still decodes, and
        // the extra field is dropped. In polymorphic objects the "jvmType" member is consumed by
        // the polymorphic step itself, so it is never treated as unknown.
        ignoreUnknownKeys = true
    }
}
