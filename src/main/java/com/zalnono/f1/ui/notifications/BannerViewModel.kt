/*
 * Item model holding only the banner image URL that BannerHolder loads.
 */
package com.zalnono.f1.ui.notifications

internal data class BannerViewModel(val bannerUrl: String) : ItemViewModel()
