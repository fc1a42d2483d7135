/*
 * Completes a SideMenuFragment after construction by writing eight fields: its view model,
 * dictionary, build info, configuration, font provider, images provider, keyboard accessibility
 * event dispatcher and device support. It follows Dagger's MembersInjector contract. create stores
 * one Provider per field, injectMembers resolves each provider once in a fixed order, and a static
 * helper per field does the plain assignment.
 */
package com.zalnono.f1.ui.side_menu;

import com.zalnono.f1.BuildInfo;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.images.ImagesProvider;
import com.zalnono.f1.ui.fonts.FontProvider;
import com.zalnono.f1.ui.input.KeyboardAccessibilityEventDispatcher;
import com.zalnono.f1.ui.tiledmediaplayer.DeviceSupport;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SideMenuFragment_MembersInjector implements MembersInjector<SideMenuFragment> {
  private final Provider<SideMenuViewModel> viewModelProvider;

  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<BuildInfo> buildInfoProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<FontProvider> fontProvider;

  private final Provider<ImagesProvider> imagesProvider;

  private final Provider<KeyboardAccessibilityEventDispatcher> accessibilityEventDispatcherProvider;

  private final Provider<DeviceSupport> deviceSupportProvider;

  /**
   * Private, so create is the only entry point. The eight providers are only stored here and are
   * first used by injectMembers.
   */
  private SideMenuFragment_MembersInjector(Provider<SideMenuViewModel> viewModelProvider,
      Provider<DictionaryRepo> dictionaryProvider, Provider<BuildInfo> buildInfoProvider,
      Provider<Configuration> configurationProvider, Provider<FontProvider> fontProvider,
      Provider<ImagesProvider> imagesProvider,
      Provider<KeyboardAccessibilityEventDispatcher> accessibilityEventDispatcherProvider,
      Provider<DeviceSupport> deviceSupportProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dictionaryProvider = dictionaryProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.configurationProvider = configurationProvider;
    this.fontProvider = fontProvider;
    this.imagesProvider = imagesProvider;
    this.accessibilityEventDispatcherProvider = accessibilityEventDispatcherProvider;
    this.deviceSupportProvider = deviceSupportProvider;
  }

  public static MembersInjector<SideMenuFragment> create(
      Provider<SideMenuViewModel> viewModelProvider, Provider<DictionaryRepo> dictionaryProvider,
      Provider<BuildInfo> buildInfoProvider, Provider<Configuration> configurationProvider,
      Provider<FontProvider> fontProvider, Provider<ImagesProvider> imagesProvider,
      Provider<KeyboardAccessibilityEventDispatcher> accessibilityEventDispatcherProvider,
      Provider<DeviceSupport> deviceSupportProvider) {
    return new SideMenuFragment_MembersInjector(viewModelProvider, dictionaryProvider, buildInfoProvider, configurationProvider, fontProvider, imagesProvider, accessibilityEventDispatcherProvider, deviceSupportProvider);
  }

  @Override
  public void injectMembers(SideMenuFragment instance) {
    // The view model comes from a Provider rather than being built here. SideMenuViewModel_Factory
    // in this package returns a new view model on each get(), so if that unscoped binding backs
    // this provider, each injected fragment gets its own view model.
    injectViewModel(instance, viewModelProvider.get());
    injectDictionary(instance, dictionaryProvider.get());
    injectBuildInfo(instance, buildInfoProvider.get());
    injectConfiguration(instance, configurationProvider.get());
    injectFont(instance, fontProvider.get());
    injectImagesProvider(instance, imagesProvider.get());
    injectAccessibilityEventDispatcher(instance, accessibilityEventDispatcherProvider.get());
    // Device support is set last, so fragment code that runs after injectMembers returns sees all
    // eight fields filled. If any earlier provider fails, this field and those between stay unset.
    injectDeviceSupport(instance, deviceSupportProvider.get());
  }

  /**
   * Each static helper overwrites its field unconditionally, with whatever value is passed, and
   * can be called on its own to set just that one dependency.
   */
  public static void injectViewModel(SideMenuFragment instance, SideMenuViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectDictionary(SideMenuFragment instance, DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }

  public static void injectBuildInfo(SideMenuFragment instance, BuildInfo buildInfo) {
    instance.buildInfo = buildInfo;
  }

  public static void injectConfiguration(SideMenuFragment instance, Configuration configuration) {
    instance.configuration = configuration;
  }

  public static void injectFont(SideMenuFragment instance, FontProvider font) {
    instance.font = font;
  }

  public static void injectImagesProvider(SideMenuFragment instance,
      ImagesProvider imagesProvider) {
    instance.imagesProvider = imagesProvider;
  }

  public static void injectAccessibilityEventDispatcher(SideMenuFragment instance,
      KeyboardAccessibilityEventDispatcher accessibilityEventDispatcher) {
    instance.accessibilityEventDispatcher = accessibilityEventDispatcher;
  }

  public static void injectDeviceSupport(SideMenuFragment instance, DeviceSupport deviceSupport) {
    instance.deviceSupport = deviceSupport;
  }
}
