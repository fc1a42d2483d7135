package com.zalnono.f1.utils

import android.view.View

/**
 *  Tells whether the view is fully visible: visibility is VISIBLE and alpha is 1.0f
 */
fun View.isFullyVisible() = visibility == View.VISIBLE && alpha == 1.0f
