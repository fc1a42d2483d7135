package com.zalnono.f1.interactors.composer.videodetails

import com.zalnono.f1.model.ContentPlayer
import com.zalnono.f1.net.model.content.SteeringResponse

/**
 * A missing result, player list or first entry becomes an empty string, so the mapping result
 * decides null.
 */
internal fun SteeringResponse.toContentPlayer(): ContentPlayer? =
    resultObj?.players?.firstOrNull().let { ContentPlayer.fromString(it ?: "") }
