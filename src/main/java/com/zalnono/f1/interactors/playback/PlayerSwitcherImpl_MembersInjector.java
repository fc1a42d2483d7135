/*
 * Fills nine dependencies into an already constructed PlayerSwitcherImpl by assigning its fields
 * directly, following Dagger's MembersInjector contract. The constructor, or create, captures one
 * Provider per dependency. injectMembers then asks each provider for a value and passes it to the
 * matching static inject method, which writes exactly one field. The static setters are public, so
 * other code can set a single field without building the whole injector. Because the fields are
 * written from this class, PlayerSwitcherImpl has to keep them non-private or this class stops
 * compiling.
 */
package com.zalnono.f1.interactors.playback;

import com.zalnono.f1.DeviceInfo;
import com.zalnono.f1.analytics.interactors.video.BitmovinAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.video.VideoPlayerAnalyticsInteractor;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.dictionary.CommonDictionaryRepo;
import com.zalnono.f1.dictionary.NoConnectionRepo;
import com.zalnono.f1.interactors.network.NetworkInspector;
import com.zalnono.f1.repository.SessionRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so each injectMembers call fetches its values at that
 * moment, under whatever scope each provider applies.
 */
public final class PlayerSwitcherImpl_MembersInjector implements MembersInjector<PlayerSwitcherImpl> {
  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<NoConnectionRepo> noConnectionRepoProvider;

  private final Provider<NetworkInspector> networkInspectorProvider;

  private final Provider<CommonDictionaryRepo> commonDictionaryRepoProvider;

  private final Provider<VideoPlayerAnalyticsInteractor> videoPlayerAnalyticsInteractorProvider;

  private final Provider<BitmovinAnalyticsInteractor> bitmovinAnalyticsInteractorProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<PlayResumeUseCase> playResumeUseCaseProvider;

  /**
   * The arguments are stored as given, with no null checks, so a null provider only fails when
   * injectMembers calls get on it.
   */
  public PlayerSwitcherImpl_MembersInjector(Provider<DeviceInfo> deviceInfoProvider,
      Provider<Configuration> configurationProvider,
      Provider<NoConnectionRepo> noConnectionRepoProvider,
      Provider<NetworkInspector> networkInspectorProvider,
      Provider<CommonDictionaryRepo> commonDictionaryRepoProvider,
      Provider<VideoPlayerAnalyticsInteractor> videoPlayerAnalyticsInteractorProvider,
      Provider<BitmovinAnalyticsInteractor> bitmovinAnalyticsInteractorProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<PlayResumeUseCase> playResumeUseCaseProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
    this.configurationProvider = configurationProvider;
    this.noConnectionRepoProvider = noConnectionRepoProvider;
    this.networkInspectorProvider = networkInspectorProvider;
    this.commonDictionaryRepoProvider = commonDictionaryRepoProvider;
    this.videoPlayerAnalyticsInteractorProvider = videoPlayerAnalyticsInteractorProvider;
    this.bitmovinAnalyticsInteractorProvider = bitmovinAnalyticsInteractorProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.playResumeUseCaseProvider = playResumeUseCaseProvider;
  }

  /**
   * Returns the interface type so callers depend only on MembersInjector. It simply forwards the
   * nine providers to the constructor in the same order.
   */
  public static MembersInjector<PlayerSwitcherImpl> create(Provider<DeviceInfo> deviceInfoProvider,
      Provider<Configuration> configurationProvider,
      Provider<NoConnectionRepo> noConnectionRepoProvider,
      Provider<NetworkInspector> networkInspectorProvider,
      Provider<CommonDictionaryRepo> commonDictionaryRepoProvider,
      Provider<VideoPlayerAnalyticsInteractor> videoPlayerAnalyticsInteractorProvider,
      Provider<BitmovinAnalyticsInteractor> bitmovinAnalyticsInteractorProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<PlayResumeUseCase> playResumeUseCaseProvider) {
    return new PlayerSwitcherImpl_MembersInjector(deviceInfoProvider, configurationProvider, noConnectionRepoProvider, networkInspectorProvider, commonDictionaryRepoProvider, videoPlayerAnalyticsInteractorProvider, bitmovinAnalyticsInteractorProvider, sessionRepositoryProvider, playResumeUseCaseProvider);
  }

  @Override
  public void injectMembers(PlayerSwitcherImpl instance) {
    // Each provider is queried once per call, in this fixed order. If one get throws, the fields
    // earlier in the sequence are already set and the later ones keep whatever they held before.
    injectDeviceInfo(instance, deviceInfoProvider.get());
    injectConfiguration(instance, configurationProvider.get());
    injectNoConnectionRepo(instance, noConnectionRepoProvider.get());
    injectNetworkInspector(instance, networkInspectorProvider.get());
    injectCommonDictionaryRepo(instance, commonDictionaryRepoProvider.get());
    injectVideoPlayerAnalyticsInteractor(instance, videoPlayerAnalyticsInteractorProvider.get());
    injectBitmovinAnalyticsInteractor(instance, bitmovinAnalyticsInteractorProvider.get());
    injectSessionRepository(instance, sessionRepositoryProvider.get());
    // The field is only written once this last step runs. Until injectMembers returns, any of the
    // nine fields may still hold its earlier value.
    injectPlayResumeUseCase(instance, playResumeUseCaseProvider.get());
  }

  /**
   * Each static setter writes one field and does no null check, so a null argument is stored as
   * is.
   */
  public static void injectDeviceInfo(PlayerSwitcherImpl instance, DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }

  public static void injectConfiguration(PlayerSwitcherImpl instance, Configuration configuration) {
    instance.configuration = configuration;
  }

  public static void injectNoConnectionRepo(PlayerSwitcherImpl instance,
      NoConnectionRepo noConnectionRepo) {
    instance.noConnectionRepo = noConnectionRepo;
  }

  public static void injectNetworkInspector(PlayerSwitcherImpl instance,
      NetworkInspector networkInspector) {
    instance.networkInspector = networkInspector;
  }

  public static void injectCommonDictionaryRepo(PlayerSwitcherImpl instance,
      CommonDictionaryRepo commonDictionaryRepo) {
    instance.commonDictionaryRepo = commonDictionaryRepo;
  }

  public static void injectVideoPlayerAnalyticsInteractor(PlayerSwitcherImpl instance,
      VideoPlayerAnalyticsInteractor videoPlayerAnalyticsInteractor) {
    instance.videoPlayerAnalyticsInteractor = videoPlayerAnalyticsInteractor;
  }

  public static void injectBitmovinAnalyticsInteractor(PlayerSwitcherImpl instance,
      BitmovinAnalyticsInteractor bitmovinAnalyticsInteractor) {
    instance.bitmovinAnalyticsInteractor = bitmovinAnalyticsInteractor;
  }

  public static void injectSessionRepository(PlayerSwitcherImpl instance,
      SessionRepository sessionRepository) {
    instance.sessionRepository = sessionRepository;
  }

  public static void injectPlayResumeUseCase(PlayerSwitcherImpl instance,
      PlayResumeUseCase playResumeUseCase) {
    instance.playResumeUseCase = playResumeUseCase;
  }
}
