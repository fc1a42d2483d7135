/*
 * Tests placeholder choice and bitmap loading in the images interactor. A proxy that throws on
 * every interface call stands in for ImagesProvider, so the first test passes only if
 * getPlaceholderBySize needs none of the provider's calls. The second test writes a real 4 by 4
 * PNG to a temporary directory and loads it through ImageRequestBuilder and Picasso.
 */
package com.zalnono.f1.interactors.images

import android.graphics.Bitmap
import android.graphics.Point
import android.os.Looper
import com.squareup.picasso.PicassoProvider
import com.zalnono.f1.R
import com.zalnono.f1.config.Configuration
import java.io.File
import java.lang.reflect.Proxy
import java.nio.file.Files
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ImagesProviderTest {

    /**
     * Only an image taller than wide waits behind the vertical placeholder; square, wide and
     * unknown-height sizes take the horizontal one.
     */
    @Test
    fun onlyPortraitSizesTakeTheVerticalPlaceholder() {
        val images = Proxy.newProxyInstance(ImagesProvider::class.java.classLoader, arrayOf(ImagesProvider::class.java)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as ImagesProvider

        assertEquals(R.drawable.ic_default_image_vertical, images.getPlaceholderBySize(Point(400, 600)))
        assertEquals(R.drawable.ic_default_image_horizontal, images.getPlaceholderBySize(Point(500, 500)))
        assertEquals(R.drawable.ic_default_image_horizontal, images.getPlaceholderBySize(Point(500, 0)))
    }

    /**
     * Picasso hands a bitmap target no drawable where the request sets no placeholder or error image,
     * and holds the target only weakly: a collection while the loads run must not lose the results.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun bitmapLoadsReportTheirResultWithoutPlaceholderOrErrorImage() {
        // Registers Picasso's content provider, from which its default instance takes its context,
        // before any load starts.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        val dir = Files.createTempDirectory("images").toFile()
        File(dir, "a.png").outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Every call on this configuration proxy returns the temporary directory as a file URL, so
        // any configuration value the builder reads is that URL.
        val config = Proxy.newProxyInstance(Configuration::class.java.classLoader, arrayOf(Configuration::class.java)) { _, _, _ ->
            "file://${dir.path}"
        } as Configuration
        var bitmap: Bitmap? = null
        var error: Throwable? = null
        // Both requests share one bitmap callback; only a.png exists, so the first should fill
        // bitmap and the second should end in error.
        fun request(path: String) = ImageRequestBuilder(config, emptyMap(), RuntimeEnvironment.getApplication().resources)
            .staticPath(path).size(Point(4, 4)).into(BitmapTarget { bitmap = it })

        request("a.png").load()
        request("missing.png").placeholder(R.drawable.ic_default_image_vertical).onError { error = it }.load()
        shadowOf(Looper.getMainLooper()).idle()
        System.gc()
        // Results reach the callbacks through the main looper, which Robolectric runs only when
        // idled, so this loop drains it in 50 ms steps until both arrive or 60 seconds pass.
        val deadline = System.currentTimeMillis() + 60_000
        while ((bitmap == null || error == null) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }

        // bitmap?.width is null if no bitmap came, which fails against 4 instead of throwing.
        assertEquals(4, bitmap?.width)
        assertNotNull(error)
    }
}
