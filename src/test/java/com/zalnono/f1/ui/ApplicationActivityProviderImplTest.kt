/*
 * Checks ApplicationActivityProviderImpl after registerActivityApplication. getCurrentActivity
 * returns the last resumed activity and becomes null when that one pauses. Pausing an older
 * activity leaves the newer one in place.
 */
package com.zalnono.f1.ui

import android.app.Activity
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ApplicationActivityProviderImplTest {
    /**
     * Registration happens in the field initializer, before any test builds an activity, so the
     * provider sees every lifecycle event.
     */
    private val provider = ApplicationActivityProviderImpl().apply {
        registerActivityApplication(RuntimeEnvironment.getApplication())
    }

    @Test
    fun tracksTheResumedActivityUntilItPauses() {
        val first = Robolectric.buildActivity(Activity::class.java).setup()
        assertSame(first.get(), provider.getCurrentActivity())

        first.pause()
        assertNull(provider.getCurrentActivity())
    }

    @Test
    fun pauseOfAnOlderActivityKeepsTheNewerOne() {
        val first = Robolectric.buildActivity(Activity::class.java).setup()
        val second = Robolectric.buildActivity(Activity::class.java).setup()

        // first was resumed before second, so second is current and the older one's pause must not
        // clear it.
        first.pause()
        assertSame(second.get(), provider.getCurrentActivity())
    }
}
