/*
 * Fills the info and appVersion fields of an OverlayLoggerView after the view exists, as a Dagger
 * MembersInjector. create captures one provider per field. Each injectMembers call then takes one
 * value from each provider and passes it to a static setter, which assigns the view's field
 * directly. Other code can call the public static setters without an injector.
 */
package com.zalnono.f1.ui.widget.overlaylog;

import com.zalnono.f1.DeviceInfo;
import com.zalnono.f1.di.ApplicationVersion;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OverlayLoggerView_MembersInjector implements MembersInjector<OverlayLoggerView> {
  private final Provider<DeviceInfo> infoProvider;

  private final Provider<String> appVersionProvider;

  private OverlayLoggerView_MembersInjector(Provider<DeviceInfo> infoProvider,
      Provider<String> appVersionProvider) {
    this.infoProvider = infoProvider;
    this.appVersionProvider = appVersionProvider;
  }

  @Override
  public void injectMembers(OverlayLoggerView instance) {
    // info is set before appVersion. Neither setter reads the other field, so swapping the two
    // lines would not change the result.
    injectInfo(instance, infoProvider.get());
    injectAppVersion(instance, appVersionProvider.get());
  }

  public static MembersInjector<OverlayLoggerView> create(Provider<DeviceInfo> infoProvider,
      Provider<String> appVersionProvider) {
    return new OverlayLoggerView_MembersInjector(infoProvider, appVersionProvider);
  }

  public static void injectInfo(OverlayLoggerView instance, DeviceInfo info) {
    instance.info = info;
  }

  @ApplicationVersion
  public static void injectAppVersion(OverlayLoggerView instance, String appVersion) {
    instance.appVersion = appVersion;
  }
}
