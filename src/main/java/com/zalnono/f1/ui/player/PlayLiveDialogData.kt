/*
 * Holds the title, the two button labels and the two actions for a dialog that offers to play from
 * live or from the start.
 */
package com.zalnono.f1.ui.player

data class PlayLiveDialogData(
    val title: String,
    val labelLive: String,
    val labelStart: String,
    val actionPlayFromLive: () -> Unit,
    val actionPlayFromStart: () -> Unit
)
