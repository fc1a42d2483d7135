/*
 * Fills eight fields of a VideoPageFragment for Dagger. create stores one provider per dependency:
 * configuration, images, view model factory, dictionary, side menu view model, font, content
 * translator and crash log interactor. injectMembers pulls one value from each and routes it
 * through a static inject method that assigns the matching field. The static methods can also be
 * called one at a time to set a single field.
 */
package com.zalnono.f1.ui.video_page;

import com.zalnono.f1.analytics.interactors.CrashlyticsLogsInteractor;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.di.viewmodel.TvViewModelFactory;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.images.ImagesProvider;
import com.zalnono.f1.ui.fonts.FontProvider;
import com.zalnono.f1.ui.side_menu.SideMenuViewModel;
import com.zalnono.f1.utils.ContentTranslator;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class VideoPageFragment_MembersInjector implements MembersInjector<VideoPageFragment> {
  private final Provider<Configuration> configurationProvider;

  private final Provider<ImagesProvider> imagesProvider;

  private final Provider<TvViewModelFactory> viewModelFactoryProvider;

  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<SideMenuViewModel> sideMenuViewModelProvider;

  private final Provider<FontProvider> fontProvider;

  private final Provider<ContentTranslator> contentTranslatorProvider;

  private final Provider<CrashlyticsLogsInteractor> crashlyticsLogsInteractorProvider;

  /**
   * Private, so the injector is built only through create. All eight providers are held unresolved
   * until injectMembers runs.
   */
  private VideoPageFragment_MembersInjector(Provider<Configuration> configurationProvider,
      Provider<ImagesProvider> imagesProvider,
      Provider<TvViewModelFactory> viewModelFactoryProvider,
      Provider<DictionaryRepo> dictionaryProvider,
      Provider<SideMenuViewModel> sideMenuViewModelProvider,
      Provider<FontProvider> fontProvider,
      Provider<ContentTranslator> contentTranslatorProvider,
      Provider<CrashlyticsLogsInteractor> crashlyticsLogsInteractorProvider) {
    this.configurationProvider = configurationProvider;
    this.imagesProvider = imagesProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.dictionaryProvider = dictionaryProvider;
    this.sideMenuViewModelProvider = sideMenuViewModelProvider;
    this.fontProvider = fontProvider;
    this.contentTranslatorProvider = contentTranslatorProvider;
    this.crashlyticsLogsInteractorProvider = crashlyticsLogsInteractorProvider;
  }

  /**
   * Fields are written in declaration order, configuration first and crash log interactor last.
   * Each provider is queried once per call, so injecting the same fragment twice replaces every
   * field with fresh provider results. No null check is made, and if one provider throws, the
   * fields after it keep their old values.
   */
  @Override
  public void injectMembers(VideoPageFragment instance) {
    injectConfiguration(instance, configurationProvider.get());
    injectImagesProvider(instance, imagesProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDictionary(instance, dictionaryProvider.get());
    injectSideMenuViewModel(instance, sideMenuViewModelProvider.get());
    injectFont(instance, fontProvider.get());
    injectContentTranslator(instance, contentTranslatorProvider.get());
    injectCrashlyticsLogsInteractor(instance, crashlyticsLogsInteractorProvider.get());
  }

  /**
   * Every parameter type differs, so passing the providers in the wrong order fails to compile
   * rather than wiring the wrong dependency.
   */
  public static MembersInjector<VideoPageFragment> create(
      Provider<Configuration> configurationProvider, Provider<ImagesProvider> imagesProvider,
      Provider<TvViewModelFactory> viewModelFactoryProvider,
      Provider<DictionaryRepo> dictionaryProvider,
      Provider<SideMenuViewModel> sideMenuViewModelProvider, Provider<FontProvider> fontProvider,
      Provider<ContentTranslator> contentTranslatorProvider,
      Provider<CrashlyticsLogsInteractor> crashlyticsLogsInteractorProvider) {
    return new VideoPageFragment_MembersInjector(configurationProvider, imagesProvider, viewModelFactoryProvider, dictionaryProvider, sideMenuViewModelProvider, fontProvider, contentTranslatorProvider, crashlyticsLogsInteractorProvider);
  }

  /**
   * Assigns the field directly, so configuration must be reachable from this package.
   */
  public static void injectConfiguration(VideoPageFragment instance,
      Configuration configuration) {
    instance.configuration = configuration;
  }

  public static void injectImagesProvider(VideoPageFragment instance,
      ImagesProvider imagesProvider) {
    instance.imagesProvider = imagesProvider;
  }

  /**
   * Only stores the factory; it does not build any view model from it.
   */
  public static void injectViewModelFactory(VideoPageFragment instance,
      TvViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDictionary(VideoPageFragment instance, DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }

  /**
   * The side menu view model is set as an injected object, separately from the view model factory
   * assigned above.
   */
  public static void injectSideMenuViewModel(VideoPageFragment instance,
      SideMenuViewModel sideMenuViewModel) {
    instance.sideMenuViewModel = sideMenuViewModel;
  }

  public static void injectFont(VideoPageFragment instance, FontProvider font) {
    instance.font = font;
  }

  public static void injectContentTranslator(VideoPageFragment instance,
      ContentTranslator contentTranslator) {
    instance.contentTranslator = contentTranslator;
  }

  /**
   * Last assignment in injectMembers. Once it returns, all eight fields hold the values from that
   * call.
   */
  public static void injectCrashlyticsLogsInteractor(VideoPageFragment instance,
      CrashlyticsLogsInteractor crashlyticsLogsInteractor) {
    instance.crashlyticsLogsInteractor = crashlyticsLogsInteractor;
  }
}
