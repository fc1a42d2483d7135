/*
 * Supplies CloudinaryImageUrlBuilderImpl to Dagger by pairing an Android Context provider with a
 * Configuration provider. create wraps the two providers, and get reads the context and then the
 * configuration on each call. newInstance passes them to the builder's constructor.
 */
package com.zalnono.f1.interactors.cloudinary;

import android.content.Context;

import com.zalnono.f1.config.Configuration;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CloudinaryImageUrlBuilderImpl_Factory implements Factory<CloudinaryImageUrlBuilderImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<Configuration> configurationProvider;

  private CloudinaryImageUrlBuilderImpl_Factory(Provider<Context> contextProvider,
      Provider<Configuration> configurationProvider) {
    this.contextProvider = contextProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public CloudinaryImageUrlBuilderImpl get() {
    return newInstance(contextProvider.get(), configurationProvider.get());
  }

  public static CloudinaryImageUrlBuilderImpl_Factory create(
      Provider<Context> contextProvider, Provider<Configuration> configurationProvider) {
    return new CloudinaryImageUrlBuilderImpl_Factory(contextProvider, configurationProvider);
  }

  /**
   * Lets callers build the URL builder directly from an existing Context and Configuration,
   * skipping the providers entirely.
   */
  public static CloudinaryImageUrlBuilderImpl newInstance(Context context, Configuration config) {
    return new CloudinaryImageUrlBuilderImpl(context, config);
  }
}
