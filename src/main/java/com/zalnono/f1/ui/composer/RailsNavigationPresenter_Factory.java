/*
 * Builds RailsNavigationPresenter instances for dependency injection. get takes its four
 * constructor arguments from the providers, then sets configuration through the members injector,
 * so each call returns a new presenter with all its dependencies set. create wraps the providers
 * in a factory, and newInstance only runs the constructor.
 */
package com.zalnono.f1.ui.composer;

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
    // Order matters: configuration is set after construction, so the presenter's constructor runs
    // while configuration is still null.
    RailsNavigationPresenter instance = newInstance(authenticationUseCaseProvider.get(), networkInspectorProvider.get(), composerUseCaseProvider.get(), applicationProvider.get());
    RailsNavigationPresenter_MembersInjector.injectConfiguration(instance, configurationProvider.get());
    return instance;
  }

  /**
   * Builds a factory from the providers without calling any of them; nothing is resolved until
   * get.
   */
  public static RailsNavigationPresenter_Factory create(
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<NetworkInspector> networkInspectorProvider,
      Provider<ComposerUseCase> composerUseCaseProvider,
      Provider<BaseApplication> applicationProvider,
      Provider<Configuration> configurationProvider) {
    return new RailsNavigationPresenter_Factory(authenticationUseCaseProvider, networkInspectorProvider, composerUseCaseProvider, applicationProvider, configurationProvider);
  }

  /**
   * Runs only the constructor, so the returned presenter has a null configuration until
   * injectConfiguration is called on it.
   */
  public static RailsNavigationPresenter newInstance(AuthenticationUseCase auc,
      NetworkInspector ni, ComposerUseCase composerUseCase, BaseApplication app) {
    return new RailsNavigationPresenter(auc, ni, composerUseCase, app);
  }
}
