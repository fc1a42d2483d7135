/*
 * Produces AnalyticsSender instances by collecting the eight dependencies of
 * AnalyticsModule.providesAnalytics from their providers and calling that method on the stored
 * module. The factory is created through create, and get performs the lookup and construction. The
 * static proxy does the same work from values already in hand and turns a null result into an
 * exception. No value is cached here; each get yields a new AnalyticsSenderImpl, because the
 * module method constructs one every time.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.DeviceInfo;
import com.zalnono.f1.analytics.AnalyticsSender;
import com.zalnono.f1.analytics.interactors.NewRelicSessionAttributesInteractor;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.interactors.language.LanguageInfoProvider;
import com.zalnono.f1.interactors.userconsent.ConsentRelatedFeatureToggle;
import com.zalnono.f1.repository.SessionRepository;
import com.facebook.appevents.AppEventsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AnalyticsModule_ProvidesAnalyticsFactory implements Factory<AnalyticsSender> {
  /**
   * Module instance that contributes its own FirebaseAnalytics field, the one dependency not
   * passed through a provider.
   */
  private final AnalyticsModule module;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<AppEventsLogger> appEventsLoggerProvider;

  /**
   * A plain String provider; the ApplicationVersion qualifier is not visible here. The caller of
   * create decides which String binding feeds it, and a wrong one would still compile.
   */
  private final Provider<String> appVersionProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<ConsentRelatedFeatureToggle> consentRelatedFeatureToggleProvider;

  /**
   * Despite its name, this field holds a Provider of LanguageInfoProvider, not a
   * LanguageInfoProvider itself.
   */
  private final Provider<LanguageInfoProvider> languageInfoProvider;

  private final Provider<NewRelicSessionAttributesInteractor> newRelicSessionAttributesInteractorProvider;

  private AnalyticsModule_ProvidesAnalyticsFactory(AnalyticsModule module,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<AppEventsLogger> appEventsLoggerProvider,
      Provider<String> appVersionProvider, Provider<Configuration> configurationProvider,
      Provider<ConsentRelatedFeatureToggle> consentRelatedFeatureToggleProvider,
      Provider<LanguageInfoProvider> languageInfoProvider,
      Provider<NewRelicSessionAttributesInteractor> newRelicSessionAttributesInteractorProvider) {
    this.module = module;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.appEventsLoggerProvider = appEventsLoggerProvider;
    this.appVersionProvider = appVersionProvider;
    this.configurationProvider = configurationProvider;
    this.consentRelatedFeatureToggleProvider = consentRelatedFeatureToggleProvider;
    this.languageInfoProvider = languageInfoProvider;
    this.newRelicSessionAttributesInteractorProvider = newRelicSessionAttributesInteractorProvider;
  }

  @Override
  public AnalyticsSender get() {
    // Calls each provider once, left to right in the module method's parameter order, then builds
    // the sender. Any scoping that makes the sender a single shared instance has to come from
    // outside this class.
    return providesAnalytics(module, sessionRepositoryProvider.get(), deviceInfoProvider.get(), appEventsLoggerProvider.get(), appVersionProvider.get(), configurationProvider.get(), consentRelatedFeatureToggleProvider.get(), languageInfoProvider.get(), newRelicSessionAttributesInteractorProvider.get());
  }

  public static AnalyticsModule_ProvidesAnalyticsFactory create(AnalyticsModule module,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<AppEventsLogger> appEventsLoggerProvider,
      Provider<String> appVersionProvider, Provider<Configuration> configurationProvider,
      Provider<ConsentRelatedFeatureToggle> consentRelatedFeatureToggleProvider,
      Provider<LanguageInfoProvider> languageInfoProvider,
      Provider<NewRelicSessionAttributesInteractor> newRelicSessionAttributesInteractorProvider) {
    // The only way to obtain the factory, since the constructor is private. The providers are
    // stored unchecked.
    return new AnalyticsModule_ProvidesAnalyticsFactory(module, sessionRepositoryProvider, deviceInfoProvider, appEventsLoggerProvider, appVersionProvider, configurationProvider, consentRelatedFeatureToggleProvider, languageInfoProvider, newRelicSessionAttributesInteractorProvider);
  }

  /**
   * Proxies {@link AnalyticsModule#providesAnalytics(SessionRepository, DeviceInfo, AppEventsLogger, String, Configuration, ConsentRelatedFeatureToggle, LanguageInfoProvider, NewRelicSessionAttributesInteractor)}.
   */
  public static AnalyticsSender providesAnalytics(AnalyticsModule instance,
      SessionRepository sessionRepository, DeviceInfo deviceInfo, AppEventsLogger appEventsLogger,
      String appVersion, Configuration configuration,
      ConsentRelatedFeatureToggle consentRelatedFeatureToggle,
      LanguageInfoProvider languageInfoProvider,
      NewRelicSessionAttributesInteractor newRelicSessionAttributesInteractor) {
    // checkNotNullFromProvides raises a NullPointerException if providesAnalytics ever returns
    // null, so a null sender never reaches the interactors that depend on it.
    return Preconditions.checkNotNullFromProvides(instance.providesAnalytics(sessionRepository, deviceInfo, appEventsLogger, appVersion, configuration, consentRelatedFeatureToggle, languageInfoProvider, newRelicSessionAttributesInteractor));
  }
}
