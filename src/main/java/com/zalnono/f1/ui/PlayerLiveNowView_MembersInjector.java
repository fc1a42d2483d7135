/*
 * Dagger members injector that sets the playerAnalytics field on an existing PlayerLiveNowView,
 * which Dagger does not construct itself. injectMembers takes a fresh value from the provider on
 * each call and delegates to the static injectPlayerAnalytics. That method writes the field
 * directly, so the field must be visible from this package.
 */
package com.zalnono.f1.ui;

import com.zalnono.f1.analytics.interactors.video.VideoPlayerAnalyticsInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerLiveNowView_MembersInjector implements MembersInjector<PlayerLiveNowView> {
  private final Provider<VideoPlayerAnalyticsInteractor> playerAnalyticsProvider;

  public PlayerLiveNowView_MembersInjector(
      Provider<VideoPlayerAnalyticsInteractor> playerAnalyticsProvider) {
    this.playerAnalyticsProvider = playerAnalyticsProvider;
  }

  public static MembersInjector<PlayerLiveNowView> create(
      Provider<VideoPlayerAnalyticsInteractor> playerAnalyticsProvider) {
    return new PlayerLiveNowView_MembersInjector(playerAnalyticsProvider);
  }

  @Override
  public void injectMembers(PlayerLiveNowView instance) {
    injectPlayerAnalytics(instance, playerAnalyticsProvider.get());
  }

  public static void injectPlayerAnalytics(PlayerLiveNowView instance,
      VideoPlayerAnalyticsInteractor playerAnalytics) {
    instance.playerAnalytics = playerAnalytics;
  }
}
