/*
 * Invokable callback that closes the settings panel on the given controls view.
 */
package com.zalnono.f1.ui.tiledmediaplayer

private class CloseSettingsAction(
    private val view: TiledPlayerControlsView
): () -> Unit {

    override fun invoke() {
        view.closeSettings()
    }
}
