/*
 * Builds search adapters by combining the per-page listeners and analytics provider from Args with
 * injected dictionary, image and device dependencies that stay the same for every adapter it
 * creates.
 */
package com.zalnono.f1.ui.browse.adapter

import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.images.ImagesProvider
import javax.inject.Inject

class SearchPageContentAdapterFactoryImpl @Inject constructor(
  private val dictionary: DictionaryRepo,
  private val imagesProvider: ImagesProvider,
  private val deviceInfo: DeviceInfo
) : SearchPageContentAdapterFactory {
  override fun createWith(args: PageContentAdapterFactory.Args): SearchPageContentAdapter = SearchPageContentAdapter(
      args.listener,
      args.railItemClickListener,
      args.carouselItemSelectListener,
      imagesProvider,
      dictionary,
      deviceInfo,
      args.pageAnalyticsAttributesProvider,
  )
}
