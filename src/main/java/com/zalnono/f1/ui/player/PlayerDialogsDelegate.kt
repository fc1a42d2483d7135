package com.zalnono.f1.ui.player

import com.zalnono.f1.ui.BaseActivity

/**
 * registerPlayerDialogsHostActivity must be called before any dialog method, or they throw
 * IllegalStateException.
 */
interface PlayerDialogsDelegate: PlayerDialogs {
    /**
     * Register host activity
     */
    fun registerPlayerDialogsHostActivity(hostActivity: BaseActivity)
}
