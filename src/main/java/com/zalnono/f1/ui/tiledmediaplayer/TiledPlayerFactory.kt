/*
 * Creates a TiledPlayer bound to an activity and its views holder.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import androidx.appcompat.app.AppCompatActivity

interface TiledPlayerFactory {

    fun createPlayer(activity: AppCompatActivity, viewsHolder: TiledPlayer.ViewsHolder): TiledPlayer
}
