/*
 * Fills the injected fields of a PropositionActivityEnhanced from eight providers held by the
 * injector. injectMembers resolves each provider once per call. It first writes the four
 * base-activity fields through BaseActivity_MembersInjector, then the four fields this activity
 * declares. Each static inject method assigns one field by direct field access, so those fields
 * can't be private, and each can be called alone to set a single field. create and the constructor
 * only store providers, so nothing is resolved until injectMembers runs.
 */
package com.zalnono.f1.ui.proposition;

import com.zalnono.f1.di.viewmodel.MobileViewModelFactory;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.ascendon_refresh_error.AscendonRefreshErrorUseCase;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.cloudinary.CloudinaryImageUrlBuilder;
import com.zalnono.f1.interactors.drmode.DrModeUseCase;
import com.zalnono.f1.interactors.upgrade.UpgradeStatusUseCase;
import com.zalnono.f1.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import io.noties.markwon.Markwon;

import javax.inject.Provider;

public final class PropositionActivityEnhanced_MembersInjector implements MembersInjector<PropositionActivityEnhanced> {
  private final Provider<DrModeUseCase> drModeUseCaseProvider;

  private final Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider;

  private final Provider<MobileViewModelFactory> viewModelFactoryProvider;

  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<CloudinaryImageUrlBuilder> imageUrlBuilderProvider;

  private final Provider<Markwon> markdownParserProvider;

  /**
   * Parameter order is shared with create: the base-activity providers come first, then the
   * activity's own, and callers pass them by position.
   */
  public PropositionActivityEnhanced_MembersInjector(
      Provider<DrModeUseCase> drModeUseCaseProvider,
      Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider,
      Provider<MobileViewModelFactory> viewModelFactoryProvider,
      Provider<DictionaryRepo> dictionaryProvider,
      Provider<CloudinaryImageUrlBuilder> imageUrlBuilderProvider,
      Provider<Markwon> markdownParserProvider) {
    this.drModeUseCaseProvider = drModeUseCaseProvider;
    this.ascendonRefreshErrorUseCaseProvider = ascendonRefreshErrorUseCaseProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.upgradeStatusUseCaseProvider = upgradeStatusUseCaseProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.dictionaryProvider = dictionaryProvider;
    this.imageUrlBuilderProvider = imageUrlBuilderProvider;
    this.markdownParserProvider = markdownParserProvider;
  }

  public static MembersInjector<PropositionActivityEnhanced> create(
      Provider<DrModeUseCase> drModeUseCaseProvider,
      Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider,
      Provider<MobileViewModelFactory> viewModelFactoryProvider,
      Provider<DictionaryRepo> dictionaryProvider,
      Provider<CloudinaryImageUrlBuilder> imageUrlBuilderProvider,
      Provider<Markwon> markdownParserProvider) {
    return new PropositionActivityEnhanced_MembersInjector(drModeUseCaseProvider, ascendonRefreshErrorUseCaseProvider, authenticationUseCaseProvider, upgradeStatusUseCaseProvider, viewModelFactoryProvider, dictionaryProvider, imageUrlBuilderProvider, markdownParserProvider);
  }

  /**
   * Must run after the activity object exists and before its code reads any of these fields. Each
   * call resolves all eight providers again, so a second call replaces every field with whatever
   * the providers return at that moment.
   */
  @Override
  public void injectMembers(PropositionActivityEnhanced instance) {
    // Base-class fields are written first, so the inherited ones are set before the subclass
    // fields. If a provider throws here, the lines after it don't run and the later fields stay
    // unset.
    BaseActivity_MembersInjector.injectDrModeUseCase(instance, drModeUseCaseProvider.get());
    BaseActivity_MembersInjector.injectAscendonRefreshErrorUseCase(instance, ascendonRefreshErrorUseCaseProvider.get());
    BaseActivity_MembersInjector.injectAuthenticationUseCase(instance, authenticationUseCaseProvider.get());
    BaseActivity_MembersInjector.injectUpgradeStatusUseCase(instance, upgradeStatusUseCaseProvider.get());
    // Each value is whatever its provider yields. No null check is made, so a null from a provider
    // lands in the field as is.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDictionary(instance, dictionaryProvider.get());
    injectImageUrlBuilder(instance, imageUrlBuilderProvider.get());
    injectMarkdownParser(instance, markdownParserProvider.get());
  }

  public static void injectViewModelFactory(PropositionActivityEnhanced instance,
      MobileViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDictionary(PropositionActivityEnhanced instance,
      DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }

  public static void injectImageUrlBuilder(PropositionActivityEnhanced instance,
      CloudinaryImageUrlBuilder imageUrlBuilder) {
    instance.imageUrlBuilder = imageUrlBuilder;
  }

  /**
   * Like the other static setters, this overwrites any value already in the field, with no checks.
   */
  public static void injectMarkdownParser(PropositionActivityEnhanced instance,
      Markwon markdownParser) {
    instance.markdownParser = markdownParser;
  }
}
