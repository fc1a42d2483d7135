/*
 * Supplies a TargetedUserConsentPopup with its dictionary and entitlementUseCase through Dagger's
 * MembersInjector. create keeps two providers, and injectMembers fetches a value from each and
 * stores it through the two static setters, which assign the popup's fields directly.
 */
package com.zalnono.f1.ui.dialog;

import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TargetedUserConsentPopup_MembersInjector implements MembersInjector<TargetedUserConsentPopup> {
  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<EntitlementUseCase> entitlementUseCaseProvider;

  private TargetedUserConsentPopup_MembersInjector(Provider<DictionaryRepo> dictionaryProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider) {
    this.dictionaryProvider = dictionaryProvider;
    this.entitlementUseCaseProvider = entitlementUseCaseProvider;
  }

  @Override
  public void injectMembers(TargetedUserConsentPopup instance) {
    injectDictionary(instance, dictionaryProvider.get());
    injectEntitlementUseCase(instance, entitlementUseCaseProvider.get());
  }

  /**
   * This is the only way to get an instance, since the constructor is private. The returned
   * injector keeps both providers and asks them again on every injectMembers call rather than
   * keeping the values.
   */
  public static MembersInjector<TargetedUserConsentPopup> create(
      Provider<DictionaryRepo> dictionaryProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider) {
    return new TargetedUserConsentPopup_MembersInjector(dictionaryProvider, entitlementUseCaseProvider);
  }

  public static void injectDictionary(TargetedUserConsentPopup instance, DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }

  public static void injectEntitlementUseCase(TargetedUserConsentPopup instance,
      EntitlementUseCase entitlementUseCase) {
    instance.entitlementUseCase = entitlementUseCase;
  }
}
