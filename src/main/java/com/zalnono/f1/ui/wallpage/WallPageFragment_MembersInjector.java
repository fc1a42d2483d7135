/*
 * Fills three fields of a WallPageFragment through Dagger. create wraps the dictionary, view-model
 * factory and column-count providers, and injectMembers takes one value from each provider and
 * passes it to the matching static inject method. The static methods write the fragment's fields
 * directly and can also set a single field on their own.
 */
package com.zalnono.f1.ui.wallpage;

import com.zalnono.f1.di.viewmodel.TvViewModelFactory;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.valueProviders.ColumnCountProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class WallPageFragment_MembersInjector implements MembersInjector<WallPageFragment> {
    /**
     * These providers are read only inside injectMembers, once per call, so each injection asks
     * them again.
     */
    private final Provider<DictionaryRepo> dictionaryProvider;

    private final Provider<TvViewModelFactory> viewModelFactoryProvider;
    private final Provider<ColumnCountProvider> columnCountProvider;

    private WallPageFragment_MembersInjector(Provider<DictionaryRepo> dictionaryProvider, Provider<TvViewModelFactory> viewModelFactoryProvider, Provider<ColumnCountProvider> columnCountProvider) {
        this.dictionaryProvider = dictionaryProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.columnCountProvider = columnCountProvider;
    }

    @Override
    public void injectMembers(WallPageFragment instance) {
        // Fields are set in this order: dictionary, view-model factory, column-count provider.
        // Each get() result is stored with no null check.
        injectDictionary(instance, dictionaryProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectColumnCountProvider(instance, columnCountProvider.get());
    }

    public static MembersInjector<WallPageFragment> create(Provider<DictionaryRepo> dictionaryProvider, Provider<TvViewModelFactory> tvViewModelFactoryProvider, Provider<ColumnCountProvider> columnCountProvider) {
        return new WallPageFragment_MembersInjector(dictionaryProvider, tvViewModelFactoryProvider, columnCountProvider);
    }

    /**
     * This is a plain assignment, so calling it again replaces the earlier value.
     */
    public static void injectDictionary(WallPageFragment instance, DictionaryRepo dictionary) {
        instance.dictionary = dictionary;
    }

    public static void injectViewModelFactory(WallPageFragment instance, TvViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectColumnCountProvider(WallPageFragment instance, ColumnCountProvider columnCountProvider) {
        instance.columnCountProvider = columnCountProvider;
    }
}
