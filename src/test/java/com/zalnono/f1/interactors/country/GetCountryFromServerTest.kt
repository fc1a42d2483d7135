/*
 * Fetches the country list through GetCountryFromServer over a real Retrofit service pointed at
 * the server that StartedAppTest provides. The RxJava callback is turned into a returned pair of
 * response or error. A failure is produced by stopping that server before the call.
 */
package com.zalnono.f1.interactors.country

import android.os.Looper
import com.zalnono.f1.BaseApplication
import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.DeviceType
import com.zalnono.f1.data.repository.CountryRepositoryImpl
import com.zalnono.f1.interactors.answering
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.interactors.language.LanguageInfoProvider
import com.zalnono.f1.net.api.Headers
import com.zalnono.f1.net.api.StaticTextService
import com.zalnono.f1.net.model.RequestFactory
import com.zalnono.f1.net.model.countries.CountriesResponse
import com.zalnono.f1.start.StartedAppTest
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The country list of the registration form comes from the static texts service; a failed call reaches the
 * caller's error handler (where the form falls back to the bundled list).
 */
class GetCountryFromServerTest : StartedAppTest() {

    /**
     * origin defaults to the running server; the failure test passes one captured before stopping
     * it.
     */
    private fun fetch(origin: String = server.origin()): Pair<CountriesResponse?, Throwable?> {
        val service = Retrofit.Builder()
            .baseUrl(origin)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(StaticTextService::class.java)
        val requestFactory = RequestFactory(
            answering<LanguageInfoProvider>("getIso3LanguageCode" to "ENG"),
            answering<DeviceInfo>("getDeviceType" to DeviceType.GOOGLE_PHONE),
            answering<AuthenticationUseCase>("isLoggedIn" to false)
        )
        val repository = CountryRepositoryImpl(
            RuntimeEnvironment.getApplication() as BaseApplication,
            service,
            requestFactory,
            answering<Headers.Builder>("buildFor" to emptyMap<String, String>())
        )
        // Exactly one of the two subscribe callbacks fills this, with either the response or the
        // error.
        var result: Pair<CountriesResponse?, Throwable?>? = null
        GetCountryFromServer(repository).fetchCountriesFromServer()
            .subscribe({ result = it to null }, { result = null to it })
        // Waits up to 10 seconds, idling the main looper every 10 ms so any callback posted to the
        // main thread gets to run under Robolectric.
        val until = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Throws a NullPointerException if neither callback arrived within the 10 seconds.
        return result!!
    }

    @Test
    fun countriesComeFromTheStaticTexts() {
        val (countries, error) = fetch()

        // The error is the assertion message, so a failed fetch shows why instead of only a
        // missing country; countries!! also throws when the fetch failed.
        assertTrue(error.toString(), countries!!.resultObj.countries.any { it.isoCode == "GBR" })
    }

    @Test
    fun failedCallReachesTheCallersErrorHandler() {
        // Taken before stop, so the request goes to the address where the server used to listen.
        val origin = server.origin()
        server.stop()

        assertNotNull(fetch(origin).second)
    }
}
