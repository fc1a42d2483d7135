/*
 * Optional callbacks for player UI and settings visibility, each defaulting to a no-op.
 */
package com.zalnono.f1.ui.tiledmediaplayer

interface TiledPlayerUiVisibilityListener {
    fun onUserInterfaceShow() {}

    fun onUserInterfaceHide() {}

    fun onSettingsShow() {}

    fun onSettingsHide() {}
}
