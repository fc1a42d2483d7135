package com.zalnono.f1.ui.player

/**
 * This interface is for players to handle [KeyEvent.KEYCODE_BACK] by themselves instead of [Activity].
 */
interface PlayerBackActionListener {
    /**
     * Returns true when the player consumed the back press, so the activity must not handle it as
     * well.
     */
    fun onBackAction(): Boolean
}
