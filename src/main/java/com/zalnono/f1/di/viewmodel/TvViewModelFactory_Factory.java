/*
 * Builds a TvViewModelFactory from the multibound map of view model classes to providers.
 * TvViewModelModule fills that map with IntoMap entries and binds the resulting factory as the
 * ViewModelProvider.Factory under TvScope, so requests for ViewModelProvider.Factory within one
 * scope share one instance.
 */
package com.zalnono.f1.di.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Silences warnings about the raw and unchecked generic types and about Kotlin internal
 * declarations used from Java.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TvViewModelFactory_Factory implements Factory<TvViewModelFactory> {
  // The map of creators is requested lazily. Each view model class maps to its own provider, so
  // view models are built only on demand.
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  // Public, as is create; both only store the provider.
  public TvViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public TvViewModelFactory get() {
    // The creators map is re-obtained on every call, not captured once.
    return newInstance(creatorsProvider.get());
  }

  public static TvViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new TvViewModelFactory_Factory(creatorsProvider);
  }

  // Passes the map straight through. Which classes can be created depends entirely on the map's
  // keys.
  public static TvViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    return new TvViewModelFactory(creators);
  }
}
