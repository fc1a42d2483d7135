/*
 * Supplies a PlayResumeService created by the network module from a Retrofit instance. Every get
 * asks the Retrofit provider afresh and hands the value to the static helper, which calls the
 * module and rejects null.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.net.api.PlayResumeService;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetModule_ProvidesPlayResumeServiceFactory implements Factory<PlayResumeService> {
  private final NetModule module;

  /**
   * The Retrofit used is whichever the component binds when calling create.
   */
  private final Provider<Retrofit> retrofitProvider;

  private NetModule_ProvidesPlayResumeServiceFactory(NetModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PlayResumeService get() {
    return providesPlayResumeService(module, retrofitProvider.get());
  }

  public static NetModule_ProvidesPlayResumeServiceFactory create(NetModule module, Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvidesPlayResumeServiceFactory(module, retrofitProvider);
  }

  public static PlayResumeService providesPlayResumeService(NetModule instance, Retrofit retrofit) {
    // A null result from the module ends in a NullPointerException from checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.providesPlayResumeService(retrofit));
  }
}
