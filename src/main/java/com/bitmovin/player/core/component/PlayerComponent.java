/*
 * Builds the player's object graph in four nested scopes: one player-wide component made from the
 * context and configs, playlist components made from it per PlaylistConfig, source components per
 * source id, and ad sub-components per ad factory call. Each component's constructor runs
 * initialize, which wraps every binding in a provider, mostly DoubleCheck, so each object is built
 * at most once per component instance, on its first get(). Child components keep a reference to
 * their parents and read the parents' provider fields directly. Parent-scoped objects such as the
 * ExoPlayer instance and the store are therefore shared by every child, while child-scoped objects
 * are built anew for each child. Calls must flow top down: factory().create, then
 * createPlaylistComponentFactory().create, then createSourceComponentFactory().create; the getters
 * getPlayer, getPlaylistController and getSourceManager then pull in the parts of the graph they
 * need.
 */
package com.bitmovin.player.core.component;

import android.content.Context;

import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.live.SourceLiveConfig;
import com.bitmovin.player.api.playlist.PlaylistConfig;
import com.bitmovin.player.core.ads.PlaybackComponents;
import com.bitmovin.player.core.exoplayer.ExoPlayerConfig;
import com.bitmovin.player.core.factory.AndroidProvider;
import com.bitmovin.player.core.scope.SourceDependencies;
import com.bitmovin.player.core.session.PlayerDependencies;
import com.bitmovin.player.core.session.PlaylistController;
import com.bitmovin.player.core.session.PlaylistManager;
import com.bitmovin.player.core.session.SourceManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger wiring of the player, playlist, source and ad components.
 */
public abstract class PlayerComponent {
  /**
   * Each call returns a new factory that holds no state. Nothing is wired until create is called,
   * and every create call yields an independent player graph with its own singletons, so two
   * players built this way share no instances.
   */
  public static Component.Factory factory() {
    return new PlayerComponentFactory();
  }

  /**
   * Only checks its four inputs and hands them to a new PlayerComponentImpl. The whole
   * player-scoped wiring happens inside that constructor.
   */
  private static final class PlayerComponentFactory implements Component.Factory {
    @Override
    public Component create(Context context, PlayerConfig playerConfig,
        PlayerDependencies dependencies, ExoPlayerConfig exoPlayerConfig) {
      // Preconditions.checkNotNull throws NullPointerException on a null argument. A missing input
      // therefore fails here, at creation, instead of later inside whichever provider first needs
      // it.
      Preconditions.checkNotNull(context);
      Preconditions.checkNotNull(playerConfig);
      Preconditions.checkNotNull(dependencies);
      Preconditions.checkNotNull(exoPlayerConfig);
      // A fresh AndroidProvider is made per player graph. It is used only inside initialize, by
      // the looper, handler, connectivity manager and audio manager bindings, and no field keeps
      // it.
      return new PlayerComponentImpl(new AndroidProvider(), context, playerConfig, dependencies, exoPlayerConfig);
    }
  }

  /**
   * Holds the player-scoped providers. The fields are private, but the other nested classes of
   * PlayerComponent can read them, and that is how the playlist, source and ad components reach
   * player-scoped bindings. Every field is assigned once inside initialize and never reassigned
   * afterwards.
   */
  private static final class PlayerComponentImpl implements Component {
    /**
     * The provider fields are raw Provider, so each consumer casts the result of get() to the type
     * it expects, as getPlayer does.
     */
    private Provider playerConfigProvider;
    private Provider contextProvider;
    private Provider looperProvider;
    private Provider handlerProvider;
    private Provider storeProvider;
    private Provider eventBusProvider;
    private Provider tweaksConfigProvider;
    private Provider eventEmitterProvider;
    private Provider deviceInfoProvider;
    private Provider networkStateProvider;
    private Provider coroutineScopeProvider;
    private Provider dependenciesProvider;
    private Provider userAgentProvider;
    private Provider licenseProvider;
    private Provider bufferLevelProvider;
    private Provider networkConfigProvider;
    private Provider httpRequestHelperProvider;
    private Provider bandwidthMeterProvider;
    private Provider rendererCapabilitiesProvider;
    private Provider rendererSetProvider;
    private Provider loadControlProvider;
    private Provider cacheProvider;
    private Provider exoPlayerConfigProvider;
    private Provider exoPlayerProvider;
    private Provider castContextProvider;
    private Provider castManagerProvider;
    private Provider playbackStateProvider;
    private Provider surfaceHolderProvider;
    private Provider displayInfoProvider;
    private Provider cueParserProvider;
    private Provider cueDecoderProvider;
    private Provider captionRendererProvider;
    private Provider drmManagerProvider;
    private Provider audioFocusProvider;
    private Provider adBreakQueueProvider;
    private Provider adTrackerProvider;
    private Provider adPlayerProvider;
    private Provider adConfigProvider;
    private Provider imaSdkProvider;
    private Provider imaAdsLoaderProvider;
    private Provider offlineContentProvider;
    private Provider trackSelectorProvider;
    private Provider trackManagerProvider;
    private Provider trackStateProvider;
    private Provider clockProvider;
    private Provider trackChangeNotifierProvider;
    private Provider trackSelectionControllerProvider;
    private Provider visibilityTrackerProvider;
    private Provider playerViewProvider;
    private Provider viewportControllerProvider;
    private Provider playerProvider;
    private Provider offlineStateProvider;
    private Provider offlineDirectoryProvider;
    private Provider connectivityManagerProvider;
    private Provider audioManagerProvider;
    private Provider castMetadataProvider;
    /**
     * Self-reference handed to child factories so they can read this component's provider fields.
     * It is the same object as this, kept under a name the nested factories use.
     */
    private final PlayerComponentImpl playerComponentImpl = this;

    /**
     * playerProvider is DoubleCheck-wrapped, so the first call builds the player together with
     * every binding it transitively needs, and later calls return that same instance. The
     * constructor always runs initialize, so the field is set before any caller can reach this
     * method.
     */
    @Override
    public Player getPlayer() {
      return (Player) playerProvider.get();
    }

    /**
     * The constructor only delegates. All wiring lives in initialize so that the field assignments
     * happen in one place, in dependency order.
     */
    private PlayerComponentImpl(AndroidProvider androidProvider, Context context,
        PlayerConfig playerConfig, PlayerDependencies dependencies,
        ExoPlayerConfig exoPlayerConfig) {
      initialize(androidProvider, context, playerConfig, dependencies, exoPlayerConfig);
    }

    /**
     * Order is essential here. Each factory's create receives a field's current value, so a
     * provider must be assigned before any later line passes it on; passing it earlier would hand
     * over null. DoubleCheck wrappers do not call the wrapped factory until their own get(), so
     * building the instances is deferred to first use.
     */
    private void initialize(AndroidProvider androidProvider, Context context,
        PlayerConfig playerConfig, PlayerDependencies dependencies,
        ExoPlayerConfig exoPlayerConfig) {
      // InstanceFactory wraps an already existing object, and its get() returns that same object
      // every time, so no caching wrapper is needed for the supplied configs, context or
      // dependencies.
      playerConfigProvider = InstanceFactory.create(playerConfig);
      // Nested assignments run innermost first. contextProvider is set, then looperProvider from
      // it via the AndroidProvider, then handlerProvider from the looper, and finally the store
      // from the handler. Assigning inside the call arguments is what makes handlerProvider and
      // contextProvider available to later lines such as trackStateProvider, clockProvider and
      // deviceInfoProvider.
      storeProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.scope.StoreFactory.create(handlerProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.factory.HandlerFactory.create(androidProvider,
          looperProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.factory.LooperFactory.create(androidProvider,
          contextProvider = InstanceFactory.create(context)))))));
      // The event bus has no inputs. The event emitter on the next lines is built on top of it, so
      // the bus must be assigned first.
      eventBusProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.event.EventBusFactory.create());
      // Chained assignment: the local tweaksConfig and the field hold the same DoubleCheck object.
      // Consumers reading either one therefore share one cached tweaks config derived from the
      // player config.
      Provider tweaksConfig = tweaksConfigProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.factory.TweaksConfigFactory.create(playerConfigProvider));
      eventEmitterProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.event.EventEmitterFactory.create(eventBusProvider, tweaksConfig));
      // Device info is built from the context and the player config. Many later player, playlist
      // and source bindings receive it, so it sits early in the order.
      deviceInfoProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.session.DeviceInfoFactory.create(contextProvider, playerConfigProvider));
      // Network state needs the store, which the nested assignment above has already set.
      networkStateProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.device.NetworkStateFactory.create(contextProvider, storeProvider));
      // One coroutine scope per player graph. Every component that receives
      // coroutineScopeProvider, across the playlist, source and ad scopes, shares this single
      // cached instance.
      coroutineScopeProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.factory.CoroutineScopeFactory.create());
      dependenciesProvider = InstanceFactory.create(dependencies);
      // The user agent depends only on the coroutine scope. The local is reused for the license
      // binding, and the field is later read by the playlist component's remote control binding.
      Provider userAgent = userAgentProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.session.UserAgentFactory.create(coroutineScopeProvider));
      // The license binding collects six providers: scope, store, dependencies, device info,
      // network state and user agent. Every one of them is assigned on an earlier line, which is
      // why this line must stay below all of them.
      licenseProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.licensing.LicenseCallFactory.create(coroutineScopeProvider, storeProvider, dependenciesProvider, deviceInfoProvider, networkStateProvider, userAgent));
      // The buffer level binding reads the player-level event emitter. The playlist component
      // later pairs it with the active source in its buffer level notifier.
      bufferLevelProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.buffer.BufferLevelFactory.create(eventEmitterProvider));
      // The network config is derived from the player config. Besides the HTTP request helper on
      // the next line, it is read by the playlist component's video and audio quality lists.
      Provider networkConfig = networkConfigProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.network.NetworkConfigFactory.create(playerConfigProvider));
      // The HTTP request helper is shared player-wide. Playlist bindings such as the source loader
      // and quality lists, and source bindings such as the subtitle and metadata loaders, all
      // receive this same provider.
      httpRequestHelperProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.network.HttpRequestHelperFactory.create(contextProvider, networkConfig, playerConfigProvider));
      // A single bandwidth meter per player. It feeds the ExoPlayer binding and, in child scopes,
      // the bandwidth notifier and per-source bandwidth recorder, so all of them observe the same
      // meter.
      bandwidthMeterProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.exoplayer.BandwidthMeterFactory.create());
      // The renderer capabilities provider is assigned inline and passed straight to the renderer
      // set. The local rendererSet is then reused by the load control on the next line, and the
      // field is reused by the ExoPlayer binding.
      Provider rendererSet = rendererSetProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.renderer.RendererSetFactory.create(rendererCapabilitiesProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.renderer.RendererCapabilitiesFactory.create())));
      // The load control takes the renderer set and network state, both assigned above. The
      // playlist component wraps this provider again in its video load control and seek processor.
      loadControlProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.exoplayer.LoadControlFactory.create(coroutineScopeProvider, rendererSet, networkStateProvider));
      // The cache is built from the context and the player config. It is consumed by the ExoPlayer
      // binding and by each source component's live data source.
      cacheProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.factory.CacheFactory.create(contextProvider, playerConfigProvider));
      // InstanceFactory implements dagger.internal.Factory, so the cast always succeeds. The local
      // is passed to the ExoPlayer factory, while the field keeps the same object.
      dagger.internal.Factory exoPlayerConfigFactory = (dagger.internal.Factory) (exoPlayerConfigProvider = InstanceFactory.create(exoPlayerConfig));
      // The ExoPlayer binding depends on ten providers, from the context through the cache.
      // Because it is cached at player scope, every playlist, source and ad component created
      // under this player works against one and the same ExoPlayer instance.
      exoPlayerProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.exoplayer.ExoPlayerFactory.create(contextProvider, eventEmitterProvider, coroutineScopeProvider, storeProvider, httpRequestHelperProvider, bandwidthMeterProvider, rendererSetProvider, loadControlProvider, cacheProvider,
          exoPlayerConfigFactory));
      // The cast context has no inputs. The local is passed to the cast manager on the next line,
      // and castManagerProvider is later reused by the player binding and the cast metadata
      // binding.
      Provider castContext = castContextProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.cast.CastContextFactory.create());
      castManagerProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.cast.CastManagerFactory.create(storeProvider, deviceInfoProvider, castContext));
      playbackStateProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.session.PlaybackStateFactory.create(coroutineScopeProvider, eventEmitterProvider, storeProvider, exoPlayerProvider));
      surfaceHolderProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.ui.SurfaceHolderFactory.create());
      displayInfoProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.display.DisplayInfoFactory.create(contextProvider, storeProvider));
      // The cue parser provider is assigned inline and handed to the cue decoder. The local
      // cueDecoder then feeds the caption renderer, and the field is later read by the playlist
      // component's caption controller.
      Provider cueDecoder = cueDecoderProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.caption.CueDecoderFactory.create(cueParserProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.factory.CueParserFactory.create())));
      // The caption renderer needs the display info assigned on the previous lines. It is shared
      // by the player binding and the playlist's caption controller and player controls.
      captionRendererProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.caption.CaptionRendererFactory.create(storeProvider, displayInfoProvider, cueDecoder));
      drmManagerProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.drm.DrmManagerFactory.create(storeProvider));
      audioFocusProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.volume.AudioFocusFactory.create(storeProvider));
      // The ad break queue has no inputs and is shared player-wide. The ad player, ad manager, IMA
      // ad player and each ad sub-component's view, controller and overlay all see the same queue.
      adBreakQueueProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.factory.AdBreakQueueFactory.create());
      // The ad tracker is assigned and captured in a local so it can feed the ad player on the
      // next line.
      Provider adTracker = adTrackerProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.ads.AdTrackerFactory.create(storeProvider));
      // A single ad player per player graph. Every ad sub-component's view, forwarder, progress
      // tracker, overlay and playback components use it rather than creating their own.
      adPlayerProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.factory.AdPlayerFactory.create(contextProvider, playerConfigProvider, eventEmitterProvider, adTracker));
      adConfigProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.factory.AdConfigFactory.create(playerConfigProvider));
      // The IMA SDK binding has no inputs. The local feeds the ads loader below, and the field is
      // later read by the playlist component's IMA ad player.
      Provider imaSdk = imaSdkProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.ima.ImaSdkFactory.create());
      imaAdsLoaderProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.factory.ImaAdsLoaderFactory.create(contextProvider, storeProvider, adConfigProvider, imaSdk, playerConfigProvider));
      // offlineContentProvider is assigned inline as the first argument, before the track selector
      // uses it. Later lines rely on that: the viewport controller below, the playlist's offline
      // track filter and track registry, and each source's load control adapter.
      Provider trackSelector = trackSelectorProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.factory.TrackSelectorFactory.create(offlineContentProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.offline.OfflineContentFactory.create()),
          contextProvider));
      // The track manager receives the track selector local from the line above. It is one of the
      // inputs to the player binding.
      trackManagerProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.track.TrackManagerFactory.create(coroutineScopeProvider, eventEmitterProvider, storeProvider, trackSelector));
      // The track state and the clock below both reuse handlerProvider, which was assigned inside
      // the store line at the top of initialize.
      trackStateProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.track.TrackStateFactory.create(handlerProvider, storeProvider));
      Provider clock = clockProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.scope.ClockFactory.create(handlerProvider));
      // The track change notifier needs the clock from the previous line. Its local is handed to
      // the track selection controller next.
      Provider trackChangeNotifier = trackChangeNotifierProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.track.TrackChangeNotifierFactory.create(eventEmitterProvider, storeProvider, clock));
      // Mixes the field trackSelectorProvider with the local trackChangeNotifier. Both name the
      // same DoubleCheck objects as their counterparts, so the choice between field and local
      // changes nothing.
      trackSelectionControllerProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.track.TrackSelectionControllerFactory.create(trackSelectorProvider, trackChangeNotifier));
      Provider visibilityTracker = visibilityTrackerProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.lifecycle.VisibilityTrackerFactory.create());
      // The player view needs the surface holder, context, device info, store and the visibility
      // tracker local from the line above. The field is later read by each source component's
      // manifest loader.
      Provider playerView = playerViewProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.ui.PlayerViewFactory.create(surfaceHolderProvider, contextProvider, deviceInfoProvider, storeProvider,
          visibilityTracker));
      // The viewport controller is the last input the player binding needs. It also depends on
      // offlineContentProvider, which had to be assigned inline at the track selector line.
      Provider viewportController = viewportControllerProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.viewport.ViewportControllerFactory.create(coroutineScopeProvider, storeProvider,
          playerView, exoPlayerProvider, offlineContentProvider));
      // The root binding of the player scope, reached through getPlayer. Its twenty-two inputs
      // must all be assigned above this line, which is why the player binding comes after every
      // one of them.
      playerProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.player.PlayerImplFactory.create(playerConfigProvider, handlerProvider, storeProvider, eventEmitterProvider, deviceInfoProvider, networkStateProvider, licenseProvider, bufferLevelProvider, exoPlayerProvider,
          castManagerProvider, playbackStateProvider, surfaceHolderProvider, captionRendererProvider, drmManagerProvider, audioFocusProvider, adBreakQueueProvider, adPlayerProvider, imaAdsLoaderProvider, trackManagerProvider, trackStateProvider, trackSelectionControllerProvider, viewportController));
      // The offline state and directory below are not inputs to the player binding. The playlist
      // component reads offline state in its timeline builder, video load control and remote
      // control, and reads the directory for video qualities; source components read the directory
      // for live latency.
      offlineStateProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.offline.OfflineStateFactory.create());
      offlineDirectoryProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.offline.OfflineDirectoryFactory.create(contextProvider));
      // The connectivity manager comes from the AndroidProvider and the context. It is read only
      // by the playlist component's remote control binding.
      connectivityManagerProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.factory.ConnectivityManagerFactory.create(androidProvider, contextProvider));
      // The audio manager is read by each source component's audio latency binding.
      audioManagerProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.factory.AudioManagerFactory.create(androidProvider, contextProvider));
      // The cast metadata is built on the cast manager. It is read by each source component's live
      // time-shift binding, so it must exist before any source component is created.
      castMetadataProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.metadata.CastMetadataFactory.create(castManagerProvider));
    }

    /**
     * Each call returns a new factory bound to this player graph. No playlist providers exist
     * until that factory's create is called.
     */
    @Override
    public PlaylistComponent.Factory createPlaylistComponentFactory() {
      return new PlaylistComponentFactory(playerComponentImpl);
    }
  }

  /**
   * Carries only the parent player component. Each create call builds a separate playlist scope
   * underneath it.
   */
  private static final class PlaylistComponentFactory implements PlaylistComponent.Factory {
    private final PlayerComponentImpl playerComponentImpl;

    @Override
    public PlaylistComponent create(PlaylistConfig playlistConfig) {
      // A null playlist config is rejected here with NullPointerException, before any playlist
      // wiring starts.
      Preconditions.checkNotNull(playlistConfig);
      // Every call builds a fresh PlaylistComponentImpl. Two playlists made from one player share
      // the player-scoped singletons, but each has its own playlist manager, controller, event
      // emitter and the rest.
      return new PlaylistComponentImpl(playerComponentImpl, playlistConfig);
    }

    private PlaylistComponentFactory(PlayerComponentImpl playerComponent) {
      playerComponentImpl = playerComponent;
    }
  }

  /**
   * Holds the playlist-scoped providers. It reads player-scoped bindings through
   * playerComponentImpl and exposes its own fields to the source and ad components created from
   * it.
   */
  private static final class PlaylistComponentImpl implements PlaylistComponent {
    private Provider playlistConfigProvider;
    private Provider playlistOptionsProvider;
    private Provider playlistEventEmitterProvider;
    private Provider playlistManagerProvider;
    private Provider activeSourceProvider;
    private Provider sourceRequestHelperProvider;
    private Provider sourceLoaderProvider;
    private Provider timelineBuilderProvider;
    private Provider bufferTrackerProvider;
    private Provider bufferedRangeProvider;
    private Provider exoTimelineProvider;
    private Provider playbackTimelineProvider;
    private Provider playbackTimeProvider;
    private Provider timeShiftProvider;
    private Provider sourceQueueProvider;
    private Provider liveEdgeProvider;
    private Provider seekHandlerProvider;
    private Provider seekControllerProvider;
    private Provider subtitleTracksProvider;
    private Provider videoQualitiesProvider;
    private Provider audioQualitiesProvider;
    private Provider adsSettingsProvider;
    private Provider advertisingConfigProvider;
    private Provider adTrackingConfigProvider;
    private Provider adTrackingProvider;
    private Provider adSchedulerProvider;
    private Provider adsComponentFactoryProvider;
    private Provider adManagerProvider;
    private Provider adEventRelayProvider;
    private Provider videoLoadControlProvider;
    private Provider playbackServiceProvider;
    private Provider backgroundPlaybackProvider;
    private Provider volumeControllerProvider;
    private Provider captionControllerProvider;
    private Provider playerControlsProvider;
    private Provider remoteControlProvider;
    private Provider drmSessionProvider;
    private Provider sourceErrorHandlerProvider;
    private Provider offlineTrackFilterProvider;
    private Provider trackSelectionListenerProvider;
    private Provider trackRegistryProvider;
    private Provider drmTrackFilterProvider;
    private Provider trackFilterProvider;
    private Provider trackTranslatorProvider;
    private Provider trackListProvider;
    private Provider trackSwitchHandlerProvider;
    private Provider trackPeriodProvider;
    private Provider trackSwitchProvider;
    private Provider trackDurationProvider;
    private Provider durationTrackerProvider;
    private Provider sourceSwitchHandlerProvider;
    private Provider timeChangeNotifierProvider;
    private Provider drmLicenseHandlerProvider;
    private Provider bufferLevelNotifierProvider;
    private Provider bandwidthNotifierProvider;
    private Provider seekProcessorProvider;
    private Provider manifestNotifierProvider;
    private Provider mediaInfoNotifierProvider;
    private Provider subtitleNotifierProvider;
    private Provider sourcePreloaderProvider;
    private Provider sourceLoadObserverProvider;
    private Provider videoTrackNotifierProvider;
    private Provider audioTrackNotifierProvider;
    private Provider trackAddedNotifierProvider;
    private Provider trackRemovedNotifierProvider;
    private Provider captionStyleProvider;
    private Provider trackObserverProvider;
    private Provider trackLoaderProvider;
    private Provider subtitleTrackNotifierProvider;
    private Provider metadataTrackNotifierProvider;
    private Provider playlistControllerProvider;
    private Provider adBreakSchedulerProvider;
    private Provider adTagTimingProvider;
    private Provider adTagLoaderProvider;
    private Provider adTagRequesterProvider;
    private Provider adTagSchedulerProvider;
    private Provider imaEventRelayProvider;
    private Provider imaEventHandlerProvider;
    private Provider imaSettingsProvider;
    private Provider imaAdDisplayProvider;
    private Provider imaAdPlayerProvider;
    private Provider adPlayerSelectorProvider;
    private Provider offlineLicenseProvider;
    private Provider latencyConfigProvider;
    private Provider speedControllerProvider;
    /**
     * Self-reference handed to the source component factory and the ad component factory so they
     * can read this playlist's provider fields.
     */
    private final PlaylistComponentImpl playlistComponentImpl = this;
    private final PlayerComponentImpl playerComponentImpl;

    /**
     * playerComponentImpl must be assigned before initialize runs, because initialize reads the
     * parent's fields from its first line on. Swapping the two statements would throw
     * NullPointerException at the playerConfigProvider access.
     */
    private PlaylistComponentImpl(PlayerComponentImpl playerComponent, PlaylistConfig playlistConfig) {
      playerComponentImpl = playerComponent;
      initialize(playlistConfig);
    }

    /**
     * Same ordering rule as the player scope: a provider field must be set before it is passed on.
     * Most bindings here combine the playlist event emitter, the active source and player-scoped
     * providers.
     */
    private void initialize(PlaylistConfig playlistConfig) {
      playlistConfigProvider = InstanceFactory.create(playlistConfig);
      // The playlist options combine the player-wide config with this playlist's config.
      playlistOptionsProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.factory.PlaylistOptionsFactory.create(playerComponentImpl.playerConfigProvider, playlistConfigProvider));
      // The playlist event emitter wraps the player-level emitter. Most playlist bindings take
      // this emitter, but the source request helper and the track selection listener below take
      // the player-level one directly.
      playlistEventEmitterProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.event.PlaylistEventEmitterFactory.create(playerComponentImpl.eventEmitterProvider, playlistOptionsProvider));
      // The playlist manager gets the player store and both configs. The same cached instance is
      // returned by getPlaylistManager and injected into the active source, DRM license handler
      // and playlist controller.
      Provider playlistManager = playlistManagerProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.session.PlaylistManagerFactory.create(playerComponentImpl.storeProvider, playlistEventEmitterProvider, playlistConfigProvider,
          playerComponentImpl.playerConfigProvider));
      // The active source depends on the playlist manager and is passed to most later bindings
      // here and in every source component, so it must be assigned this early.
      activeSourceProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.session.ActiveSourceFactory.create(playlistEventEmitterProvider, playlistManager));
      sourceRequestHelperProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.network.SourceRequestHelperFactory.create(playerComponentImpl.eventEmitterProvider, activeSourceProvider));
      sourceLoaderProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.session.SourceLoaderFactory.create(playerComponentImpl.storeProvider, playerComponentImpl.contextProvider, playerComponentImpl.playerConfigProvider, activeSourceProvider, playerComponentImpl.httpRequestHelperProvider, sourceRequestHelperProvider, playerComponentImpl.exoPlayerProvider));
      timelineBuilderProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.timeline.TimelineBuilderFactory.create(playlistEventEmitterProvider, playerComponentImpl.exoPlayerProvider, playerComponentImpl.offlineStateProvider, playerComponentImpl.coroutineScopeProvider, playerComponentImpl.playerConfigProvider, activeSourceProvider));
      // bufferTrackerProvider is assigned inline from the active source and passed straight into
      // the buffered range. The range then feeds the playback timeline two lines below.
      bufferedRangeProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.timeline.BufferedRangeFactory.create(bufferTrackerProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.buffer.BufferTrackerFactory.create(activeSourceProvider))));
      exoTimelineProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.timeline.ExoTimelineFactory.create(playerComponentImpl.exoPlayerProvider));
      // The playback timeline needs the timeline builder, the buffered range and the ExoPlayer
      // timeline, all assigned on the lines above. Ad scheduling, volume control, the source queue
      // and the player controls later build on it.
      playbackTimelineProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.timeline.PlaybackTimelineFactory.create(playerComponentImpl.coroutineScopeProvider, playlistEventEmitterProvider, playerComponentImpl.storeProvider, playerComponentImpl.deviceInfoProvider, playerComponentImpl.exoPlayerProvider, timelineBuilderProvider,
          bufferedRangeProvider, exoTimelineProvider, activeSourceProvider));
      playbackTimeProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.timeline.PlaybackTimeFactory.create(playlistEventEmitterProvider, activeSourceProvider, playerComponentImpl.exoPlayerProvider));
      timeShiftProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.timeline.TimeShiftFactory.create(playerComponentImpl.coroutineScopeProvider, playlistEventEmitterProvider, playerComponentImpl.playerConfigProvider, playerComponentImpl.storeProvider));
      // The source queue needs the playback timeline assigned above. It is later reused by the
      // seek handler and the source preloader.
      sourceQueueProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.session.SourceQueueFactory.create(playlistEventEmitterProvider, activeSourceProvider, playbackTimelineProvider));
      liveEdgeProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.timeline.LiveEdgeFactory.create(playlistEventEmitterProvider));
      // seekHandlerProvider is assigned inline with eight inputs, including the source queue and
      // the live edge set just above. The seek controller then pairs it with the playback timeline
      // and is reused by many later bindings.
      seekControllerProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.factory.SeekControllerFactory.create(seekHandlerProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.session.SeekHandlerFactory.create(playerComponentImpl.coroutineScopeProvider, playlistEventEmitterProvider, playerComponentImpl.storeProvider, playerComponentImpl.deviceInfoProvider,
          playerComponentImpl.exoPlayerProvider, activeSourceProvider, sourceQueueProvider, liveEdgeProvider)), playbackTimelineProvider));
      subtitleTracksProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.subtitle.SubtitleTrackListFactory.create(playlistEventEmitterProvider, playerComponentImpl.storeProvider, playerComponentImpl.exoPlayerProvider));
      // The video and audio quality lists read the player-scoped network config and handler
      // directly. Only the video list also takes the offline directory.
      videoQualitiesProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.video.VideoQualityListFactory.create(playerComponentImpl.storeProvider, playerComponentImpl.offlineDirectoryProvider, activeSourceProvider, playerComponentImpl.deviceInfoProvider, playerComponentImpl.exoPlayerProvider, playerComponentImpl.httpRequestHelperProvider,
          playerComponentImpl.networkConfigProvider, playerComponentImpl.handlerProvider));
      audioQualitiesProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.audio.AudioQualityListFactory.create(playerComponentImpl.storeProvider, activeSourceProvider, playerComponentImpl.deviceInfoProvider, playerComponentImpl.exoPlayerProvider, playerComponentImpl.httpRequestHelperProvider, playerComponentImpl.networkConfigProvider,
          playerComponentImpl.handlerProvider));
      adsSettingsProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.settings.AdsSettingsFactory.create());
      // Nested creation runs innermost first: the advertising config from the player config, then
      // the ad tracking config from it, then the ad tracking binding. All three fields are set by
      // this single statement.
      adTrackingProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.factory.AdTrackingFactory.create(adTrackingConfigProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.tracking.AdTrackingConfigFactory.create(advertisingConfigProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.factory.AdvertisingConfigFactory.create(playerComponentImpl.playerConfigProvider))))));
      // The ad scheduler combines the coroutine scope with the ad tracking and ads settings
      // assigned above.
      adSchedulerProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.scheduling.AdSchedulerFactory.create(playerComponentImpl.coroutineScopeProvider, adTrackingProvider, adsSettingsProvider));
      // Not wrapped in DoubleCheck, so every get() returns a new SourceSubComponentFactory. Each
      // of those builds a new SourceSubComponentImpl on create, which gives each ad sub-graph its
      // own ad state, view and controller while sharing this playlist's and the player's
      // singletons. The outer fields are read at get() time; both are final and set by then.
      adsComponentFactoryProvider = new Provider() {
        @Override
        public SourceSubComponent.AdComponentFactory get() {
          return new SourceSubComponentFactory(PlaylistComponentImpl.this.playerComponentImpl, PlaylistComponentImpl.this.playlistComponentImpl);
        }
      };
      // The ad manager receives the ad component factory provider just defined, together with the
      // player-scoped ad break queue and IMA ads loader.
      adManagerProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.ads.AdManagerFactory.create(playerComponentImpl.storeProvider, playerComponentImpl.playerConfigProvider, playerComponentImpl.adBreakQueueProvider, adsSettingsProvider, adSchedulerProvider, adsComponentFactoryProvider, playerComponentImpl.imaAdsLoaderProvider));
      adEventRelayProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.ads.AdEventRelayFactory.create(playerComponentImpl.coroutineScopeProvider, playlistEventEmitterProvider, adManagerProvider));
      // The video load control wraps the player-scoped load control together with offline state,
      // so every playlist shares one underlying load control.
      videoLoadControlProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.video.VideoLoadControlFactory.create(playerComponentImpl.loadControlProvider, playerComponentImpl.offlineStateProvider));
      playbackServiceProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.session.PlaybackServiceFactory.create(playerComponentImpl.coroutineScopeProvider, playerComponentImpl.exoPlayerProvider, playerComponentImpl.storeProvider, activeSourceProvider, exoTimelineProvider));
      // Background playback needs the playback service from the previous line, which in turn needs
      // the ExoPlayer timeline assigned earlier.
      backgroundPlaybackProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.session.BackgroundPlaybackFactory.create(playerComponentImpl.networkStateProvider, playerComponentImpl.exoPlayerProvider, playbackServiceProvider, activeSourceProvider));
      volumeControllerProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.volume.VolumeControllerFactory.create(playbackTimelineProvider));
      captionControllerProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.caption.CaptionControllerFactory.create(playerComponentImpl.storeProvider, activeSourceProvider, playerComponentImpl.displayInfoProvider, playerComponentImpl.captionRendererProvider, playerComponentImpl.cueDecoderProvider));
      // The player controls aggregate nineteen providers, from the timelines and seek controller
      // to the quality lists, ads and captions. All of them must already be assigned, so this line
      // sits after every one of them.
      playerControlsProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.session.PlayerControlsFactory.create(playlistEventEmitterProvider, playerComponentImpl.storeProvider, playerComponentImpl.deviceInfoProvider, playbackTimelineProvider, playbackTimeProvider, timeShiftProvider, seekControllerProvider, subtitleTracksProvider, videoQualitiesProvider, audioQualitiesProvider, adManagerProvider, adEventRelayProvider, videoLoadControlProvider, backgroundPlaybackProvider, volumeControllerProvider,
          captionControllerProvider, playerComponentImpl.captionRendererProvider, playerComponentImpl.httpRequestHelperProvider, playerComponentImpl.exoPlayerProvider));
      // The remote control is the only playlist binding that reads the player-scoped dependencies,
      // connectivity manager and user agent.
      remoteControlProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.remote.RemoteControlFactory.create(playerComponentImpl.coroutineScopeProvider, playlistEventEmitterProvider, playerComponentImpl.storeProvider, playerComponentImpl.dependenciesProvider, playerComponentImpl.deviceInfoProvider,
          playerComponentImpl.connectivityManagerProvider, playerComponentImpl.userAgentProvider, playerComponentImpl.offlineStateProvider));
      drmSessionProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.drm.DrmSessionFactory.create(playlistEventEmitterProvider, playerComponentImpl.exoPlayerProvider, playerComponentImpl.storeProvider, activeSourceProvider));
      sourceErrorHandlerProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.session.SourceErrorHandlerFactory.create(playlistEventEmitterProvider, playerComponentImpl.storeProvider, playerComponentImpl.exoPlayerProvider));
      // The offline track filter and the track selection listener on the next line are both inputs
      // to the track registry, so they must come before it.
      offlineTrackFilterProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.track.OfflineTrackFilterFactory.create(playerComponentImpl.offlineContentProvider, playerComponentImpl.coroutineScopeProvider, playerComponentImpl.storeProvider));
      trackSelectionListenerProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.track.TrackSelectionListenerFactory.create(playerComponentImpl.trackSelectorProvider, activeSourceProvider, playerComponentImpl.eventEmitterProvider, playerComponentImpl.coroutineScopeProvider));
      trackRegistryProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.track.TrackRegistryFactory.create(playerComponentImpl.playerConfigProvider, playerComponentImpl.offlineContentProvider, activeSourceProvider, playerComponentImpl.trackSelectorProvider, offlineTrackFilterProvider, trackSelectionListenerProvider));
      // The DRM track filter needs the DRM session assigned above. Its field is also read by every
      // source component's SourceManager, so this playlist-scoped filter is shared by all sources
      // in the playlist.
      Provider drmTrackFilter = drmTrackFilterProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.track.DrmTrackFilterFactory.create(playerComponentImpl.storeProvider, drmSessionProvider));
      trackFilterProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.track.TrackFilterFactory.create(trackSelectionListenerProvider, drmTrackFilter));
      // The track translator uses the player-scoped track selector, clock, store and handler
      // together with the track filter from the previous line.
      trackTranslatorProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.track.TrackTranslatorFactory.create(playerComponentImpl.trackSelectorProvider, trackFilterProvider, playerComponentImpl.clockProvider, playerComponentImpl.storeProvider, playerComponentImpl.handlerProvider));
      // The track list is consumed by the track switch handler, track period, track duration and
      // every track notifier below, so it has to be assigned before all of them.
      trackListProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.track.TrackListFactory.create(playerComponentImpl.trackSelectorProvider, playerComponentImpl.handlerProvider, playerComponentImpl.storeProvider, activeSourceProvider, trackTranslatorProvider, trackSelectionListenerProvider));
      trackSwitchHandlerProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.session.TrackSwitchHandlerFactory.create(playlistEventEmitterProvider, activeSourceProvider, trackRegistryProvider, playerComponentImpl.trackSelectorProvider, trackListProvider, playerComponentImpl.handlerProvider, playerComponentImpl.storeProvider, playerComponentImpl.deviceInfoProvider));
      // trackPeriod is captured in a local for the track switch on the next line; the field is
      // later reused by the track observer.
      Provider trackPeriod = trackPeriodProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.timeline.TrackPeriodFactory.create(trackListProvider, playerComponentImpl.storeProvider, playerComponentImpl.deviceInfoProvider));
      trackSwitchProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.factory.TrackSwitchFactory.create(trackSwitchHandlerProvider, trackPeriod));
      trackDurationProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.timeline.TrackDurationFactory.create(trackListProvider));
      // The duration tracker combines the playback time with the track duration. It feeds both the
      // source switch handler and the time change notifier.
      durationTrackerProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.timeline.DurationTrackerFactory.create(playerComponentImpl.coroutineScopeProvider, playlistEventEmitterProvider, playbackTimeProvider, trackDurationProvider));
      // The source switch handler needs the seek controller, the track switch and the duration
      // tracker, all assigned above.
      sourceSwitchHandlerProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.session.SourceSwitchHandlerFactory.create(playerComponentImpl.coroutineScopeProvider, playlistEventEmitterProvider, playerComponentImpl.storeProvider, seekControllerProvider, trackSwitchProvider, durationTrackerProvider));
      timeChangeNotifierProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.timeline.TimeChangeNotifierFactory.create(playerComponentImpl.coroutineScopeProvider, playlistEventEmitterProvider, playerComponentImpl.storeProvider, activeSourceProvider, playerComponentImpl.exoPlayerProvider, durationTrackerProvider));
      // The DRM license handler depends on the playlist manager, source loader, track registry,
      // seek controller and track switch. It in turn feeds the track loader and the playlist
      // controller.
      drmLicenseHandlerProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.drm.DrmLicenseHandlerFactory.create(playlistEventEmitterProvider, playlistManagerProvider, activeSourceProvider, playerComponentImpl.storeProvider, sourceLoaderProvider, trackRegistryProvider, seekControllerProvider,
          trackSwitchProvider));
      bufferLevelNotifierProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.buffer.BufferLevelNotifierFactory.create(activeSourceProvider, playerComponentImpl.bufferLevelProvider));
      bandwidthNotifierProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.buffer.BandwidthNotifierFactory.create(playerComponentImpl.coroutineScopeProvider, playlistEventEmitterProvider, playerComponentImpl.bandwidthMeterProvider));
      seekProcessorProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.seeking.SeekProcessorFactory.create(playerComponentImpl.coroutineScopeProvider, playlistEventEmitterProvider, playerComponentImpl.storeProvider, activeSourceProvider, playerComponentImpl.exoPlayerProvider, playerComponentImpl.loadControlProvider));
      manifestNotifierProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.manifest.ManifestNotifierFactory.create(playlistEventEmitterProvider, activeSourceProvider, playerComponentImpl.exoPlayerProvider));
      mediaInfoNotifierProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.media.MediaInfoNotifierFactory.create(playerComponentImpl.coroutineScopeProvider, playlistEventEmitterProvider, activeSourceProvider, playerComponentImpl.storeProvider, playerComponentImpl.exoPlayerProvider));
      subtitleNotifierProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.subtitle.SubtitleNotifierFactory.create(playlistEventEmitterProvider, playerComponentImpl.coroutineScopeProvider, subtitleTracksProvider));
      // The source preloader is built from the source queue and the player config, and feeds the
      // source load observer on the next line.
      sourcePreloaderProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.session.SourcePreloaderFactory.create(sourceQueueProvider, playerComponentImpl.playerConfigProvider));
      sourceLoadObserverProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.session.SourceLoadObserverFactory.create(playlistEventEmitterProvider, activeSourceProvider, playerComponentImpl.coroutineScopeProvider, sourceQueueProvider, timelineBuilderProvider, playbackTimelineProvider, sourcePreloaderProvider));
      videoTrackNotifierProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.video.VideoTrackNotifierFactory.create(trackListProvider, playerComponentImpl.storeProvider, activeSourceProvider));
      audioTrackNotifierProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.audio.AudioTrackNotifierFactory.create(trackListProvider, playerComponentImpl.storeProvider, activeSourceProvider));
      trackAddedNotifierProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.track.TrackAddedNotifierFactory.create(playlistEventEmitterProvider, trackListProvider));
      trackRemovedNotifierProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.track.TrackRemovedNotifierFactory.create(playlistEventEmitterProvider, trackListProvider));
      captionStyleProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.caption.CaptionStyleFactory.create());
      // The track observer collects seventeen providers, including every track notifier assigned
      // on the lines above, and must come after all of them.
      trackObserverProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.session.TrackObserverFactory.create(playlistEventEmitterProvider, playerComponentImpl.trackSelectorProvider, trackListProvider, playerComponentImpl.storeProvider, playerComponentImpl.deviceInfoProvider, trackPeriodProvider, trackDurationProvider, trackSwitchProvider, videoTrackNotifierProvider, audioTrackNotifierProvider, trackAddedNotifierProvider, trackRemovedNotifierProvider, volumeControllerProvider, captionStyleProvider,
          drmTrackFilterProvider, trackSelectionListenerProvider, trackTranslatorProvider));
      // The track loader needs the player controls and the DRM license handler. It is one of the
      // last inputs to the playlist controller.
      trackLoaderProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.track.TrackLoaderFactory.create(playlistEventEmitterProvider, playerComponentImpl.storeProvider, activeSourceProvider, drmLicenseHandlerProvider, seekControllerProvider, playerControlsProvider, trackRegistryProvider, trackObserverProvider,
          playerComponentImpl.clockProvider));
      subtitleTrackNotifierProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.subtitle.SubtitleTrackNotifierFactory.create(playerComponentImpl.coroutineScopeProvider, playlistEventEmitterProvider, trackListProvider));
      metadataTrackNotifierProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.timedmetadata.MetadataTrackNotifierFactory.create(playerComponentImpl.coroutineScopeProvider, playlistEventEmitterProvider, trackListProvider));
      // The root binding of the playlist scope, returned by getPlaylistController. It collects
      // twenty-seven providers, including the player-scoped track state, and so sits after every
      // one of them.
      playlistControllerProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.session.PlaylistControllerFactory.create(playlistConfigProvider, playlistEventEmitterProvider, playerComponentImpl.storeProvider, playlistManagerProvider, activeSourceProvider, sourceLoaderProvider, playerControlsProvider,
          remoteControlProvider, drmSessionProvider, sourceErrorHandlerProvider, sourceSwitchHandlerProvider, timeChangeNotifierProvider, drmLicenseHandlerProvider, bufferLevelNotifierProvider, bandwidthNotifierProvider, seekProcessorProvider, manifestNotifierProvider, mediaInfoNotifierProvider, subtitleNotifierProvider, durationTrackerProvider, sourceLoadObserverProvider, playerComponentImpl.trackStateProvider, trackRegistryProvider, trackObserverProvider, trackLoaderProvider, subtitleTrackNotifierProvider, metadataTrackNotifierProvider));
      // The ad break scheduler and the ad tag timing below both depend on the playback timeline
      // and the seek controller. They feed the ad player selector rather than the playlist
      // controller.
      adBreakSchedulerProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.adevents.AdBreakSchedulerFactory.create(playerComponentImpl.storeProvider, playbackTimelineProvider, playlistEventEmitterProvider, playerComponentImpl.coroutineScopeProvider, seekControllerProvider, playerComponentImpl.handlerProvider, playerComponentImpl.playerConfigProvider));
      adTagTimingProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.adtag.AdTagTimingFactory.create(playlistEventEmitterProvider, playerComponentImpl.storeProvider, playbackTimelineProvider, seekControllerProvider));
      // adTagLoaderProvider is assigned inline and passed straight into the ad tag requester. The
      // requester then feeds the ad tag scheduler on the next line.
      adTagRequesterProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.adtag.AdTagRequesterFactory.create(adTagLoaderProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.adtag.AdTagLoaderFactory.create(adsSettingsProvider,
          playerComponentImpl.storeProvider))));
      adTagSchedulerProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.adtag.AdTagSchedulerFactory.create(playerComponentImpl.coroutineScopeProvider, playbackTimelineProvider, playerComponentImpl.storeProvider, adTagTimingProvider, playlistEventEmitterProvider, adTrackingProvider, adsSettingsProvider, playerComponentImpl.playerConfigProvider,
          adTagRequesterProvider));
      imaEventRelayProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.ima.ImaEventRelayFactory.create(playerComponentImpl.coroutineScopeProvider));
      // The IMA event handler needs the IMA event relay from the previous line; both are later
      // passed to the IMA ad player.
      imaEventHandlerProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.ima.ImaEventHandlerFactory.create(playerComponentImpl.coroutineScopeProvider, playerComponentImpl.storeProvider, imaEventRelayProvider));
      imaSettingsProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.ima.ImaSettingsFactory.create());
      imaAdDisplayProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.ima.ImaAdDisplayFactory.create(playlistEventEmitterProvider, playerComponentImpl.coroutineScopeProvider, playerComponentImpl.playerConfigProvider));
      // The IMA ad player joins the player-scoped IMA SDK, ad config, ad break queue and ads
      // loader with the playlist's timeline, seek controller and IMA helpers.
      imaAdPlayerProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.ima.ImaAdPlayerFactory.create(playerComponentImpl.imaSdkProvider, playerComponentImpl.coroutineScopeProvider, playlistEventEmitterProvider, playerComponentImpl.storeProvider, playerComponentImpl.networkStateProvider, playerComponentImpl.playerConfigProvider, playerComponentImpl.adConfigProvider,
          playbackTimelineProvider, seekControllerProvider, playerComponentImpl.adBreakQueueProvider, imaEventRelayProvider, imaEventHandlerProvider, imaSettingsProvider, imaAdDisplayProvider, playerComponentImpl.imaAdsLoaderProvider));
      // The ad player selector combines the two ad schedulers and the IMA ad player. Each ad
      // sub-component's event forwarder, progress tracker and playback components read this same
      // provider.
      adPlayerSelectorProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.ads.AdPlayerSelectorFactory.create(playerComponentImpl.storeProvider, adBreakSchedulerProvider, adTagSchedulerProvider, imaAdPlayerProvider));
      // The offline license is shared playlist-wide. Every source component reads it for its stall
      // detector, live latency controller and thumbnail cache.
      offlineLicenseProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.offline.OfflineLicenseFactory.create());
      // latencyConfigProvider is assigned inline for the speed controller. The speed controller is
      // read by every source component's live latency controller.
      speedControllerProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.speed.SpeedControllerFactory.create(latencyConfigProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.latency.LatencyConfigFactory.create())));
    }

    /**
     * Returns the same cached instance that the playlist controller and DRM license handler
     * received, since all of them go through the one DoubleCheck provider.
     */
    @Override
    public PlaylistManager getPlaylistManager() {
      return (PlaylistManager) playlistManagerProvider.get();
    }

    @Override
    public PlaylistController getPlaylistController() {
      return (PlaylistController) playlistControllerProvider.get();
    }

    /**
     * Each call returns a new factory bound to both this playlist and its player. No source
     * providers exist until create is called.
     */
    @Override
    public SourceComponent.Factory createSourceComponentFactory() {
      return new SourceComponentFactory(playerComponentImpl, playlistComponentImpl);
    }
  }

  /**
   * Carries the parent player and playlist components. Each create call builds one separate source
   * scope.
   */
  private static final class SourceComponentFactory implements SourceComponent.Factory {
    private final PlayerComponentImpl playerComponentImpl;

    private final PlaylistComponentImpl playlistComponentImpl;

    @Override
    public SourceComponent create(String sourceId, SourceDependencies sourceDependencies,
        SourceLiveConfig liveConfig) {
      // All three inputs are required; a null sourceId, sourceDependencies or liveConfig throws
      // NullPointerException here, before any source wiring starts.
      Preconditions.checkNotNull(sourceId);
      Preconditions.checkNotNull(sourceDependencies);
      Preconditions.checkNotNull(liveConfig);
      // Every call builds a new source graph. Calling it twice with the same sourceId still
      // produces two independent source components with separate caches.
      return new SourceComponentImpl(playerComponentImpl, playlistComponentImpl, sourceId, sourceDependencies, liveConfig);
    }

    private SourceComponentFactory(PlayerComponentImpl playerComponent,
        PlaylistComponentImpl playlistComponent) {
      playerComponentImpl = playerComponent;
      playlistComponentImpl = playlistComponent;
    }
  }

  /**
   * Holds the source-scoped providers. It reads bindings from both parent components and exposes
   * only getSourceManager.
   */
  private static final class SourceComponentImpl implements SourceComponent {
    private Provider sourceIdProvider;
    private Provider sourceEventFilterProvider;
    private Provider sourceEventEmitterProvider;
    private Provider sourceDependenciesProvider;
    private Provider sourceConfigProvider;
    private Provider sourceTimelineProvider;
    private Provider sourceStateProvider;
    private Provider mediaCapabilitiesProvider;
    private Provider deviceCapabilitiesProvider;
    private Provider videoTrackFilterProvider;
    private Provider mimeTypeResolverProvider;
    private Provider subtitleTrackFilterProvider;
    private Provider audioTrackFilterProvider;
    private Provider metadataDecoderProvider;
    private Provider metadataTrackFilterProvider;
    private Provider trackFilterChainProvider;
    private Provider manifestParserProvider;
    private Provider sourceBufferProvider;
    private Provider loadControlAdapterProvider;
    private Provider mediaMetadataProvider;
    private Provider mediaSourceBuilderProvider;
    private Provider latencyCalculatorProvider;
    private Provider audioLatencyProvider;
    private Provider renditionParserProvider;
    private Provider renditionMapperProvider;
    private Provider renditionSelectorProvider;
    private Provider stallDetectorProvider;
    private Provider metadataParserProvider;
    private Provider metadataConverterProvider;
    private Provider liveLatencyControllerProvider;
    private Provider segmentEventsProvider;
    private Provider thumbnailEventsProvider;
    private Provider downloadEventsProvider;
    private Provider loadEventRelayProvider;
    private Provider liveDataSourceProvider;
    private Provider liveConfigProvider;
    private Provider liveTimeShiftProvider;
    private Provider liveEdgeCalculatorProvider;
    private Provider liveEdgeTrackerProvider;
    private Provider mediaPeriodTrackerProvider;
    private Provider drmSessionManagerProvider;
    private Provider manifestFilterProvider;
    private Provider liveMediaSourceProvider;
    private Provider videoQualityNotifierProvider;
    private Provider seekableRangeProvider;
    private Provider segmentSeekerProvider;
    private Provider thumbnailCacheProvider;
    private Provider thumbnailParserProvider;
    private Provider thumbnailLoaderProvider;
    private Provider thumbnailServiceProvider;
    private Provider sourceDurationProvider;
    private Provider videoSurfaceProvider;
    private Provider manifestLoaderProvider;
    private Provider bandwidthRecorderProvider;
    private Provider bandwidthReporterProvider;
    private Provider mediaItemBuilderProvider;
    private Provider trackChangeHandlerProvider;
    private Provider videoQualityEventsProvider;
    private Provider subtitleEventsProvider;
    private Provider subtitleLoaderProvider;
    private Provider subtitleSelectorProvider;
    private Provider metadataEventsProvider;
    private Provider metadataServiceProvider;
    private Provider metadataLoaderProvider;
    private Provider audioSelectorProvider;
    private Provider mediaTrackSelectorProvider;
    private Provider sourceManagerProvider;
    private final SourceComponentImpl sourceComponentImpl = this;
    private final PlayerComponentImpl playerComponentImpl;
    private final PlaylistComponentImpl playlistComponentImpl;

    /**
     * Same ordering rule as the other scopes. The source id and source dependencies are wrapped
     * inline at their first use, while the live config is wrapped later, before the live time
     * shift that first needs it.
     */
    private void initialize(String sourceId, SourceDependencies sourceDependencies,
        SourceLiveConfig liveConfig) {
      // sourceIdProvider is assigned inline and used to build the source event filter. The source
      // event emitter then wraps the playlist emitter with that filter, and most source bindings
      // take this filtered emitter.
      sourceEventFilterProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.event.SourceEventFilterFactory.create(sourceIdProvider = InstanceFactory.create(sourceId)));
      sourceEventEmitterProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.event.SourceEventEmitterFactory.create(playlistComponentImpl.playlistEventEmitterProvider, sourceEventFilterProvider));
      // sourceDependenciesProvider is assigned inline. The source config built from it and the
      // player store is read by most bindings that follow.
      sourceConfigProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.factory.SourceConfigFactory.create(sourceDependenciesProvider = InstanceFactory.create(sourceDependencies), playerComponentImpl.storeProvider));
      sourceTimelineProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.timeline.SourceTimelineFactory.create(playerComponentImpl.coroutineScopeProvider, sourceEventEmitterProvider, sourceConfigProvider));
      // The source state combines this source's id and config with the playlist-level active
      // source.
      sourceStateProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.session.SourceStateFactory.create(sourceIdProvider, sourceConfigProvider, sourceEventEmitterProvider, playlistComponentImpl.activeSourceProvider));
      mediaCapabilitiesProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.media.MediaCapabilitiesFactory.create(playerComponentImpl.deviceInfoProvider));
      deviceCapabilitiesProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.device.DeviceCapabilitiesFactory.create(playerComponentImpl.contextProvider, sourceConfigProvider));
      // The video and audio track filters take the same media and device capabilities assigned
      // just above, so both use identical capability data.
      videoTrackFilterProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.video.VideoTrackFilterFactory.create(sourceIdProvider, playlistComponentImpl.activeSourceProvider, mediaCapabilitiesProvider, deviceCapabilitiesProvider));
      mimeTypeResolverProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.media.MimeTypeResolverFactory.create());
      subtitleTrackFilterProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.subtitle.SubtitleTrackFilterFactory.create(playerComponentImpl.playerConfigProvider, sourceIdProvider, playlistComponentImpl.activeSourceProvider, mimeTypeResolverProvider));
      audioTrackFilterProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.audio.AudioTrackFilterFactory.create(sourceIdProvider, playlistComponentImpl.activeSourceProvider, mediaCapabilitiesProvider, deviceCapabilitiesProvider));
      metadataDecoderProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.timedmetadata.MetadataDecoderFactory.create());
      // The metadata track filter receives the audio track filter. Through it, the audio filter
      // reaches the filter chain without being passed to it directly.
      Provider metadataTrackFilter = metadataTrackFilterProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.timedmetadata.MetadataTrackFilterFactory.create(sourceIdProvider, playlistComponentImpl.activeSourceProvider, audioTrackFilterProvider,
          deviceCapabilitiesProvider, metadataDecoderProvider));
      // The filter chain joins the video, subtitle and metadata filters with the source config. It
      // feeds the media source builder and the track change handler.
      trackFilterChainProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.media.TrackFilterChainFactory.create(sourceIdProvider, sourceEventEmitterProvider, videoTrackFilterProvider, subtitleTrackFilterProvider, metadataTrackFilter, sourceConfigProvider));
      // manifestParser is captured in a local for the source buffer. The field is later reused by
      // the live time shift and the SourceManager.
      Provider manifestParser = manifestParserProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.manifest.ManifestParserFactory.create(playerComponentImpl.deviceInfoProvider));
      sourceBufferProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.buffer.SourceBufferFactory.create(sourceIdProvider, sourceEventEmitterProvider, manifestParser));
      loadControlAdapterProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.buffer.LoadControlAdapterFactory.create(sourceIdProvider, sourceEventEmitterProvider, playerComponentImpl.coroutineScopeProvider, sourceBufferProvider, playerComponentImpl.exoPlayerProvider, sourceConfigProvider, playerComponentImpl.offlineContentProvider));
      mediaMetadataProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.media.MediaMetadataFactory.create(sourceIdProvider, sourceEventEmitterProvider, metadataDecoderProvider));
      // The media source builder gathers ten providers, from source state and filter chain to load
      // control adapter and metadata, and is later reused by the live media source and the
      // SourceManager.
      mediaSourceBuilderProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.manifest.MediaSourceBuilderFactory.create(sourceIdProvider, playerComponentImpl.coroutineScopeProvider, sourceEventEmitterProvider, playerComponentImpl.exoPlayerProvider, sourceStateProvider, trackFilterChainProvider, loadControlAdapterProvider, mediaMetadataProvider,
          playerComponentImpl.httpRequestHelperProvider, sourceConfigProvider));
      latencyCalculatorProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.latency.LatencyCalculatorFactory.create());
      audioLatencyProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.latency.AudioLatencyFactory.create(playerComponentImpl.audioManagerProvider, playerComponentImpl.coroutineScopeProvider));
      // renditionParserProvider is assigned inline and handed to the rendition mapper. The mapper
      // local then feeds the rendition selector on the next line.
      Provider renditionMapper = renditionMapperProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.rendition.RenditionMapperFactory.create(renditionParserProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.factory.RenditionParserFactory.create())));
      renditionSelectorProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.rendition.RenditionSelectorFactory.create(audioLatencyProvider, renditionMapper, deviceCapabilitiesProvider));
      // The stall detector reads the playlist-level offline license, so every source in a playlist
      // shares that license binding.
      stallDetectorProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.stall.StallDetectorFactory.create(playerComponentImpl.coroutineScopeProvider, audioLatencyProvider, deviceCapabilitiesProvider, playlistComponentImpl.offlineLicenseProvider));
      // metadataParserProvider is assigned inline here. The live time shift below reads the field,
      // so this line must stay above it.
      metadataConverterProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.metadata.MetadataConverterFactory.create(metadataParserProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.factory.MetadataParserFactory.create())));
      // The live latency controller joins fifteen providers across all three scopes, including the
      // playlist's speed controller and offline license.
      liveLatencyControllerProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.latency.LiveLatencyControllerFactory.create(sourceIdProvider, playerComponentImpl.coroutineScopeProvider, sourceEventEmitterProvider, sourceConfigProvider, playlistComponentImpl.activeSourceProvider, playerComponentImpl.playerConfigProvider, playerComponentImpl.exoPlayerProvider,
          playerComponentImpl.offlineDirectoryProvider, deviceCapabilitiesProvider, latencyCalculatorProvider, renditionSelectorProvider, stallDetectorProvider, playlistComponentImpl.speedControllerProvider, playlistComponentImpl.offlineLicenseProvider, metadataConverterProvider));
      segmentEventsProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.factory.SegmentEventsFactory.create());
      thumbnailEventsProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.factory.ThumbnailEventsFactory.create());
      // downloadEvents is captured in a local for the load event relay; the field is later read by
      // the seekable range binding.
      Provider downloadEvents = downloadEventsProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.factory.DownloadEventsFactory.create());
      loadEventRelayProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.factory.LoadEventRelayFactory.create(segmentEventsProvider, thumbnailEventsProvider, downloadEvents));
      liveDataSourceProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.live.LiveDataSourceFactory.create(playerComponentImpl.contextProvider, playerComponentImpl.playerConfigProvider, playerComponentImpl.cacheProvider));
      // Wrapped here, just before its first consumer, the live time shift on the next line. The
      // SourceManager also receives it.
      liveConfigProvider = InstanceFactory.create(liveConfig);
      // The live time shift mixes player-scoped cast metadata and device info with the source's
      // manifest parser, metadata parser and config, so all of these must be assigned above.
      liveTimeShiftProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.live.LiveTimeShiftFactory.create(playerComponentImpl.deviceInfoProvider, liveConfigProvider, playerComponentImpl.castMetadataProvider, manifestParserProvider, metadataParserProvider, sourceConfigProvider));
      liveEdgeCalculatorProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.factory.LiveEdgeCalculatorFactory.create());
      liveEdgeTrackerProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.live.LiveEdgeTrackerFactory.create(deviceCapabilitiesProvider, playerComponentImpl.exoPlayerProvider, liveEdgeCalculatorProvider));
      mediaPeriodTrackerProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.media.MediaPeriodTrackerFactory.create(sourceIdProvider, sourceEventEmitterProvider, sourceConfigProvider));
      drmSessionManagerProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.exoplayer.DrmSessionManagerFactory.create(playerComponentImpl.playerConfigProvider));
      manifestFilterProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.factory.ManifestFilterFactory.create(playerComponentImpl.playerConfigProvider));
      // The live media source gathers twelve providers, including the live data source, time
      // shift, edge tracker, period tracker, DRM session manager and manifest filter assigned on
      // the lines above.
      liveMediaSourceProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.live.LiveMediaSourceFactory.create(sourceIdProvider, playerComponentImpl.playerConfigProvider, playerComponentImpl.handlerProvider, playlistComponentImpl.activeSourceProvider, mediaSourceBuilderProvider, liveDataSourceProvider, liveTimeShiftProvider, liveEdgeTrackerProvider, mediaPeriodTrackerProvider,
          drmSessionManagerProvider, manifestFilterProvider, sourceEventEmitterProvider));
      videoQualityNotifierProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.video.VideoQualityNotifierFactory.create(playerComponentImpl.coroutineScopeProvider, sourceEventEmitterProvider, sourceConfigProvider));
      seekableRangeProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.seeking.SeekableRangeFactory.create(playerComponentImpl.coroutineScopeProvider, sourceIdProvider, sourceEventEmitterProvider, sourceConfigProvider, playerComponentImpl.exoPlayerProvider, downloadEventsProvider));
      segmentSeekerProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.seeking.SegmentSeekerFactory.create(sourceIdProvider, playerComponentImpl.coroutineScopeProvider, sourceEventEmitterProvider, sourceConfigProvider, playerComponentImpl.exoPlayerProvider, segmentEventsProvider));
      // The thumbnail cache uses the playlist-level offline license. The parser and loader on the
      // next lines build on it, and the thumbnail service consumes the loader.
      thumbnailCacheProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.thumbnail.ThumbnailCacheFactory.create(playlistComponentImpl.offlineLicenseProvider));
      Provider thumbnailParser = thumbnailParserProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.thumbnail.ThumbnailParserFactory.create());
      thumbnailLoaderProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.thumbnail.ThumbnailLoaderFactory.create(thumbnailCacheProvider, thumbnailParser));
      thumbnailServiceProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.thumbnail.ThumbnailServiceFactory.create(sourceIdProvider, playerComponentImpl.coroutineScopeProvider, sourceEventEmitterProvider, sourceConfigProvider, playerComponentImpl.exoPlayerProvider, thumbnailEventsProvider, thumbnailLoaderProvider, deviceCapabilitiesProvider));
      sourceDurationProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.timeline.SourceDurationFactory.create(sourceIdProvider, sourceEventEmitterProvider, sourceConfigProvider, playerComponentImpl.exoPlayerProvider));
      videoSurfaceProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.ui.VideoSurfaceFactory.create(sourceIdProvider, playerComponentImpl.coroutineScopeProvider, sourceEventEmitterProvider, sourceConfigProvider, playerComponentImpl.exoPlayerProvider));
      // The manifest loader reads the player-scoped player view and the playlist emitter directly,
      // rather than this source's filtered emitter.
      manifestLoaderProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.manifest.ManifestLoaderFactory.create(sourceIdProvider, playerComponentImpl.playerConfigProvider, playlistComponentImpl.playlistEventEmitterProvider, playlistComponentImpl.activeSourceProvider, playerComponentImpl.playerViewProvider, sourceConfigProvider));
      // bandwidthRecorder is captured in a local for the bandwidth reporter on the next line. It
      // records into the player-scoped bandwidth meter.
      Provider bandwidthRecorder = bandwidthRecorderProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.buffer.BandwidthRecorderFactory.create(sourceIdProvider, sourceEventEmitterProvider, playerComponentImpl.bandwidthMeterProvider));
      bandwidthReporterProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.buffer.BandwidthReporterFactory.create(sourceEventEmitterProvider, bandwidthRecorder));
      mediaItemBuilderProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.media.MediaItemBuilderFactory.create(sourceIdProvider, sourceEventEmitterProvider));
      trackChangeHandlerProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.media.TrackChangeHandlerFactory.create(sourceIdProvider, sourceEventEmitterProvider, trackFilterChainProvider, playerComponentImpl.exoPlayerProvider));
      videoQualityEventsProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.video.VideoQualityEventsFactory.create(sourceEventEmitterProvider, sourceConfigProvider, playerComponentImpl.httpRequestHelperProvider, playerComponentImpl.coroutineScopeProvider));
      subtitleEventsProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.subtitle.SubtitleEventsFactory.create(playerComponentImpl.coroutineScopeProvider, sourceEventEmitterProvider, sourceConfigProvider));
      subtitleLoaderProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.subtitle.SubtitleLoaderFactory.create(sourceEventEmitterProvider, sourceConfigProvider, playerComponentImpl.httpRequestHelperProvider, playerComponentImpl.coroutineScopeProvider));
      subtitleSelectorProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.subtitle.SubtitleSelectorFactory.create(sourceIdProvider, sourceEventEmitterProvider, playerComponentImpl.coroutineScopeProvider));
      metadataEventsProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.timedmetadata.MetadataEventsFactory.create(playerComponentImpl.coroutineScopeProvider, sourceEventEmitterProvider, sourceConfigProvider));
      metadataServiceProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.timedmetadata.MetadataServiceFactory.create(playerComponentImpl.coroutineScopeProvider, sourceEventEmitterProvider, sourceConfigProvider));
      metadataLoaderProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.timedmetadata.MetadataLoaderFactory.create(sourceEventEmitterProvider, playerComponentImpl.httpRequestHelperProvider, playerComponentImpl.coroutineScopeProvider));
      audioSelectorProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.audio.AudioSelectorFactory.create(sourceIdProvider, sourceEventEmitterProvider, playerComponentImpl.coroutineScopeProvider));
      mediaTrackSelectorProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.media.MediaTrackSelectorFactory.create(sourceIdProvider, playerComponentImpl.coroutineScopeProvider, playlistComponentImpl.activeSourceProvider, sourceEventEmitterProvider, sourceConfigProvider, playerComponentImpl.exoPlayerProvider));
      // The root binding of the source scope, returned by getSourceManager. It collects thirty-two
      // providers, among them the playlist's DRM track filter and the live config, so every one of
      // them must be assigned before this line.
      sourceManagerProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.session.SourceManagerFactory.create(playerComponentImpl.exoPlayerProvider, sourceEventEmitterProvider, playlistComponentImpl.drmTrackFilterProvider, sourceTimelineProvider, mediaSourceBuilderProvider, liveLatencyControllerProvider, loadEventRelayProvider, liveMediaSourceProvider, videoQualityNotifierProvider,
          seekableRangeProvider, segmentSeekerProvider, thumbnailServiceProvider, sourceDurationProvider, videoSurfaceProvider, manifestLoaderProvider, manifestParserProvider, bandwidthReporterProvider, mediaPeriodTrackerProvider, mediaItemBuilderProvider, trackChangeHandlerProvider, videoQualityEventsProvider, subtitleEventsProvider, subtitleLoaderProvider, subtitleSelectorProvider, metadataDecoderProvider, metadataEventsProvider, metadataServiceProvider, metadataLoaderProvider, audioSelectorProvider, deviceCapabilitiesProvider, mediaTrackSelectorProvider, liveConfigProvider));
    }

    /**
     * playerComponentImpl and playlistComponentImpl must both be assigned before initialize,
     * because initialize reads both parents' fields; swapping the order would throw
     * NullPointerException.
     */
    private SourceComponentImpl(PlayerComponentImpl playerComponent,
        PlaylistComponentImpl playlistComponent, String sourceId,
        SourceDependencies sourceDependencies, SourceLiveConfig liveConfig) {
      playerComponentImpl = playerComponent;
      playlistComponentImpl = playlistComponent;
      initialize(sourceId, sourceDependencies, liveConfig);
    }

    /**
     * sourceManagerProvider is DoubleCheck-wrapped, so the first call builds the whole source
     * graph it reaches and later calls return the same SourceManager.
     */
    @Override
    public SourceManager getSourceManager() {
      return (SourceManager) sourceManagerProvider.get();
    }
  }

  /**
   * Created on each get() of the playlist's ads component provider. Its create takes no arguments,
   * so an ad sub-component is shaped only by its parent components.
   */
  private static final class SourceSubComponentFactory implements SourceSubComponent.AdComponentFactory {
    private final PlayerComponentImpl playerComponentImpl;

    private final PlaylistComponentImpl playlistComponentImpl;

    @Override
    public SourceSubComponent create() {
      // Each call builds a new ad sub-graph with its own ad state, view, forwarder, tracker,
      // controller and overlay.
      return new SourceSubComponentImpl(playerComponentImpl, playlistComponentImpl);
    }

    private SourceSubComponentFactory(PlayerComponentImpl playerComponent,
        PlaylistComponentImpl playlistComponent) {
      playerComponentImpl = playerComponent;
      playlistComponentImpl = playlistComponent;
    }
  }

  /**
   * Holds the ad-scoped providers of one sub-graph. It reads the player's ad player, store and ad
   * break queue, plus the playlist's ad player selector, emitter, timeline and ads settings.
   */
  private static final class SourceSubComponentImpl implements SourceSubComponent {
    private Provider adViewProvider;
    private Provider adEventForwarderProvider;
    private Provider adStateProvider;
    private Provider adProgressTrackerProvider;
    private Provider adControllerProvider;
    private Provider adOverlayProvider;
    private Provider playbackComponentsProvider;
    private final SourceSubComponentImpl sourceSubComponentImpl = this;
    private final PlayerComponentImpl playerComponentImpl;
    private final PlaylistComponentImpl playlistComponentImpl;

    /**
     * Order matters: the ad state must exist before the progress tracker, and the progress tracker
     * and event forwarder must exist before the ad controller. The playback components come last
     * because they bundle all of them.
     */
    private void initialize() {
      // The ad view combines the shared player-scoped ad player and ad break queue with the
      // context.
      adViewProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.factory.AdViewFactory.create(playerComponentImpl.contextProvider, playerComponentImpl.adPlayerProvider, playerComponentImpl.adBreakQueueProvider));
      // The event forwarder reads the playlist-level ad player selector, so every ad sub-graph of
      // a playlist consults the same selector.
      adEventForwarderProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.factory.AdEventForwarderFactory.create(playerComponentImpl.adPlayerProvider, playerComponentImpl.storeProvider, playlistComponentImpl.adPlayerSelectorProvider));
      // The ad state is created per ad sub-graph, so two sub-graphs never share ad state even
      // though they share the ad player.
      adStateProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.ads.AdStateFactory.create(playerComponentImpl.storeProvider));
      // The progress tracker needs the ad state assigned just above, along with the shared ad
      // player and the playlist's ad player selector.
      adProgressTrackerProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.factory.AdProgressTrackerFactory.create(playerComponentImpl.adPlayerProvider, playerComponentImpl.storeProvider, playlistComponentImpl.adPlayerSelectorProvider, adStateProvider));
      // The ad controller joins the playlist emitter and playback timeline with the player's
      // store, scope, config and ad break queue, and takes the progress tracker and event
      // forwarder built above.
      adControllerProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.factory.AdControllerFactory.create(playlistComponentImpl.playlistEventEmitterProvider, playerComponentImpl.storeProvider, playerComponentImpl.coroutineScopeProvider, playerComponentImpl.playerConfigProvider, playlistComponentImpl.playbackTimelineProvider, adProgressTrackerProvider, adEventForwarderProvider,
          playerComponentImpl.adBreakQueueProvider));
      // The ad overlay combines the shared ad player and ad break queue with the playlist's ads
      // settings.
      adOverlayProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.factory.AdOverlayFactory.create(playerComponentImpl.adPlayerProvider, playlistComponentImpl.adsSettingsProvider, playerComponentImpl.adBreakQueueProvider));
      // Bundles the shared ad player and selector with this sub-graph's view, forwarder, progress
      // tracker, controller and overlay. It is returned by getPlaybackComponents.
      playbackComponentsProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.ads.PlaybackComponentsFactory.create(playerComponentImpl.adPlayerProvider, adViewProvider, adEventForwarderProvider, adProgressTrackerProvider, adControllerProvider, adOverlayProvider, playlistComponentImpl.adPlayerSelectorProvider));
    }

    /**
     * The first call builds the ad sub-graph reachable from the playback components; later calls
     * on the same sub-component return the same bundle.
     */
    @Override
    public PlaybackComponents getPlaybackComponents() {
      return (PlaybackComponents) playbackComponentsProvider.get();
    }

    /**
     * Both parent references must be set before initialize, because initialize reads fields of
     * both parents from its first line on.
     */
    private SourceSubComponentImpl(PlayerComponentImpl playerComponent,
        PlaylistComponentImpl playlistComponent) {
      playerComponentImpl = playerComponent;
      playlistComponentImpl = playlistComponent;
      initialize();
    }
  }
}
