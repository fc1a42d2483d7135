/*
 * Creates VideoDetailsRepo objects for Dagger from seven providers. Two of those providers supply
 * a DetailsRequestFactory and a SteeredPlayerRepo, whose factories live in this package. create()
 * stores the providers, get() resolves all of them on each request, and newInstance() hands them
 * to the VideoDetailsRepo constructor. ComposerUseCaseImpl_Factory asks for a
 * Provider<VideoDetailsRepo>, so building one composer use case can cascade through this factory
 * and then those two.
 */
package com.zalnono.f1.interactors.composer.videodetails;

import com.zalnono.f1.DeviceInfo;
import com.zalnono.f1.analytics.interactors.ApiSourceAnalyticsInteractor;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.net.api.ContentService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VideoDetailsRepo_Factory implements Factory<VideoDetailsRepo> {
  private final Provider<Configuration> configProvider;

  private final Provider<ApiSourceAnalyticsInteractor> apiSourceAnalyticsInteractorProvider;

  private final Provider<ContentService> contentServiceProvider;

  /**
   * This field holds the DetailsRequestFactory type, the same one DetailsRequestFactory_Factory
   * produces; only the field and parameter names say video details.
   */
  private final Provider<DetailsRequestFactory> videoDetailsRequestFactoryProvider;

  private final Provider<PersonalisationRequestFactory> personalisationRequestFactoryProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<SteeredPlayerRepo> steeredPlayerRepoProvider;

  /**
   * Private, so instances come only from create(). No provider is resolved or null-checked here,
   * so problems surface on the first get().
   */
  private VideoDetailsRepo_Factory(Provider<Configuration> configProvider,
      Provider<ApiSourceAnalyticsInteractor> apiSourceAnalyticsInteractorProvider,
      Provider<ContentService> contentServiceProvider,
      Provider<DetailsRequestFactory> videoDetailsRequestFactoryProvider,
      Provider<PersonalisationRequestFactory> personalisationRequestFactoryProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<SteeredPlayerRepo> steeredPlayerRepoProvider) {
    this.configProvider = configProvider;
    this.apiSourceAnalyticsInteractorProvider = apiSourceAnalyticsInteractorProvider;
    this.contentServiceProvider = contentServiceProvider;
    this.videoDetailsRequestFactoryProvider = videoDetailsRequestFactoryProvider;
    this.personalisationRequestFactoryProvider = personalisationRequestFactoryProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.steeredPlayerRepoProvider = steeredPlayerRepoProvider;
  }

  @Override
  public VideoDetailsRepo get() {
    // Each call resolves the seven providers left to right and returns a new VideoDetailsRepo.
    // Resolving the request factory and steered player repo providers may itself build their
    // dependencies.
    return newInstance(configProvider.get(), apiSourceAnalyticsInteractorProvider.get(), contentServiceProvider.get(), videoDetailsRequestFactoryProvider.get(), personalisationRequestFactoryProvider.get(), deviceInfoProvider.get(), steeredPlayerRepoProvider.get());
  }

  public static VideoDetailsRepo_Factory create(Provider<Configuration> configProvider,
      Provider<ApiSourceAnalyticsInteractor> apiSourceAnalyticsInteractorProvider,
      Provider<ContentService> contentServiceProvider,
      Provider<DetailsRequestFactory> videoDetailsRequestFactoryProvider,
      Provider<PersonalisationRequestFactory> personalisationRequestFactoryProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<SteeredPlayerRepo> steeredPlayerRepoProvider) {
    return new VideoDetailsRepo_Factory(configProvider, apiSourceAnalyticsInteractorProvider, contentServiceProvider, videoDetailsRequestFactoryProvider, personalisationRequestFactoryProvider, deviceInfoProvider, steeredPlayerRepoProvider);
  }

  /**
   * Builds the repository directly from ready objects. The argument order must stay aligned with
   * the VideoDetailsRepo constructor, since values are passed by position.
   */
  public static VideoDetailsRepo newInstance(Configuration config,
      ApiSourceAnalyticsInteractor apiSourceAnalyticsInteractor, ContentService contentService,
      DetailsRequestFactory videoDetailsRequestFactory,
      PersonalisationRequestFactory personalisationRequestFactory, DeviceInfo deviceInfo,
      SteeredPlayerRepo steeredPlayerRepo) {
    return new VideoDetailsRepo(config, apiSourceAnalyticsInteractor, contentService, videoDetailsRequestFactory, personalisationRequestFactory, deviceInfo, steeredPlayerRepo);
  }
}
