/*
 * Fills the preferences field of an AppRatingDialogImpl that has already been created, instead of
 * passing the value through a constructor. injectMembers takes a value from the provider on each
 * call. The static injectPreferences lets a caller assign a value it has already resolved.
 */
package com.zalnono.f1.ui.dialog;

import com.zalnono.f1.repository.PreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppRatingDialogImpl_MembersInjector implements MembersInjector<AppRatingDialogImpl> {
  private final Provider<PreferencesManager> preferencesProvider;

  public AppRatingDialogImpl_MembersInjector(Provider<PreferencesManager> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<AppRatingDialogImpl> create(
      Provider<PreferencesManager> preferencesProvider) {
    return new AppRatingDialogImpl_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(AppRatingDialogImpl instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(AppRatingDialogImpl instance,
      PreferencesManager preferences) {
    // Writes the field directly, so the field must stay visible to this package. Making it private
    // would break this assignment.
    instance.preferences = preferences;
  }
}
