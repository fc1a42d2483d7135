/*
 * Builds SteeredPlayerRepo objects for Dagger from providers of a content service, a header
 * builder, diagnostics preferences and an analytics sender. create() keeps the four providers,
 * get() resolves them on each call, and newInstance() passes them to the SteeredPlayerRepo
 * constructor. VideoDetailsRepo_Factory requests a Provider<SteeredPlayerRepo>, so this sits
 * beneath the video details repository.
 */
package com.zalnono.f1.interactors.composer.videodetails;

import com.zalnono.f1.analytics.AnalyticsSender;
import com.zalnono.f1.net.api.ContentService;
import com.zalnono.f1.net.api.Headers;
import com.zalnono.f1.repository.DiagnosticsPreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SteeredPlayerRepo_Factory implements Factory<SteeredPlayerRepo> {
  private final Provider<ContentService> contentServiceProvider;

  private final Provider<Headers.Builder> headerBuilderProvider;

  private final Provider<DiagnosticsPreferencesManager> diagnosticsProvider;

  private final Provider<AnalyticsSender> analyticsSenderProvider;

  private SteeredPlayerRepo_Factory(Provider<ContentService> contentServiceProvider,
      Provider<Headers.Builder> headerBuilderProvider,
      Provider<DiagnosticsPreferencesManager> diagnosticsProvider,
      Provider<AnalyticsSender> analyticsSenderProvider) {
    this.contentServiceProvider = contentServiceProvider;
    this.headerBuilderProvider = headerBuilderProvider;
    this.diagnosticsProvider = diagnosticsProvider;
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  @Override
  public SteeredPlayerRepo get() {
    // Returns a new SteeredPlayerRepo on every call. The four providers are queried in argument
    // order, and an exception from any one reaches the caller.
    return newInstance(contentServiceProvider.get(), headerBuilderProvider.get(), diagnosticsProvider.get(), analyticsSenderProvider.get());
  }

  public static SteeredPlayerRepo_Factory create(Provider<ContentService> contentServiceProvider,
      Provider<Headers.Builder> headerBuilderProvider,
      Provider<DiagnosticsPreferencesManager> diagnosticsProvider,
      Provider<AnalyticsSender> analyticsSenderProvider) {
    return new SteeredPlayerRepo_Factory(contentServiceProvider, headerBuilderProvider, diagnosticsProvider, analyticsSenderProvider);
  }

  /**
   * Positional arguments must match the SteeredPlayerRepo constructor order.
   */
  public static SteeredPlayerRepo newInstance(ContentService contentService,
      Headers.Builder headerBuilder, DiagnosticsPreferencesManager diagnostics,
      AnalyticsSender analyticsSender) {
    return new SteeredPlayerRepo(contentService, headerBuilder, diagnostics, analyticsSender);
  }
}
