/*
 * Sets the FontProvider field of a TvOfferPager. injectMembers takes one value from the stored
 * provider per call and writes it through injectFont, which assigns the field directly and skips
 * any null check.
 */
package com.zalnono.f1.ui.subscription;

import com.zalnono.f1.ui.fonts.FontProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TvOfferPager_MembersInjector implements MembersInjector<TvOfferPager> {
  private final Provider<FontProvider> fontProvider;

  public TvOfferPager_MembersInjector(Provider<FontProvider> fontProvider) {
    this.fontProvider = fontProvider;
  }

  public static MembersInjector<TvOfferPager> create(Provider<FontProvider> fontProvider) {
    return new TvOfferPager_MembersInjector(fontProvider);
  }

  @Override
  public void injectMembers(TvOfferPager instance) {
    injectFont(instance, fontProvider.get());
  }

  public static void injectFont(TvOfferPager instance, FontProvider font) {
    instance.font = font;
  }
}
