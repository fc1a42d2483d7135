/*
 * Binds the Cloudinary URL builder and the images provider to their interfaces.
 */
package com.zalnono.f1.di.module

import com.zalnono.f1.di.AppScope
import com.zalnono.f1.interactors.cloudinary.CloudinaryImageUrlBuilder
import com.zalnono.f1.interactors.cloudinary.CloudinaryImageUrlBuilderImpl
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.interactors.images.ImagesProviderImpl
import dagger.Binds
import dagger.Module

@Module
interface ImagesModule {

    /**
     * AppScope, so one builder is shared across the app component.
     */
    @AppScope
    @Binds
    fun bindCloudinaryImageUrlBuilder(builder: CloudinaryImageUrlBuilderImpl): CloudinaryImageUrlBuilder

    /**
     * The binding adds no scope of its own. Each request gets whatever the ImagesProviderImpl
     * constructor binding yields.
     */
    @Binds
    fun bindImagesProvider(imagesProviderImpl: ImagesProviderImpl): ImagesProvider
}
