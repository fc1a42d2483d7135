/*
 * Supplies LiveNowPollingImpl objects to Dagger by pulling five dependencies from providers:
 * device info, configuration, content service, dictionary repository and live-now analytics.
 * create stores the providers, get resolves them and newInstance runs the constructor, so every
 * get returns a new LiveNowPollingImpl.
 */
package com.zalnono.f1.interactors.livenow;

import com.zalnono.f1.DeviceInfo;
import com.zalnono.f1.analytics.interactors.LiveNowAnalyticsInteractor;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.net.api.ContentService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LiveNowPollingImpl_Factory implements Factory<LiveNowPollingImpl> {
  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<ContentService> contentServiceProvider;

  /**
   * Holds a DictionaryRepo provider under the name dictionaryProvider; its value becomes the
   * constructor's fourth argument.
   */
  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<LiveNowAnalyticsInteractor> liveNowAnalyticsInteractorProvider;

  private LiveNowPollingImpl_Factory(Provider<DeviceInfo> deviceInfoProvider,
      Provider<Configuration> configurationProvider,
      Provider<ContentService> contentServiceProvider,
      Provider<DictionaryRepo> dictionaryProvider,
      Provider<LiveNowAnalyticsInteractor> liveNowAnalyticsInteractorProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
    this.configurationProvider = configurationProvider;
    this.contentServiceProvider = contentServiceProvider;
    this.dictionaryProvider = dictionaryProvider;
    this.liveNowAnalyticsInteractorProvider = liveNowAnalyticsInteractorProvider;
  }

  /**
   * Reads the five providers once per call in field order, deviceInfoProvider first, and passes
   * the values straight through with no caching, so two get calls build two pollers.
   */
  @Override
  public LiveNowPollingImpl get() {
    return newInstance(deviceInfoProvider.get(), configurationProvider.get(), contentServiceProvider.get(), dictionaryProvider.get(), liveNowAnalyticsInteractorProvider.get());
  }

  /**
   * Wraps the providers without reading any of them; resolution waits until get.
   */
  public static LiveNowPollingImpl_Factory create(Provider<DeviceInfo> deviceInfoProvider,
      Provider<Configuration> configurationProvider,
      Provider<ContentService> contentServiceProvider,
      Provider<DictionaryRepo> dictionaryProvider,
      Provider<LiveNowAnalyticsInteractor> liveNowAnalyticsInteractorProvider) {
    return new LiveNowPollingImpl_Factory(deviceInfoProvider, configurationProvider, contentServiceProvider, dictionaryProvider, liveNowAnalyticsInteractorProvider);
  }

  /**
   * Static path for callers that already have the dependencies; it skips the providers and only
   * forwards the arguments to the constructor.
   */
  public static LiveNowPollingImpl newInstance(DeviceInfo deviceInfo, Configuration configuration,
      ContentService contentService, DictionaryRepo dictionary,
      LiveNowAnalyticsInteractor liveNowAnalyticsInteractor) {
    return new LiveNowPollingImpl(deviceInfo, configuration, contentService, dictionary, liveNowAnalyticsInteractor);
  }
}
