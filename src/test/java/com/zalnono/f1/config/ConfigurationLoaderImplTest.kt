/*
 * Relies on StartedAppTest for a running app and its server field. The loader and repositories are
 * read from the BaseApplication, and load() is an Rx stream read with blockingFirst.
 */
package com.zalnono.f1.config

import com.zalnono.f1.BaseApplication
import com.zalnono.f1.start.StartedAppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/**
 * The app's configuration loader (built in attachBaseContext): the remote configuration replaces the bundled one
 * and the dictionary of the app language follows; a config host that can't be reached ends the load in an error
 * and the bundled configuration stays.
 */
class ConfigurationLoaderImplTest : StartedAppTest() {

    /**
     * A getter, so each use reads the current application instance.
     */
    private val app get() = RuntimeEnvironment.getApplication() as BaseApplication

    @Test
    fun remoteConfigurationReplacesTheBundledOneAndBringsTheDictionary() {
        assertTrue(app.configuration.configModel.isLocal)

        assertEquals(true, app.configurationLoader.load().blockingFirst())

        assertFalse(app.configuration.configModel.isLocal)
        assertTrue(app.dictionaryRepo.entries.orEmpty().isNotEmpty())
    }

    @Test
    fun unreachableConfigHostEndsInAnErrorAndKeepsTheBundledConfiguration() {
        // Stopping the server makes the config host unreachable for the load below.
        server.stop()

        // materialize turns the error into a notification, so blockingFirst returns it instead of
        // throwing.
        val error = app.configurationLoader.load().materialize().blockingFirst().error

        assertTrue(error is java.io.IOException)
        assertTrue(app.configuration.configModel.isLocal)
        assertNull(app.dictionaryRepo.entries)
    }
}
