/*
 * Sets the configuration field of an existing RailsNavigationPresenter from a provider, calling
 * the provider again on each injectMembers call.
 */
package com.zalnono.f1.ui.composer;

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
    // Writes the package-visible field directly, which works because this class and the presenter
    // share a package.
    instance.configuration = configuration;
  }
}
