/*
 * Assigns the sideMenuViewModel field of an existing HeroViewHolder from a single provider. The
 * provider is read once per injectMembers call, and the value is written through a static setter
 * that can also be called directly with a ready value.
 */
package com.zalnono.f1.ui.presenter;

import com.zalnono.f1.ui.side_menu.SideMenuViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HeroViewHolder_MembersInjector implements MembersInjector<HeroViewHolder> {
  private final Provider<SideMenuViewModel> sideMenuViewModelProvider;

  public HeroViewHolder_MembersInjector(Provider<SideMenuViewModel> sideMenuViewModelProvider) {
    this.sideMenuViewModelProvider = sideMenuViewModelProvider;
  }

  public static MembersInjector<HeroViewHolder> create(
      Provider<SideMenuViewModel> sideMenuViewModelProvider) {
    return new HeroViewHolder_MembersInjector(sideMenuViewModelProvider);
  }

  /**
   * A null instance fails inside the setter, after the provider's get() has already run.
   */
  @Override
  public void injectMembers(HeroViewHolder instance) {
    injectSideMenuViewModel(instance, sideMenuViewModelProvider.get());
  }

  public static void injectSideMenuViewModel(
      HeroViewHolder instance, SideMenuViewModel sideMenuViewModel) {
    instance.sideMenuViewModel = sideMenuViewModel;
  }
}
