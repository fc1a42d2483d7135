/*
 * Fills the eight @Inject fields of PageListFragment from Dagger Providers. The constructor, or
 * the static create wrapper, stores one Provider per field. injectMembers then calls get() on each
 * Provider in field order and hands the value to a static setter that writes the package-visible
 * field directly. Whether two fragments share an instance depends on each Provider's scoping,
 * because every injection asks it again. The fragment uses viewModelFactory right after its inject
 * call in onCreate, so every field has to be set by then.
 */
package com.zalnono.f1.ui.composer.page;

import com.zalnono.f1.di.viewmodel.ViewModelFactory;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.ui.composer.RailsNavigationContract;
import com.zalnono.f1.ui.composer.ScheduledEventsSource;
import com.zalnono.f1.ui.composer.adapter.ItemPageContentAdapterFactory;
import com.zalnono.f1.ui.dialog.SubscribeDialogFactory;
import com.zalnono.f1.ui.dialog.UpsellDialogFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector, so it sets fields on an instance that already exists
 * instead of constructing one.
 */
public final class PageListFragment_MembersInjector implements MembersInjector<PageListFragment> {
  private final Provider<PageListContract.Presenter> presenterProvider;

  private final Provider<RailsNavigationContract.Presenter> railsNavigationPresenterProvider;

  private final Provider<ScheduledEventsSource> scheduledEventsSourceProvider;

  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<SubscribeDialogFactory> subscribeDialogFactoryProvider;

  private final Provider<UpsellDialogFactory> upsellDialogFactoryProvider;

  private final Provider<ItemPageContentAdapterFactory> contentAdapterFactoryProvider;

  /**
   * The parameter order matches the field order, and create forwards its arguments in the same
   * order.
   */
  public PageListFragment_MembersInjector(Provider<PageListContract.Presenter> presenterProvider,
      Provider<RailsNavigationContract.Presenter> railsNavigationPresenterProvider,
      Provider<ScheduledEventsSource> scheduledEventsSourceProvider,
      Provider<DictionaryRepo> dictionaryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SubscribeDialogFactory> subscribeDialogFactoryProvider,
      Provider<UpsellDialogFactory> upsellDialogFactoryProvider,
      Provider<ItemPageContentAdapterFactory> contentAdapterFactoryProvider) {
    this.presenterProvider = presenterProvider;
    this.railsNavigationPresenterProvider = railsNavigationPresenterProvider;
    this.scheduledEventsSourceProvider = scheduledEventsSourceProvider;
    this.dictionaryProvider = dictionaryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.subscribeDialogFactoryProvider = subscribeDialogFactoryProvider;
    this.upsellDialogFactoryProvider = upsellDialogFactoryProvider;
    this.contentAdapterFactoryProvider = contentAdapterFactoryProvider;
  }

  /**
   * Static entry point that only wraps the constructor, for callers that want a MembersInjector
   * rather than this concrete class.
   */
  public static MembersInjector<PageListFragment> create(
      Provider<PageListContract.Presenter> presenterProvider,
      Provider<RailsNavigationContract.Presenter> railsNavigationPresenterProvider,
      Provider<ScheduledEventsSource> scheduledEventsSourceProvider,
      Provider<DictionaryRepo> dictionaryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SubscribeDialogFactory> subscribeDialogFactoryProvider,
      Provider<UpsellDialogFactory> upsellDialogFactoryProvider,
      Provider<ItemPageContentAdapterFactory> contentAdapterFactoryProvider) {
    return new PageListFragment_MembersInjector(presenterProvider, railsNavigationPresenterProvider, scheduledEventsSourceProvider, dictionaryProvider, viewModelFactoryProvider, subscribeDialogFactoryProvider, upsellDialogFactoryProvider, contentAdapterFactoryProvider);
  }

  @Override
  public void injectMembers(PageListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectRailsNavigationPresenter(instance, railsNavigationPresenterProvider.get());
    injectScheduledEventsSource(instance, scheduledEventsSourceProvider.get());
    injectDictionary(instance, dictionaryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSubscribeDialogFactory(instance, subscribeDialogFactoryProvider.get());
    injectUpsellDialogFactory(instance, upsellDialogFactoryProvider.get());
    injectContentAdapterFactory(instance, contentAdapterFactoryProvider.get());
  }

  /**
   * Each setter is static and public, so one field can be set on its own without running
   * injectMembers.
   */
  public static void injectPresenter(PageListFragment instance,
      PageListContract.Presenter presenter) {
    // Assigning directly requires the field not to be private, which is why PageListFragment
    // declares its @Inject fields package-visible.
    instance.presenter = presenter;
  }

  public static void injectRailsNavigationPresenter(PageListFragment instance,
      RailsNavigationContract.Presenter railsNavigationPresenter) {
    instance.railsNavigationPresenter = railsNavigationPresenter;
  }

  public static void injectScheduledEventsSource(PageListFragment instance,
      ScheduledEventsSource scheduledEventsSource) {
    instance.scheduledEventsSource = scheduledEventsSource;
  }

  public static void injectDictionary(PageListFragment instance, DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }

  public static void injectViewModelFactory(PageListFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSubscribeDialogFactory(PageListFragment instance,
      SubscribeDialogFactory subscribeDialogFactory) {
    instance.subscribeDialogFactory = subscribeDialogFactory;
  }

  public static void injectUpsellDialogFactory(PageListFragment instance,
      UpsellDialogFactory upsellDialogFactory) {
    instance.upsellDialogFactory = upsellDialogFactory;
  }

  /**
   * This adapter factory is the one onCreateView uses to build the page's PageContentAdapter.
   */
  public static void injectContentAdapterFactory(PageListFragment instance,
      ItemPageContentAdapterFactory contentAdapterFactory) {
    instance.contentAdapterFactory = contentAdapterFactory;
  }
}
