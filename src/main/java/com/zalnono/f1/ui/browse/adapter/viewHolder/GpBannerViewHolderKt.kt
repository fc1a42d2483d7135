/*
 * Converts rails and content items into GP banner view models, replacing each missing meeting
 * field with an empty string so the holder can test for emptiness.
 */
@file:JvmName("GpBannerViewHolderKt")

package com.zalnono.f1.ui.browse.adapter.viewHolder

import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.Rail

/**
 * Only the first item is used, and a null or empty item list gives null.
 */
fun Rail.toGpBannerViewModel(): GpBannerViewModel? = items?.getOrNull(0)?.toGpBannerViewModel()

fun ContentItem.toGpBannerViewModel() = GpBannerViewModel(
    pictureId = pictureId.orEmpty(),
    countryName = meetingLocationName.orEmpty(),
    countryKey = meetingCountryKey.orEmpty(),
    period = meetingPeriod.orEmpty(),
    number = meetingRoundNumber.orEmpty(),
    officialName = meetingOfficialName.orEmpty(),
    sponsor = meetingSponsor.orEmpty()
)
