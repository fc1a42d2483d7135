/*
 * Supplies PlayerFactoryImpl objects by resolving four providers, for the application,
 * configuration, a consent feature toggle and authentication, and passing the results to the
 * constructor. Each get() resolves all four and goes through newInstance, which uses new, so each
 * call yields a separate PlayerFactoryImpl.
 */
package com.zalnono.f1.ui.player;

import com.zalnono.f1.BaseApplication;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.userconsent.ConsentRelatedFeatureToggle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PlayerFactoryImpl_Factory implements Factory<PlayerFactoryImpl> {
  /**
   * The application arrives through a provider typed to BaseApplication, so a binding for that
   * exact type must exist.
   */
  private final Provider<BaseApplication> applicationProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<ConsentRelatedFeatureToggle> featureToggleProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private PlayerFactoryImpl_Factory(Provider<BaseApplication> applicationProvider,
      Provider<Configuration> configurationProvider,
      Provider<ConsentRelatedFeatureToggle> featureToggleProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.configurationProvider = configurationProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
  }

  @Override
  public PlayerFactoryImpl get() {
    // Arguments are resolved left to right; an exception from any get() means no PlayerFactoryImpl
    // is built.
    return newInstance(applicationProvider.get(), configurationProvider.get(), featureToggleProvider.get(), authenticationUseCaseProvider.get());
  }

  public static PlayerFactoryImpl_Factory create(Provider<BaseApplication> applicationProvider,
      Provider<Configuration> configurationProvider,
      Provider<ConsentRelatedFeatureToggle> featureToggleProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider) {
    return new PlayerFactoryImpl_Factory(applicationProvider, configurationProvider, featureToggleProvider, authenticationUseCaseProvider);
  }

  /**
   * Lets callers build a PlayerFactoryImpl directly from ready values, with no providers involved.
   */
  public static PlayerFactoryImpl newInstance(BaseApplication application,
      Configuration configuration, ConsentRelatedFeatureToggle featureToggle,
      AuthenticationUseCase authenticationUseCase) {
    return new PlayerFactoryImpl(application, configuration, featureToggle, authenticationUseCase);
  }
}
