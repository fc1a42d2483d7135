/*
 * Fills an UnsupportedRegionDialog's authenticationUseCase, entitlementUseCase, dictionary and
 * font fields for Dagger. create records four providers. Each injectMembers call reads one value
 * from every provider, in the order the fields are declared here, and writes it through the
 * matching static setter. Each setter touches only its one field, so a caller that already holds a
 * value can set that field without a provider.
 */
package com.zalnono.f1.ui.dialog;

import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase;
import com.zalnono.f1.ui.fonts.FontProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class UnsupportedRegionDialog_MembersInjector implements MembersInjector<UnsupportedRegionDialog> {
  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<EntitlementUseCase> entitlementUseCaseProvider;

  private final Provider<DictionaryRepo> dictionaryProvider;

  /**
   * This provider supplies FontProvider values, which are stored in the dialog's field named font,
   * not fontProvider, as injectFont shows.
   */
  private final Provider<FontProvider> fontProvider;

  private UnsupportedRegionDialog_MembersInjector(
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<DictionaryRepo> dictionaryProvider, Provider<FontProvider> fontProvider) {
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.entitlementUseCaseProvider = entitlementUseCaseProvider;
    this.dictionaryProvider = dictionaryProvider;
    this.fontProvider = fontProvider;
  }

  @Override
  public void injectMembers(UnsupportedRegionDialog instance) {
    // Nothing is checked between steps. Whatever each provider returns, null included, is stored
    // unchanged. If one provider throws, the fields after it stay unset while the earlier ones
    // keep their new values.
    injectAuthenticationUseCase(instance, authenticationUseCaseProvider.get());
    injectEntitlementUseCase(instance, entitlementUseCaseProvider.get());
    injectDictionary(instance, dictionaryProvider.get());
    injectFont(instance, fontProvider.get());
  }

  public static MembersInjector<UnsupportedRegionDialog> create(
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<DictionaryRepo> dictionaryProvider, Provider<FontProvider> fontProvider) {
    return new UnsupportedRegionDialog_MembersInjector(authenticationUseCaseProvider, entitlementUseCaseProvider, dictionaryProvider, fontProvider);
  }

  public static void injectAuthenticationUseCase(UnsupportedRegionDialog instance,
      AuthenticationUseCase authenticationUseCase) {
    instance.authenticationUseCase = authenticationUseCase;
  }

  public static void injectEntitlementUseCase(UnsupportedRegionDialog instance,
      EntitlementUseCase entitlementUseCase) {
    instance.entitlementUseCase = entitlementUseCase;
  }

  public static void injectDictionary(UnsupportedRegionDialog instance,
      DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }

  public static void injectFont(UnsupportedRegionDialog instance, FontProvider font) {
    instance.font = font;
  }
}
