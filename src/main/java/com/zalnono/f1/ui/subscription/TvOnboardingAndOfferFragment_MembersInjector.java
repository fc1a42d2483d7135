/*
 * Follows the same injection flow as the FanCode syndication fragment's injector, but targets
 * TvOnboardingAndOfferFragment. It sets three fields and has no font. injectMembers resolves the
 * view model factory, dictionary and onboarding view holder factory providers, then writes each
 * value straight into the fragment's package-visible field.
 */
package com.zalnono.f1.ui.subscription;

import com.zalnono.f1.di.viewmodel.TvViewModelFactory;
import com.zalnono.f1.dictionary.DictionaryRepo;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TvOnboardingAndOfferFragment_MembersInjector implements MembersInjector<TvOnboardingAndOfferFragment> {
    private final Provider<TvViewModelFactory> viewModelFactoryProvider;

    private final Provider<DictionaryRepo> dictionaryProvider;

    private final Provider<TvOnboardingViewHolder.Factory> onboardingViewHolderFactoryProvider;

    /**
     * Private, so instances are made only by create, which passes its providers straight through.
     */
    private TvOnboardingAndOfferFragment_MembersInjector(
        Provider<TvViewModelFactory> viewModelFactoryProvider,
        Provider<DictionaryRepo> dictionaryProvider,
        Provider<TvOnboardingViewHolder.Factory> onboardingViewHolderFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.dictionaryProvider = dictionaryProvider;
        this.onboardingViewHolderFactoryProvider = onboardingViewHolderFactoryProvider;
    }

    public static MembersInjector<TvOnboardingAndOfferFragment> create(
        Provider<TvViewModelFactory> viewModelFactoryProvider,
        Provider<DictionaryRepo> dictionaryProvider,
        Provider<TvOnboardingViewHolder.Factory> onboardingViewHolderFactoryProvider) {
        return new TvOnboardingAndOfferFragment_MembersInjector(viewModelFactoryProvider, dictionaryProvider, onboardingViewHolderFactoryProvider);
    }

    /**
     * Takes one value from each provider per call, in the order view model factory, dictionary,
     * view holder factory. A provider that throws leaves the fields after it unassigned. Repeated
     * calls overwrite earlier values.
     */
    @Override
    public void injectMembers(TvOnboardingAndOfferFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectDictionary(instance, dictionaryProvider.get());
        injectOnboardingViewHolderFactory(instance, onboardingViewHolderFactoryProvider.get());
    }

    public static void injectViewModelFactory(TvOnboardingAndOfferFragment instance,
        TvViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectDictionary(TvOnboardingAndOfferFragment instance,
        DictionaryRepo dictionary) {
        instance.dictionary = dictionary;
    }

    /**
     * Assigns the TvOnboardingViewHolder.Factory type that TvOnboardingViewHolder_Factory_Factory
     * builds. No null check is made.
     */
    public static void injectOnboardingViewHolderFactory(TvOnboardingAndOfferFragment instance,
        TvOnboardingViewHolder.Factory onboardingViewHolderFactory) {
        instance.onboardingViewHolderFactory = onboardingViewHolderFactory;
    }
}
