package com.zalnono.f1.ui.widgets;

import com.zalnono.f1.ui.fonts.FontProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LiveBadgeTv_MembersInjector implements MembersInjector<LiveBadgeTv> {
  private final Provider<FontProvider> fontProvider;

  private LiveBadgeTv_MembersInjector(Provider<FontProvider> fontProvider) {
    this.fontProvider = fontProvider;
  }

  @Override
  public void injectMembers(LiveBadgeTv instance) {
    injectFontProvider(instance, fontProvider.get());
  }

  public static MembersInjector<LiveBadgeTv> create(Provider<FontProvider> fontProvider) {
    return new LiveBadgeTv_MembersInjector(fontProvider);
  }

  public static void injectFontProvider(LiveBadgeTv instance, FontProvider fontProvider) {
    instance.fontProvider = fontProvider;
  }
}
