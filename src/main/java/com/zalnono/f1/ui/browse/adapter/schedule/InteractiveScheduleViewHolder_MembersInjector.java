/*
 * Fills six dependency fields of an already-constructed InteractiveScheduleViewHolder from
 * javax.inject providers, following Dagger's MembersInjector contract. The fields cover images,
 * dictionary and device info, plus three analytics interactors for the schedule, navigation and
 * the video player. The constructor and create only store the providers. injectMembers resolves
 * all six on each call and hands every value to a static setter that writes the holder's field
 * directly. Because of those direct writes, the fields must stay non-private and inside this
 * package.
 */
package com.zalnono.f1.ui.browse.adapter.schedule;

import com.zalnono.f1.DeviceInfo;
import com.zalnono.f1.analytics.interactors.InteractiveScheduleAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.video.VideoPlayerAnalyticsInteractor;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.images.ImagesProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps no per-holder state, so one injector serves any number of view holders, querying the
 * providers afresh for each.
 */
public final class InteractiveScheduleViewHolder_MembersInjector implements MembersInjector<InteractiveScheduleViewHolder> {
  private final Provider<ImagesProvider> imagesProvider;

  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  /**
   * The three analytics interactors are held as separate providers, so each is bound and resolved
   * on its own.
   */
  private final Provider<InteractiveScheduleAnalyticsInteractor> interactiveScheduleAnalyticsInteractorProvider;

  private final Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider;

  private final Provider<VideoPlayerAnalyticsInteractor> videoPlayerAnalyticsInteractorProvider;

  /**
   * Only stores the providers; no get call happens here, so nothing is resolved until
   * injectMembers runs.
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
   * Static entry point that forwards the six providers to the constructor unchanged and in the
   * same order.
   */
  public static MembersInjector<InteractiveScheduleViewHolder> create(
      Provider<ImagesProvider> imagesProvider, Provider<DictionaryRepo> dictionaryProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<InteractiveScheduleAnalyticsInteractor> interactiveScheduleAnalyticsInteractorProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider,
      Provider<VideoPlayerAnalyticsInteractor> videoPlayerAnalyticsInteractorProvider) {
    return new InteractiveScheduleViewHolder_MembersInjector(imagesProvider, dictionaryProvider, deviceInfoProvider, interactiveScheduleAnalyticsInteractorProvider, navigationAnalyticsInteractorProvider, videoPlayerAnalyticsInteractorProvider);
  }

  /**
   * Makes six get calls per invocation, in the order below. A throwing provider stops the sequence
   * partway, leaving the earlier fields set and the rest unchanged. Injecting the same holder
   * again replaces all six values.
   */
  @Override
  public void injectMembers(InteractiveScheduleViewHolder instance) {
    injectImagesProvider(instance, imagesProvider.get());
    injectDictionary(instance, dictionaryProvider.get());
    injectDeviceInfo(instance, deviceInfoProvider.get());
    injectInteractiveScheduleAnalyticsInteractor(instance, interactiveScheduleAnalyticsInteractorProvider.get());
    injectNavigationAnalyticsInteractor(instance, navigationAnalyticsInteractorProvider.get());
    injectVideoPlayerAnalyticsInteractor(instance, videoPlayerAnalyticsInteractorProvider.get());
  }

  /**
   * Each setter below assigns its argument unchecked, null included, and can be called alone to
   * replace one dependency.
   */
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

  /**
   * Sets only the schedule analytics field; the navigation and video player interactors have their
   * own setters below.
   */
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
    instance.videoPlayerAnalyticsInteractor = videoPlayerAnalyticsInteractor;
  }
}
