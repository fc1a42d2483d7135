/*
 * Copies dependencies into the password reset screen's fields. create stores one provider per
 * field. injectMembers asks each provider for a value at that moment and writes it through the
 * static inject methods. Those methods assign the fields directly, so the fields cannot be
 * private. A caller can also use them on their own to set a single field.
 */
package com.zalnono.f1.ui.password.reset;

import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.ui.fonts.FontProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Fills the password reset screen's dictionary, presenter and font fields.
 */
public final class TvPasswordResetActivity_MembersInjector implements MembersInjector<TvPasswordResetActivity> {
  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<TvPasswordResetPresenter> presenterProvider;

  private final Provider<FontProvider> fontProvider;

  /**
   * Private, so instances come only from create.
   */
  private TvPasswordResetActivity_MembersInjector(Provider<DictionaryRepo> dictionaryProvider,
      Provider<TvPasswordResetPresenter> presenterProvider,
      Provider<FontProvider> fontProvider) {
    this.dictionaryProvider = dictionaryProvider;
    this.presenterProvider = presenterProvider;
    this.fontProvider = fontProvider;
  }

  @Override
  public void injectMembers(TvPasswordResetActivity instance) {
    // Fields are filled in the order dictionary, presenter, font. Each get() follows that
    // provider's own creation or scoping rule.
    injectDictionary(instance, dictionaryProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectFont(instance, fontProvider.get());
  }

  public static MembersInjector<TvPasswordResetActivity> create(Provider<DictionaryRepo> dictionaryProvider,
      Provider<TvPasswordResetPresenter> presenterProvider,
      Provider<FontProvider> fontProvider) {
    return new TvPasswordResetActivity_MembersInjector(dictionaryProvider, presenterProvider, fontProvider);
  }

  public static void injectDictionary(TvPasswordResetActivity instance, DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }

  public static void injectPresenter(TvPasswordResetActivity instance, TvPasswordResetPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectFont(TvPasswordResetActivity instance, FontProvider font) {
    instance.font = font;
  }
}
