/*
 * Dagger factory that builds a new RailsNavigationViewModel on every get(), passing all five
 * dependencies through the constructor. Unlike the presenter's factory, it runs no members
 * injector afterward, because the configuration is a constructor argument here. create stores the
 * providers once, and newInstance is the static entry for callers that already hold the
 * dependencies.
 */
package com.zalnono.f1.ui.browse;

import com.zalnono.f1.BaseApplication;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.composer.ComposerUseCase;
import com.zalnono.f1.interactors.network.NetworkInspector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RailsNavigationViewModel_Factory implements Factory<RailsNavigationViewModel> {
  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<NetworkInspector> networkInspectorProvider;

  private final Provider<ComposerUseCase> composerUseCaseProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<BaseApplication> applicationProvider;

  /**
   * Provider order differs from the presenter factory: configuration comes before application,
   * matching the view model's constructor.
   */
  public RailsNavigationViewModel_Factory(
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<NetworkInspector> networkInspectorProvider,
      Provider<ComposerUseCase> composerUseCaseProvider,
      Provider<Configuration> configurationProvider,
      Provider<BaseApplication> applicationProvider) {
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.networkInspectorProvider = networkInspectorProvider;
    this.composerUseCaseProvider = composerUseCaseProvider;
    this.configurationProvider = configurationProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RailsNavigationViewModel get() {
    // Each provider is asked in constructor order on every call and nothing is cached, so two
    // calls give two view models unless the providers themselves return shared objects.
    return newInstance(authenticationUseCaseProvider.get(), networkInspectorProvider.get(), composerUseCaseProvider.get(), configurationProvider.get(), applicationProvider.get());
  }

  public static RailsNavigationViewModel_Factory create(
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<NetworkInspector> networkInspectorProvider,
      Provider<ComposerUseCase> composerUseCaseProvider,
      Provider<Configuration> configurationProvider,
      Provider<BaseApplication> applicationProvider) {
    return new RailsNavigationViewModel_Factory(authenticationUseCaseProvider, networkInspectorProvider, composerUseCaseProvider, configurationProvider, applicationProvider);
  }

  public static RailsNavigationViewModel newInstance(
      AuthenticationUseCase authenticationUseCase, NetworkInspector networkInspector,
      ComposerUseCase composerUseCase, Configuration configuration, BaseApplication application) {
    return new RailsNavigationViewModel(authenticationUseCase, networkInspector, composerUseCase, configuration, application);
  }
}
