package com.zalnono.f1.ui.player

import android.view.View
import android.view.ViewTreeObserver
import com.zalnono.f1.tv.R
import com.zalnono.f1.ui.onLayout

/**
 * Reports the height of the row_content child plus offset_16 once that child exists, e.g. 200 px
 * row plus 16 px offset gives 216.
 */
fun View.onTrayContainerHeight(block: (Int) -> Unit) {
    val view = this
    this.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                findViewById<View>(R.id.row_content)?.also {
                    // The global listener is removed once row_content is found, so later global
                    // layouts don't re-register onLayout.
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    it.onLayout { _, height ->
                        block(
                            height + view.resources.getDimensionPixelOffset(R.dimen.offset_16)
                        )
                    }
                }
            }
        })
}
