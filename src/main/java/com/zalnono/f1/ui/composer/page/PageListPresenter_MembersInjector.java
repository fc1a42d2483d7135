/*
 * Sets the two field-injected PageListPresenter dependencies, idExtractor and locationUseCase.
 * injectMembers pulls each from its provider and assigns it; the static inject methods do the same
 * assignment, and the factory calls them directly after construction.
 */
package com.zalnono.f1.ui.composer.page;

import com.zalnono.f1.interactors.location.LocationUseCase;
import com.zalnono.f1.utils.IdExtractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PageListPresenter_MembersInjector implements MembersInjector<PageListPresenter> {
  private final Provider<IdExtractor> idExtractorProvider;

  private final Provider<LocationUseCase> locationUseCaseProvider;

  public PageListPresenter_MembersInjector(Provider<IdExtractor> idExtractorProvider,
      Provider<LocationUseCase> locationUseCaseProvider) {
    this.idExtractorProvider = idExtractorProvider;
    this.locationUseCaseProvider = locationUseCaseProvider;
  }

  public static MembersInjector<PageListPresenter> create(
      Provider<IdExtractor> idExtractorProvider, Provider<LocationUseCase> locationUseCaseProvider) {
    return new PageListPresenter_MembersInjector(idExtractorProvider, locationUseCaseProvider);
  }

  /**
   * Takes one value from each provider per call and overwrites any value already in the fields.
   */
  @Override
  public void injectMembers(PageListPresenter instance) {
    injectIdExtractor(instance, idExtractorProvider.get());
    injectLocationUseCase(instance, locationUseCaseProvider.get());
  }

  /**
   * Writes the package-visible field directly, so no setter is needed on the presenter.
   */
  public static void injectIdExtractor(PageListPresenter instance, IdExtractor idExtractor) {
    instance.idExtractor = idExtractor;
  }

  public static void injectLocationUseCase(PageListPresenter instance,
      LocationUseCase locationUseCase) {
    instance.locationUseCase = locationUseCase;
  }
}
