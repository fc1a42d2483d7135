/*
 * Pins getQueryMap on a repeated name, a name with no value, an encoded value, and a URI with no
 * query.
 */
package com.zalnono.f1.utils

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NetworkUtilKtTest {

    @Test
    fun theQueryMapKeepsEachNamesFirstDecodedValueAndEmptyForNoValue() {
        // channel keeps "wif" over the later "onboard", flag without "=" maps to "", and %20
        // decodes to a space.
        assertEquals(mapOf("channel" to "wif", "flag" to "", "title" to "a b"),
            Uri.parse("f1tv://video/1000?channel=wif&flag&channel=onboard&title=a%20b").getQueryMap())
        assertEquals(emptyMap<String, String?>(), Uri.parse("f1tv://video/1000").getQueryMap())
    }
}
