/*
 * Dagger members injector for UpNextContentTrayFragment. create holds four providers, and
 * injectMembers draws one value from each and writes it into the fragment's font provider, row
 * diff callback, item diff callback and navigation analytics fields. Each static inject method
 * sets a single field and can be used alone with a given value. None of the setters reads another
 * field, so the order they run in carries no dependency.
 */
package com.zalnono.f1.ui.player;

import androidx.leanback.widget.DiffCallback;

import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor;
import com.zalnono.f1.model.ContentItem;
import com.zalnono.f1.ui.fonts.FontProvider;
import com.zalnono.f1.ui.presenter.PageListRow;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Fills the up next rail fragment's font, diff callbacks and navigation analytics.
 */
public final class UpNextContentTrayFragment_MembersInjector implements MembersInjector<UpNextContentTrayFragment> {
  private final Provider<FontProvider> fontProvider;

  /**
   * Supplies the diff callback used to compare PageListRow rows.
   */
  private final Provider<DiffCallback<PageListRow>> rowDiffCallbackProvider;

  /**
   * Supplies the diff callback used to compare ContentItem cards.
   */
  private final Provider<DiffCallback<ContentItem>> itemDiffCallbackProvider;

  private final Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider;

  /**
   * Private, so instances come only from create.
   */
  private UpNextContentTrayFragment_MembersInjector(Provider<FontProvider> fontProvider,
      Provider<DiffCallback<PageListRow>> rowDiffCallbackProvider,
      Provider<DiffCallback<ContentItem>> itemDiffCallbackProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider) {
    this.fontProvider = fontProvider;
    this.rowDiffCallbackProvider = rowDiffCallbackProvider;
    this.itemDiffCallbackProvider = itemDiffCallbackProvider;
    this.navigationAnalyticsInteractorProvider = navigationAnalyticsInteractorProvider;
  }

  @Override
  public void injectMembers(UpNextContentTrayFragment instance) {
    // Each provider is asked once per injection, so calling injectMembers again on the same
    // fragment overwrites all four fields with fresh values.
    injectFontProvider(instance, fontProvider.get());
    injectRowDiffCallback(instance, rowDiffCallbackProvider.get());
    injectItemDiffCallback(instance, itemDiffCallbackProvider.get());
    injectNavigationAnalyticsInteractor(instance, navigationAnalyticsInteractorProvider.get());
  }

  public static MembersInjector<UpNextContentTrayFragment> create(Provider<FontProvider> fontProvider,
      Provider<DiffCallback<PageListRow>> rowDiffCallbackProvider,
      Provider<DiffCallback<ContentItem>> itemDiffCallbackProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider) {
    // Passes the providers through unchanged; nothing is drawn from them until injectMembers runs.
    return new UpNextContentTrayFragment_MembersInjector(fontProvider, rowDiffCallbackProvider, itemDiffCallbackProvider, navigationAnalyticsInteractorProvider);
  }

  public static void injectFontProvider(UpNextContentTrayFragment instance, FontProvider fontProvider) {
    instance.fontProvider = fontProvider;
  }

  public static void injectRowDiffCallback(UpNextContentTrayFragment instance, DiffCallback<PageListRow> rowDiffCallback) {
    instance.rowDiffCallback = rowDiffCallback;
  }

  public static void injectItemDiffCallback(UpNextContentTrayFragment instance, DiffCallback<ContentItem> itemDiffCallback) {
    instance.itemDiffCallback = itemDiffCallback;
  }

  public static void injectNavigationAnalyticsInteractor(UpNextContentTrayFragment instance, NavigationAnalyticsInteractor navigationAnalyticsInteractor) {
    instance.navigationAnalyticsInteractor = navigationAnalyticsInteractor;
  }
}
