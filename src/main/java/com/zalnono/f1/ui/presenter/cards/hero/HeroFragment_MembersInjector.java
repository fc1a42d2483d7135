/*
 * Injects eight dependency fields into an existing HeroFragment, covering images and rails,
 * configuration, a common dictionary, two view models, fonts and an up-sell dialog. The eight
 * providers are captured at construction. injectMembers then asks each one for a value in field
 * order and passes it to a static setter that assigns one field of the fragment. None of these
 * fields is touched by this class until injectMembers is called.
 */
package com.zalnono.f1.ui.presenter.cards.hero;

import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.dictionary.CommonDictionaryRepo;
import com.zalnono.f1.dictionary.RailsRepo;
import com.zalnono.f1.interactors.images.ImagesProvider;
import com.zalnono.f1.ui.fonts.FontProvider;
import com.zalnono.f1.ui.page_with_rows.RowsViewModel;
import com.zalnono.f1.ui.side_menu.SideMenuViewModel;
import com.zalnono.f1.ui.widgets.UpSellDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HeroFragment_MembersInjector implements MembersInjector<HeroFragment> {
  private final Provider<ImagesProvider> imagesProvider;

  private final Provider<RailsRepo> railsRepoProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<CommonDictionaryRepo> commonDictionaryRepoProvider;

  private final Provider<SideMenuViewModel> sideMenuViewModelProvider;

  private final Provider<RowsViewModel> rowsViewModelProvider;

  private final Provider<FontProvider> fontProvider;

  private final Provider<UpSellDialog> upSellDialogProvider;

  /**
   * The constructor only stores references, and no provider is queried here, so building the
   * injector does not create any dependency.
   */
  public HeroFragment_MembersInjector(
      Provider<ImagesProvider> imagesProvider,
      Provider<RailsRepo> railsRepoProvider,
      Provider<Configuration> configurationProvider,
      Provider<CommonDictionaryRepo> commonDictionaryRepoProvider,
      Provider<SideMenuViewModel> sideMenuViewModelProvider,
      Provider<RowsViewModel> rowsViewModelProvider,
      Provider<FontProvider> fontProvider,
      Provider<UpSellDialog> upSellDialogProvider) {
    this.imagesProvider = imagesProvider;
    this.railsRepoProvider = railsRepoProvider;
    this.configurationProvider = configurationProvider;
    this.commonDictionaryRepoProvider = commonDictionaryRepoProvider;
    this.sideMenuViewModelProvider = sideMenuViewModelProvider;
    this.rowsViewModelProvider = rowsViewModelProvider;
    this.fontProvider = fontProvider;
    this.upSellDialogProvider = upSellDialogProvider;
  }

  /**
   * Does the same as the constructor but returns the result typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<HeroFragment> create(
      Provider<ImagesProvider> imagesProvider,
      Provider<RailsRepo> railsRepoProvider,
      Provider<Configuration> configurationProvider,
      Provider<CommonDictionaryRepo> commonDictionaryRepoProvider,
      Provider<SideMenuViewModel> sideMenuViewModelProvider,
      Provider<RowsViewModel> rowsViewModelProvider,
      Provider<FontProvider> fontProvider,
      Provider<UpSellDialog> upSellDialogProvider) {
    return new HeroFragment_MembersInjector(
        imagesProvider,
        railsRepoProvider,
        configurationProvider,
        commonDictionaryRepoProvider,
        sideMenuViewModelProvider,
        rowsViewModelProvider,
        fontProvider,
        upSellDialogProvider);
  }

  /**
   * The eight get() calls run in the listed order, which matters when a provider throws. For
   * example, if the rows view model provider fails, images, rails repo, configuration, common
   * dictionary and side menu are already set, while font and up-sell dialog keep their prior
   * values. No null checks happen, so a provider that returns null leaves that field null.
   */
  @Override
  public void injectMembers(HeroFragment instance) {
    injectImagesProvider(instance, imagesProvider.get());
    injectRailsRepo(instance, railsRepoProvider.get());
    injectConfiguration(instance, configurationProvider.get());
    injectCommonDictionaryRepo(instance, commonDictionaryRepoProvider.get());
    injectSideMenuViewModel(instance, sideMenuViewModelProvider.get());
    injectRowsViewModel(instance, rowsViewModelProvider.get());
    injectFont(instance, fontProvider.get());
    injectUpSellDialog(instance, upSellDialogProvider.get());
  }

  /**
   * Each setter is a plain assignment to a fragment field, so those fields must stay visible from
   * this package. Any setter can be called on its own to replace one dependency without touching
   * the rest.
   */
  public static void injectImagesProvider(
      HeroFragment instance, ImagesProvider imagesProvider) {
    instance.imagesProvider = imagesProvider;
  }

  public static void injectRailsRepo(
      HeroFragment instance, RailsRepo railsRepo) {
    instance.railsRepo = railsRepo;
  }

  public static void injectConfiguration(
      HeroFragment instance, Configuration configuration) {
    instance.configuration = configuration;
  }

  public static void injectCommonDictionaryRepo(
      HeroFragment instance, CommonDictionaryRepo commonDictionaryRepo) {
    instance.commonDictionaryRepo = commonDictionaryRepo;
  }

  public static void injectSideMenuViewModel(
      HeroFragment instance, SideMenuViewModel sideMenuViewModel) {
    instance.sideMenuViewModel = sideMenuViewModel;
  }

  public static void injectRowsViewModel(
      HeroFragment instance, RowsViewModel rowsViewModel) {
    instance.rowsViewModel = rowsViewModel;
  }

  /**
   * The setter is named after the field, font, rather than its type, FontProvider, so a search for
   * injectFontProvider finds nothing.
   */
  public static void injectFont(HeroFragment instance, FontProvider font) {
    instance.font = font;
  }

  public static void injectUpSellDialog(
      HeroFragment instance, UpSellDialog upSellDialog) {
    instance.upSellDialog = upSellDialog;
  }
}
