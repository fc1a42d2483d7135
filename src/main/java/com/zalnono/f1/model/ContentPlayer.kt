package com.zalnono.f1.model

/**
 * Represents the player used.
 */
enum class ContentPlayer {

    /**
     * Refers to EvnoNo player.
     */
    EVNONO,

    /**
     * Refers to Bitmovin player.
     */
    BITMOVIN;

    /**
     * These strings are the values fromString reads, so changing them breaks the round trip.
     */
    override fun toString(): String {
        return when (this) {
            EVNONO -> VALUE_TM
            else -> VALUE_BM
        }
    }

    companion object {

        const val VALUE_TM = "player_tm"
        const val VALUE_BM = "player_bm"

        /**
         * Creates a new [ContentPlayer] instance from a string.
         *
         * @param str string representing the player used
         * @return [ContentPlayer] instance
         */
        fun fromString(str: String): ContentPlayer {
            // Any string other than "player_tm", including an empty one, maps to BITMOVIN.
            return when (str) {
                VALUE_TM -> EVNONO
                else -> BITMOVIN
            }
        }

    }
}
