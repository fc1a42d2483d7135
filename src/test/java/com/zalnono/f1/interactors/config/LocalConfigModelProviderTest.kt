/*
 * Loads the config model through LocalConfigModelProvider.with(context, flag, prefs).load()
 * against real preferences under Robolectric. The first test shows that with nothing cached, the
 * bundled config is used, flagged local, and written to the cache. The second plants an edited
 * copy in the cache and shows that the next load returns it instead.
 */
package com.zalnono.f1.interactors.config

import com.google.gson.JsonParser
import com.zalnono.f1.repository.PreferencesManagerImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocalConfigModelProviderTest {
    private val context = RuntimeEnvironment.getApplication()
    private val prefs = PreferencesManagerImpl(context)

    @Test
    fun emptyCacheLoadsTheBundledConfigAndCachesIt() {
        // Each test starts from empty preferences, which this null check confirms.
        assertNull(prefs.getConfigModelJson())

        val model = LocalConfigModelProvider.with(context, false, prefs).load()

        assertTrue(model.isLocal)
        assertNotNull(model.config.pushNotifications)
        assertNotNull(prefs.getConfigModelJson())
    }

    @Test
    fun cachedConfigWinsOverTheBundledOne() {
        LocalConfigModelProvider.with(context, true, prefs).load()
        // The first load fills the cache; its JSON is edited and stored back under the current
        // environment name, where the second load finds it.
        val cached = JsonParser.parseString(prefs.getConfigModelJson()).asJsonObject
        cached.addProperty("configVersion", "cached")
        prefs.saveConfigModelJson(cached.toString(), prefs.currentEnvironmentName)

        val model = LocalConfigModelProvider.with(context, true, prefs).load()

        assertEquals("cached", model.configVersion)
        assertNull(model.config.pushNotifications)
    }
}
