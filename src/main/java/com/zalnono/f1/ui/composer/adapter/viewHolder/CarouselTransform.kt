/*
 * Page transformer for a ViewPager that animates carousel metadata while swiping. For each page
 * within one page width of centre, it finds the page container. It then fades and slides only the
 * children tagged with translationTag, so untagged content moves with the page unchanged.
 */
package com.zalnono.f1.ui.composer.adapter.viewHolder

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.viewpager.widget.ViewPager

import com.zalnono.f1.R

import kotlin.math.abs

class CarouselTransform(private val translationTag: String): ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        // Pages more than one page away are left with whatever alpha and offset they last
        // received.
        if (position !in -1f..1f) return
        page.translateMetadata(position.coerceIn(-1f..1f))
    }

    // Fades the tagged children of the page container and shifts them against the swipe direction.
    private fun View.translateMetadata(position: Float) {
        setLayerType(View.LAYER_TYPE_NONE, null)
        findViewById<ConstraintLayout>(R.id.page_container)?.let { layout ->
            val alpha = 1 - abs(position)
            // Moves opposite to the swipe at three quarters of the page width, e.g. width 400 at
            // position 0.5 gives alpha 0.5 and translationX -150.
            val translationX = width * 0.75f * position * -1
            layout.children.forEach {
                // Tag equality decides which children animate.
                if (it.tag == translationTag) {
                    it.alpha = alpha
                    it.translationX = translationX
                }
            }
        }
    }
}
