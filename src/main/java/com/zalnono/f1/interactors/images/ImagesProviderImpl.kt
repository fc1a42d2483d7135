package com.zalnono.f1.interactors.images

import android.content.res.Resources
import android.graphics.Point
import com.zalnono.f1.config.Configuration
import javax.inject.Inject

/**
 * Fallback size of 384 by 216, a 16:9 landscape shape.
 */
private val DEFAULT_SHAPE_SIZE = Point(384, 216)

class ImagesProviderImpl @Inject constructor(
    private val displayBoundsProvider: DisplayBoundsProvider,
    private val resources: Resources,
    private val configuration: Configuration,
    private val dimensionFactory: DimensionFactory
) : ImagesProvider {

    private var shapeSizes: Map<ImageShape, Point> = emptyMap()
    private var shapeSizesDisplayWidth = 0

    override fun request(): ImageRequestBuilder =
        ImageRequestBuilder(configuration, getShapeSizes(), resources)

    /**
     * A shape that has no dimensions of its own gets the default size.
     */
    override fun getSizeOf(shape: ImageShape): Point = Point(getShapeSizes()[shape] ?: DEFAULT_SHAPE_SIZE)

    /**
     * The sizes follow the display width, so they are worked out again when it changes (it is 0
     * until an Activity is shown). Shapes the dimension factory can't handle are left out, and a
     * request for them takes its size from the target.
     */
    private fun getShapeSizes(): Map<ImageShape, Point> {
        val displayWidth = displayBoundsProvider.width
        if (shapeSizes.isEmpty() || displayWidth != shapeSizesDisplayWidth) {
            shapeSizes = ImageShape.values().mapNotNull { shape ->
                try {
                    shape to dimensionFactory.createFrom(shape)
                } catch (e: IllegalArgumentException) {
                    null
                }
            }.toMap()
            shapeSizesDisplayWidth = displayWidth
        }
        return shapeSizes
    }
}
