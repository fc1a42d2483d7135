/*
 * Builds ComposerUseCaseImpl objects for Dagger from fifteen providers held by one factory
 * instance. create() stores the providers, and get() asks each provider for a value at call time.
 * get() then hands all fifteen values to newInstance(), which calls the ComposerUseCaseImpl
 * constructor directly. Because lookup happens in get() rather than in create(), no provider is
 * touched until an object is requested. Whether repeated get() calls share dependencies depends on
 * how each provider was bound. newInstance() can also be called on its own with dependencies that
 * are already built.
 */
package com.zalnono.f1.interactors.composer;

import com.zalnono.f1.DeviceInfo;
import com.zalnono.f1.analytics.interactors.ApiSourceAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.UpNextAnalyticsInteractor;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.composer.videodetails.VideoDetailsRepo;
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase;
import com.zalnono.f1.interactors.language.LanguageInfoProvider;
import com.zalnono.f1.interactors.location.LocationUseCase;
import com.zalnono.f1.net.api.Headers;
import com.zalnono.f1.net.api.PageComposerService;
import com.zalnono.f1.net.api.PlayService;
import com.zalnono.f1.net.model.RequestFactory;
import com.zalnono.f1.repository.DiagnosticsPreferencesManager;
import com.zalnono.f1.repository.PreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * The only state is the final providers, so one instance can serve any number of get() calls, and
 * each call yields a new ComposerUseCaseImpl because newInstance() always uses new.
 */
public final class ComposerUseCaseImpl_Factory implements Factory<ComposerUseCaseImpl> {
  /**
   * Every provider field is final and set once in the constructor, and the field order mirrors the
   * parameter order of create(), get() and newInstance(), which keeps the three call sites easy to
   * check against each other.
   */
  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<LanguageInfoProvider> languageInfoProvider;

  private final Provider<RequestFactory> requestFactoryProvider;

  private final Provider<PageComposerService> pageComposerServiceProvider;

  private final Provider<PlayService> playServiceProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<EntitlementUseCase> entitlementUseCaseProvider;

  private final Provider<LocationUseCase> locationUseCaseProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<ApiSourceAnalyticsInteractor> apiSourceAnalyticsInteractorProvider;

  /**
   * The header builder comes through a provider like the other dependencies, so whether each
   * ComposerUseCaseImpl gets its own builder or a shared one is decided by that provider's
   * binding, not here.
   */
  private final Provider<Headers.Builder> headersBuilderProvider;

  private final Provider<UpNextAnalyticsInteractor> upNextAnalyticsInteractorProvider;

  /**
   * VideoDetailsRepo has its own factory with seven further dependencies, so resolving this
   * provider can build a whole chain of objects before ComposerUseCaseImpl is constructed.
   */
  private final Provider<VideoDetailsRepo> videoDetailsRepoProvider;

  private final Provider<DiagnosticsPreferencesManager> diagnosticPreferencesProvider;

  /**
   * Private, so instances come only from create(); providers are stored without null checks, so a
   * null provider fails with a NullPointerException only when get() reaches it.
   */
  private ComposerUseCaseImpl_Factory(Provider<DeviceInfo> deviceInfoProvider,
      Provider<LanguageInfoProvider> languageInfoProvider,
      Provider<RequestFactory> requestFactoryProvider,
      Provider<PageComposerService> pageComposerServiceProvider,
      Provider<PlayService> playServiceProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<LocationUseCase> locationUseCaseProvider, Provider<Configuration> configurationProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ApiSourceAnalyticsInteractor> apiSourceAnalyticsInteractorProvider,
      Provider<Headers.Builder> headersBuilderProvider,
      Provider<UpNextAnalyticsInteractor> upNextAnalyticsInteractorProvider,
      Provider<VideoDetailsRepo> videoDetailsRepoProvider,
      Provider<DiagnosticsPreferencesManager> diagnosticPreferencesProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
    this.languageInfoProvider = languageInfoProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.pageComposerServiceProvider = pageComposerServiceProvider;
    this.playServiceProvider = playServiceProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.entitlementUseCaseProvider = entitlementUseCaseProvider;
    this.locationUseCaseProvider = locationUseCaseProvider;
    this.configurationProvider = configurationProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.apiSourceAnalyticsInteractorProvider = apiSourceAnalyticsInteractorProvider;
    this.headersBuilderProvider = headersBuilderProvider;
    this.upNextAnalyticsInteractorProvider = upNextAnalyticsInteractorProvider;
    this.videoDetailsRepoProvider = videoDetailsRepoProvider;
    this.diagnosticPreferencesProvider = diagnosticPreferencesProvider;
  }

  @Override
  public ComposerUseCaseImpl get() {
    // Providers are resolved left to right in argument order. If any of them throws, construction
    // stops and no ComposerUseCaseImpl is returned.
    return newInstance(deviceInfoProvider.get(), languageInfoProvider.get(), requestFactoryProvider.get(), pageComposerServiceProvider.get(), playServiceProvider.get(), authenticationUseCaseProvider.get(), entitlementUseCaseProvider.get(), locationUseCaseProvider.get(), configurationProvider.get(), preferencesManagerProvider.get(), apiSourceAnalyticsInteractorProvider.get(), headersBuilderProvider.get(), upNextAnalyticsInteractorProvider.get(), videoDetailsRepoProvider.get(), diagnosticPreferencesProvider.get());
  }

  /**
   * This is the only way to obtain the factory, since the constructor is private, and it wraps the
   * given providers without resolving any of them.
   */
  public static ComposerUseCaseImpl_Factory create(Provider<DeviceInfo> deviceInfoProvider,
      Provider<LanguageInfoProvider> languageInfoProvider,
      Provider<RequestFactory> requestFactoryProvider,
      Provider<PageComposerService> pageComposerServiceProvider,
      Provider<PlayService> playServiceProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<LocationUseCase> locationUseCaseProvider,
      Provider<Configuration> configurationProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ApiSourceAnalyticsInteractor> apiSourceAnalyticsInteractorProvider,
      Provider<Headers.Builder> headersBuilderProvider,
      Provider<UpNextAnalyticsInteractor> upNextAnalyticsInteractorProvider,
      Provider<VideoDetailsRepo> videoDetailsRepoProvider,
      Provider<DiagnosticsPreferencesManager> diagnosticPreferencesProvider) {
    return new ComposerUseCaseImpl_Factory(deviceInfoProvider, languageInfoProvider, requestFactoryProvider, pageComposerServiceProvider, playServiceProvider, authenticationUseCaseProvider, entitlementUseCaseProvider, locationUseCaseProvider, configurationProvider, preferencesManagerProvider, apiSourceAnalyticsInteractorProvider, headersBuilderProvider, upNextAnalyticsInteractorProvider, videoDetailsRepoProvider, diagnosticPreferencesProvider);
  }

  /**
   * Bypasses providers entirely and returns a new ComposerUseCaseImpl on each call. Arguments are
   * passed positionally, so the parameter order here must stay aligned with the
   * ComposerUseCaseImpl constructor.
   */
  public static ComposerUseCaseImpl newInstance(DeviceInfo deviceInfo,
      LanguageInfoProvider languageInfoProvider, RequestFactory requestFactory,
      PageComposerService pageComposerService, PlayService playService,
      AuthenticationUseCase authenticationUseCase, EntitlementUseCase entitlementUseCase,
      LocationUseCase locationUseCase, Configuration configuration,
      PreferencesManager preferencesManager, ApiSourceAnalyticsInteractor apiSourceAnalyticsInteractor,
      Headers.Builder headersBuilder, UpNextAnalyticsInteractor upNextAnalyticsInteractor,
      VideoDetailsRepo videoDetailsRepo, DiagnosticsPreferencesManager diagnosticPreferences) {
    return new ComposerUseCaseImpl(deviceInfo, languageInfoProvider, requestFactory, pageComposerService, playService, authenticationUseCase, entitlementUseCase, locationUseCase, configuration, preferencesManager, apiSourceAnalyticsInteractor, headersBuilder, upNextAnalyticsInteractor, videoDetailsRepo, diagnosticPreferences);
  }
}
