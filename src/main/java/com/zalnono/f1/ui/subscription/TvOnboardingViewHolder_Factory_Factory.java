/*
 * Builds TvOnboardingViewHolder.Factory, the nested factory type that both onboarding fragment
 * injectors assign, from dictionary, diagnostics preferences, font and configuration providers.
 * get resolves the four providers and passes them to newInstance, which calls the nested factory's
 * constructor. As a result, every get produces a separate factory object.
 */
package com.zalnono.f1.ui.subscription;

import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.repository.DiagnosticsPreferencesManager;
import com.zalnono.f1.ui.fonts.FontProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TvOnboardingViewHolder_Factory_Factory implements Factory<TvOnboardingViewHolder.Factory> {
    private final Provider<DictionaryRepo> dictionaryProvider;

    /**
     * Along with configuration, a DiagnosticsPreferencesManager is a dependency that neither
     * onboarding fragment injector takes itself. It enters only through this nested factory's
     * constructor.
     */
    private final Provider<DiagnosticsPreferencesManager> diagnosticsPreferencesProvider;

    private final Provider<FontProvider> fontProvider;

    private final Provider<Configuration> configurationProvider;

    private TvOnboardingViewHolder_Factory_Factory(Provider<DictionaryRepo> dictionaryProvider,
        Provider<DiagnosticsPreferencesManager> diagnosticsPreferencesProvider,
        Provider<FontProvider> fontProvider,
        Provider<Configuration> configurationProvider) {
        this.dictionaryProvider = dictionaryProvider;
        this.diagnosticsPreferencesProvider = diagnosticsPreferencesProvider;
        this.fontProvider = fontProvider;
        this.configurationProvider = configurationProvider;
    }

    /**
     * Resolves dictionary, diagnostics preferences, font and configuration in that order on each
     * call. An exception from one provider stops the later ones and returns no factory.
     */
    @Override
    public TvOnboardingViewHolder.Factory get() {
        return newInstance(dictionaryProvider.get(), diagnosticsPreferencesProvider.get(), fontProvider.get(), configurationProvider.get());
    }

    public static TvOnboardingViewHolder_Factory_Factory create(
        Provider<DictionaryRepo> dictionaryProvider,
        Provider<DiagnosticsPreferencesManager> diagnosticsPreferencesProvider,
        Provider<FontProvider> fontProvider, Provider<Configuration> configurationProvider) {
        return new TvOnboardingViewHolder_Factory_Factory(dictionaryProvider, diagnosticsPreferencesProvider, fontProvider, configurationProvider);
    }

    /**
     * Public and static, so a caller holding the four values can build the nested factory without
     * providers. The argument order matches its constructor.
     */
    public static TvOnboardingViewHolder.Factory newInstance(DictionaryRepo dictionary,
        DiagnosticsPreferencesManager diagnosticsPreferencesManager, FontProvider font,
        Configuration configuration) {
        return new TvOnboardingViewHolder.Factory(dictionary, diagnosticsPreferencesManager, font, configuration);
    }
}
