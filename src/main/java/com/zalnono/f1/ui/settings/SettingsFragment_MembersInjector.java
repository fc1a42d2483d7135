/*
 * Sets the viewModelFactory field of a constructed SettingsFragment from its one stored provider.
 * The provider is asked for a value on each injectMembers call.
 */
package com.zalnono.f1.ui.settings;

import com.zalnono.f1.di.viewmodel.MobileViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<MobileViewModelFactory> viewModelFactoryProvider;

  public SettingsFragment_MembersInjector(
      Provider<MobileViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<MobileViewModelFactory> viewModelFactoryProvider) {
    return new SettingsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // This is a plain assignment with no null check. The field must be visible from this package for
  // the direct write to compile.
  public static void injectViewModelFactory(SettingsFragment instance,
      MobileViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
