/*
 * Dagger members injector that fills BrowseFragment's injected fields. The constructor stores
 * seven providers, one per field, and injectMembers asks each provider for a value and hands it to
 * a matching static method that assigns the field on the given fragment. The fields are assigned
 * one after another, and no injected value is passed to any other. The static methods write
 * package-visible fields directly, so each field named here must exist in BrowseFragment, keep its
 * type, and stay non-private within this package.
 */
package com.zalnono.f1.ui.browse.page;

import androidx.lifecycle.ViewModelProvider;

import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.ui.browse.adapter.ItemPageContentAdapterFactory;
import com.zalnono.f1.ui.contract.RailsNavigationContract;
import com.zalnono.f1.ui.dialog.SubscribeDialogFactory;
import com.zalnono.f1.ui.dialog.UpsellDialogFactory;
import com.zalnono.f1.ui.dialog.WatchLiveDialogFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrowseFragment_MembersInjector implements MembersInjector<BrowseFragment> {
  /**
   * One provider per injected field; each is queried anew on every injectMembers call, so repeated
   * injection may hand over new objects unless the binding is scoped.
   */
  private final Provider<RailsNavigationContract.Presenter> railsNavigationPresenterProvider;

  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SubscribeDialogFactory> subscribeDialogFactoryProvider;

  private final Provider<UpsellDialogFactory> upsellDialogFactoryProvider;

  private final Provider<ItemPageContentAdapterFactory> contentAdapterFactoryProvider;

  private final Provider<WatchLiveDialogFactory> watchLiveDialogFactoryProvider;

  /**
   * The constructor only stores the providers; nothing is resolved until injectMembers runs.
   */
  public BrowseFragment_MembersInjector(
      Provider<RailsNavigationContract.Presenter> railsNavigationPresenterProvider,
      Provider<DictionaryRepo> dictionaryProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SubscribeDialogFactory> subscribeDialogFactoryProvider,
      Provider<UpsellDialogFactory> upsellDialogFactoryProvider,
      Provider<ItemPageContentAdapterFactory> contentAdapterFactoryProvider,
      Provider<WatchLiveDialogFactory> watchLiveDialogFactoryProvider) {
    this.railsNavigationPresenterProvider = railsNavigationPresenterProvider;
    this.dictionaryProvider = dictionaryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.subscribeDialogFactoryProvider = subscribeDialogFactoryProvider;
    this.upsellDialogFactoryProvider = upsellDialogFactoryProvider;
    this.contentAdapterFactoryProvider = contentAdapterFactoryProvider;
    this.watchLiveDialogFactoryProvider = watchLiveDialogFactoryProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; every parameter has a
   * distinct type, so a mismatch fails to compile.
   */
  public static MembersInjector<BrowseFragment> create(
      Provider<RailsNavigationContract.Presenter> railsNavigationPresenterProvider,
      Provider<DictionaryRepo> dictionaryProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SubscribeDialogFactory> subscribeDialogFactoryProvider,
      Provider<UpsellDialogFactory> upsellDialogFactoryProvider,
      Provider<ItemPageContentAdapterFactory> contentAdapterFactoryProvider,
      Provider<WatchLiveDialogFactory> watchLiveDialogFactoryProvider) {
    return new BrowseFragment_MembersInjector(railsNavigationPresenterProvider, dictionaryProvider, viewModelFactoryProvider, subscribeDialogFactoryProvider, upsellDialogFactoryProvider, contentAdapterFactoryProvider, watchLiveDialogFactoryProvider);
  }

  /**
   * Fields are filled in declaration order; no field depends on another during injection, so the
   * order does not matter.
   */
  @Override
  public void injectMembers(BrowseFragment instance) {
    injectRailsNavigationPresenter(instance, railsNavigationPresenterProvider.get());
    injectDictionary(instance, dictionaryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSubscribeDialogFactory(instance, subscribeDialogFactoryProvider.get());
    injectUpsellDialogFactory(instance, upsellDialogFactoryProvider.get());
    injectContentAdapterFactory(instance, contentAdapterFactoryProvider.get());
    injectWatchLiveDialogFactory(instance, watchLiveDialogFactoryProvider.get());
  }

  /**
   * Stores the navigation presenter; the fragment has no presenter until this runs.
   */
  public static void injectRailsNavigationPresenter(BrowseFragment instance,
      RailsNavigationContract.Presenter railsNavigationPresenter) {
    instance.railsNavigationPresenter = railsNavigationPresenter;
  }

  /**
   * Direct field writes like this one require the field in BrowseFragment to be non-private and in
   * this package.
   */
  public static void injectDictionary(BrowseFragment instance, DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }

  /**
   * Only the factory is stored; view models are created later when the fragment uses this factory.
   */
  public static void injectViewModelFactory(BrowseFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSubscribeDialogFactory(BrowseFragment instance,
      SubscribeDialogFactory subscribeDialogFactory) {
    instance.subscribeDialogFactory = subscribeDialogFactory;
  }

  public static void injectUpsellDialogFactory(BrowseFragment instance,
      UpsellDialogFactory upsellDialogFactory) {
    instance.upsellDialogFactory = upsellDialogFactory;
  }

  public static void injectContentAdapterFactory(BrowseFragment instance,
      ItemPageContentAdapterFactory contentAdapterFactory) {
    instance.contentAdapterFactory = contentAdapterFactory;
  }

  /**
   * Last field filled; once it returns, all seven fields hold provider values.
   */
  public static void injectWatchLiveDialogFactory(BrowseFragment instance,
      WatchLiveDialogFactory watchLiveDialogFactory) {
    instance.watchLiveDialogFactory = watchLiveDialogFactory;
  }
}
