/*
 * Fills the networkInspector and noConnectionDialogFactory fields of a ConnectivityAwareLauncher
 * after it is built, under Dagger's MembersInjector contract. The injector holds one provider per
 * field, captured by create. Each injectMembers call resolves both providers and assigns the
 * values through the static setters. The launcher has neither dependency until injection has run,
 * and injecting again overwrites both fields.
 */
package com.zalnono.f1.utils;

import com.zalnono.f1.interactors.network.NetworkInspector;
import com.zalnono.f1.ui.dialog.NoConnectionDialogFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConnectivityAwareLauncher_MembersInjector implements MembersInjector<ConnectivityAwareLauncher> {
  private final Provider<NetworkInspector> networkInspectorProvider;

  private final Provider<NoConnectionDialogFactory> noConnectionDialogFactoryProvider;

  private ConnectivityAwareLauncher_MembersInjector(
      Provider<NetworkInspector> networkInspectorProvider,
      Provider<NoConnectionDialogFactory> noConnectionDialogFactoryProvider) {
    this.networkInspectorProvider = networkInspectorProvider;
    this.noConnectionDialogFactoryProvider = noConnectionDialogFactoryProvider;
  }

  @Override
  public void injectMembers(ConnectivityAwareLauncher instance) {
    // Each provider is read exactly once here. Whether the launcher receives a shared or a fresh
    // object depends on the provider passed to create.
    injectNetworkInspector(instance, networkInspectorProvider.get());
    injectNoConnectionDialogFactory(instance, noConnectionDialogFactoryProvider.get());
  }

  public static MembersInjector<ConnectivityAwareLauncher> create(
      Provider<NetworkInspector> networkInspectorProvider,
      Provider<NoConnectionDialogFactory> noConnectionDialogFactoryProvider) {
    return new ConnectivityAwareLauncher_MembersInjector(networkInspectorProvider, noConnectionDialogFactoryProvider);
  }

  public static void injectNetworkInspector(ConnectivityAwareLauncher instance,
      NetworkInspector networkInspector) {
    instance.networkInspector = networkInspector;
  }

  public static void injectNoConnectionDialogFactory(ConnectivityAwareLauncher instance,
      NoConnectionDialogFactory noConnectionDialogFactory) {
    instance.noConnectionDialogFactory = noConnectionDialogFactory;
  }
}
