/*
 * Ad break carrying its schedule time, optional replaced content duration, its ads and an
 * `AdBuffet`.
 */
package com.bitmovin.player.core.advertising

import com.bitmovin.player.api.advertising.Ad
import com.bitmovin.player.core.scheduling.AdBreakInfo

internal data class BitmovinAdBreak(
    override val id: String,
    override val scheduleTime: Double,
    override val replaceContentDuration: Double?,
    override val ads: List<Ad>,
    val adBuffet: AdBuffet,
) : AdBreakInfo
