/*
 * Checks which placeholder drawable getPlaceholderBySize picks for a given size.
 */
package com.zalnono.f1.interactors.images

import android.graphics.Point
import com.zalnono.f1.R
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ImagesProviderTest {

    /**
     * Only an image taller than wide waits behind the vertical placeholder; square, wide and
     * unknown-height sizes take the horizontal one.
     */
    @Test
    fun onlyPortraitSizesTakeTheVerticalPlaceholder() {
        // Every call routed to this proxy throws, so the expected drawables can only come from
        // getPlaceholderBySize itself, without help from any other ImagesProvider method.
        val images = Proxy.newProxyInstance(ImagesProvider::class.java.classLoader, arrayOf(ImagesProvider::class.java)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as ImagesProvider

        assertEquals(R.drawable.ic_default_image_vertical, images.getPlaceholderBySize(Point(400, 600)))
        assertEquals(R.drawable.ic_default_image_horizontal, images.getPlaceholderBySize(Point(500, 500)))
        assertEquals(R.drawable.ic_default_image_horizontal, images.getPlaceholderBySize(Point(500, 0)))
    }
}
