/*
 * String constants for content subtypes, each value spelled exactly as its name.
 */
package com.zalnono.f1.model

object ContentSubtype {
    const val LIVE = "LIVE"
    const val REPLAY = "REPLAY"
    const val MEETING = "MEETING"
    const val PROMOTIONS = "PROMOTIONS"
}
