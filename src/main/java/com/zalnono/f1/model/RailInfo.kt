/*
 * Pairs a rail type with its grid layout rows, which from() leaves empty.
 */
package com.zalnono.f1.model

data class RailInfo(
    val type: RailType,
    val gridLayoutRules: List<List<GridItem>> = emptyList()
) {

    companion object {
        fun from(railType: RailType): RailInfo = RailInfo(railType)
    }
}
