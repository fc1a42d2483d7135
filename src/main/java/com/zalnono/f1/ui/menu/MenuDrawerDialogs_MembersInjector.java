/*
 * Sets five dependencies onto a MenuDrawerDialogs instance for Dagger members injection. create
 * stores one Provider per dependency, and injectMembers later asks each provider for a value and
 * passes it to a static setter that writes the matching field on the instance. The static setters
 * can also be called alone to set a single field. Because the fields are written directly from
 * this class, MenuDrawerDialogs must keep them non-private and reachable from this package.
 */
package com.zalnono.f1.ui.menu;

import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.ui.dialog.SubscribeDialogFactory;
import com.zalnono.f1.ui.dialog.UpsellDialogFactory;
import com.zalnono.f1.ui.verify_email.VerifyDialogHolder;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MenuDrawerDialogs_MembersInjector implements MembersInjector<MenuDrawerDialogs> {
  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<VerifyDialogHolder> verifyDialogHolderProvider;

  private final Provider<UpsellDialogFactory> upsellDialogFactoryProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<SubscribeDialogFactory> subscribeDialogFactoryProvider;

  /**
   * Private, so instances come only through create; the providers are only stored here and none is
   * called until injectMembers runs.
   */
  private MenuDrawerDialogs_MembersInjector(Provider<DictionaryRepo> dictionaryProvider,
      Provider<VerifyDialogHolder> verifyDialogHolderProvider,
      Provider<UpsellDialogFactory> upsellDialogFactoryProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<SubscribeDialogFactory> subscribeDialogFactoryProvider) {
    this.dictionaryProvider = dictionaryProvider;
    this.verifyDialogHolderProvider = verifyDialogHolderProvider;
    this.upsellDialogFactoryProvider = upsellDialogFactoryProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.subscribeDialogFactoryProvider = subscribeDialogFactoryProvider;
  }

  @Override
  public void injectMembers(MenuDrawerDialogs instance) {
    // Calls get on each provider once per injection, in this fixed order; whether a call returns a
    // fresh object or a shared one depends on how that provider is scoped.
    injectDictionary(instance, dictionaryProvider.get());
    injectVerifyDialogHolder(instance, verifyDialogHolderProvider.get());
    injectUpsellDialogFactory(instance, upsellDialogFactoryProvider.get());
    injectAuthenticationUseCase(instance, authenticationUseCaseProvider.get());
    injectSubscribeDialogFactory(instance, subscribeDialogFactoryProvider.get());
  }

  public static MembersInjector<MenuDrawerDialogs> create(
      Provider<DictionaryRepo> dictionaryProvider,
      Provider<VerifyDialogHolder> verifyDialogHolderProvider,
      Provider<UpsellDialogFactory> upsellDialogFactoryProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<SubscribeDialogFactory> subscribeDialogFactoryProvider) {
    return new MenuDrawerDialogs_MembersInjector(dictionaryProvider, verifyDialogHolderProvider, upsellDialogFactoryProvider, authenticationUseCaseProvider, subscribeDialogFactoryProvider);
  }

  /**
   * Assigns whatever is passed, null included, and overwrites any earlier value; no check is made
   * here.
   */
  public static void injectDictionary(MenuDrawerDialogs instance, DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }

  public static void injectVerifyDialogHolder(MenuDrawerDialogs instance,
      VerifyDialogHolder verifyDialogHolder) {
    instance.verifyDialogHolder = verifyDialogHolder;
  }

  public static void injectUpsellDialogFactory(MenuDrawerDialogs instance,
      UpsellDialogFactory upsellDialogFactory) {
    instance.upsellDialogFactory = upsellDialogFactory;
  }

  public static void injectAuthenticationUseCase(MenuDrawerDialogs instance,
      AuthenticationUseCase authenticationUseCase) {
    instance.authenticationUseCase = authenticationUseCase;
  }

  public static void injectSubscribeDialogFactory(MenuDrawerDialogs instance,
      SubscribeDialogFactory subscribeDialogFactory) {
    instance.subscribeDialogFactory = subscribeDialogFactory;
  }
}
