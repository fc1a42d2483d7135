/*
 * Supplies DeepLinkUseCaseImpl objects to the dependency graph from four providers, one per
 * constructor argument. create builds the factory once around the providers. Each call to get
 * pulls a value from every provider and hands them to newInstance, which calls the constructor.
 * Nothing is cached here, so every get returns a new DeepLinkUseCaseImpl; whether its four
 * dependencies are shared depends on the providers passed in.
 */
package com.zalnono.f1.interactors.deepLink;

import com.zalnono.f1.analytics.interactors.video.VideoPlayerAnalyticsInteractor;
import com.zalnono.f1.interactors.composer.ComposerUseCase;
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase;
import com.zalnono.f1.interactors.entitlement.NextBestActionUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeepLinkUseCaseImpl_Factory implements Factory<DeepLinkUseCaseImpl> {
  private final Provider<EntitlementUseCase> entitlementUseCaseProvider;

  private final Provider<ComposerUseCase> composerUseCaseProvider;

  private final Provider<VideoPlayerAnalyticsInteractor> videoPlayerAnalyticsInteractorProvider;

  private final Provider<NextBestActionUseCase> nextBestActionProvider;

  /**
   * Private so that instances come only from create; it just keeps the four providers unresolved
   * for later get calls.
   */
  private DeepLinkUseCaseImpl_Factory(
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<ComposerUseCase> composerUseCaseProvider,
      Provider<VideoPlayerAnalyticsInteractor> videoPlayerAnalyticsInteractorProvider,
      Provider<NextBestActionUseCase> nextBestActionProvider) {
    this.entitlementUseCaseProvider = entitlementUseCaseProvider;
    this.composerUseCaseProvider = composerUseCaseProvider;
    this.videoPlayerAnalyticsInteractorProvider = videoPlayerAnalyticsInteractorProvider;
    this.nextBestActionProvider = nextBestActionProvider;
  }

  /**
   * Resolves the providers in constructor order (entitlement, composer, video player analytics,
   * next best action) at each call rather than when the factory is made.
   */
  @Override
  public DeepLinkUseCaseImpl get() {
    return newInstance(entitlementUseCaseProvider.get(), composerUseCaseProvider.get(), videoPlayerAnalyticsInteractorProvider.get(), nextBestActionProvider.get());
  }

  /**
   * Static entry point for building the factory; the providers are passed on positionally, so they
   * must keep the constructor's parameter order.
   */
  public static DeepLinkUseCaseImpl_Factory create(
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<ComposerUseCase> composerUseCaseProvider,
      Provider<VideoPlayerAnalyticsInteractor> videoPlayerAnalyticsInteractorProvider,
      Provider<NextBestActionUseCase> nextBestActionProvider) {
    return new DeepLinkUseCaseImpl_Factory(entitlementUseCaseProvider, composerUseCaseProvider, videoPlayerAnalyticsInteractorProvider, nextBestActionProvider);
  }

  /**
   * Calls the constructor directly with ready values, so callers that already hold the four
   * dependencies can skip the providers.
   */
  public static DeepLinkUseCaseImpl newInstance(EntitlementUseCase entitlementUseCase,
      ComposerUseCase composerUseCase, VideoPlayerAnalyticsInteractor videoPlayerAnalyticsInteractor,
      NextBestActionUseCase nextBestActionUseCase) {
    return new DeepLinkUseCaseImpl(entitlementUseCase, composerUseCase, videoPlayerAnalyticsInteractor, nextBestActionUseCase);
  }
}
