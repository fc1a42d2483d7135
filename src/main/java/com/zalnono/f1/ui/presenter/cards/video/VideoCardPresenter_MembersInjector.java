/*
 * Fills the five injectable fields of a VideoCardPresenter that already exists: images,
 * dictionary, configuration, font and content translator. It meets Dagger's MembersInjector
 * contract by holding one Provider per field. injectMembers resolves each Provider and hands the
 * value to a matching static setter, which writes the presenter's field directly. Because those
 * setters assign the fields from outside the class, the fields cannot be private.
 */
package com.zalnono.f1.ui.presenter.cards.video;

import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.images.ImagesProvider;
import com.zalnono.f1.ui.fonts.FontProvider;
import com.zalnono.f1.utils.ContentTranslator;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class VideoCardPresenter_MembersInjector implements MembersInjector<VideoCardPresenter> {
  private final Provider<ImagesProvider> imagesProvider;

  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<FontProvider> fontProvider;

  private final Provider<ContentTranslator> contentTranslatorProvider;

  /**
   * Private, so instances come only from create. The providers are stored as given, with no null
   * checks, and are not consulted until injectMembers runs.
   */
  private VideoCardPresenter_MembersInjector(Provider<ImagesProvider> imagesProvider,
      Provider<DictionaryRepo> dictionaryProvider, Provider<Configuration> configurationProvider,
      Provider<FontProvider> fontProvider, Provider<ContentTranslator> contentTranslatorProvider) {
    this.imagesProvider = imagesProvider;
    this.dictionaryProvider = dictionaryProvider;
    this.configurationProvider = configurationProvider;
    this.fontProvider = fontProvider;
    this.contentTranslatorProvider = contentTranslatorProvider;
  }

  public static MembersInjector<VideoCardPresenter> create(Provider<ImagesProvider> imagesProvider,
      Provider<DictionaryRepo> dictionaryProvider, Provider<Configuration> configurationProvider,
      Provider<FontProvider> fontProvider, Provider<ContentTranslator> contentTranslatorProvider) {
    return new VideoCardPresenter_MembersInjector(imagesProvider, dictionaryProvider, configurationProvider, fontProvider, contentTranslatorProvider);
  }

  @Override
  public void injectMembers(VideoCardPresenter instance) {
    // Each get() is called anew for every injection, so whether two presenters share an object
    // depends on how that binding is scoped in the Dagger graph. If a provider here is null, the
    // call fails with NullPointerException, and only the fields set before it stay assigned.
    injectImagesProvider(instance, imagesProvider.get());
    injectDictionary(instance, dictionaryProvider.get());
    injectConfiguration(instance, configurationProvider.get());
    injectFont(instance, fontProvider.get());
    injectContentTranslator(instance, contentTranslatorProvider.get());
  }

  /**
   * Static, so a caller that already holds an ImagesProvider can set this one field without
   * building the injector.
   */
  public static void injectImagesProvider(VideoCardPresenter instance, ImagesProvider imagesProvider) {
    instance.imagesProvider = imagesProvider;
  }

  public static void injectDictionary(VideoCardPresenter instance, DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }

  public static void injectConfiguration(VideoCardPresenter instance,
      Configuration configuration) {
    instance.configuration = configuration;
  }

  public static void injectFont(VideoCardPresenter instance, FontProvider font) {
    instance.font = font;
  }

  public static void injectContentTranslator(VideoCardPresenter instance,
      ContentTranslator contentTranslator) {
    instance.contentTranslator = contentTranslator;
  }
}
