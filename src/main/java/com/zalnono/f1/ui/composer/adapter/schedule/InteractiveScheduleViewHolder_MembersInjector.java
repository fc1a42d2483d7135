/*
 * Field-injects six dependencies into an existing InteractiveScheduleViewHolder under Dagger's
 * MembersInjector contract: an images source, a dictionary, device info, and three analytics
 * interactors for schedule, navigation and video player events. The constructor and the static
 * create method only capture providers. Later, injectMembers resolves each provider once and hands
 * the value to a per-field static setter. Each setter is a bare assignment, so it can be called
 * alone to replace one dependency.
 */
package com.zalnono.f1.ui.composer.adapter.schedule;

import com.zalnono.f1.DeviceInfo;
import com.zalnono.f1.analytics.interactors.InteractiveScheduleAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.video.VideoPlayerAnalyticsInteractor;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.images.ImagesProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InteractiveScheduleViewHolder_MembersInjector implements MembersInjector<InteractiveScheduleViewHolder> {
  private final Provider<ImagesProvider> imagesProvider;

  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  /**
   * The three analytics providers have distinct types, so each analytics field gets its own
   * interactor and they cannot be crossed by mistake.
   */
  private final Provider<InteractiveScheduleAnalyticsInteractor> interactiveScheduleAnalyticsInteractorProvider;

  private final Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider;

  private final Provider<VideoPlayerAnalyticsInteractor> videoPlayerAnalyticsInteractorProvider;

  /**
   * Parameter order is images, dictionary, device info, then schedule, navigation and video
   * analytics, the same order as the field declarations and the calls in injectMembers.
   */
  public InteractiveScheduleViewHolder_MembersInjector(Provider<ImagesProvider> imagesProvider,
      Provider<DictionaryRepo> dictionaryProvider, Provider<DeviceInfo> deviceInfoProvider,
      Provider<InteractiveScheduleAnalyticsInteractor> interactiveScheduleAnalyticsInteractorProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider,
      Provider<VideoPlayerAnalyticsInteractor> videoPlayerAnalyticsInteractorProvider) {
    this.imagesProvider = imagesProvider;
    this.dictionaryProvider = dictionaryProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.interactiveScheduleAnalyticsInteractorProvider = interactiveScheduleAnalyticsInteractorProvider;
    this.navigationAnalyticsInteractorProvider = navigationAnalyticsInteractorProvider;
    this.videoPlayerAnalyticsInteractorProvider = videoPlayerAnalyticsInteractorProvider;
  }

  /**
   * Same parameter order as the constructor. It returns the injector typed as the MembersInjector
   * interface, so callers see only injectMembers.
   */
  public static MembersInjector<InteractiveScheduleViewHolder> create(
      Provider<ImagesProvider> imagesProvider, Provider<DictionaryRepo> dictionaryProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<InteractiveScheduleAnalyticsInteractor> interactiveScheduleAnalyticsInteractorProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider,
      Provider<VideoPlayerAnalyticsInteractor> videoPlayerAnalyticsInteractorProvider) {
    return new InteractiveScheduleViewHolder_MembersInjector(imagesProvider, dictionaryProvider, deviceInfoProvider, interactiveScheduleAnalyticsInteractorProvider, navigationAnalyticsInteractorProvider, videoPlayerAnalyticsInteractorProvider);
  }

  @Override
  public void injectMembers(InteractiveScheduleViewHolder instance) {
    // Six get() calls per injection, one for each provider. Injecting the same holder twice
    // overwrites every field with newly resolved values. An exception from a provider stops the
    // sequence, and the fields set before it stay set.
    injectImagesProvider(instance, imagesProvider.get());
    injectDictionary(instance, dictionaryProvider.get());
    injectDeviceInfo(instance, deviceInfoProvider.get());
    injectInteractiveScheduleAnalyticsInteractor(instance, interactiveScheduleAnalyticsInteractorProvider.get());
    injectNavigationAnalyticsInteractor(instance, navigationAnalyticsInteractorProvider.get());
    injectVideoPlayerAnalyticsInteractor(instance, videoPlayerAnalyticsInteractorProvider.get());
  }

  public static void injectImagesProvider(InteractiveScheduleViewHolder instance,
      ImagesProvider imagesProvider) {
    instance.imagesProvider = imagesProvider;
  }

  public static void injectDictionary(InteractiveScheduleViewHolder instance,
      DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }

  public static void injectDeviceInfo(InteractiveScheduleViewHolder instance,
      DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }

  public static void injectInteractiveScheduleAnalyticsInteractor(
      InteractiveScheduleViewHolder instance,
      InteractiveScheduleAnalyticsInteractor interactiveScheduleAnalyticsInteractor) {
    instance.interactiveScheduleAnalyticsInteractor = interactiveScheduleAnalyticsInteractor;
  }

  public static void injectNavigationAnalyticsInteractor(InteractiveScheduleViewHolder instance,
      NavigationAnalyticsInteractor navigationAnalyticsInteractor) {
    instance.navigationAnalyticsInteractor = navigationAnalyticsInteractor;
  }

  public static void injectVideoPlayerAnalyticsInteractor(InteractiveScheduleViewHolder instance,
      VideoPlayerAnalyticsInteractor videoPlayerAnalyticsInteractor) {
    // Last of the six setters; like the others it does no null check and stores its argument
    // unchanged.
    instance.videoPlayerAnalyticsInteractor = videoPlayerAnalyticsInteractor;
  }
}
