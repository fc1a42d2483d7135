/*
 * Tests DictionaryRepoImpl against a Robolectric application. Entries are set directly to test the
 * lookup order, and downloads go through RemoteDictionaryProvider with a ConfigService proxy that
 * returns a canned Retrofit response.
 */
package com.zalnono.f1.dictionary

import com.zalnono.f1.interactors.dictionary.RemoteDictionaryProvider
import com.zalnono.f1.net.api.ConfigService
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Response

/**
 * Texts come from the downloaded dictionary, then the bundled string resources, then the caller's
 * fallback; a download replaces the entries only when it brings a dictionary.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DictionaryTest {

    private val repo = DictionaryRepoImpl(RuntimeEnvironment.getApplication())

    /**
     * Only getDictionary is answered; any other call throws, so the test fails if the provider
     * uses a different endpoint.
     */
    private fun configServiceAnswering(response: Response<DictionaryDto>): ConfigService =
        Proxy.newProxyInstance(ConfigService::class.java.classLoader, arrayOf(ConfigService::class.java)) { _, method, _ ->
            if (method.name == "getDictionary") response else throw UnsupportedOperationException(method.name)
        } as ConfigService

    /**
     * runBlocking waits for the suspending loadAndUpdate, whose Boolean says whether the download
     * succeeded.
     */
    private fun download(response: Response<DictionaryDto>): Boolean = runBlocking {
        RemoteDictionaryProvider.with(configServiceAnswering(response), "MOBILE", "ENG", repo).loadAndUpdate()
    }

    @Test
    fun downloadedEntryWinsOverTheBundledText() {
        // Setting entries directly skips the download path.
        repo.entries = mapOf("retry" to "Try again")

        assertEquals("Try again", repo.getText("retry"))
    }

    @Test
    fun keyMissingFromTheDownloadFallsBackToTheBundledString() {
        repo.entries = mapOf("dismiss" to "Close")

        // retry is absent from the entries, so the bundled string resource answers.
        assertEquals("Retry", repo.getText("retry"))
    }

    @Test
    fun keyKnownNowhereGivesTheCallersFallbackOrNothing() {
        repo.entries = mapOf("dismiss" to "Close")

        // getText takes the caller's fallback only after both the entries and the resources miss.
        assertEquals("Later", repo.getText("no_such_key", "Later"))
        assertEquals("", repo.get("no_such_key"))
    }

    @Test
    fun downloadedDictionaryReplacesTheEntries() {
        repo.entries = mapOf("retry" to "Old")

        assertTrue(download(Response.success(DictionaryDto(mapOf("retry" to "New")))))
        assertEquals("New", repo.getText("retry"))
    }

    @Test
    fun failedDownloadKeepsTheEntries() {
        repo.entries = mapOf("retry" to "Old")

        // A 404 makes the download report false and leaves the earlier entries in place.
        assertFalse(download(Response.error(404, "".toResponseBody())))
        assertEquals("Old", repo.getText("retry"))
    }
}
