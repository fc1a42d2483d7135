/*
 * Dagger factory for RailsNavigationPresenter that combines constructor and field injection. get()
 * builds the presenter through newInstance with four dependencies, then sets the configuration
 * field through the members injector. Both steps are needed because the constructor does not take
 * the configuration. create stores the five providers once, and each get() asks every provider
 * again and returns a new presenter.
 */
package com.zalnono.f1.ui.browse;

import com.zalnono.f1.BaseApplication;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.composer.ComposerUseCase;
import com.zalnono.f1.interactors.network.NetworkInspector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RailsNavigationPresenter_Factory implements Factory<RailsNavigationPresenter> {
  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<NetworkInspector> networkInspectorProvider;

  private final Provider<ComposerUseCase> composerUseCaseProvider;

  private final Provider<BaseApplication> applicationProvider;

  private final Provider<Configuration> configurationProvider;

  public RailsNavigationPresenter_Factory(
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<NetworkInspector> networkInspectorProvider,
      Provider<ComposerUseCase> composerUseCaseProvider,
      Provider<BaseApplication> applicationProvider,
      Provider<Configuration> configurationProvider) {
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.networkInspectorProvider = networkInspectorProvider;
    this.composerUseCaseProvider = composerUseCaseProvider;
    this.applicationProvider = applicationProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public RailsNavigationPresenter get() {
    // The field can only be set once the instance exists, and the presenter reads configuration
    // only when clicks arrive, so it is in place before first use.
    RailsNavigationPresenter instance = newInstance(authenticationUseCaseProvider.get(), networkInspectorProvider.get(), composerUseCaseProvider.get(), applicationProvider.get());
    RailsNavigationPresenter_MembersInjector.injectConfiguration(instance, configurationProvider.get());
    return instance;
  }

  public static RailsNavigationPresenter_Factory create(
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<NetworkInspector> networkInspectorProvider,
      Provider<ComposerUseCase> composerUseCaseProvider,
      Provider<BaseApplication> applicationProvider,
      Provider<Configuration> configurationProvider) {
    return new RailsNavigationPresenter_Factory(authenticationUseCaseProvider, networkInspectorProvider, composerUseCaseProvider, applicationProvider, configurationProvider);
  }

  public static RailsNavigationPresenter newInstance(
      AuthenticationUseCase authenticationUseCase, NetworkInspector networkInspector,
      ComposerUseCase composerUseCase, BaseApplication application) {
    // Leaves configuration null; callers of this static path must inject it themselves, for
    // example with RailsNavigationPresenter_MembersInjector.injectConfiguration.
    return new RailsNavigationPresenter(authenticationUseCase, networkInspector, composerUseCase, application);
  }
}
