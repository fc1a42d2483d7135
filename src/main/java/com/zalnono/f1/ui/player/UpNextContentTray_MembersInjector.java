/*
 * Fills seven dependency fields of an UpNextContentTray that already exists. create stores the
 * providers, and injectMembers resolves them in field order, handing each value to a static setter
 * that assigns one field. Two separate analytics dependencies, UpNextAnalyticsInteractor and
 * UpNextVideoAnalytics, go into two distinct fields and are resolved independently.
 */
package com.zalnono.f1.ui.player;

import com.zalnono.f1.analytics.interactors.UpNextAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.video.UpNextVideoAnalytics;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.images.ImagesProvider;
import com.zalnono.f1.interactors.playback.PlaybackUseCase;
import com.zalnono.f1.ui.fonts.FontProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class UpNextContentTray_MembersInjector implements MembersInjector<UpNextContentTray> {
  /**
   * UpNextContentTrayFragmentFactory is in this same package, so it needs no import.
   */
  private final Provider<UpNextContentTrayFragmentFactory> trayFragmentFactoryProvider;

  /**
   * This field and the tray's field share the name fontProvider. This one is the Provider wrapper,
   * while the tray's field holds the resolved FontProvider. imagesProvider follows the same
   * pattern.
   */
  private final Provider<FontProvider> fontProvider;

  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<UpNextAnalyticsInteractor> upNextAnalyticsInteractorProvider;

  private final Provider<UpNextVideoAnalytics> upNextVideoAnalyticsProvider;

  private final Provider<PlaybackUseCase> playbackUseCaseProvider;

  private final Provider<ImagesProvider> imagesProvider;

  /**
   * The constructor is private, so instances come only from create.
   */
  private UpNextContentTray_MembersInjector(
      Provider<UpNextContentTrayFragmentFactory> trayFragmentFactoryProvider,
      Provider<FontProvider> fontProvider, Provider<DictionaryRepo> dictionaryProvider,
      Provider<UpNextAnalyticsInteractor> upNextAnalyticsInteractorProvider,
      Provider<UpNextVideoAnalytics> upNextVideoAnalyticsProvider,
      Provider<PlaybackUseCase> playbackUseCaseProvider, Provider<ImagesProvider> imagesProvider) {
    this.trayFragmentFactoryProvider = trayFragmentFactoryProvider;
    this.fontProvider = fontProvider;
    this.dictionaryProvider = dictionaryProvider;
    this.upNextAnalyticsInteractorProvider = upNextAnalyticsInteractorProvider;
    this.upNextVideoAnalyticsProvider = upNextVideoAnalyticsProvider;
    this.playbackUseCaseProvider = playbackUseCaseProvider;
    this.imagesProvider = imagesProvider;
  }

  /**
   * Calls get() on each provider exactly once per call, in field order, and assigns each value
   * immediately. An exception part way through leaves the earlier fields set and the later ones
   * unchanged.
   */
  @Override
  public void injectMembers(UpNextContentTray instance) {
    injectTrayFragmentFactory(instance, trayFragmentFactoryProvider.get());
    injectFontProvider(instance, fontProvider.get());
    injectDictionary(instance, dictionaryProvider.get());
    injectUpNextAnalyticsInteractor(instance, upNextAnalyticsInteractorProvider.get());
    injectUpNextVideoAnalytics(instance, upNextVideoAnalyticsProvider.get());
    injectPlaybackUseCase(instance, playbackUseCaseProvider.get());
    injectImagesProvider(instance, imagesProvider.get());
  }

  public static MembersInjector<UpNextContentTray> create(
      Provider<UpNextContentTrayFragmentFactory> trayFragmentFactoryProvider,
      Provider<FontProvider> fontProvider, Provider<DictionaryRepo> dictionaryProvider,
      Provider<UpNextAnalyticsInteractor> upNextAnalyticsInteractorProvider,
      Provider<UpNextVideoAnalytics> upNextVideoAnalyticsProvider,
      Provider<PlaybackUseCase> playbackUseCaseProvider, Provider<ImagesProvider> imagesProvider) {
    // All seven parameter types differ, so a misordered argument fails to compile instead of
    // swapping dependencies.
    return new UpNextContentTray_MembersInjector(trayFragmentFactoryProvider, fontProvider, dictionaryProvider, upNextAnalyticsInteractorProvider, upNextVideoAnalyticsProvider, playbackUseCaseProvider, imagesProvider);
  }

  /**
   * Each setter assigns the field directly, with no null check. The tray's fields must therefore
   * be accessible from this package, and a null value is stored as passed.
   */
  public static void injectTrayFragmentFactory(UpNextContentTray instance,
      UpNextContentTrayFragmentFactory trayFragmentFactory) {
    instance.trayFragmentFactory = trayFragmentFactory;
  }

  public static void injectFontProvider(UpNextContentTray instance, FontProvider fontProvider) {
    instance.fontProvider = fontProvider;
  }

  public static void injectDictionary(UpNextContentTray instance, DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }

  public static void injectUpNextAnalyticsInteractor(UpNextContentTray instance,
      UpNextAnalyticsInteractor upNextAnalyticsInteractor) {
    instance.upNextAnalyticsInteractor = upNextAnalyticsInteractor;
  }

  public static void injectUpNextVideoAnalytics(UpNextContentTray instance,
      UpNextVideoAnalytics upNextVideoAnalytics) {
    instance.upNextVideoAnalytics = upNextVideoAnalytics;
  }

  public static void injectPlaybackUseCase(UpNextContentTray instance,
      PlaybackUseCase playbackUseCase) {
    instance.playbackUseCase = playbackUseCase;
  }

  /**
   * The tray receives the resolved ImagesProvider object, never the injector's Provider wrapper
   * around it.
   */
  public static void injectImagesProvider(UpNextContentTray instance,
      ImagesProvider imagesProvider) {
    instance.imagesProvider = imagesProvider;
  }
}
