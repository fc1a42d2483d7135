/*
 * Supplies an ImagesProvider to the dependency graph by delegating to the module's
 * providesImagesProvider method. The constructor or create stores the module and three dependency
 * providers. Each get() resolves those providers and passes their values to the static
 * providesImagesProvider, which calls the module and rejects a null result. This class caches
 * nothing, so every get() call invokes the module method again.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.BaseApplication;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.interactors.images.DimensionFactory;
import com.zalnono.f1.interactors.images.ImagesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * {@link dagger.internal.Factory} implementation for NetModule.providesImagesProvider().
 */
public final class NetModule_ProvidesImagesProviderFactory implements Factory<ImagesProvider> {
    /**
     * Module instance whose providesImagesProvider method actually builds the result.
     */
    private final NetModule module;
    private final javax.inject.Provider<BaseApplication> applicationProvider;
    private final javax.inject.Provider<Configuration> configurationProvider;
    private final javax.inject.Provider<DimensionFactory> dimensionFactoryProvider;


    /**
     * Stores the providers without calling them, so no dependency is resolved until get() runs.
     */
    public NetModule_ProvidesImagesProviderFactory(NetModule module,
                                                   javax.inject.Provider<BaseApplication> applicationProvider,
                                                   javax.inject.Provider<Configuration> configurationProvider,
                                                   javax.inject.Provider<DimensionFactory> dimensionFactoryProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.configurationProvider = configurationProvider;
        this.dimensionFactoryProvider = dimensionFactoryProvider;
    }

    @Override
    public ImagesProvider get() {
        // Calls the application, configuration and dimension-factory providers in that order.
        // Whether each returns a shared or a new object depends on that provider's scoping.
        return providesImagesProvider(module, applicationProvider.get(), configurationProvider.get(), dimensionFactoryProvider.get());
    }

    public static NetModule_ProvidesImagesProviderFactory create(NetModule module,
                                                                 javax.inject.Provider<BaseApplication> applicationProvider,
                                                                 javax.inject.Provider<Configuration> configurationProvider,
                                                                 javax.inject.Provider<DimensionFactory> dimensionFactoryProvider) {
        return new NetModule_ProvidesImagesProviderFactory(module,
                applicationProvider,
                configurationProvider,
                dimensionFactoryProvider);
    }

    /**
     * Static so callers holding already-resolved dependencies can build the value without a
     * factory instance.
     */
    public static ImagesProvider providesImagesProvider(NetModule instance,
                                                        BaseApplication application,
                                                        Configuration configuration,
                                                        DimensionFactory dimensionFactory) {
        // checkNotNull throws a NullPointerException with this message if the module method
        // returns null.
        return Preconditions.checkNotNull(instance.providesImagesProvider(application, configuration, dimensionFactory), "Cannot return null from a non-@Nullable @Provides method");
    }
}
