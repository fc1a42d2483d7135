/*
 * Builds PageContentAdapter instances by combining the listeners and analytics provider from each
 * call's Args with the images provider, dictionary and device info that are injected once into
 * this factory.
 */
package com.zalnono.f1.ui.browse.adapter

import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.images.ImagesProvider
import javax.inject.Inject

/**
 * Creates a [PageContentAdapter] from the given [PageContentAdapterFactory.Args].
 */
class ItemPageContentAdapterFactoryImpl @Inject constructor(
    private val imagesProvider: ImagesProvider,
    private val dictionary: DictionaryRepo,
    private val deviceInfo: DeviceInfo
) : ItemPageContentAdapterFactory {

    /**
     * Each call returns a new adapter, and only the Args fields vary between calls.
     */
    override fun createWith(
        args: PageContentAdapterFactory.Args
    ): PageContentAdapter = with(args) {
        PageContentAdapter(
            listener,
            railItemClickListener,
            carouselItemSelectListener,
            imagesProvider,
            dictionary,
            deviceInfo,
            pageAnalyticsAttributesProvider
        )
    }
}
