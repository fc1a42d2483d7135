/*
 * Builds TvMaintenanceModeDialog instances that need one DictionaryRepo. get asks the stored
 * provider for it on every call and passes it to newInstance, so each get constructs a new dialog.
 */
package com.zalnono.f1.ui.maintenancemode;

import com.zalnono.f1.dictionary.DictionaryRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TvMaintenanceModeDialog_Factory implements Factory<TvMaintenanceModeDialog> {
  private final Provider<DictionaryRepo> dictionaryProvider;

  private TvMaintenanceModeDialog_Factory(Provider<DictionaryRepo> dictionaryProvider) {
    this.dictionaryProvider = dictionaryProvider;
  }

  @Override
  public TvMaintenanceModeDialog get() {
    return newInstance(dictionaryProvider.get());
  }

  public static TvMaintenanceModeDialog_Factory create(
      Provider<DictionaryRepo> dictionaryProvider) {
    return new TvMaintenanceModeDialog_Factory(dictionaryProvider);
  }

  public static TvMaintenanceModeDialog newInstance(DictionaryRepo dictionary) {
    return new TvMaintenanceModeDialog(dictionary);
  }
}
