/*
 * Injects a TvPropositionContract.Presenter, a DictionaryRepo and a FontProvider into a
 * TvPropositionFragment. Unlike the onboarding fragments, this fragment receives a presenter
 * rather than a view model factory. injectMembers takes one value from each provider per call and
 * assigns the fragment fields directly through the static inject methods.
 */
package com.zalnono.f1.ui.subscription;

import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.ui.fonts.FontProvider;
import com.zalnono.f1.ui.subscription.contract.TvPropositionContract;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TvPropositionFragment_MembersInjector implements MembersInjector<TvPropositionFragment> {
    private final Provider<TvPropositionContract.Presenter> presenterProvider;

    private final Provider<DictionaryRepo> dictionaryProvider;

    private final Provider<FontProvider> fontProvider;

    /**
     * Private, so instances are made only through create. The providers are stored unresolved.
     */
    private TvPropositionFragment_MembersInjector(
        Provider<TvPropositionContract.Presenter> presenterProvider,
        Provider<DictionaryRepo> dictionaryProvider, Provider<FontProvider> fontProvider) {
        this.presenterProvider = presenterProvider;
        this.dictionaryProvider = dictionaryProvider;
        this.fontProvider = fontProvider;
    }

    public static MembersInjector<TvPropositionFragment> create(
        Provider<TvPropositionContract.Presenter> presenterProvider,
        Provider<DictionaryRepo> dictionaryProvider, Provider<FontProvider> fontProvider) {
        return new TvPropositionFragment_MembersInjector(presenterProvider, dictionaryProvider, fontProvider);
    }

    /**
     * Resolves the providers in the order presenter, dictionary, font. If the presenter provider
     * throws, none of the three fields is assigned.
     */
    @Override
    public void injectMembers(TvPropositionFragment instance) {
        injectPresenter(instance, presenterProvider.get());
        injectDictionary(instance, dictionaryProvider.get());
        injectFont(instance, fontProvider.get());
    }

    /**
     * Writes the field with no null check and replaces any presenter already set.
     */
    public static void injectPresenter(TvPropositionFragment instance,
        TvPropositionContract.Presenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectDictionary(TvPropositionFragment instance, DictionaryRepo dictionary) {
        instance.dictionary = dictionary;
    }

    public static void injectFont(TvPropositionFragment instance, FontProvider font) {
        instance.font = font;
    }
}
