/*
 * Builds search page adapters. Listeners and the analytics provider come from each call's Args,
 * while the dictionary, images provider and device info are injected once and handed to every
 * adapter this factory creates.
 */
package com.zalnono.f1.ui.composer.adapter

import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.images.ImagesProvider
import javax.inject.Inject

class SearchPageContentAdapterFactoryImpl @Inject constructor(
    private val dictionary: DictionaryRepo,
    private val imagesProvider: ImagesProvider,
    private val deviceInfo: DeviceInfo,
) : SearchPageContentAdapterFactory {
    /**
     * Builds a new adapter on every call; nothing is cached.
     */
    override fun createWith(args: PageContentAdapterFactory.Args) = SearchPageContentAdapter(
        listener = args.listener,
        railItemClickListener = args.railItemClickListener,
        carouselItemSelectListener = args.carouselItemSelectListener,
        imagesProvider = imagesProvider,
        dictionary = dictionary,
        deviceInfo = deviceInfo,
        pageAnalyticsAttributesProvider = args.pageAnalyticsAttributesProvider,
    )
}
