/*
 * Fills OfferPagerAdapter's font field. create wraps a FontProvider provider, and injectMembers
 * takes one instance from it on each call and hands it to injectFont, which assigns the field
 * directly. It has to run before the adapter creates its pages, or their fonts are not set.
 */
package com.zalnono.f1.ui.subscription;

import com.zalnono.f1.ui.fonts.FontProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Fills the offer pager adapter's font field.
 */
public final class OfferPagerAdapter_MembersInjector implements MembersInjector<OfferPagerAdapter> {
  private final Provider<FontProvider> fontProvider;

  private OfferPagerAdapter_MembersInjector(Provider<FontProvider> fontProvider) {
    this.fontProvider = fontProvider;
  }

  @Override
  public void injectMembers(OfferPagerAdapter instance) {
    injectFont(instance, fontProvider.get());
  }

  public static MembersInjector<OfferPagerAdapter> create(Provider<FontProvider> fontProvider) {
    return new OfferPagerAdapter_MembersInjector(fontProvider);
  }

  public static void injectFont(OfferPagerAdapter instance, FontProvider font) {
    instance.font = font;
  }
}
