/*
 * Fills the four dependency fields of a TvFanCodeSyndicationOnboardingFragment from Dagger
 * providers. create stores the providers. Each injectMembers call then takes one value from every
 * provider and passes it to the matching static inject method, which assigns the fragment field
 * directly. Because there are no setters, those fields must stay visible to this package.
 */
package com.zalnono.f1.ui.subscription;

import com.zalnono.f1.di.viewmodel.TvViewModelFactory;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.ui.fonts.FontProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TvFanCodeSyndicationOnboardingFragment_MembersInjector implements MembersInjector<TvFanCodeSyndicationOnboardingFragment> {
    private final Provider<TvViewModelFactory> viewModelFactoryProvider;

    private final Provider<DictionaryRepo> dictionaryProvider;

    private final Provider<FontProvider> fontProvider;

    private final Provider<TvOnboardingViewHolder.Factory> onboardingViewHolderFactoryProvider;

    /**
     * Private, so instances come only from create. The providers are stored without being
     * resolved, so building the injector fetches nothing.
     */
    private TvFanCodeSyndicationOnboardingFragment_MembersInjector(
        Provider<TvViewModelFactory> viewModelFactoryProvider,
        Provider<DictionaryRepo> dictionaryProvider, Provider<FontProvider> fontProvider,
        Provider<TvOnboardingViewHolder.Factory> onboardingViewHolderFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.dictionaryProvider = dictionaryProvider;
        this.fontProvider = fontProvider;
        this.onboardingViewHolderFactoryProvider = onboardingViewHolderFactoryProvider;
    }

    public static MembersInjector<TvFanCodeSyndicationOnboardingFragment> create(
        Provider<TvViewModelFactory> viewModelFactoryProvider,
        Provider<DictionaryRepo> dictionaryProvider, Provider<FontProvider> fontProvider,
        Provider<TvOnboardingViewHolder.Factory> onboardingViewHolderFactoryProvider) {
        return new TvFanCodeSyndicationOnboardingFragment_MembersInjector(viewModelFactoryProvider, dictionaryProvider, fontProvider, onboardingViewHolderFactoryProvider);
    }

    /**
     * Resolves the providers in a fixed order: view model factory, dictionary, font, then
     * onboarding view holder factory. If a provider throws, every field after it stays unassigned.
     * A second call fetches new values from the providers and overwrites the first ones.
     */
    @Override
    public void injectMembers(TvFanCodeSyndicationOnboardingFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectDictionary(instance, dictionaryProvider.get());
        injectFont(instance, fontProvider.get());
        injectOnboardingViewHolderFactory(instance, onboardingViewHolderFactoryProvider.get());
    }

    /**
     * Public and static, so a caller can set this one field on its own without resolving the other
     * providers. No null check is made.
     */
    public static void injectViewModelFactory(TvFanCodeSyndicationOnboardingFragment instance,
        TvViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectDictionary(TvFanCodeSyndicationOnboardingFragment instance,
        DictionaryRepo dictionary) {
        instance.dictionary = dictionary;
    }

    public static void injectFont(TvFanCodeSyndicationOnboardingFragment instance,
        FontProvider font) {
        instance.font = font;
    }

    /**
     * The TvOnboardingViewHolder.Factory type assigned here is the type that
     * TvOnboardingViewHolder_Factory_Factory produces.
     */
    public static void injectOnboardingViewHolderFactory(
        TvFanCodeSyndicationOnboardingFragment instance,
        TvOnboardingViewHolder.Factory onboardingViewHolderFactory) {
        instance.onboardingViewHolderFactory = onboardingViewHolderFactory;
    }
}
