/*
 * Holds keys for content rails: view-all links, series names, weekend schedule labels with one key
 * per weekday, a round label, carousel content-type tags and hero buttons.
 */
package com.zalnono.f1.dictionary

object RailsKeys {
    /**
     * A roku-suffixed view-all key sits beside the plain one as a separate key, as the roku keys
     * in RegisterKeys do.
     */
    const val VIEW_ALL_ROKU = "view_all_roku"
    const val VIEW_ALL = "view_all"
    const val F1_ACADEMY = "f1_academy"
    const val FORMULA_1 = "formula_1"
    const val FORMULA_2 = "formula_2"
    const val FORMULA_3 = "formula_3"
    const val PORSCHE_SUPERCUP = "porsche_supercup"
    const val WEEKEND_SCHEDULE = "weekend_schedule"
    const val WEEKEND_SCHEDULE_ALL = "weekend_schedule_all"
    /**
     * The sentencecase key is a distinct entry from WEEKEND_SCHEDULE, not a formatting of it.
     */
    const val WEEKEND_SCHEDULE_SCHEDULE_SENTENCE_CASE = "weekend_schedule_schedule_sentencecase"
    /**
     * The weekday keys are listed alphabetically, not in calendar order, so their position here
     * says nothing about the day they name.
     */
    const val WEEKEND_SCHEDULE_FRIDAY = "weekend_schedule_friday"
    const val WEEKEND_SCHEDULE_MONDAY = "weekend_schedule_monday"
    const val WEEKEND_SCHEDULE_SATURDAY = "weekend_schedule_saturday"
    const val WEEKEND_SCHEDULE_SUNDAY = "weekend_schedule_sunday"
    const val WEEKEND_SCHEDULE_THURSDAY = "weekend_schedule_thursday"
    const val WEEKEND_SCHEDULE_TUESDAY = "weekend_schedule_tuesday"
    const val WEEKEND_SCHEDULE_WEDNESDAY = "weekend_schedule_wednesday"
    const val ROUND = "round"
    const val CAROUSEL_DATA_EXTENDED_HIGHLIGHTS = "carousel_data_extended_highlights"
    const val CAROUSEL_DATA_FEATURE = "carousel_data_feature"
    const val CAROUSEL_DATA_PRESS_CONFERENCE = "carousel_data_press_conference"
    const val CAROUSEL_DATA_OBC = "carousel_data_obc"
    const val CAROUSEL_DATA_RACE_HIGHLIGHTS = "carousel_data_race_highlights"
    const val CAROUSEL_DATA_OBITUARY = "carousel_data_obituary"
    const val CAROUSEL_DATA_ANALYSIS = "carousel_data_analysis"
    const val CAROUSEL_DATA_DOCUMENTARY = "carousel_data_documentary"
    const val CAROUSEL_DATA_REPLAY = "carousel_data_replay"
    const val CAROUSEL_DATA_LIVE = "carousel_data_live"
    const val CAROUSEL_DATA_HIGHLIGHTS = "carousel_data_highlights"
    const val CAROUSEL_DATA_SHOW = "carousel_data_show"
    /**
     * These three CTA constants carry a CAROUSEL_DATA prefix, but their values start with hero_,
     * unlike the carousel_data_ type keys above.
     */
    const val CAROUSEL_DATA_SEE_MORE_CTA = "hero_see_more_cta"
    const val CAROUSEL_DATA_WATCH_NOW_CTA = "hero_watch_now_cta"
    const val CAROUSEL_DATA_WATCH_LIVE_CTA = "hero_watch_live_cta"
}
