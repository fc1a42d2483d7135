/*
 * Creates DetailsDeepLinkUseCaseImpl objects for the dependency graph from an EntitlementUseCase
 * and a ComposerUseCase. create and the constructor only store the two providers; the dependencies
 * are fetched at get time. newInstance lets callers build the implementation from dependencies
 * they already hold.
 */
package com.zalnono.f1.interactors.deepLink;

import com.zalnono.f1.interactors.composer.ComposerUseCase;
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DetailsDeepLinkUseCaseImpl_Factory implements Factory<DetailsDeepLinkUseCaseImpl> {
  private final Provider<EntitlementUseCase> entitlementUseCaseProvider;

  private final Provider<ComposerUseCase> composerUseCaseProvider;

  public DetailsDeepLinkUseCaseImpl_Factory(
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<ComposerUseCase> composerUseCaseProvider) {
    this.entitlementUseCaseProvider = entitlementUseCaseProvider;
    this.composerUseCaseProvider = composerUseCaseProvider;
  }

  @Override
  public DetailsDeepLinkUseCaseImpl get() {
    // Builds a new DetailsDeepLinkUseCaseImpl on each call, using whatever the providers return at
    // that moment.
    return newInstance(entitlementUseCaseProvider.get(), composerUseCaseProvider.get());
  }

  public static DetailsDeepLinkUseCaseImpl_Factory create(
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<ComposerUseCase> composerUseCaseProvider) {
    return new DetailsDeepLinkUseCaseImpl_Factory(entitlementUseCaseProvider, composerUseCaseProvider);
  }

  public static DetailsDeepLinkUseCaseImpl newInstance(EntitlementUseCase entitlementUseCase,
      ComposerUseCase composerUseCase) {
    return new DetailsDeepLinkUseCaseImpl(entitlementUseCase, composerUseCase);
  }
}
