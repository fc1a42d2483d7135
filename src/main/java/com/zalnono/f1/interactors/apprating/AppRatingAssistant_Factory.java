/*
 * Builds AppRatingAssistant instances for Dagger from four providers: configuration, the rating
 * behaviour factory, preferences and the authentication use case. get() resolves all four and
 * hands them to newInstance, which calls the constructor directly. create() is the only way to
 * obtain the factory, because its constructor is private.
 */
package com.zalnono.f1.interactors.apprating;

import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.repository.PreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppRatingAssistant_Factory implements Factory<AppRatingAssistant> {
  private final Provider<Configuration> configurationProvider;

  private final Provider<AppRatingBehaviourFactory> behaviourFactoryProvider;

  private final Provider<PreferencesManager> preferencesProvider;

  private final Provider<AuthenticationUseCase> authenticationProvider;

  private AppRatingAssistant_Factory(Provider<Configuration> configurationProvider,
      Provider<AppRatingBehaviourFactory> behaviourFactoryProvider,
      Provider<PreferencesManager> preferencesProvider,
      Provider<AuthenticationUseCase> authenticationProvider) {
    this.configurationProvider = configurationProvider;
    this.behaviourFactoryProvider = behaviourFactoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.authenticationProvider = authenticationProvider;
  }

  @Override
  public AppRatingAssistant get() {
    // Each call resolves the providers again and constructs a new AppRatingAssistant. Arguments
    // are fetched left to right, so a failing configuration provider stops the other three from
    // being called.
    return newInstance(configurationProvider.get(), behaviourFactoryProvider.get(), preferencesProvider.get(), authenticationProvider.get());
  }

  public static AppRatingAssistant_Factory create(Provider<Configuration> configurationProvider,
      Provider<AppRatingBehaviourFactory> behaviourFactoryProvider,
      Provider<PreferencesManager> preferencesProvider,
      Provider<AuthenticationUseCase> authenticationProvider) {
    return new AppRatingAssistant_Factory(configurationProvider, behaviourFactoryProvider, preferencesProvider, authenticationProvider);
  }

  /**
   * Lets a caller that already holds the four dependencies build the assistant without any
   * providers.
   */
  public static AppRatingAssistant newInstance(Configuration configuration,
      AppRatingBehaviourFactory behaviourFactory, PreferencesManager preferences,
      AuthenticationUseCase authentication) {
    return new AppRatingAssistant(configuration, behaviourFactory, preferences, authentication);
  }
}
