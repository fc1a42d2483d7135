/*
 * Supplies a NotificationPreferencesManager by asking the stored AppModule on every get(). It is
 * separate from the PreferencesManager binding and has its own module method. The factory holds no
 * other dependency and no cached value.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.repository.NotificationPreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for AppModule.providesNotificationPreferencesManager; each get() asks the module again.
 */
public final class AppModule_ProvidesNotificationPreferencesManagerFactory implements Factory<NotificationPreferencesManager> {
  private final AppModule module;

  private AppModule_ProvidesNotificationPreferencesManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public NotificationPreferencesManager get() {
    return providesNotificationPreferencesManager(module);
  }

  public static AppModule_ProvidesNotificationPreferencesManagerFactory create(AppModule module) {
    return new AppModule_ProvidesNotificationPreferencesManagerFactory(module);
  }

  public static NotificationPreferencesManager providesNotificationPreferencesManager(AppModule instance) {
    // Throws NullPointerException via checkNotNullFromProvides when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesNotificationPreferencesManager());
  }
}
