/*
 * Lets Dagger build the DeepLinkUseCase through AppModule.providesDetailsDeepLinkUseCase. It holds
 * four providers: entitlement use case, composer use case, video player analytics interactor and
 * next-best-action use case. get resolves all four and forwards them to a static helper. The
 * helper calls the module, which constructs DeepLinkUseCaseImpl from them, and rejects a null
 * result. All four are resolved on every call, even when a cached use case would do.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.analytics.interactors.video.VideoPlayerAnalyticsInteractor;
import com.zalnono.f1.interactors.composer.ComposerUseCase;
import com.zalnono.f1.interactors.deepLink.DeepLinkUseCase;
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase;
import com.zalnono.f1.interactors.entitlement.NextBestActionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesDetailsDeepLinkUseCaseFactory implements Factory<DeepLinkUseCase> {
  private final AppModule module;

  private final Provider<EntitlementUseCase> entitlementUseCaseProvider;

  private final Provider<ComposerUseCase> composerUseCaseProvider;

  /**
   * This dependency is supplied by AnalyticsModule's video player factory, which ties the
   * deep-link use case to the analytics bindings.
   */
  private final Provider<VideoPlayerAnalyticsInteractor> videoPlayerAnalyticsInteractorProvider;

  private final Provider<NextBestActionUseCase> nextBestActionUseCaseProvider;

  private AppModule_ProvidesDetailsDeepLinkUseCaseFactory(AppModule module,
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<ComposerUseCase> composerUseCaseProvider,
      Provider<VideoPlayerAnalyticsInteractor> videoPlayerAnalyticsInteractorProvider,
      Provider<NextBestActionUseCase> nextBestActionUseCaseProvider) {
    this.module = module;
    this.entitlementUseCaseProvider = entitlementUseCaseProvider;
    this.composerUseCaseProvider = composerUseCaseProvider;
    this.videoPlayerAnalyticsInteractorProvider = videoPlayerAnalyticsInteractorProvider;
    this.nextBestActionUseCaseProvider = nextBestActionUseCaseProvider;
  }

  @Override
  public DeepLinkUseCase get() {
    // The four provider calls run left to right: entitlement, composer, video analytics, then next
    // best action. Building this use case therefore builds, or fetches, those dependencies in that
    // order. No result is stored, so a second call builds another use case.
    return providesDetailsDeepLinkUseCase(module, entitlementUseCaseProvider.get(), composerUseCaseProvider.get(), videoPlayerAnalyticsInteractorProvider.get(), nextBestActionUseCaseProvider.get());
  }

  /**
   * The providers are stored without being invoked. Nothing is resolved until get runs.
   */
  public static AppModule_ProvidesDetailsDeepLinkUseCaseFactory create(AppModule module,
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<ComposerUseCase> composerUseCaseProvider,
      Provider<VideoPlayerAnalyticsInteractor> videoPlayerAnalyticsInteractorProvider,
      Provider<NextBestActionUseCase> nextBestActionUseCaseProvider) {
    return new AppModule_ProvidesDetailsDeepLinkUseCaseFactory(module, entitlementUseCaseProvider, composerUseCaseProvider, videoPlayerAnalyticsInteractorProvider, nextBestActionUseCaseProvider);
  }

  public static DeepLinkUseCase providesDetailsDeepLinkUseCase(AppModule instance,
      EntitlementUseCase entitlementUseCase, ComposerUseCase composerUseCase,
      VideoPlayerAnalyticsInteractor videoPlayerAnalyticsInteractor,
      NextBestActionUseCase nextBestActionUseCase) {
    // The argument order must match the module method's parameters. Swapping two arguments of
    // different types would not compile, and a null return raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesDetailsDeepLinkUseCase(entitlementUseCase, composerUseCase, videoPlayerAnalyticsInteractor, nextBestActionUseCase));
  }
}
