/*
 * Provides SubscriptionSourceUseCase to Dagger's graph from five providers: configuration, a
 * headers builder, the products service, a quick-cancel analytics logger and language info. The
 * constructor is private, so the factory is built through create. get resolves every provider on
 * each call and passes the values to newInstance, which invokes the use case constructor with them
 * in the same order.
 */
package com.zalnono.f1.interactors.subscription;

import com.zalnono.f1.analytics.interactors.QuickCancelAnalyticsLogger;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.interactors.language.LanguageInfoProvider;
import com.zalnono.f1.net.api.Headers;
import com.zalnono.f1.net.api.ProductsService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SubscriptionSourceUseCase_Factory implements Factory<SubscriptionSourceUseCase> {
  private final Provider<Configuration> configurationProvider;

  /**
   * This provider yields the nested Headers.Builder type, not Headers itself. Whether each get
   * returns a fresh builder depends on how it is bound.
   */
  private final Provider<Headers.Builder> headersBuilderProvider;

  private final Provider<ProductsService> productsServiceProvider;

  private final Provider<QuickCancelAnalyticsLogger> analyticsLoggerProvider;

  private final Provider<LanguageInfoProvider> languageInfoProvider;

  private SubscriptionSourceUseCase_Factory(Provider<Configuration> configurationProvider,
      Provider<Headers.Builder> headersBuilderProvider,
      Provider<ProductsService> productsServiceProvider,
      Provider<QuickCancelAnalyticsLogger> analyticsLoggerProvider,
      Provider<LanguageInfoProvider> languageInfoProvider) {
    this.configurationProvider = configurationProvider;
    this.headersBuilderProvider = headersBuilderProvider;
    this.productsServiceProvider = productsServiceProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.languageInfoProvider = languageInfoProvider;
  }

  @Override
  public SubscriptionSourceUseCase get() {
    // Nothing is cached here, so each call builds a new SubscriptionSourceUseCase. Any sharing
    // comes from how the binding is scoped, not from this factory.
    return newInstance(configurationProvider.get(), headersBuilderProvider.get(), productsServiceProvider.get(), analyticsLoggerProvider.get(), languageInfoProvider.get());
  }

  public static SubscriptionSourceUseCase_Factory create(
      Provider<Configuration> configurationProvider,
      Provider<Headers.Builder> headersBuilderProvider,
      Provider<ProductsService> productsServiceProvider,
      Provider<QuickCancelAnalyticsLogger> analyticsLoggerProvider,
      Provider<LanguageInfoProvider> languageInfoProvider) {
    return new SubscriptionSourceUseCase_Factory(configurationProvider, headersBuilderProvider, productsServiceProvider, analyticsLoggerProvider, languageInfoProvider);
  }

  public static SubscriptionSourceUseCase newInstance(Configuration configuration,
      Headers.Builder headersBuilder, ProductsService productsService,
      QuickCancelAnalyticsLogger analyticsLogger, LanguageInfoProvider languageInfoProvider) {
    // Lets code that already holds all five dependencies build the use case directly, without
    // going through providers.
    return new SubscriptionSourceUseCase(configuration, headersBuilder, productsService, analyticsLogger, languageInfoProvider);
  }
}
