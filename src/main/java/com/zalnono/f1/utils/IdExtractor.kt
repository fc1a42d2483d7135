package com.zalnono.f1.utils

import javax.inject.Inject

class IdExtractor @Inject constructor() {
    fun extractIdFromUrl(url: String): String {
        var id = ""
        when {
            url.contains("/SANDWICH/") || url.contains("/SEARCH/") -> {
                // The id is the whole query string after "?", capped at 100 characters.
                id = when (val queryStart = url.indexOf("?")) {
                    -1 -> ""
                    else -> url.substring(queryStart + 1).take(100)
                }
            }
            url.contains("/EXTCOLLECTION/") -> {
                val start = url.lastIndexOf("/EXTCOLLECTION/") + 1
                val tail = url.substring(start)
                // The search for "/" starts at index 15 of the tail, the length of
                // "EXTCOLLECTION/", so the segment after that marker ends the id. With no later
                // "/", the whole tail is the id.
                val end = tail.indexOf("/", 15)
                id = if (end == -1) tail else tail.substring(0, end)
            }
            url.contains("/PAGE/") -> {
                val segments = url.split("/")
                if (segments.size > 3) {
                    // Adding 6 skips "/PAGE/" and takes the segment after it. If no "/" follows
                    // it, the rest of the URL is the id.
                    val start = url.lastIndexOf("/PAGE/") + 6
                    val tail = url.substring(start)
                    val end = tail.indexOf("/")
                    id = if (end == -1) tail else tail.substring(0, end)
                } else {
                    id = segments.last()
                }
            }
        }
        return id
    }
}
