/*
 * Loads the subscription widget through SubscriptionWidgetUseCaseImpl from a server started fresh
 * for each test and stopped after it. The use case chooses the widget by the group id the location
 * proxy returns and calls the service through Retrofit. It reports success to a callback that
 * arrives on the main thread. After a successful load the container stays readable until reset.
 */
package com.zalnono.f1.interactors.subscription.wdget

import android.os.Looper
import com.google.gson.GsonBuilder
import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.DeviceType
import com.zalnono.f1.analytics.interactors.CrashlyticsLogsInteractor
import com.zalnono.f1.interactors.answering
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.interactors.language.LanguageInfoProvider
import com.zalnono.f1.interactors.location.LocationUseCase
import com.zalnono.f1.interactors.network.ExcludingStringResultObjAdapterFactory
import com.zalnono.f1.net.api.Headers
import com.zalnono.f1.net.api.SubscriptionWidgetService
import com.zalnono.f1.net.model.RequestFactory
import java.nio.file.Path
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPausedLooper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SubscriptionWidgetUseCaseImplTest {

    private lateinit var server: StandInServer

    @Before
    fun start() {
        // Started before each test, so no test sees another test's server.
        server = StandInServer(Path.of("")).start(0)
    }

    @After
    fun stop() = server.stop()

    private fun useCase(groupId: Int): SubscriptionWidgetUseCaseImpl {
        // Responses are parsed by a Gson with ExcludingStringResultObjAdapterFactory registered.
        val gson = GsonBuilder().registerTypeAdapterFactory(ExcludingStringResultObjAdapterFactory()).create()
        val service = Retrofit.Builder()
            .baseUrl(server.origin())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(SubscriptionWidgetService::class.java)
        // The request factory gets ENG as the language, a phone device type and a logged-out user.
        val requestFactory = RequestFactory(
            answering<LanguageInfoProvider>("getIso3LanguageCode" to "ENG"),
            answering<DeviceInfo>("getDeviceType" to DeviceType.GOOGLE_PHONE),
            answering<AuthenticationUseCase>("isLoggedIn" to false)
        )
        // The group id passed in is the only thing that differs between the tests.
        return SubscriptionWidgetUseCaseImpl(
            answering<LocationUseCase>("getGroupId" to groupId),
            service,
            requestFactory,
            answering<Headers.Builder>("buildFor" to emptyMap<String, String>()),
            answering<CrashlyticsLogsInteractor>()
        )
    }

    private fun load(useCase: SubscriptionWidgetUseCaseImpl): Boolean {
        var result: Boolean? = null
        // The callback receives whether the widget was loaded.
        useCase.loadWidgetInfo { result = it }
        // the reply comes back to the main thread as one posted task: wait for it, then run it
        (shadowOf(Looper.getMainLooper()) as ShadowPausedLooper).run { poll(10_000); idle() }
        // Fails with a NullPointerException if the callback did not run within the wait.
        return result!!
    }

    @Test
    fun theWidgetOfTheUsersRegionIsLoadedAndKept() {
        val useCase = useCase(groupId = 14)

        assertTrue(load(useCase))
        // The kept container's layout is subscription_widget.
        assertEquals("subscription_widget", useCase.getContainer()!!.layout)
    }

    @Test
    fun anUnknownRegionReportsFailureAndKeepsNoWidget() {
        val useCase = useCase(groupId = 77)

        // Group 77 reports false and leaves no container behind.
        assertEquals(false, load(useCase))
        assertNull(useCase.getContainer())
    }

    @Test
    fun resetForgetsTheLoadedWidget() {
        val useCase = useCase(groupId = 14)
        load(useCase)

        // reset clears both the container and its recorded fetch duration, which reads 0
        // afterwards.
        useCase.reset()

        assertNull(useCase.getContainer())
        assertEquals(0L, useCase.getContainerFetchDuration())
    }
}
