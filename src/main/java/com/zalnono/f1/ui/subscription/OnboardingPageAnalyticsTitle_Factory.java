/*
 * A Dagger factory for OnboardingPageAnalyticsTitle. Each get call reads a fresh Configuration
 * from the held provider and passes it to newInstance, so every call builds a new title object.
 * create only wraps the provider, and newInstance builds one directly from a Configuration the
 * caller already has.
 */
package com.zalnono.f1.ui.subscription;

import com.zalnono.f1.config.Configuration;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds the onboarding page title from the configuration.
 */
public final class OnboardingPageAnalyticsTitle_Factory implements Factory<OnboardingPageAnalyticsTitle> {
  private final Provider<Configuration> configurationProvider;

  private OnboardingPageAnalyticsTitle_Factory(Provider<Configuration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public OnboardingPageAnalyticsTitle get() {
    return newInstance(configurationProvider.get());
  }

  public static OnboardingPageAnalyticsTitle_Factory create(Provider<Configuration> configurationProvider) {
    return new OnboardingPageAnalyticsTitle_Factory(configurationProvider);
  }

  public static OnboardingPageAnalyticsTitle newInstance(Configuration configuration) {
    return new OnboardingPageAnalyticsTitle(configuration);
  }
}
