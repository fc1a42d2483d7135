/*
 * Fades and slides tagged views inside each ViewPager page as it scrolls, so they move against the
 * swipe direction. transformPage acts only on positions from -1 to 1. translateMetadata then looks
 * up the container by id and gives every direct child whose tag equals translationTag the same
 * alpha and horizontal offset.
 */
package com.zalnono.f1.ui.browse.hero

import android.view.View
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

class CarouselTransform(
    private val translationTag: String,
    @IdRes private val containerId: Int
) : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        if (isInTransformationRange(position)) {
            val boundedPosition = position.coerceIn(TRANSFORM_POSITION_ON_THE_LEFT_SIDE, TRANSFORM_POSITION_ON_THE_RIGHT_SIDE)
            translateMetadata(page, boundedPosition)
        }
    }


    private fun translateMetadata(page: View, position: Float) {
        page.setLayerType(View.LAYER_TYPE_NONE, null)
        val container = page.findViewById<ConstraintLayout>(containerId)
        if (container != null) {
            // For example, at position 0.5 on a 1000px page, alpha is 0.5 and translationX is 1000
            // * 0.75 * 0.5 * -1 = -375px. At position 0 the views are fully visible and not
            // shifted.
            val alpha = CAROUSEL_TRANSFORM_ALPHA_START - abs(position)
            val translationX = page.width * CAROUSEL_TRANSFORM_TRANSLATION_TIMES * position * CAROUSEL_TRANSFORM_TRANSLATION_DIRECTION
            for (view in container.children) {
                if (view.tag == translationTag) {
                    view.alpha = alpha
                    view.translationX = translationX
                }

            }
        }
    }

    private fun isInTransformationRange(position: Float) = position in -1F..1F

}

private const val CAROUSEL_TRANSFORM_ALPHA_START = 1f
private const val CAROUSEL_TRANSFORM_TRANSLATION_TIMES = 0.75f
private const val CAROUSEL_TRANSFORM_TRANSLATION_DIRECTION = -1f
private const val TRANSFORM_POSITION_ON_THE_LEFT_SIDE = -1F
private const val TRANSFORM_POSITION_ON_THE_RIGHT_SIDE = 1F
