/*
 * Plays a content item with two Bitmovin players, each in its own PlayerView, and switches between
 * channels (PrimaryChannelType values or a driver's on-board camera) by loading the new stream
 * into the hidden player while the visible one keeps playing. switchTo and switchToOnBoardCamera
 * fetch play info through PlaybackUseCase. onContentPlayInfoReceived rebuilds the secondary
 * player, attaches its listeners and loads a source with DRM, start offset and analytics metadata.
 * The Playing listener then carries over volume, audio, subtitles and quality, and swapPlayers
 * exchanges the two views. Most player events are posted to the main-thread handler and passed on
 * to the PlayerSwitcherListener, analytics, play-resume tracking and the layout holder. bind must
 * run first, the activity lifecycle methods gate error delivery and restarts, and onDestroy nulls
 * the views so late callbacks find no player.
 */
package com.zalnono.f1.interactors.playback;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.datasource.HttpDataSource;

import com.zalnono.f1.R;
import com.zalnono.f1.analytics.AppEvents;
import com.zalnono.f1.analytics.interactors.CrashlyticsLogsInteractor;
import com.zalnono.f1.analytics.interactors.video.BitmovinAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.video.BitmovinAnalyticsInteractor.AnalyticsMetadata;
import com.zalnono.f1.analytics.interactors.video.BitmovinAnalyticsInteractorImplKt;
import com.zalnono.f1.analytics.interactors.video.VideoPlayerAnalyticsInteractor;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.interactors.apprating.AppRatingEventConsumer;
import com.zalnono.f1.interactors.authentication.AuthenticationStateEvent;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.error.ApiException;
import com.zalnono.f1.interactors.error.ErrorCode;
import com.zalnono.f1.interactors.error.ErrorCollector;
import com.zalnono.f1.interactors.error.ErrorDetails;
import com.zalnono.f1.interactors.error.ErrorSource;
import com.zalnono.f1.interactors.language.LanguageInfoProvider;
import com.zalnono.f1.interactors.network.NetworkInspector;
import com.zalnono.f1.interactors.userconsent.ConsentRelatedFeatureToggle;
import com.zalnono.f1.model.ContentItem;
import com.zalnono.f1.model.ContentItemKt;
import com.zalnono.f1.model.ContentPlayInfo;
import com.zalnono.f1.model.DriverInfo;
import com.zalnono.f1.model.PrimaryChannelType;
import com.zalnono.f1.model.VideoType;
import com.zalnono.f1.net.api.Api;
import com.zalnono.f1.net.api.Headers;
import com.zalnono.f1.net.model.ErrorResponse;
import com.zalnono.f1.ui.player.PlayerAudioLabeler;
import com.zalnono.f1.ui.player.PlayerFactory;
import com.zalnono.f1.ui.player.PlayerLayoutHolder;
import com.zalnono.f1.utils.NetworkUtilKt;
import com.bitmovin.analytics.api.SourceMetadata;
import com.bitmovin.player.PlayerView;
import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.deficiency.exception.UnsupportedDrmException;
import com.bitmovin.player.api.drm.DrmConfig;
import com.bitmovin.player.api.drm.WidevineConfig;
import com.bitmovin.player.api.event.EventListener;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.event.PlayerEvent.CastPaused;
import com.bitmovin.player.api.event.PlayerEvent.CastStart;
import com.bitmovin.player.api.event.PlayerEvent.CastStarted;
import com.bitmovin.player.api.event.PlayerEvent.CastStopped;
import com.bitmovin.player.api.event.PlayerEvent.CastTimeUpdated;
import com.bitmovin.player.api.event.PlayerEvent.Error;
import com.bitmovin.player.api.event.PlayerEvent.Metadata;
import com.bitmovin.player.api.event.PlayerEvent.Muted;
import com.bitmovin.player.api.event.PlayerEvent.Paused;
import com.bitmovin.player.api.event.PlayerEvent.Play;
import com.bitmovin.player.api.event.PlayerEvent.PlaybackFinished;
import com.bitmovin.player.api.event.PlayerEvent.Playing;
import com.bitmovin.player.api.event.PlayerEvent.Ready;
import com.bitmovin.player.api.event.PlayerEvent.RenderFirstFrame;
import com.bitmovin.player.api.event.PlayerEvent.Seek;
import com.bitmovin.player.api.event.PlayerEvent.Seeked;
import com.bitmovin.player.api.event.PlayerEvent.StallEnded;
import com.bitmovin.player.api.event.PlayerEvent.StallStarted;
import com.bitmovin.player.api.event.PlayerEvent.TimeChanged;
import com.bitmovin.player.api.event.PlayerEvent.TimeShift;
import com.bitmovin.player.api.event.PlayerEvent.TimeShifted;
import com.bitmovin.player.api.event.PlayerEvent.Unmuted;
import com.bitmovin.player.api.event.PlayerEvent.VideoPlaybackQualityChanged;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.event.SourceEvent.AudioTrackChanged;
import com.bitmovin.player.api.event.SourceEvent.SubtitleTrackChanged;
import com.bitmovin.player.api.media.audio.AudioTrack;
import com.bitmovin.player.api.media.subtitle.SubtitleTrack;
import com.bitmovin.player.api.media.thumbnail.ThumbnailTrack;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.api.source.Source;
import com.bitmovin.player.api.source.SourceBuilder;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceOptions;
import com.bitmovin.player.api.source.TimelineReferencePoint;
import com.bitmovin.player.casting.BitmovinCastManager;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.function.Consumer;

import javax.inject.Inject;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public class PlayerSwitcherImpl implements PlayerSwitcher {

    private final LanguageInfoProvider languageInfoProvider;
    private final Configuration configuration;
    private final ErrorCollector errorCollector;
    private final NetworkInspector networkInspector;
    private final AuthenticationUseCase authenticationUseCase;
    private final PlaybackUseCase playbackUseCase;
    private final PlayResumeUseCase playResumeUseCase;
    private final VideoPlayerAnalyticsInteractor videoPlayerAnalyticsInteractor;
    private final BitmovinAnalyticsInteractor bitmovinAnalyticsInteractor;
    private final CrashlyticsLogsInteractor crashlyticsLogsInteractor;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final AudioFocusProvider audioFocusProvider;
    private final Headers.Builder headersBuilder;
    private final PlayerFactory playerFactory;

    private final AppRatingEventConsumer appRatingEventConsumer;
    /**
     * The accessors, analytics and playback controls act on mainPlayerView, while
     * secondaryPlayerView holds the player that loads the next stream. swapPlayers and the
     * CastTimeUpdated listener exchange the two references, so each view changes role on every
     * completed switch.
     */
    private PlayerView mainPlayerView;
    private PlayerView secondaryPlayerView;
    @Nullable
    private LiveStreamStopper liveStreamStopper;
    @Nullable
    private PlayerSwitcherListener listener;
    @Nullable
    private PrimaryChannelType channelType;
    @Nullable
    private String playbackUrl;
    private @Nullable
    String channelTitle = PrimaryChannelType.WIF.getAnalyticsName();
    /**
     * Last audio track selected while the channel was not an on-board camera. It is recorded only
     * when a previous track existed. getAudioTrack returns a track matching it before anything
     * else, so leaving an on-board camera restores that language or effects track. Cleared in
     * onDestroy.
     */
    private AudioTrack lastNonObcAudio = null;
    /**
     * Most recent non-null track from AudioTrackChanged. Its label is sent to the cast receiver
     * when casting starts.
     */
    private AudioTrack lastAudio = null;

    /**
     * Snapshot of pause, volume, mute and video quality taken from the outgoing player in
     * onContentPlayInfoReceived. applyStoredAudioState copies it onto the incoming player once and
     * then sets it back to null, so a switch from an idle player carries nothing over.
     */
    @Nullable
    private PlayerState playerState;
    @Nullable
    private String playerTitle = "";
    @Nullable
    private DriverInfo driverInfo = null;
    /**
     * Seconds added to the VOD start position on a switch, recomputed in every switchToInternal.
     * For live content it is stored negated, but onContentPlayInfoReceived reads it only for VOD.
     */
    private double configurationOffsetSeconds = 0;

    private boolean isCastAvailable;
    /**
     * Set from bind and cleared by the CastPaused and CastStopped listeners. playMainStreamAsync
     * uses it to ask the listener to cast the next content.
     */
    private boolean isCastConnected;
    private boolean isLive = false;
    /**
     * Start position handed to bind. onStart chooses analytics resume or start from it.
     * onContentPlayInfoReceived uses it once, when the main player is idle and the value is
     * positive, and then resets it to 0.
     */
    private long playHead;
    @Nullable
    private AnalyticsMetadata telemetryMetadata;
    private boolean isTelemetryEnabled;
    /**
     * Set by onPause and cleared by bind and onDestroy. While it is true, onResume neither
     * restarts casting playback nor shows the stall indicator, and createSecondaryPlayer skips the
     * initial StallEnded listener.
     */
    private boolean activityResumedFromPausedState = false;
    /**
     * True between onResume and onPause. Error and success callbacks reach the listener only while
     * it is true.
     */
    private boolean activityResumed;
    private VideoType videoType;
    @Nullable
    private String reportingName;

    /**
     * Pending loading-timeout check armed by seek, time shift or stall, and cancelled by the first
     * rendered frame or by stall end. At most one exists, because checkConnectivityDelayed cancels
     * the previous one before creating a new one.
     */
    @Nullable
    private Timer onNetworkErrorTimer = null;
    /**
     * Main-looper handler. Most player callbacks and the timer post their work here, so the views,
     * the layout holder and the listener are used from the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Label returned by the last setSubtitle. setupSubtitles selects the track with this label on
     * each newly playing player, so the choice survives channel switches.
     */
    private String subtitleChannelLabel = "";
    /**
     * Taken from the latest play info and passed to the listener together with the time shift when
     * a live feed ends.
     */
    private long upNextJitter = 0L;
    private PlayerLayoutHolder playerLayoutHolder;

    /**
     * Built during construction and attached only to freshly created secondary players on a first
     * start. It shows the stall-ended UI and records play progress until the Playing listener
     * detaches it.
     */
    @Nullable
    private final EventListener<PlayerEvent.StallEnded> onInitialPlaybackProgressEndedListener = getOnStallProgressEndedListener();
    /**
     * The listener fields below hold the exact instances attached to a player. removeListeners
     * needs these references to detach them before onContentPlayInfoReceived replaces them.
     */
    @Nullable
    EventListener<PlayerEvent.TimeChanged> onTimeChangedListener;

    @Nullable
    EventListener<PlayerEvent.StallStarted> onStallStartedListener;
    @Nullable
    EventListener<PlayerEvent.StallEnded> onStallProgressEndedListener;
    @Nullable
    EventListener<PlayerEvent.StallStarted> onStallProgressStartedListener;

    @Nullable
    EventListener<PlayerEvent.Playing> onPlayerStartListener;

    @Nullable
    EventListener<PlayerEvent.Seeked> onCatchupFinishedListener;
    @Nullable
    EventListener<PlayerEvent.Error> onErrorListener;
    @Nullable
    EventListener<PlayerEvent.Ready> onReadyListener;
    @Nullable
    Disposable networkInspectorDisposable;
    @Nullable
    EventListener<PlayerEvent.CastPaused> onCastPausedListener;
    @Nullable
    EventListener<PlayerEvent.CastStarted> onCastStartedListener;
    @Nullable
    EventListener<PlayerEvent.CastStopped> onCastStoppedListener;
    @Nullable
    EventListener<PlayerEvent.CastStart> onCastStartListener;
    @Nullable
    EventListener<PlayerEvent.CastTimeUpdated> onCastTimeUpdateListener;
    @Nullable
    EventListener<PlayerEvent.Muted> onMutedListener;
    @Nullable
    EventListener<PlayerEvent.Unmuted> onUnmutedListener;
    @Nullable
    EventListener<PlayerEvent.StallEnded> onStallEndedListener;
    @Nullable
    EventListener<PlayerEvent.Metadata> onMetadataListener;
    @Nullable
    EventListener<PlayerEvent.RenderFirstFrame> onRenderFirstFrameListener;
    @Nullable
    EventListener<PlayerEvent.Play> onPlayListener;
    @Nullable
    EventListener<PlayerEvent.Paused> onPausedListener;
    @Nullable
    EventListener<PlayerEvent.Seek> onSeekListener;
    @Nullable
    EventListener<PlayerEvent.Seeked> onSeekedListener;
    @Nullable
    EventListener<PlayerEvent.TimeShift> onTimeShiftListener;
    @Nullable
    EventListener<PlayerEvent.TimeShifted> onTimeShiftedListener;
    @Nullable
    EventListener<SourceEvent.SubtitleTrackChanged> onSubtitleChangedListener;

    @Nullable
    EventListener<SourceEvent.AudioTrackChanged> onAudioTrackChangedListener;
    @Nullable
    EventListener<PlayerEvent.VideoPlaybackQualityChanged> onVideoQualityChangedListener;

    @Nullable
    EventListener<PlayerEvent.PlaybackFinished> onPlaybackFinishedListener;
    @Nullable
    EventListener<SourceEvent.Error> onSourceError;

    @Nullable
    private Disposable authenticationEventsSubscription;
    /**
     * Reason passed to the login screen after a forced logout. It stays EXPIRED unless the play
     * API returned error code 2005.
     */
    @NotNull
    private AppEvents.SignIn.CameFromSource logoutReason = AppEvents.SignIn.CameFromSource.EXPIRED;

    /**
     * Accumulated target of seekByInterval presses in player time (time shift for live). Null when
     * no skip is pending. Cleared by TimeShifted, and by Seeked when a seek target was recorded.
     */
    @Nullable
    private Double skipToPosition = null;
    /**
     * Target recorded by the Seek event. The next Play event reports it instead of the event time
     * and clears it, and Seeked reports it as the resume point.
     */
    @Nullable
    private Double seekToPosition = null;

    /**
     * Stores the injected collaborators. The analytics consent flag is read once here, so a
     * consent change after construction does not alter whether telemetry is sent to the cast
     * receiver.
     */
    @Inject
    PlayerSwitcherImpl(LanguageInfoProvider languageInfoProvider,
                       Configuration configuration,
                       ErrorCollector errorCollector,
                       NetworkInspector networkInspector,
                       AuthenticationUseCase authenticationUseCase,
                       PlaybackUseCase playbackUseCase,
                       PlayResumeUseCase playResumeUseCase,
                       VideoPlayerAnalyticsInteractor videoPlayerAnalyticsInteractor,
                       BitmovinAnalyticsInteractor bitmovinAnalyticsInteractor,
                       CrashlyticsLogsInteractor crashlyticsLogsInteractor,
                       Headers.Builder headersBuilder,
                       AudioFocusProvider audioFocusProvider,
                       PlayerFactory playerFactory,
                       ConsentRelatedFeatureToggle consentRelatedFeatureToggle,
                       AppRatingEventConsumer appRatingEventConsumer) {
        this.languageInfoProvider = languageInfoProvider;
        this.configuration = configuration;
        this.errorCollector = errorCollector;
        this.networkInspector = networkInspector;
        this.authenticationUseCase = authenticationUseCase;
        this.playbackUseCase = playbackUseCase;
        this.playResumeUseCase = playResumeUseCase;
        this.videoPlayerAnalyticsInteractor = videoPlayerAnalyticsInteractor;
        this.bitmovinAnalyticsInteractor = bitmovinAnalyticsInteractor;
        this.crashlyticsLogsInteractor = crashlyticsLogsInteractor;
        this.audioFocusProvider = audioFocusProvider;
        this.headersBuilder = headersBuilder;
        this.playerFactory = playerFactory;

        isTelemetryEnabled = consentRelatedFeatureToggle.isBitmovinAnalyticsEnabled();
        this.appRatingEventConsumer = appRatingEventConsumer;
    }

    /**
     * Prepares both views with new players for the current content item and must run before any
     * switch. The main view is hidden and the secondary view shown, because the first source loads
     * into the secondary player, which becomes main only on swap. Both players get the reporting
     * error listener. For live content a LiveStreamStopper is created with the configured delay;
     * its countdown starts only when a live incoming player begins playing.
     */
    @Override
    public void bind(@NotNull PlayerSwitcherListener listener,
                     @NotNull PlayerLayoutHolder playerLayoutHolder,
                     boolean isCastAvailable,
                     boolean isCastConnected,
                     long playHead) {

        this.playerLayoutHolder = playerLayoutHolder;

        mainPlayerView = playerLayoutHolder.getPlayerViews().first;
        secondaryPlayerView = playerLayoutHolder.getPlayerViews().second;

        ContentItem currentContentItem = playbackUseCase.getCurrentContentItem();

        boolean isLive = ContentItemKt.isLive(currentContentItem);
        VideoType videoType = currentContentItem.getVideoType();

        Context context = mainPlayerView.getContext();

        // Both players use the same live and cast flags. createSecondaryPlayer rebuilds the
        // secondary player later with these same flags.
        Player mainPlayer = playerFactory.createPlayer(context, isLive, isCastAvailable);
        Player secondaryPlayer = playerFactory.createPlayer(context, isLive, isCastAvailable);

        mainPlayerView.setPlayer(mainPlayer);
        secondaryPlayerView.setPlayer(secondaryPlayer);

        playerLayoutHolder.bind(this);

        this.listener = listener;
        this.isLive = isLive;
        this.isCastAvailable = isCastAvailable;
        this.isCastConnected = isCastConnected;
        this.playerTitle = currentContentItem.getTitle();
        this.playHead = playHead;
        this.videoType = videoType;

        activityResumedFromPausedState = false;

        mainPlayerView.setVisibility(View.GONE);
        secondaryPlayerView.setVisibility(View.VISIBLE);

        videoPlayerAnalyticsInteractor.setCurrentContentItem(currentContentItem);

        if (isLive) {
            liveStreamStopper = new LiveStreamStopperImpl(configuration.getTimeAfterLivePlaybackStartsToKickUserOutMs(), listener);
        }

        Player mainPlayerInstance = mainPlayerView.getPlayer();
        if (mainPlayerInstance != null) {
            mainPlayerInstance.on(Error.class, getOnPlayerErrorListener());
        }
        Player secondaryPlayerInstance = secondaryPlayerView.getPlayer();
        if (secondaryPlayerInstance != null) {
            secondaryPlayerInstance.on(Error.class, getOnPlayerErrorListener());
        }
    }

    /**
     * Error listener given to every player created in this class. The Bitmovin code is reported to
     * ErrorCollector and always logged, but the title, message and code reach the listener only
     * while the activity is resumed.
     */
    private EventListener<PlayerEvent.Error> getOnPlayerErrorListener() {
        return errorEvent -> {
            int code = errorEvent.getCode().getValue();
            ErrorDetails details = errorCollector.reportErrorAndGetDetails(
                    ErrorSource.Bitmovin,
                    code,
                    0
            );
            Timber.e(
                    "Bitmovin error : %s, %s, %s",
                    code,
                    details.getTitle(),
                    details.getMessage()
            );
            // Read into a local, so the null check and the call use the same reference.
            PlayerSwitcherListener listener = this.listener;
            if (listener != null && activityResumed) {
                listener.onError(details.getTitle(), details.getMessage(), details.getErrorCode());
            }
        };
    }

    /**
     * Refreshes the layout on the main thread when the loading player becomes ready.
     */
    @Nullable
    private EventListener<PlayerEvent.Ready> getOnReadyListener() {
        return playerEvent -> handler.post(() -> playerLayoutHolder.updateUi());
    }

    /**
     * Records the reporting name for analytics and switches, using the channel type's analytics
     * name as the title.
     */
    @Override
    public void switchTo(@NotNull String playbackUrl,
                         @NotNull PrimaryChannelType channelType,
                         @NotNull String reportingName) {
        this.reportingName = reportingName;
        switchToInternal(playbackUrl, channelType, channelType.getAnalyticsName());
    }

    /**
     * Keeps the driver so analytics receive it. The driver's URL, title and reporting name are
     * used in place of a channel's.
     */
    @Override
    public void switchToOnBoardCamera(DriverInfo driverInfo) {
        this.driverInfo = driverInfo;
        reportingName = driverInfo.getReportingName();
        switchToInternal(driverInfo.getPlaybackUrl(),
                PrimaryChannelType.ON_BOARD_CAMERA, driverInfo.getTitle());
    }

    /**
     * Toggles an on-board camera between team radio and other audio. If team radio is active,
     * getAudioTrack runs with rebroadcastEnglish false and falls back to the last non-camera,
     * phone-language or English track; otherwise it looks for team radio. Returns false when the
     * channel is not an on-board camera, there is no player or there is no track, and otherwise
     * returns the result of setAudioTrack.
     */
    @Override
    public boolean toggleOnBoardCameraAudioChannel() {
        if (!PrimaryChannelType.ON_BOARD_CAMERA.equals(channelType)) {
            return false;
        }

        Player player = mainPlayerView.getPlayer();

        if (player == null) {
            return false;
        }

        boolean rebroadcastEnglishEnabled = !isTeamRadioActive();

        AudioTrack audioTrack = getAudioTrack(player, rebroadcastEnglishEnabled);

        if (audioTrack == null) {
            return false;
        }

        return setAudioTrack(audioTrack.getId());
    }

    /**
     * Team radio is detected from either the label or the language of the selected track. A null
     * label or language simply fails its own test.
     */
    @Override
    public boolean isTeamRadioActive() {
        if (!PrimaryChannelType.ON_BOARD_CAMERA.equals(channelType)) {
            return false;
        }

        Player player = getPlayerFrom(mainPlayerView);

        if (player == null) {
            return false;
        }

        AudioTrack audioTrack = player.getAudio();

        if (audioTrack == null) {
            return false;
        }

        String label = audioTrack.getLabel();
        String lang = audioTrack.getLanguage();

        boolean isTeamRadio = label != null && ExtensionsKt.isTeamRadioAudioTrackLabel(label);
        boolean isTeamRadioByLang = lang != null && ExtensionsKt.isTeamRadioAudioTrackLanguage(lang);

        return isTeamRadio || isTeamRadioByLang;
    }

    @Override
    public boolean isPlaying() {
        Player player = getPlayerFrom(mainPlayerView);

        if (player == null) {
            return false;
        }

        return player.isPlaying();
    }

    @Override
    public void onReplayPressed() {
        videoPlayerAnalyticsInteractor.updatePlayer(mainPlayerView);
        videoPlayerAnalyticsInteractor.onReplay();
    }

    /**
     * onStop runs first, so play-resume tracking gets the stop position. The final play head then
     * goes to app rating and the exit to analytics, both only while a main player exists.
     */
    @Override
    public void onPlayerExit() {
        onStop();
        if (mainPlayerView != null) {
            Player player = mainPlayerView.getPlayer();
            if (player != null) {
                PlayHead playHead = PlayerSwitcherExtensionsKt.getPlayHead(player, isLive);
                appRatingEventConsumer.onPlaybackExit(playHead);
                videoPlayerAnalyticsInteractor.updatePlayer(mainPlayerView);
                videoPlayerAnalyticsInteractor.onVideoExit();
            }
        }
    }

    /**
     * Common path of every switch. The order matters: the offset is computed from the previous
     * channelType before the new one is stored. Analytics learn of the change. Any pending
     * play-info request is then cleared, so only the latest switch's response reaches
     * onContentPlayInfoReceived or onError on the main thread.
     */
    private void switchToInternal(
            @NotNull String playbackUrl,
            @NotNull PrimaryChannelType channelType,
            @NonNull String channelTitle
    ) {
        // driverInfo is kept only for on-board camera channels, so analytics for other channels
        // receive null.
        if (!channelType.equals(PrimaryChannelType.ON_BOARD_CAMERA)) {
            driverInfo = null;
        }

        configurationOffsetSeconds = getOffsetFromConfigInSeconds(channelType);

        this.playbackUrl = playbackUrl;
        this.channelType = channelType;
        this.channelTitle = channelTitle;
        videoPlayerAnalyticsInteractor.updatePlayer(mainPlayerView);
        videoPlayerAnalyticsInteractor.setReportingName(reportingName);
        videoPlayerAnalyticsInteractor.onChannelSwitched(driverInfo, channelTitle);

        compositeDisposable.clear();
        compositeDisposable.add(
                playbackUseCase.preparePlayback(playbackUrl)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                this::onContentPlayInfoReceived,
                                this::onError
                        )
        );
    }

    /**
     * Restarts playback of the stored channel, or of WIF when no channel was ever chosen. While
     * cast is connected, the listener is first asked to cast the next content.
     */
    private void playMainStreamAsync() {
        if (isCastConnected) {
            listener.onCastNextContent();
        }

        if (channelType != null) {
            String title = this.channelTitle != null
                    ? this.channelTitle
                    : this.channelType.getAnalyticsName();

            switchToInternal(this.playbackUrl, this.channelType, title);

        } else {
            // channelType is still null here, so getOffsetFromConfigInSeconds returns 0 before any
            // lookup. The URL-less preparePlayback is used and playbackUrl is left null.
            configurationOffsetSeconds = getOffsetFromConfigInSeconds(PrimaryChannelType.WIF);

            this.playbackUrl = null;
            this.channelType = PrimaryChannelType.WIF;
            this.channelTitle = PrimaryChannelType.WIF.getAnalyticsName();

            // Same view state as in bind: the secondary view is shown while the new source loads
            // into it.
            mainPlayerView.setVisibility(View.GONE);
            secondaryPlayerView.setVisibility(View.VISIBLE);

            compositeDisposable.clear();
            compositeDisposable.add(
                    playbackUseCase.preparePlayback()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    this::onContentPlayInfoReceived,
                                    this::onError
                            )
            );
        }
    }

    /**
     * Handles a failed play-info request or a failed re-login, and does nothing while the activity
     * is not resumed. A null throwable, which comes from a failed silent login or logout, and any
     * throwable that is not an ApiException both produce a generic API error with codes 0.
     */
    private void onError(@Nullable Throwable throwable) {
        if (!activityResumed) {
            return;
        }
        if (throwable != null) {
            playResumeUseCase.notifyOnError();
            appRatingEventConsumer.onPlaybackError();

            ApiException exception = ExtensionsKt.toApiException(throwable);
            if (exception != null) {
                ErrorResponse errorResponse = exception.getErrorResponse();
                int httpCode = exception.getHttpCode();
                // The API error description is turned into an integer code. Together with the HTTP
                // status, it selects one of the branches below.
                int errorCode = NetworkUtilKt.acnCodeToInt(errorResponse.getErrorDescription());

                ErrorDetails errorDetails = errorCollector.reportErrorAndGetDetails(
                        ErrorSource.PlayApi,
                        httpCode,
                        errorCode,
                        0
                );

                // Backend HTTP errors and SSL errors are shown directly. Codes 2002, 2004 and 2005
                // instead log the user out and wait for authentication events, and 2005 also
                // changes the reason shown at login. All other codes are shown directly. The auth
                // subscription is made before performLogout, so it is already in place when the
                // logout runs.
                if (NetworkUtilKt.isBackendError(httpCode) || httpCode == ErrorCode.SSL_ERROR) {
                    onErrorDetails(errorDetails);

                } else if (errorCode == 2002 ||
                        errorCode == 2004) {
                    //try to autologin
                    authenticationEventsSubscription =
                            authenticationUseCase.stateChanges()
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(this::onAuthenticationStateEvent);

                    authenticationUseCase.performLogout();

                } else if (errorCode == 2005) {
                    logoutReason = AppEvents.SignIn.CameFromSource.SIGNATURE_VALIDATION_FAILED;
                    //try to autologin
                    authenticationEventsSubscription =
                            authenticationUseCase.stateChanges()
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(this::onAuthenticationStateEvent);

                    authenticationUseCase.performLogout();
                } else {
                    onErrorDetails(errorDetails);
                }
            } else {
                onErrorDetails(errorCollector.reportErrorAndGetDetails(
                        ErrorSource.API,
                        0,
                        0
                ));
            }

        } else {
            onErrorDetails(errorCollector.reportErrorAndGetDetails(
                    ErrorSource.API,
                    0,
                    0
            ));
        }
    }

    /**
     * Forwards error details to the listener. They are dropped after onDestroy has cleared it.
     */
    private void onErrorDetails(ErrorDetails errorDetails) {
        if (listener == null) {
            return;
        }

        listener.onError(
                errorDetails.getTitle(),
                errorDetails.getMessage(),
                errorDetails.getErrorCode()
        );
    }

    /**
     * Reacts to auth state after a forced logout. Each handled state disposes the subscription, so
     * one outcome is handled per error. Silent login success retries playback: playMainStreamAsync
     * when no URL is stored, otherwise the stored channel. Logout success resets the login state
     * and opens login with logoutReason. Both failure states fall back to the generic error
     * through onError(null).
     */
    private void onAuthenticationStateEvent(@NonNull AuthenticationStateEvent event) {
        switch (event.getState()) {
            case SILENT_LOGIN_SUCCESS:
                unsubscribeAuthenticationEvents();
                if (TextUtils.isEmpty(this.playbackUrl)) {
                    playMainStreamAsync();
                } else {
                    switchToInternal(this.playbackUrl, this.channelType, this.channelTitle);
                }
                break;

            case SILENT_LOGIN_ERROR:
                unsubscribeAuthenticationEvents();
                onError(null);
                break;

            case LOGOUT_SUCCESS:
                authenticationUseCase.resetToLoginDefaultState();
                unsubscribeAuthenticationEvents();
                listener.startLoginActivity(logoutReason);
                break;

            case LOGOUT_ERROR:
                unsubscribeAuthenticationEvents();
                onError(null);
                break;
        }
    }

    /**
     * Looks up the configured offset for moving from the stored channelType to newChannelType and
     * converts it to seconds. Returns 0 when no channel was chosen yet, there is no content item,
     * or the item is legacy. From an on-board camera or WIF there is one value for the other of
     * the two and one for everything else. From any other channel only WIF and on-board camera
     * targets have values, so a switch between two other channels gives 0.
     */
    private double getOffsetFromConfigInSeconds(PrimaryChannelType newChannelType) {
        double offsetMs = 0;
        if (channelType == null) {
            return offsetMs;
        }

        ContentItem contentItem = playbackUseCase.getCurrentContentItem();
        if (contentItem == null) {
            return offsetMs;
        }

        if (ContentItemKt.isLegacy(contentItem)) {
            return offsetMs;
        }

        switch (channelType) {
            case ON_BOARD_CAMERA:
                if (newChannelType == PrimaryChannelType.WIF) {
                    offsetMs = configuration.getBitmovinPlaybackOffset().getObc().getWif();
                } else {
                    offsetMs = configuration.getBitmovinPlaybackOffset().getObc().getOther();
                }
                break;
            case WIF:
                if (newChannelType == PrimaryChannelType.ON_BOARD_CAMERA) {
                    offsetMs = configuration.getBitmovinPlaybackOffset().getWif().getObc();
                } else {
                    offsetMs = configuration.getBitmovinPlaybackOffset().getWif().getOther();
                }
                break;
            default:
                if (newChannelType == PrimaryChannelType.WIF) {
                    offsetMs = configuration.getBitmovinPlaybackOffset().getOther().getWif();
                } else if (newChannelType == PrimaryChannelType.ON_BOARD_CAMERA) {
                    offsetMs = configuration.getBitmovinPlaybackOffset().getOther().getObc();
                }
                break;
        }

        // Example: from WIF to an on-board camera with 2500 ms configured gives 2.5 s for VOD and
        // -2.5 s for live.
        double offsetSeconds = offsetMs / 1000.0;
        return ContentItemKt.isLive(contentItem) ? -offsetSeconds : offsetSeconds;
    }

    /**
     * This and the accessors below act on the player in the main view through ExtensionsKt
     * helpers, which receive null when no player exists.
     */
    @NonNull
    @Override
    public List<SubtitleTrack> getAvailableSubtitles() {
        return ExtensionsKt.getAvailableSubtitleTracks(getPlayerFrom(mainPlayerView));
    }

    @NonNull
    @Override
    public List<VideoQuality> getAvailableQualities() {
        return ExtensionsKt.getAvailableVideoQualities(getPlayerFrom(mainPlayerView));
    }

    @Nullable
    @Override
    public SubtitleTrack getCurrentSubtitle() {
        return ExtensionsKt.getSelectedSubtitleTrack(getPlayerFrom(mainPlayerView));
    }

    @Nullable
    @Override
    public VideoQuality getCurrentVideoQuality() {
        return ExtensionsKt.getSelectedVideoQuality(getPlayerFrom(mainPlayerView));
    }

    @Override
    public void setVideoQuality(@NonNull String quality) {
        ExtensionsKt.setVideoQuality(getPlayerFrom(mainPlayerView), quality);
    }

    @Override
    public void setSubtitle(@NonNull String id) {
        // The returned label is kept so the same subtitle is chosen again on the next player after
        // a switch.
        subtitleChannelLabel = ExtensionsKt.setSubtitleTrackById(getPlayerFrom(mainPlayerView), id);
    }

    @Nullable
    @Override
    public AudioTrack getCurrentAudioTrack() {
        return ExtensionsKt.getSelectedAudioTrack(getPlayerFrom(mainPlayerView));
    }

    @NonNull
    @Override
    public List<AudioTrack> getAvailableAudioTracks() {
        return ExtensionsKt.getAvailableAudioTracks(getPlayerFrom(mainPlayerView));
    }

    @Override
    public boolean setAudioTrack(@NonNull String id) {
        return ExtensionsKt.setAudioTrack(getPlayerFrom(mainPlayerView), id);
    }

    /**
     * Toggles between play and pause on the main player. Does nothing before bind or after
     * onDestroy.
     */
    @Override
    public void onPlayPressed() {
        Player player = getPlayerFrom(mainPlayerView);
        if (player == null) {
            return;
        }

        if (player.isPaused()) {
            player.play();
        } else {
            player.pause();
        }
    }

    /**
     * Successive presses add to the pending target rather than to the current position, so
     * repeated skips accumulate while the player is still seeking. Example: VOD at 100 s, two +10
     * presses target 110 and then 120. For live the base is the time shift: at -60, two +10
     * presses target -50 and then -40. The target is cleared by Seeked or TimeShifted.
     */
    @Override
    public void seekByInterval(final double seconds) {
        Player player = getPlayerFrom(mainPlayerView);
        if (player == null) {
            return;
        }

        if (skipToPosition == null) {
            skipToPosition = (player.isLive()
                    ? player.getTimeShift()
                    : player.getCurrentTime()) + seconds;
        } else {
            skipToPosition += seconds;
        }

        skipTo(player, skipToPosition);
    }

    /**
     * Clamps the target to the playable range, then time-shifts a live player or seeks a VOD one.
     * The layout holder gets the clamped value, while skipToPosition keeps the unclamped sum.
     */
    private void skipTo(Player player, double position) {
        if (player.isLive()) {
            // The live range runs from the negative getMaxTimeShift up to 0, the live edge.
            // Example: max -3600 and target -4000 give -3600; target 5 gives 0.
            position = Math.min(0, Math.max(player.getMaxTimeShift(), position));
        } else {
            // The VOD range is 0 to duration. Example: duration 600 and target 610 give 600;
            // target -5 gives 0.
            position = Math.max(0, Math.min(player.getDuration(), position));
        }

        if (player.isLive()) {
            player.timeShift(position);
        } else {
            player.seek(position);
        }

        playerLayoutHolder.onSeekTo(position);
    }

    /**
     * Null-tolerant access used throughout, because onDestroy nulls both views while queued
     * callbacks can still run.
     */
    @Nullable
    private static Player getPlayerFrom(@Nullable PlayerView view) {
        if (view == null) {
            return null;
        }
        return view.getPlayer();
    }

    /**
     * Runs on the main thread with a switch's play info. It reads the main player to decide where
     * the new stream starts, replaces the secondary player and re-creates and attaches its
     * listeners. It then builds the source (DRM, trick play, metadata, start offset, analytics)
     * and starts loading it. The swap itself happens later, in the Playing or CastTimeUpdated
     * listener. Returns early if either view has no player.
     */
    private void onContentPlayInfoReceived(ContentPlayInfo contentPlayInfo) {
        Pair<Player, Player> players = getPlayers();
        if (players == null) {
            return;
        }

        upNextJitter = contentPlayInfo.getUpNextJitter();

        playerLayoutHolder.setSubtitleSourceDiagnosticsOverlay(contentPlayInfo.getPipelineVersion());

        Player mainPlayer = players.getFirst();
        // The old secondary player is destroyed and replaced, so each switch loads into a fresh
        // player instance.
        Player secondaryPlayer = createSecondaryPlayer(players.getSecond());

        boolean isCasting = mainPlayer.isCasting();
        boolean paused = mainPlayer.isPaused();
        double startOffset = 0;

        // Only a main player that is playing or paused sets the start point and passes its state
        // on. Otherwise the bind-time play head is used once.
        if (mainPlayer.isPlaying() || paused) {
            if (isLive) {
                startOffset = mainPlayer.getTimeShift();
                // Live time shifts within 15 s of the edge are dropped, so the new stream starts
                // at the player default. Example: -10 s becomes 0, while -40 s stays -40 and is
                // counted from the end.
                if (Math.abs(startOffset * 1000) < 15000) {
                    startOffset = 0;
                }
            } else {
                Timber.d("---> Applying offset from the configuration: %s seconds",
                        configurationOffsetSeconds);
                // Example: VOD at 120 s with a 2 s configured offset starts the new channel at 122
                // s.
                startOffset = mainPlayer.getCurrentTime() + configurationOffsetSeconds;
            }

            playerState = new PlayerState();
            playerState.setPaused(paused);
            playerState.setVolume(mainPlayer.getVolume());
            playerState.setMuted(mainPlayer.isMuted());
            playerState.setVideoQuality(ExtensionsKt.getSelectedVideoQuality(mainPlayer));

        } else if (playHead > 0) {
            // The play head is consumed here, so later switches follow the playing player instead.
            startOffset = playHead;
            playHead = 0L;

        } else if (isLive && playHead == Long.MIN_VALUE) {
            // Long.MIN_VALUE is passed on unchanged as a live start offset, counted from the end.
            startOffset = playHead;
        }

        // Old listener instances are detached from both players before the fields are overwritten.
        // After reassignment the old instances could no longer be found to remove.
        removeListeners(mainPlayer);
        removeListeners(secondaryPlayer);
        onPlayerStartListener = getOnPlayerStartListener();
        onCastTimeUpdateListener = getOnCastTimeUpdateListener();
        onSourceError = getOnSourceErrorListener();
        onCastStartListener = getOnCastStartListener();
        onCastPausedListener = getOnCastPausedListener();
        onCastStartedListener = getOnCastStartedListener();
        onCastStoppedListener = getOnCastStoppedListener();
        // The error listener captures this secondary player and start listener, so it can detach
        // them if this load fails.
        onErrorListener = getOnErrorListener(secondaryPlayer, onPlayerStartListener);
        onReadyListener = getOnReadyListener();
        onStallStartedListener = getOnStallStartedListener();
        onStallProgressStartedListener = getOnStallProgressStartedListener();
        onStallEndedListener = getOnStallEndedListener();
        onStallProgressEndedListener = getOnStallProgressEndedListener();
        onMetadataListener = getOnMetadataListener();
        onRenderFirstFrameListener = getOnRenderFirstFrameListener();
        onPlayListener = getOnPlayListener();
        onPausedListener = getOnPausedListener();
        onSeekListener = getOnSeekListener();
        onSeekedListener = getOnSeekedListener();
        onTimeShiftedListener = getOnTimeShiftedListener();
        onTimeShiftListener = getOnTimeShiftListener();
        onCatchupFinishedListener = getOnCatchupFinishedListener();
        onMutedListener = getOnMutedListener();
        onUnmutedListener = getOnUnmutedListener();
        onSubtitleChangedListener = getOnSubtitleChangedListener();
        onAudioTrackChangedListener = getOnAudioTrackChangedListener();
        onVideoQualityChangedListener = getOnVideoQualityChangedListener();
        onPlaybackFinishedListener = getOnPlaybackFinishedListener();
        onTimeChangedListener = getOnTimeChangedListener();

        // When the main player is casting, only cast time updates are watched, and the swap
        // happens in that listener. Otherwise the Playing listener does the audio setup and the
        // swap, and stall start and end drive the connectivity timer.
        if (isCasting) {
            secondaryPlayer.on(CastTimeUpdated.class, onCastTimeUpdateListener);

        } else {
            secondaryPlayer.on(Playing.class, onPlayerStartListener);
            secondaryPlayer.on(StallStarted.class, onStallStartedListener);
            secondaryPlayer.on(StallEnded.class, onStallEndedListener);
            // A second Playing listener requests audio focus whenever this player starts playing.
            secondaryPlayer.on(PlayerEvent.Playing.class, getOnPlayerStartAudioListener());
        }

        secondaryPlayer.on(Metadata.class, onMetadataListener);
        secondaryPlayer.on(CastStarted.class, onCastStartedListener);
        secondaryPlayer.on(CastStopped.class, onCastStoppedListener);
        secondaryPlayer.on(CastStart.class, onCastStartListener);
        secondaryPlayer.on(CastPaused.class, onCastPausedListener);
        secondaryPlayer.on(RenderFirstFrame.class, onRenderFirstFrameListener);
        secondaryPlayer.on(Play.class, onPlayListener);
        secondaryPlayer.on(Paused.class, onPausedListener);
        secondaryPlayer.on(Seek.class, onSeekListener);
        secondaryPlayer.on(Seeked.class, onSeekedListener);
        secondaryPlayer.on(TimeShifted.class, onTimeShiftedListener);
        secondaryPlayer.on(TimeShift.class, onTimeShiftListener);
        secondaryPlayer.on(Muted.class, onMutedListener);
        secondaryPlayer.on(Unmuted.class, onUnmutedListener);
        secondaryPlayer.on(SubtitleTrackChanged.class, onSubtitleChangedListener);
        secondaryPlayer.on(AudioTrackChanged.class, onAudioTrackChangedListener);
        secondaryPlayer.on(VideoPlaybackQualityChanged.class, onVideoQualityChangedListener);
        secondaryPlayer.on(PlaybackFinished.class, onPlaybackFinishedListener);
        secondaryPlayer.on(Error.class, onErrorListener);
        secondaryPlayer.on(Ready.class, onReadyListener);
        secondaryPlayer.on(SourceEvent.Error.class, onSourceError);

        // The manifest URL builds the source. The license URL is optional, and when it is empty
        // the source has no DRM config.
        String videoUrl = contentPlayInfo.getManifestUrl();
        String rawUrl = contentPlayInfo.getLaUrl();
        SourceConfig sourceConfig = SourceConfig.fromUrl(videoUrl);

        if (TextUtils.isEmpty(rawUrl)) {
            Timber.d("--> DRM url is empty!");
        } else {
            try {
                // License requests use the headers built for the Widevine license API, copied into
                // a new map. The channelId query parameter is removed from the license URL first.
                Map<String, String> httpHeaders =
                        new HashMap<>(headersBuilder.buildFor(Api.DRM_WIDEVINE_LICENSE));
                String drmUrl = NetworkUtilKt.removeUrlParam(rawUrl, "channelId");
                Timber.d("--> DRM config with url:%s\nfinal url: %s", rawUrl, drmUrl);

                WidevineConfig drmConfig = new DrmConfig.Builder()
                        .uuid(WidevineConfig.UUID)
                        .licenseUrl(drmUrl)
                        .httpHeaders(httpHeaders)
                        .build();

                // DRM sessions are kept alive for this config.
                drmConfig.setShouldKeepDrmSessionsAlive(true);
                sourceConfig.setDrmConfig(drmConfig);

            } catch (UnsupportedDrmException exception) {
                // If Widevine is unsupported, the error is only logged and the source loads
                // without a DRM config.
                Timber.e(exception);
            }
        }

        setupTrickPlay(sourceConfig);

        sourceConfig.setMetadata(contentPlayInfo.getMetadata());
        sourceConfig.setTitle(playerTitle);

        // Audio track labels shown by the player come from PlayerAudioLabeler.
        sourceConfig.getLabelingConfig().setAudioLabeler(new PlayerAudioLabeler());

        Timber.d("---> startOffset: %s", startOffset);

        // A zero offset keeps the player default. Live offsets count from the end of the stream;
        // all VOD offsets count from the start.
        if (startOffset != 0) {
            SourceOptions options = sourceConfig.getOptions();
            options.setStartOffsetTimelineReference(
                    isLive ? TimelineReferencePoint.End : TimelineReferencePoint.Start
            );
            options.setStartOffset(startOffset);
        }
        // The layout holder gets the offset even when it is 0, for its debug display.
        playerLayoutHolder.onDebugStartOffset(startOffset);

        String videoStreamType = contentPlayInfo.getStreamType();
        if (videoStreamType != null) {
            playerLayoutHolder.setVideoStreamTypeDiagnosticsOverlay(videoStreamType);
        }

        // Analytics metadata is attached only when a current content item exists.
        SourceBuilder builder = new SourceBuilder(sourceConfig);

        SourceMetadata metaData = buildAnalyticsMetadata(contentPlayInfo);
        if (metaData != null) {
            builder.configureAnalytics(metaData);
        }
        Source source = builder.build();

        // Loading and playing start the chain: the first Playing event on this player leads to the
        // swap.
        secondaryPlayer.load(source);
        secondaryPlayer.play();
    }

    /**
     * Trick play is decided per video type: LIVE, PVOD and FER each have their own configuration
     * flag, and every other type leaves the source untouched. A disabled type gets a
     * ThumbnailTrack built from an empty string in its config.
     */
    private void setupTrickPlay(SourceConfig sourceConfig) {
        boolean disableTrickplay;

        switch (videoType) {
            case LIVE:
                disableTrickplay = configuration.isLiveTrickPlayDisabled();
                break;
            case PVOD:
                disableTrickplay = configuration.isPvodTrickPlayDisabled();
                break;
            case FER:
                disableTrickplay = configuration.isFerTrickPlayDisabled();
                break;
            default:
                disableTrickplay = false;
        }

        if (disableTrickplay) {
            sourceConfig.setThumbnailTrack(new ThumbnailTrack(""));
        }
    }

    /**
     * Destroys the given player and installs a new one in the secondary view with the current live
     * and cast flags. The reporting error listener is attached at once. The initial stall-ended
     * listener is attached only on a first start, not after the activity returned from pause.
     */
    private Player createSecondaryPlayer(Player playerToDestroy) {
        playerToDestroy.destroy();
        Context context = mainPlayerView.getContext();
        Player secondaryPlayer = playerFactory.createPlayer(context, isLive, isCastAvailable);
        secondaryPlayerView.setPlayer(secondaryPlayer);
        secondaryPlayer.on(Error.class, getOnPlayerErrorListener());

        if (!activityResumedFromPausedState) {
            secondaryPlayer.on(StallEnded.class, onInitialPlaybackProgressEndedListener);
        }
        return secondaryPlayer;
    }

    /**
     * Detaches each stored listener instance named below from the given player. Null fields are
     * skipped by removeListener.
     */
    @SuppressWarnings("unchecked")
    private void removeListeners(@Nullable Player playerToDestroy) {
        if (playerToDestroy == null) {
            return;
        }

        removeListener(playerToDestroy, onPlayerStartListener);
        removeListener(playerToDestroy, onCastTimeUpdateListener);
        removeListener(playerToDestroy, onErrorListener);
        removeListener(playerToDestroy, onReadyListener);
        removeListener(playerToDestroy, onStallStartedListener);
        removeListener(playerToDestroy, onStallProgressStartedListener);
        removeListener(playerToDestroy, onStallEndedListener);
        removeListener(playerToDestroy, onStallProgressEndedListener);
        removeListener(playerToDestroy, onMetadataListener);
        removeListener(playerToDestroy, onRenderFirstFrameListener);
        removeListener(playerToDestroy, onPlayListener);
        removeListener(playerToDestroy, onPausedListener);
        removeListener(playerToDestroy, onSeekListener);
        removeListener(playerToDestroy, onSeekedListener);
        removeListener(playerToDestroy, onTimeShiftedListener);
        removeListener(playerToDestroy, onMutedListener);
        removeListener(playerToDestroy, onCastStartedListener);
        removeListener(playerToDestroy, onSubtitleChangedListener);
        removeListener(playerToDestroy, onAudioTrackChangedListener);
        removeListener(playerToDestroy, onVideoQualityChangedListener);
        removeListener(playerToDestroy, onPlaybackFinishedListener);
        removeListener(playerToDestroy, onTimeChangedListener);
        removeListener(playerToDestroy, onCastStartListener);
        removeListener(playerToDestroy, onCatchupFinishedListener);
        removeListener(playerToDestroy, onSourceError);
    }

    /**
     * Raw-typed, so one helper can detach listeners of any event type.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static void removeListener(@NonNull Player player,
                                       @Nullable EventListener listener) {
        if (listener != null) {
            player.off(listener);
        }
    }

    /**
     * Builds analytics metadata from the content item, driver, channel title, play info and
     * reporting name, then stores it for the cast receiver. It also updates the crash-log fields
     * and converts the metadata to Bitmovin's SourceMetadata. Without a content item it returns
     * null and leaves telemetryMetadata as it was.
     */
    @Nullable
    private SourceMetadata buildAnalyticsMetadata(ContentPlayInfo contentPlayInfo) {
        ContentItem contentItem = playbackUseCase.getCurrentContentItem();
        if (contentItem == null) {
            return null;
        }

        telemetryMetadata = bitmovinAnalyticsInteractor.buildAnalyticsMetadata(
                contentItem,
                driverInfo,
                channelTitle,
                contentPlayInfo,
                reportingName,
                isLive,
                BitmovinAnalyticsInteractor.CastSender.BITMOVIN,
                false
        );
        updateCrashlyticsPlaybackFields(contentItem, telemetryMetadata);

        return BitmovinAnalyticsInteractorImplKt.toBitmovinSourceMetadata(telemetryMetadata);
    }

    /**
     * Copies the playback context into crash-log keys. Multiview is set to the string false with
     * no grid tiles or layout. The channel switcher key is CLOSED when the item has more than one
     * primary channel and null otherwise.
     */
    private void updateCrashlyticsPlaybackFields(@NonNull ContentItem contentItem,
                                                 @NonNull AnalyticsMetadata metadata) {
        boolean multiview = contentItem.getPrimaryChannels() != null &&
                contentItem.getPrimaryChannels().size() > 1;

        crashlyticsLogsInteractor.setSubType(contentItem.getContentSubtype());
        crashlyticsLogsInteractor.setSessionIdentifier(metadata.getCustomData5());
        crashlyticsLogsInteractor.setStreamType(metadata.getExperimentName());
        crashlyticsLogsInteractor.setVideoType(contentItem.getVideoTypeRaw());
        crashlyticsLogsInteractor.setCdn(metadata.getCdnProvider());
        crashlyticsLogsInteractor.setDevicePlatform(metadata.getCustomData9());
        crashlyticsLogsInteractor.setMultiview("false");
        crashlyticsLogsInteractor.setActiveGridTiles(null);
        crashlyticsLogsInteractor.setActiveLayout(null);
        crashlyticsLogsInteractor.setChannelSwitcher(multiview ? "CLOSED" : null);
    }

    /**
     * Per-tick listener attached in swapPlayers to the player that became main. Each tick goes to
     * play-resume tracking, to the listener together with the duration, and to analytics, and
     * refreshes the layout. The debug overlay gets milliseconds: 12.345 s becomes 12345.
     */
    @NotNull
    private EventListener<TimeChanged> getOnTimeChangedListener() {
        return timeChanged -> handler.post(() -> {
            double time = timeChanged.getTime();

            playResumeUseCase.notifyTimeUpdate(time);

            Player player = getPlayerFrom(mainPlayerView);

            if (listener != null && player != null) {
                listener.onPlayerCurrentTimeChanged(time, player.getDuration());
            }

            playerLayoutHolder.onDebugCurrentTime((int) (time * 1000));
            playerLayoutHolder.updateUi();
            videoPlayerAnalyticsInteractor.updatePlayer(mainPlayerView);
            videoPlayerAnalyticsInteractor.onVideoTimeChange(time);
        });
    }

    @NotNull
    private EventListener<PlaybackFinished> getOnPlaybackFinishedListener() {
        return playbackFinished -> handler.post(() -> {
            playerLayoutHolder.updateUi();
            videoPlayerAnalyticsInteractor.updatePlayer(mainPlayerView);
            videoPlayerAnalyticsInteractor.onVideo100pcViewed();

            // Only the end of VOD is reported to the listener. A live end comes from stream
            // metadata in the Metadata listener.
            if (!isLive && listener != null) {
                listener.onVodEnded();
            }

            ContentItem content = playbackUseCase.getCurrentContentItem();
            if (content != null) {
                // Resume tracking receives the item's full duration as the finish point.
                playResumeUseCase.notifyOnFinish(content.getDuration());
            }
        });
    }

    /**
     * Reports the new subtitle language, or null when subtitles were turned off.
     */
    @NotNull
    private EventListener<SubtitleTrackChanged> getOnSubtitleChangedListener() {
        return subtitleChanged -> handler.post(() -> {
            SubtitleTrack subtitleTrack = subtitleChanged.getNewSubtitleTrack();
            String lang = subtitleTrack == null ? null : subtitleTrack.getLanguage();

            videoPlayerAnalyticsInteractor.updatePlayer(mainPlayerView);
            videoPlayerAnalyticsInteractor.onSubtitleSelect(lang);
        });
    }

    /**
     * Records the new track, updates the layout's audio UI and reports the language (null without
     * a track) to analytics.
     */
    @NotNull
    private EventListener<AudioTrackChanged> getOnAudioTrackChangedListener() {
        return audioTrackChanged -> handler.post(() -> {

            AudioTrack old = audioTrackChanged.getOldAudioTrack();
            AudioTrack audioTrack = audioTrackChanged.getNewAudioTrack();

            String lang = audioTrack == null ? null : audioTrack.getLanguage();

            if (audioTrack != null) {

                Timber.d("---> Selected lang: %s, label: %s", lang, audioTrack.getLabel());

                lastAudio = audioTrack;

                // Only changes on channels other than on-board cameras that replace an existing
                // track count as a non-camera choice. The first selection after loading, which has
                // no old track, is not counted.
                if (channelType != PrimaryChannelType.ON_BOARD_CAMERA && old != null) {
                    lastNonObcAudio = audioTrack;
                }
            }

            playerLayoutHolder.onAudioChanged();
            videoPlayerAnalyticsInteractor.updatePlayer(mainPlayerView);
            videoPlayerAnalyticsInteractor.onAudioStreamSelect(lang);
        });
    }

    /**
     * Source errors carry the HTTP status when the player supplies one, and 0 otherwise. They are
     * reported with the Bitmovin code and forwarded as source errors. They are ignored after
     * onDestroy has cleared the listener.
     */
    @NotNull
    private EventListener<SourceEvent.Error> getOnSourceErrorListener() {
        return sourceEvent -> handler.post(() -> {
            if (listener != null && sourceEvent != null) {
                int httpCode = getSourceEventHttpStatusCode(sourceEvent);

                ErrorDetails errorDetails = errorCollector.reportErrorAndGetDetails(
                        ErrorSource.Bitmovin,
                        sourceEvent.getCode().getValue(),
                        httpCode
                );

                printSourceErrorEvent(sourceEvent);
                listener.onSourceError(errorDetails.getTitle(), errorDetails.getMessage(), errorDetails.getErrorCode());
            }
        });
    }

    /**
     * Only non-null new qualities are reported to analytics.
     */
    @NotNull
    private EventListener<VideoPlaybackQualityChanged> getOnVideoQualityChangedListener() {
        return videoPlaybackQualityChanged -> handler.post(() -> {
            videoPlayerAnalyticsInteractor.updatePlayer(mainPlayerView);
            if (videoPlaybackQualityChanged != null) {
                VideoQuality currentVideoQuality = videoPlaybackQualityChanged.getNewVideoQuality();
                if (currentVideoQuality != null) {
                    videoPlayerAnalyticsInteractor.onVideoQualitySelect(currentVideoQuality);
                }
            }
        });
    }

    /**
     * Forwards cast start at once, without posting to the handler.
     */
    @NotNull
    private EventListener<CastStart> getOnCastStartListener() {
        return (castStart) -> {
            listener.onCastStart();
        };
    }

    /**
     * When cast pauses while isCastConnected is set, the main player is told to play and the flag
     * is cleared, so this runs at most once until the flag is set again.
     */
    @NotNull
    private EventListener<CastPaused> getOnCastPausedListener() {
        return (castPaused) -> handler.post(() -> {
            if (isCastConnected) {
                Player player = getPlayerFrom(mainPlayerView);
                if (player != null) {
                    player.play();
                    isCastConnected = false;
                }
            }
        });
    }

    /**
     * The receiver gets the current audio label and the analytics config before the listener and
     * analytics are told that casting started.
     */
    @NotNull
    private EventListener<CastStarted> getOnCastStartedListener() {
        return castStartedEvent -> handler.post(() -> {
            sendAudioMetadataToCaf();
            sendBitmovinAnalyticsConfigToCaf();
            listener.onCastStarted();
            videoPlayerAnalyticsInteractor.updatePlayer(mainPlayerView);
            videoPlayerAnalyticsInteractor.onCast();
        });
    }

    /**
     * Sends a JSON message with action CONTENT_LANGUAGE_LABEL and the last audio label on the
     * configured cast namespace. Nothing is sent before an audio track change was seen.
     */
    private void sendAudioMetadataToCaf() {
        AudioTrack audioTrack = lastAudio;

        if (audioTrack == null) {
            return;
        }

        JsonObject json = new JsonObject();
        json.addProperty("action", "CONTENT_LANGUAGE_LABEL");
        json.addProperty("audioTrackLabel", audioTrack.getLabel());

        BitmovinCastManager.getInstance().sendMessage(
                json.toString(),
                configuration.getChromecastConfig().getMessageNamespace()
        );
    }

    /**
     * Skipped when analytics consent was off at construction. Otherwise the stored telemetry
     * metadata becomes a cast config message and is sent on the same namespace.
     */
    private void sendBitmovinAnalyticsConfigToCaf() {
        if (!isTelemetryEnabled) {
            Timber.d("Bitmovin analytics disabled in cmp. Skip sending telemetry config to CAF");
            return;
        }
        Map<String, Object> config = BitmovinAnalyticsInteractorImplKt.toCastTelemetryMetadata(telemetryMetadata);
        String message = BitmovinAnalyticsInteractor.Companion.createCastConfigMessage(config);
        BitmovinCastManager.getInstance().sendMessage(
                message,
                configuration.getChromecastConfig().getMessageNamespace()
        );
    }

    /**
     * Runs directly, not through the handler. The cast flag is cleared, the listener and analytics
     * are told, and the main player's time is reported as a seek, so resume tracking continues
     * from there.
     */
    @NotNull
    private EventListener<CastStopped> getOnCastStoppedListener() {
        return castStoppEvent -> {
            isCastConnected = false;
            listener.onCastEnded();
            videoPlayerAnalyticsInteractor.updatePlayer(mainPlayerView);
            videoPlayerAnalyticsInteractor.onCastStopped();
            Player player = getPlayerFrom(mainPlayerView);
            if (player != null) {
                playResumeUseCase.notifyOnSeek(player.getCurrentTime());
            }
        };
    }

    @NotNull
    private EventListener<Unmuted> getOnUnmutedListener() {
        return unMutedEvent -> handler.post(() -> {
            videoPlayerAnalyticsInteractor.updatePlayer(mainPlayerView);
            videoPlayerAnalyticsInteractor.onUnmute();
        });
    }

    @NotNull
    private EventListener<Muted> getOnMutedListener() {
        return mutedEvent -> handler.post(() -> {
            videoPlayerAnalyticsInteractor.updatePlayer(mainPlayerView);
            videoPlayerAnalyticsInteractor.onMute();
        });
    }

    /**
     * After a seek, play is reported from the seek target instead of the event time, and the
     * target is consumed here.
     */
    @NotNull
    private EventListener<Play> getOnPlayListener() {
        return playEvent -> handler.post(() -> {
            playerLayoutHolder.updateUi();
            videoPlayerAnalyticsInteractor.updatePlayer(mainPlayerView);
            videoPlayerAnalyticsInteractor.onPlay(isLive);
            double seekTo = (seekToPosition != null) ? seekToPosition : playEvent.getTime();
            seekToPosition = null;
            playResumeUseCase.notifyOnPlay(seekTo);
        });
    }

    /**
     * A pause reports the main player's position as a stop point.
     */
    @NotNull
    private EventListener<Paused> getOnPausedListener() {
        return pausedEvent -> handler.post(() -> {
            playerLayoutHolder.updateUi();
            videoPlayerAnalyticsInteractor.updatePlayer(mainPlayerView);
            videoPlayerAnalyticsInteractor.onPause();
            withMainPlayer(p -> playResumeUseCase.notifyOnStop(p.getCurrentTime()));
        });
    }

    /**
     * Each seek arms the connectivity timer, which the first frame or stall end cancels. The
     * target time is stored for the Play and Seeked listeners and reported to analytics and resume
     * tracking.
     */
    @NotNull
    private EventListener<Seek> getOnSeekListener() {
        return seekEvent -> handler.post(() -> {
            checkConnectivityDelayed();
            videoPlayerAnalyticsInteractor.updatePlayer(mainPlayerView);
            seekToPosition = seekEvent.getTo().getTime();
            videoPlayerAnalyticsInteractor.onSeek(seekToPosition);
            playResumeUseCase.notifyOnSeek(seekToPosition);
        });
    }

    /**
     * Finishing a seek that carried a target clears any pending skip sum, so the next skip starts
     * from the real position.
     */
    @NotNull
    private EventListener<Seeked> getOnSeekedListener() {
        return seekedEvent -> handler.post(() -> {
            if (seekToPosition != null) {
                playResumeUseCase.notifyOnPlay(seekToPosition);
                skipToPosition = null;
            }
            playerLayoutHolder.onEndSeek();
        });
    }

    /**
     * Runs the action only when a main player exists. It is used from callbacks that can arrive
     * after onDestroy.
     */
    private void withMainPlayer(Consumer<Player> consumer) {
        final Player player = getPlayerFrom(mainPlayerView);
        if (player == null) {
            return;
        }
        consumer.accept(player);
    }

    /**
     * Live counterpart of Seeked: it ends a skip sequence and the seek UI.
     */
    @NotNull
    private EventListener<TimeShifted> getOnTimeShiftedListener() {
        return timeShiftedEvent -> handler.post(() -> {
            skipToPosition = null;
            playerLayoutHolder.onEndSeek();
        });
    }

    /**
     * Time shifts also arm the connectivity timer.
     */
    @NotNull
    private EventListener<TimeShift> getOnTimeShiftListener() {
        return timeShiftEvent -> handler.post(this::checkConnectivityDelayed);
    }

    /**
     * The first rendered frame cancels the pending connectivity check. Each view's SurfaceViews
     * then take that view's own visibility.
     */
    @NotNull
    private EventListener<RenderFirstFrame> getOnRenderFirstFrameListener() {
        return (renderFirstFrameEvent) -> handler.post(() -> {
            cancelConnectivityCheck();
            setSurfaceVisibility(mainPlayerView);
            setSurfaceVisibility(secondaryPlayerView);
            videoPlayerAnalyticsInteractor.updatePlayer(mainPlayerView);
            videoPlayerAnalyticsInteractor.onVideoFirstFrameViewed();
        });
    }

    /**
     * Copies the view's visibility to every SurfaceView below it. Any exception is logged, not
     * thrown.
     */
    private static void setSurfaceVisibility(@Nullable ViewGroup parent) {
        if (parent == null) {
            return;
        }
        try {
            setSurfaceVisibility(parent, parent.getVisibility());
        } catch (Exception exception) {
            Timber.e(exception);
        }
    }

    /**
     * Recurses into nested ViewGroups and leaves other leaf views unchanged.
     */
    private static void setSurfaceVisibility(@NonNull ViewGroup parent, int visibility) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);

            if (view instanceof ViewGroup) {
                setSurfaceVisibility((ViewGroup) view, visibility);
            } else if (view instanceof SurfaceView) {
                view.setVisibility(visibility);
            }
        }
    }

    /**
     * Restarts the loading timeout. If it elapses without a first frame or stall end, both views
     * are paused through the handler. While the activity is resumed and a listener is set,
     * connectivity is then checked, and onConnectivityStatus reports a no-internet error when
     * offline. run executes on the Timer's own thread, which is why the pause is posted.
     */
    private void checkConnectivityDelayed() {
        cancelConnectivityCheck();

        onNetworkErrorTimer = new Timer("onNetworkErrorTimer");
        onNetworkErrorTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(PlayerSwitcherImpl.this::pausePlayers);

                if (listener != null && activityResumed) {
                    networkInspectorDisposable = networkInspector
                            .checkInternetConnectivity()
                            .subscribe(PlayerSwitcherImpl.this::onConnectivityStatus);
                }
            }
        }, configuration.getBitmvoinLoadingTimeout().toMillis());
    }

    /**
     * Cancels and forgets the pending timer if there is one. Calling it again does nothing.
     */
    private void cancelConnectivityCheck() {
        if (onNetworkErrorTimer != null) {
            onNetworkErrorTimer.cancel();
            onNetworkErrorTimer = null;
        }
    }

    /**
     * Stalls on the loading player arm the connectivity timer.
     */
    @NotNull
    private EventListener<StallStarted> getOnStallStartedListener() {
        return (stallStartedEvent) -> checkConnectivityDelayed();
    }

    /**
     * Attached to the main player in swapPlayers; shows the stall UI.
     */
    @NotNull
    private EventListener<StallStarted> getOnStallProgressStartedListener() {
        return stallStartedEvent -> handler.post(() ->
                playerLayoutHolder.onStallStarted());
    }

    /**
     * Only an offline result produces an error. The listener receives the no-internet string
     * resource id as the code.
     */
    private void onConnectivityStatus(boolean onInternet) {
        if (!onInternet) {
            ErrorDetails details = errorCollector.reportErrorAndGetDetails(
                    ErrorSource.NoInternet,
                    ErrorCollector.ERROR_CODE_NO_INTERNET,
                    0
            );
            listener.onError(
                    details.getTitle(),
                    details.getMessage(),
                    R.string.error_no_internet_connection_code
            );
        }
    }

    /**
     * Stall end on the loading player cancels the connectivity timer and refreshes the layout.
     */
    @NotNull
    private EventListener<StallEnded> getOnStallEndedListener() {
        return (stallEndedEvent) -> handler.post(() -> {
            cancelConnectivityCheck();
            playerLayoutHolder.updateUi();
        });
    }

    /**
     * Shows the end of the stall and reports the main player's position as play resumed. The same
     * listener type also serves as the initial listener before the first swap.
     */
    @NotNull
    private EventListener<StallEnded> getOnStallProgressEndedListener() {
        return stallEndedEvent -> handler.post(() -> {
            playerLayoutHolder.onStallEnded();
            withMainPlayer(p -> playResumeUseCase.notifyOnPlay(p.getCurrentTime()));
        });
    }

    /**
     * If the loading player fails, this listener stops the Playing listener and itself, so the
     * failed stream never triggers a swap and this listener reports to resume tracking at most
     * once.
     */
    @NotNull
    private EventListener<Error> getOnErrorListener(@NonNull final Player secondaryPlayer,
                                                    @NonNull EventListener<Playing> onPlayerStartListener) {
        return new EventListener<Error>() {

            @Override
            public void onEvent(@NonNull Error event) {
                handler.post(() -> {
                    printErrorEvent(event);
                    secondaryPlayer.off(Playing.class, onPlayerStartListener);
                    secondaryPlayer.off(Error.class, this);
                    playResumeUseCase.notifyOnError();
                });
            }
        };
    }

    private void printErrorEvent(@NonNull PlayerEvent.Error event) {
        String data = event.getData() == null ? "" : event.getData().toString();

        Timber.e(
                "Bitmovin playing error : code: %d, message: %s, data: %s",
                event.getCode().getValue(), event.getMessage(), data
        );
    }

    private void printSourceErrorEvent(@NonNull SourceEvent.Error event) {
        String data = event.getData() == null ? "" : event.getData().toString();

        Timber.e(
                "Bitmovin source error : code: %d, message: %s, data: %s",
                event.getCode().getValue(), event.getMessage(), data
        );
    }

    /**
     * Returns the HTTP status only when the error data is media3's invalid-response exception, and
     * 0 otherwise.
     */
    private int getSourceEventHttpStatusCode(@NonNull SourceEvent.Error event) {
        if (event.getData() != null &&
                event.getData() instanceof HttpDataSource.InvalidResponseCodeException) {
            HttpDataSource.InvalidResponseCodeException data = (HttpDataSource.InvalidResponseCodeException) event.getData();
            Timber.e("Bitmovin source error http status code: %s ", data.responseCode);
            return data.responseCode;
        }

        return 0;
    }

    /**
     * On live streams an end-of-stream metadata tag stops the countdown and ends the feed.
     * Failures while checking are logged and ignored.
     */
    @NotNull
    private EventListener<Metadata> getOnMetadataListener() {
        return metadata -> {
            try {
                if (isLive && EndOfStreamDelegateExtensionKt.isEndOfStream(metadata)) {
                    Timber.d("End of LIVE stream tag detected.");
                    deleteLiveStreamStopper();
                    endLiveFeed();
                }
            } catch (Exception e) {
                Timber.e(e);
            }
        };
    }

    /**
     * Cancels the countdown and drops the stopper. It is called on end of stream and in onDestroy,
     * and later calls do nothing.
     */
    private void deleteLiveStreamStopper() {
        if (liveStreamStopper == null) {
            return;
        }

        liveStreamStopper.cancelCountdown();
        liveStreamStopper = null;
    }

    /**
     * Tells the listener the live feed ended, passing the time shift in milliseconds and the
     * jitter. Example: -12.5 s becomes -12500, and 0 is sent without a player.
     */
    private void endLiveFeed() {
        handler.post(() -> {
            if (listener == null) {
                return;
            }

            Player player = getPlayerFrom(mainPlayerView);

            long timeShiftMs = player == null ? 0 : (long) (player.getTimeShift() * 1000);

            listener.onLiveFeedEnded(timeShiftMs, upNextJitter);
        });
    }

    /**
     * Used in place of the Playing listener when the main player is casting. On the first update
     * it removes itself, reports success and exchanges the views as swapPlayers does, but it does
     * not unload the old player or attach the time and stall listeners.
     */
    @NotNull
    private EventListener<CastTimeUpdated> getOnCastTimeUpdateListener() {
        return new EventListener<CastTimeUpdated>() {
            @Override
            public void onEvent(@NonNull CastTimeUpdated event) {
                handler.post(() -> {
                    Timber.d("Bitmovin onCastTimeUpdated");
                    Player player = secondaryPlayerView.getPlayer();
                    if (player == null) {
                        Timber.e("Bitmovin. Secondary player not found!");
                        return;
                    }

                    player.off(CastTimeUpdated.class, this);

                    if (listener != null && activityResumed) {
                        listener.onSuccess();
                    }
                    secondaryPlayerView.setVisibility(View.VISIBLE);
                    mainPlayerView.setVisibility(View.GONE);

                    PlayerView mTempPlayerView = mainPlayerView;
                    mainPlayerView = secondaryPlayerView;
                    secondaryPlayerView = mTempPlayerView;
                });
            }
        };
    }

    /**
     * Requests audio focus each time the loading player starts and logs whether it was granted.
     */
    @NotNull
    private EventListener<Playing> getOnPlayerStartAudioListener() {
        return playing -> handler.post(() -> Timber.d("---> AudioFocus granted: %s",
                audioFocusProvider.requestAudioFocus()));
    }

    /**
     * Runs once per load, when the new secondary player first plays. It detaches itself and the
     * initial stall listener, copies state from the outgoing player, and picks audio and
     * subtitles. It swaps at once for live or when the main player is at 0. Otherwise it first
     * seeks the new player to the main player's time.
     */
    @NotNull
    private EventListener<Playing> getOnPlayerStartListener() {
        return new EventListener<Playing>() {
            @Override
            public void onEvent(@NonNull final Playing event) {
                handler.post(() -> {
                    Timber.d("Bitmovin playing event : %s", event);

                    Pair<Player, Player> players = getPlayers();
                    if (players == null) {
                        return;
                    }

                    Player mainPlayer = players.getFirst();
                    Player secondaryPlayer = players.getSecond();

                    secondaryPlayer.off(Playing.class, this);
                    secondaryPlayer.off(StallEnded.class, onInitialPlaybackProgressEndedListener);

                    applyStoredAudioState(secondaryPlayer);
                    setupAudioTrack(secondaryPlayer);
                    setupSubtitles(secondaryPlayer);

                    updateAudioStreamTypeDiagnosticsInfo(secondaryPlayer);
                    playerLayoutHolder.onDebugSwitchingStart(mainPlayer);

                    // Example: a VOD main player at 300 s makes the secondary seek to 300 s, and
                    // the catch-up listener swaps on Seeked. A live switch swaps at once, with its
                    // position set by the start offset at load.
                    double time = mainPlayer.getCurrentTime();
                    if (isLive || time == 0) {
                        swapPlayers();
                        // The countdown starts only when the incoming player is live and a stopper
                        // exists.
                        if (secondaryPlayer.isLive()) {
                            if (liveStreamStopper != null) {
                                liveStreamStopper.startCountdown();
                            }
                        }
                    } else {
                        secondaryPlayer.on(Seeked.class, onCatchupFinishedListener);
                        secondaryPlayer.seek(time);
                    }
                    // Resume tracking gets the time at which the new player started.
                    playResumeUseCase.notifyOnStart(event.getTime());
                });
            }
        };
    }

    private void updateAudioStreamTypeDiagnosticsInfo(@NonNull Player player) {
        AudioStreamType audioStreamType = ExtensionsKt.getAudioStreamType(player);
        Timber.d("Bitmovin. AudioStream type: %s", audioStreamType);
        playerLayoutHolder.setAudioStreamTypeDiagnosticsOverlay(audioStreamType.getLabel());
    }

    /**
     * Copies the outgoing player's paused flag, volume, mute and quality onto the new player, then
     * discards the snapshot so it applies once.
     */
    private void applyStoredAudioState(@NonNull Player secondaryPlayer) {
        if (playerState == null) {
            return;
        }

        if (playerState.getPaused()) {
            secondaryPlayer.pause();
        }

        secondaryPlayer.setVolume(playerState.getVolume());

        if (playerState.getMuted()) {
            secondaryPlayer.mute();
        } else {
            secondaryPlayer.unmute();
        }

        ExtensionsKt.setVideoQuality(secondaryPlayer, playerState.getVideoQuality());
        playerState = null;
    }

    /**
     * On an on-board camera, team radio is preferred. Elsewhere the choice is the last non-camera,
     * phone-language or English track.
     */
    private void setupAudioTrack(@NonNull Player player) {
        AudioTrack audioTrack = getAudioTrack(player, channelType == PrimaryChannelType.ON_BOARD_CAMERA);
        ExtensionsKt.setAudioTrack(player, audioTrack);
    }

    private void setupSubtitles(@NonNull Player player) {
        ExtensionsKt.setSubtitleTrackByLabel(player, subtitleChannelLabel);
    }

    /**
     * Attached only when the swap waits for a catch-up seek. It detaches itself on the first
     * Seeked and swaps.
     */
    @NotNull
    private EventListener<Seeked> getOnCatchupFinishedListener() {
        return (event) -> handler.post(() -> {
            Pair<Player, Player> players = getPlayers();
            if (players == null) {
                return;
            }
            players.getSecond().off(Seeked.class, onCatchupFinishedListener);
            swapPlayers();
        });
    }

    /**
     * Posted, so it runs after the current callback. The old main player is unloaded, not
     * destroyed; the next switch destroys it in createSecondaryPlayer. Success is reported while
     * the activity is resumed. The loaded view is then shown and the references exchanged, so
     * mainPlayerView refers to the new player. The selection menus are rebuilt for it, and the
     * time and stall listeners attach to it.
     */
    private void swapPlayers() {
        handler.post(() -> {
            Pair<Player, Player> players = getPlayers();
            if (players == null) {
                return;
            }

            Player lastPlayer = players.getFirst();
            Player currentPlayer = players.getSecond();

            lastPlayer.unload();

            if (listener != null && activityResumed) {
                listener.onSuccess();
            }

            secondaryPlayerView.setVisibility(View.VISIBLE);
            // SurfaceViews in the now-visible view are made visible to match it before the old
            // view is hidden.
            setSurfaceVisibility(secondaryPlayerView);
            mainPlayerView.setVisibility(View.GONE);

            PlayerView mTempPlayerView = mainPlayerView;
            mainPlayerView = secondaryPlayerView;
            secondaryPlayerView = mTempPlayerView;

            playerLayoutHolder.setupAudioTrackSelection();
            playerLayoutHolder.setupSubtitlesSelection();
            playerLayoutHolder.setupVideoQualitySelection();
            playerLayoutHolder.setupSubtitleView();

            currentPlayer.on(TimeChanged.class, onTimeChangedListener);
            currentPlayer.on(StallStarted.class, onStallProgressStartedListener);
            currentPlayer.on(StallEnded.class, onStallProgressEndedListener);

            playerLayoutHolder.onDebugSwitchingEnd(currentPlayer);

            // A new player that is paused at this point is started.
            if (currentPlayer.isPaused()) {
                currentPlayer.play();
            }
        });
    }

    /**
     * Both views must hold a player. Otherwise it logs which one is missing and returns null, and
     * each caller then does nothing.
     */
    @Nullable
    private Pair<Player, Player> getPlayers() {
        Player mainPlayer = getPlayerFrom(mainPlayerView);
        Player secondaryPlayer = getPlayerFrom(secondaryPlayerView);

        boolean mainPlayerNA = mainPlayer == null;
        boolean secondaryPlayerNA = secondaryPlayer == null;

        if (mainPlayerNA || secondaryPlayerNA) {
            Timber.e(
                    "Bitmovin. Player not found! [main:%s, secondary:%s]",
                    mainPlayerNA, secondaryPlayerNA
            );
            return null;
        }

        return new Pair<>(mainPlayer, secondaryPlayer);
    }

    /**
     * Picks a track from the loaded source, skipping tracks without a language. The first track
     * that is team radio (by label or language, only when rebroadcastEnglish is true) or that
     * matches lastNonObcAudio is returned at once. Otherwise the last phone-language track wins,
     * then the last English track, then the first track; tracks with team radio or effects labels
     * are excluded from the first two. Example: with no history and no phone-language match, among
     * three tracks where only the second is English, the second is returned. Returns null only
     * when there are no tracks.
     */
    @Nullable
    private AudioTrack getAudioTrack(@NonNull Player player, boolean rebroadcastEnglish) {
        String phonePreferredLang = languageInfoProvider.getIso2LanguageCode();
        Source source = player.getSource();
        List<AudioTrack> audioTracks = source == null
                ? Collections.emptyList()
                : source.getAvailableAudioTracks();

        AudioTrack firstAudioTrack = audioTracks.size() > 0 ? audioTracks.get(0) : null;
        AudioTrack foundLangTrack = null;
        AudioTrack englishTrack = firstAudioTrack;

        for (AudioTrack audioTrack : audioTracks) {
            String lang = audioTrack.getLanguage();
            String audioTrackLabel = audioTrack.getLabel();

            if (lang == null) {
                continue;
            }

            boolean isTeamRadio = audioTrackLabel != null && ExtensionsKt.isTeamRadioAudioTrackLabel(audioTrackLabel);
            boolean isFxLabel = audioTrackLabel != null && ExtensionsKt.isFxAudioTrackLabel(audioTrackLabel);
            boolean isTeamRadioByLang = ExtensionsKt.isTeamRadioAudioTrackLanguage(lang);
            boolean isTeamRadioOrFxAudioTrack = isTeamRadio || isFxLabel;

            if (rebroadcastEnglish && (isTeamRadio || isTeamRadioByLang) ||
                    isAudioTrackEqualsLastNonObc(audioTrack)) {
                return audioTrack;
            }

            if (ExtensionsKt.isEnglishAudioTrack(lang) && !isTeamRadioOrFxAudioTrack) {
                englishTrack = audioTrack;
            }

            if (ExtensionsKt.isAudioTracksEquals(lang, phonePreferredLang) &&
                    !isTeamRadioOrFxAudioTrack) {
                foundLangTrack = audioTrack;
            }
        }

        return foundLangTrack != null ? foundLangTrack : englishTrack;
    }

    /**
     * Both tracks need a non-empty language and label. Two effects-labelled tracks match whatever
     * their language. Otherwise the languages are compared with isAudioTracksEquals.
     */
    private boolean isAudioTrackEqualsLastNonObc(@Nullable AudioTrack audioTrack) {
        if (audioTrack == null || lastNonObcAudio == null) {
            return false;
        }

        String lastNonObcTrackLang = lastNonObcAudio.getLanguage();
        String lastNonObcTrackLabel = lastNonObcAudio.getLabel();
        if (TextUtils.isEmpty(lastNonObcTrackLang) || TextUtils.isEmpty(lastNonObcTrackLabel)) {
            return false;
        }

        String lang = audioTrack.getLanguage();
        String audioTrackLabel = audioTrack.getLabel();

        if (TextUtils.isEmpty(lang) || TextUtils.isEmpty(audioTrackLabel)) {
            return false;
        }

        if (ExtensionsKt.isFxAudioTrackLabel(lastNonObcTrackLabel) &&
                ExtensionsKt.isFxAudioTrackLabel(audioTrackLabel)) {
            return true;
        }

        return ExtensionsKt.isAudioTracksEquals(lastNonObcTrackLang, lang);
    }

    /**
     * Analytics resume from the bind-time play head when it is positive and start fresh otherwise.
     * Both views are then started.
     */
    @Override
    public void onStart() {
        if (playHead > 0) {
            videoPlayerAnalyticsInteractor.onResume(playHead);
        } else {
            videoPlayerAnalyticsInteractor.onStart(mainPlayerView);
        }

        if (mainPlayerView != null) {
            mainPlayerView.onStart();
        }
        if (secondaryPlayerView != null) {
            secondaryPlayerView.onStart();
        }
    }

    /**
     * Reports the main player's position as a stop point before stopping both views.
     */
    @Override
    public void onStop() {
        withMainPlayer(p -> playResumeUseCase.notifyOnStop(p.getCurrentTime()));
        if (mainPlayerView != null) {
            mainPlayerView.onStop();
        }
        if (secondaryPlayerView != null) {
            secondaryPlayerView.onStop();
        }
    }

    /**
     * Marks the activity resumed, so errors and success reach the listener again. On a first
     * resume, not one after a pause, an active cast session restarts the stored channel through
     * playMainStreamAsync. Without casting, the stall indicator is shown while the first load
     * runs.
     */
    @Override
    public void onResume() {
        activityResumed = true;

        resumePlayers();

        if (isCasting() && !activityResumedFromPausedState) {
            playMainStreamAsync();

        } else if (!activityResumedFromPausedState) {
            playerLayoutHolder.onStallStarted();
        }
    }

    private void resumePlayers() {
        if (mainPlayerView != null) {
            mainPlayerView.onResume();
        }
        if (secondaryPlayerView != null) {
            secondaryPlayerView.onResume();
        }
    }

    /**
     * Stops error and success delivery, pauses both views, gives up audio focus and clears the
     * play-resume heartbeat. The flag set here keeps the next onResume from restarting playback.
     */
    @Override
    public void onPause() {
        activityResumed = false;

        pausePlayers();
        audioFocusProvider.abandonAudioFocus();
        activityResumedFromPausedState = true;

        playResumeUseCase.clearHeartbeat();
    }

    private void pausePlayers() {
        if (mainPlayerView != null) {
            mainPlayerView.onPause();
        }
        if (secondaryPlayerView != null) {
            secondaryPlayerView.onPause();
        }
    }

    /**
     * Cancels the live countdown, drops the auth subscription, ends analytics, destroys both
     * views, clears pending play-info requests and nulls the views and the listener. Callbacks
     * still queued on the handler then find no player through getPlayerFrom. A pending network
     * check subscription is disposed last.
     */
    @Override
    public void onDestroy() {
        deleteLiveStreamStopper();
        activityResumedFromPausedState = false;
        unsubscribeAuthenticationEvents();
        videoPlayerAnalyticsInteractor.onDestroy();

        if (mainPlayerView != null) {
            mainPlayerView.onDestroy();
        }
        if (secondaryPlayerView != null) {
            secondaryPlayerView.onDestroy();
        }
        compositeDisposable.clear();

        mainPlayerView = null;
        secondaryPlayerView = null;
        listener = null;
        lastNonObcAudio = null;

        if (networkInspectorDisposable != null) {
            networkInspectorDisposable.dispose();
        }
    }

    /**
     * True only when a main player exists and is casting.
     */
    @Override
    public boolean isCasting() {
        Player player = getPlayerFrom(mainPlayerView);
        return player != null && player.isCasting();
    }

    @Override
    public void onSettingsOpened() {
        videoPlayerAnalyticsInteractor.onPlayerSettingsOpened();
    }

    @Override
    public void onSettingsClosed() {
        videoPlayerAnalyticsInteractor.onPlayerSettingsClosed();
    }

    /**
     * Disconnects the global cast session when one is connected.
     */
    @Override
    public void disconnectChromecastIfNeeded() {
        BitmovinCastManager castManager = BitmovinCastManager.getInstance();
        if (castManager.isConnected()) {
            castManager.disconnect();
        }
    }

    /**
     * Disposes the auth subscription if it is still active and clears the field. Repeated calls
     * change nothing further.
     */
    private void unsubscribeAuthenticationEvents() {
        if (authenticationEventsSubscription != null &&
                !authenticationEventsSubscription.isDisposed()) {
            authenticationEventsSubscription.dispose();
        }
        authenticationEventsSubscription = null;
    }
}
