package com.zalnono.f1.ui

import android.view.View

/**
 * Reads the view's right edge in its parent each time it is asked, so a banner placed after the
 * view follows later layout passes.
 */
fun View.getRightEdgeLocationProvider(): () -> Int = { right }
