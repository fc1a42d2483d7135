@file:JvmName("ContentItemKt")

package com.zalnono.f1.model

import com.zalnono.f1.net.model.content.Container
import com.zalnono.f1.utils.ContentTranslator
import com.zalnono.f1.utils.firstPair

/**
 * The hero type of a [ContentItem].
 */
val ContentItem.heroType: HeroType
    get() {
        // Order matters: a "LAUNCHER" object type wins over every subtype, and a MEETING bundle is
        // excluded from isShow so it reaches the MEETING branch.
        return when {
            this.objectTypeIs("LAUNCHER") -> HeroType.LAUNCHER
            this.isShow() -> HeroType.LAUNCHER
            this.subtypeIs("MEETING") -> HeroType.MEETING
            this.isPromotions() -> HeroType.PROMOTION
            else -> HeroType.VIDEO
        }
    }

/**
 * If the content is a live stream.
 */
fun ContentItem?.isLive() = this.subtypeIs(Constants.LIVE)

/**
 * If the content is a show.
 */
fun ContentItem?.isShow() =
    "BUNDLE".equals(this?.contentType, true)
        && !this.subtypeIs("MEETING")
        && !this.subtypeIs("PROMOTIONS")

/**
 * If the content is a promotion.
 */
fun ContentItem.isPromotions() =
    "BUNDLE".equals(this.contentType, true)
        && this.subtypeIs("PROMOTIONS")

/**
 * If the content has specific subtype.
 */
fun ContentItem?.subtypeIs(subtype: String) =
    subtype.equals(this?.contentSubtype, true)

/**
 * If it is in my list
 */
fun ContentItem.isInMyList(): Boolean {
    return this.myList == UserMyList.INCLUDED
}

/**
 * If the content has specific object type.
 */
fun ContentItem?.objectTypeIs(type: String) =
    type.equals(this?.objectType, true)

/**
 * If this is legacy content
 */
fun ContentItem.isLegacy(): Boolean {
    // A null externalId counts as not legacy; otherwise any id containing "LEGACY" in any case
    // matches.
    this.externalId?.uppercase()?.apply {
        return this.contains("LEGACY")
    }
    return false
}

/**
 * Get the translated series and content type identifiers of a given card.
 */
fun ContentItem.getTranslatedCardSubtitles(translator: ContentTranslator): Pair<String?, String?> {
    // "F1 | Replay" splits into two trimmed parts, each translated, then paired; the shape for
    // other part counts depends on firstPair.
    return this.uiSubtitle.split("|").map {
        translator.getTranslatedContentSubtype(it.trim())
    }.firstPair()
}

/**
 * Entitlements are compared in lower case, so "PRO" and "Ops" both count.
 */
private val PRO_ENTITLEMENTS by lazy { listOf("pro","ops") }

val ContentItem.isPro: Boolean
    get() = PRO_ENTITLEMENTS.contains(entitlement?.lowercase())

/**
 * Locked content never autoplays, even when it is live.
 */
fun ContentItem.isAutoPlay() = !this.isLocked && (this.isLive() || this.subtypeIs("REPLAY"))

/**
 * Get the video type of content.
 *
 * @return the type of video.
 */
fun Container.Metadata.getVideoType(): VideoType {
    // The match is case-sensitive, and any unrecognised non-null value becomes SUT rather than
    // UNDEFINED.
    return videoType?.let {
        when (videoType) {
            "Live" -> VideoType.LIVE
            "Pseudo-VOD" -> VideoType.PVOD
            "FER" -> VideoType.FER
            else -> VideoType.SUT
        }
    } ?: VideoType.UNDEFINED
}
