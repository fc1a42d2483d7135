/*
 * Extends IllegalStateException, so code catching that type catches this too.
 */
package com.zalnono.f1.ui.tiledmediaplayer

class PlayerResetTimeoutException(message: String) : IllegalStateException(message)
