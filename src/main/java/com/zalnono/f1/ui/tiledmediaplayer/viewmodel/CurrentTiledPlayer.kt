/*
 * Extension that decides which content player the tiled player should run for a possibly null
 * content item. A null receiver goes through the local defaultPlayer helper, which logs an error
 * and returns EVNONO.
 */
package com.zalnono.f1.ui.tiledmediaplayer.viewmodel

import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.ContentPlayer
import timber.log.Timber

fun ContentItem?.getCurrentTiledPlayer(): ContentPlayer {
    fun defaultPlayer(): ContentPlayer {
        val defaultValue = ContentPlayer.EVNONO
        Timber.e("Cant resolve current tiled player for null content item. Defaulting to $defaultValue")
        return defaultValue
    }

    // The when has no else branch, so it compiles only while these cases cover every ContentPlayer
    // value.
    return this?.let {
        when (it.player) {
            ContentPlayer.EVNONO -> {
                it.player
            }
            // A BITMOVIN player is logged as an error and replaced, so this function only ever
            // returns EVNONO.
            ContentPlayer.BITMOVIN -> {
                val defaultValue = ContentPlayer.EVNONO
                Timber.e("Cant resolve to proper tiled player where player is ${it.player}. Defaulting to $defaultValue")
                defaultValue
            }
        }

    } ?: defaultPlayer()
}
