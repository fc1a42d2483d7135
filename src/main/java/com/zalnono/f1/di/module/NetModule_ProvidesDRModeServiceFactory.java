/*
 * Supplies a DRModeService to dependency injection by asking a Retrofit provider for an instance
 * and passing it to NetModule.providesDRModeService on every get() call. The static helper is
 * where the module method is actually invoked, so get() and direct callers go through the same
 * non-null check.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.net.api.DRModeService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvidesDRModeServiceFactory implements Factory<DRModeService> {

    private final NetModule module;

    private final Provider<Retrofit> retrofitProvider;

    public NetModule_ProvidesDRModeServiceFactory(NetModule module, Provider<Retrofit> retrofitProvider) {

        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public DRModeService get() {

        return providesDRModeService(this.module, this.retrofitProvider.get());
    }

    public static NetModule_ProvidesDRModeServiceFactory create(NetModule module, Provider<Retrofit> retrofitProvider) {
        return new NetModule_ProvidesDRModeServiceFactory(module, retrofitProvider);
    }

    public static DRModeService providesDRModeService(NetModule instance, Retrofit retrofit) {
        // If the module method returns null, checkNotNull throws a NullPointerException carrying
        // this message.
        return Preconditions.checkNotNull(instance.providesDRModeService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
