/*
 * Lists the player grid arrangements, each with the number of player views it lays out.
 */
package com.zalnono.f1.ui.tiledmediaplayer

enum class GridLayoutMode(
    val viewsRequired: Int
) {
    SINGLE_VIEW(viewsRequired = 1),
    VIDEO_IN_VIDEO(viewsRequired = 2),
    ONE_BY_ONE(viewsRequired = 2),
    ONE_BY_TWO(viewsRequired = 3),
    ONE_BY_THREE(viewsRequired = 4),
    UNIFORM_FOUR(viewsRequired = 4),
    UNIFORM_TWENTY(viewsRequired = 20),
    ;

    companion object {
        /**
         * Maps a view count of 1 to 4 to a mode. ONE_BY_ONE and the uniform modes are never
         * returned, and other counts give null.
         */
        fun Int.toGridLayoutMode() =
            when (this) {
                1 -> SINGLE_VIEW
                2 -> VIDEO_IN_VIDEO
                3 -> ONE_BY_TWO
                4 -> ONE_BY_THREE
                else -> null
            }
    }
}
