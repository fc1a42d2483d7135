/*
 * Supplies a NotificationSettingsRepo by passing a NotificationPreferencesManager to
 * AppModule.providesNotificationSettingsRepo. The preferences manager is fetched from
 * prefsProvider on every get(). The module's result goes through checkNotNullFromProvides, which
 * throws a NullPointerException on null.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.interactors.notifications.NotificationSettingsRepo;
import com.zalnono.f1.repository.NotificationPreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesNotificationSettingsRepoFactory implements Factory<NotificationSettingsRepo> {
  private final AppModule module;

  private final Provider<NotificationPreferencesManager> prefsProvider;

  private AppModule_ProvidesNotificationSettingsRepoFactory(AppModule module,
      Provider<NotificationPreferencesManager> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public NotificationSettingsRepo get() {
    // The factory stores no repo, so two get() calls run the module method twice and may return
    // distinct objects, depending on what the module does.
    return providesNotificationSettingsRepo(module, prefsProvider.get());
  }

  public static AppModule_ProvidesNotificationSettingsRepoFactory create(AppModule module,
      Provider<NotificationPreferencesManager> prefsProvider) {
    return new AppModule_ProvidesNotificationSettingsRepoFactory(module, prefsProvider);
  }

  public static NotificationSettingsRepo providesNotificationSettingsRepo(AppModule instance,
      NotificationPreferencesManager prefs) {
    return Preconditions.checkNotNullFromProvides(instance.providesNotificationSettingsRepo(prefs));
  }
}
