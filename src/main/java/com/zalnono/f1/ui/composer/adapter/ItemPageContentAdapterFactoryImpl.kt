/*
 * Creates a new PageContentAdapter on each call, combining dependencies injected once into the
 * factory with arguments supplied per call.
 */
package com.zalnono.f1.ui.composer.adapter

import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.images.ImagesProvider
import javax.inject.Inject

class ItemPageContentAdapterFactoryImpl @Inject constructor(
    private val imagesProvider: ImagesProvider,
    private val dictionary: DictionaryRepo,
    private val deviceInfo: DeviceInfo
) : ItemPageContentAdapterFactory {

    /**
     * Every adapter this factory builds shares the images provider, dictionary and device info.
     * The click and select listeners and the analytics attributes provider come from args.
     */
    override fun createWith(
        args: PageContentAdapterFactory.Args
    ): PageContentAdapter = PageContentAdapter(
        itemClickListener = args.listener,
        railItemClickListener = args.railItemClickListener,
        carouselItemSelectListener = args.carouselItemSelectListener,
        imagesProvider = imagesProvider,
        dictionary = dictionary,
        deviceInfo = deviceInfo,
        pageAnalyticsAttributesProvider = args.pageAnalyticsAttributesProvider
    )

}
