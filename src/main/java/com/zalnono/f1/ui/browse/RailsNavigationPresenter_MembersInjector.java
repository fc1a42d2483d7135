/*
 * Dagger members injector that sets the configuration field of an existing
 * RailsNavigationPresenter. The presenter's factory calls the static injectConfiguration right
 * after construction. injectMembers serves presenters created elsewhere and reads a fresh value
 * from the provider on each call.
 */
package com.zalnono.f1.ui.browse;

import com.zalnono.f1.config.Configuration;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RailsNavigationPresenter_MembersInjector implements MembersInjector<RailsNavigationPresenter> {
  private final Provider<Configuration> configurationProvider;

  public RailsNavigationPresenter_MembersInjector(Provider<Configuration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  public static MembersInjector<RailsNavigationPresenter> create(
      Provider<Configuration> configurationProvider) {
    return new RailsNavigationPresenter_MembersInjector(configurationProvider);
  }

  @Override
  public void injectMembers(RailsNavigationPresenter instance) {
    injectConfiguration(instance, configurationProvider.get());
  }

  public static void injectConfiguration(RailsNavigationPresenter instance,
      Configuration configuration) {
    instance.configuration = configuration;
  }
}
