/*
 * Checks the exact image URLs built from the configured static images base: a fill transformation
 * only when width and height are both non-zero, and a cleaned id.
 */
package com.zalnono.f1.interactors.cloudinary

import com.zalnono.f1.config.Configuration
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CloudinaryImageUrlBuilderImplTest {

    /**
     * The configuration proxy answers only the static images base, so any other configuration read
     * fails the test.
     */
    private val builder = CloudinaryImageUrlBuilderImpl(
        RuntimeEnvironment.getApplication(),
        Proxy.newProxyInstance(Configuration::class.java.classLoader, arrayOf(Configuration::class.java)) { _, method, _ ->
            if (method.name == "getStaticImagesUrl") "http://127.0.0.1:18480/images/" else throw UnsupportedOperationException(method.name)
        } as Configuration
    )

    @Test
    fun theFillIsAskedOnlyWhenBothSizesAreKnown() {
        // 160 by 90 adds a c_fill segment with height, quality and width; a height of 0 drops the
        // whole segment, and in both cases .png is added to an id without an extension.
        assertEquals(
            "http://127.0.0.1:18480/images/image/upload/c_fill,h_90,q_auto,w_160/logos/pro.png",
            builder.getUrl("logos/pro", 160, 90)
        )
        assertEquals("http://127.0.0.1:18480/images/image/upload/logos/pro.png", builder.getUrl("logos/pro", 160, 0))
    }

    @Test
    fun theIdIsCleanedAndABlankIdGivesNoUrl() {
        // A leading slash is dropped and an existing extension is kept with its case, so no second
        // .png is added.
        assertEquals("http://127.0.0.1:18480/images/image/upload/logos/pro.PNG", builder.getUrl("/logos/pro.PNG"))
        assertEquals("", builder.getUrl("  ", 160, 90))
    }
}
