/*
 * Helpers for preparing analytics events: picking a page type, and removing empty values or
 * limiting the length of string event data.
 */
@file:JvmName("AppEventsKt")

package com.zalnono.f1.analytics

/**
 * The title check runs first and both checks are case-insensitive, so title "HOME" with feature
 * "my_list" gives HOME. Anything matching neither is CATALOGUE.
 */
fun getPageType(pageTitle: String, featureIdentifier: String): AppEvents.PageView.PageType {
    val isHome = pageTitle.equals("Home", true)
    val isMyList = featureIdentifier.equals("my_list", true)
    return when {
        isHome -> return AppEvents.PageView.PageType.HOME
        isMyList -> return AppEvents.PageView.PageType.MY_LIST
        else -> AppEvents.PageView.PageType.CATALOGUE
    }
}

/**
 * Drops entries whose value is null or empty, so {a="x", b="", c=null} becomes {a="x"}.
 */
internal fun cleanMissing(eventData: Map<String, String?>) = buildMap<String, String> {
    eventData.forEach { (name, value) ->
        if (!value.isNullOrEmpty()) {
            put(name, value)
        }

    }
}

/**
 * Values of at most 255 characters pass unchanged, longer ones are cut short by substring, and
 * keys are kept as given.
 */
internal fun truncate255AtMost(eventData: Map<String, String>) = buildMap {
    eventData.toList().forEach { (name, value) ->
        val truncatedValue =
            if (value.length > 255) value.substring(0, 255 - 1)
            else value
        put(name, truncatedValue)
    }

}
