/*
 * Exposes four rail labels as properties backed by DictionaryRepo.
 */
package com.zalnono.f1.dictionary

import javax.inject.Inject

/**
 * Texts of the content rails, read from the dictionary at each access.
 */
class RailsRepo @Inject constructor(private val dictionary: DictionaryRepo) {
    /**
     * Custom getters, not stored values: each read repeats the lookup, so new entries show on the
     * next access.
     */
    val round: String get() = dictionary.getText(RailsKeys.ROUND)
    val live: String get() = dictionary.getText(RailsKeys.CAROUSEL_DATA_LIVE)
    val watchNowCta: String get() = dictionary.getText(RailsKeys.CAROUSEL_DATA_WATCH_NOW_CTA)
    val watchLiveCta: String get() = dictionary.getText(RailsKeys.CAROUSEL_DATA_WATCH_LIVE_CTA)
}
