/*
 * Supplies CommonTmNewRelicAnalytics objects to Dagger. create stores four providers, and each get
 * call reads one value from every provider and passes them to newInstance, which calls the
 * analytics constructor. The factory keeps no built object, so whether callers share an instance
 * or its dependencies depends on the providers and not on this class.
 */
package com.zalnono.f1.analytics.interactors.video;

import com.zalnono.f1.analytics.interactors.NewRelicSessionAttributesInteractor;
import com.zalnono.f1.interactors.composer.videodetails.CurrentPlayerSteeringUrl;
import com.zalnono.f1.interactors.language.LanguageInfoProvider;
import com.zalnono.f1.interactors.playback.PlaybackUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CommonTmNewRelicAnalytics_Factory implements Factory<CommonTmNewRelicAnalytics> {
  private final Provider<NewRelicSessionAttributesInteractor> newRelicSessionAttributesProvider;

  private final Provider<PlaybackUseCase> playbackUseCaseProvider;

  private final Provider<CurrentPlayerSteeringUrl> currentSteeringUrlProvider;

  private final Provider<LanguageInfoProvider> languageProvider;

  /**
   * Private so that create is the only way to build a factory. The providers are stored as given
   * and are not read until get runs.
   */
  private CommonTmNewRelicAnalytics_Factory(Provider<NewRelicSessionAttributesInteractor> newRelicSessionAttributesProvider, Provider<PlaybackUseCase> playbackUseCaseProvider, Provider<CurrentPlayerSteeringUrl> currentSteeringUrlProvider, Provider<LanguageInfoProvider> languageProvider) {
    this.newRelicSessionAttributesProvider = newRelicSessionAttributesProvider;
    this.playbackUseCaseProvider = playbackUseCaseProvider;
    this.currentSteeringUrlProvider = currentSteeringUrlProvider;
    this.languageProvider = languageProvider;
  }

  @Override
  public CommonTmNewRelicAnalytics get() {
    // Providers are read left to right, in the constructor's parameter order. If one of them
    // throws, the later providers are never touched and no analytics object is created.
    return newInstance(newRelicSessionAttributesProvider.get(), playbackUseCaseProvider.get(), currentSteeringUrlProvider.get(), languageProvider.get());
  }

  public static CommonTmNewRelicAnalytics_Factory create(Provider<NewRelicSessionAttributesInteractor> newRelicSessionAttributesProvider, Provider<PlaybackUseCase> playbackUseCaseProvider, Provider<CurrentPlayerSteeringUrl> currentSteeringUrlProvider, Provider<LanguageInfoProvider> languageProvider) {
    return new CommonTmNewRelicAnalytics_Factory(newRelicSessionAttributesProvider, playbackUseCaseProvider, currentSteeringUrlProvider, languageProvider);
  }

  /**
   * Builds the object directly from values that are already resolved, skipping the providers. get
   * goes through this method, so both paths call the constructor the same way.
   */
  public static CommonTmNewRelicAnalytics newInstance(NewRelicSessionAttributesInteractor newRelicSessionAttributesInteractor, PlaybackUseCase playbackUseCase, CurrentPlayerSteeringUrl currentSteeringUrl, LanguageInfoProvider languageProvider) {
    return new CommonTmNewRelicAnalytics(newRelicSessionAttributesInteractor, playbackUseCase, currentSteeringUrl, languageProvider);
  }
}
