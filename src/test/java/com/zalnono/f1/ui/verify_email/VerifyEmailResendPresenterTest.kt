/*
 * Runs the real AuthenticationUseCaseImpl over a Retrofit SessionService aimed at a StandInServer
 * that is started fresh for each test. Every other collaborator is a proxy from recording that
 * appends its calls to calls. resend binds a recorded view, clears calls, sends the request,
 * drains the main looper, and keeps only the watched calls. The tests therefore assert the order
 * of view and analytics calls for a 200 reply and for a 404 reply.
 */
package com.zalnono.f1.ui.verify_email

import android.os.Looper
import com.google.gson.GsonBuilder
import com.zalnono.f1.DeviceType
import com.zalnono.f1.analytics.AnalyticsSender
import com.zalnono.f1.analytics.email_verification.VerifyEmailAnalyticsInput
import com.zalnono.f1.analytics.interactors.AuthenticationAnalyticsInteractor
import com.zalnono.f1.analytics.interactors.CrashlyticsLogsInteractor
import com.zalnono.f1.analytics.interactors.NewRelicSessionAttributesInteractor
import com.zalnono.f1.analytics.interactors.VerifyEmailAnalyticsInteractorGa
import com.zalnono.f1.analytics.interactors.VerifyEmailAnalyticsInteractorNewRelic
import com.zalnono.f1.analytics.interactors.purchase.NewRelicPurchaseAnalyticsInteractor
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.interactors.authentication.AuthenticationUseCaseImpl
import com.zalnono.f1.interactors.userconsent.ConsentRelatedFeatureToggle
import com.zalnono.f1.interactors.imperva.ImpervaUseCase
import com.zalnono.f1.interactors.language.LanguageInfoProvider
import com.zalnono.f1.interactors.persistentId.PersistentIdConsumer
import com.zalnono.f1.interactors.ping.PingAuthClientProvider
import com.zalnono.f1.net.api.Headers
import com.zalnono.f1.net.api.SessionService
import com.zalnono.f1.repository.SessionRepository
import java.lang.reflect.Proxy
import java.nio.file.Path
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPausedLooper
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import server.StandInServer

/**
 * The resend step of the phone/tablet verify-email flow: the resend dialog's presenter asks the
 * account service, through the app's authentication use case, to send a new link; the dialog is
 * told to show the "link sent" state only when the server took the request, and the outcome is
 * reported to analytics.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VerifyEmailResendPresenterTest {

    /**
     * Set in start before each test and stopped after it.
     */
    private lateinit var server: StandInServer
    /**
     * Every recording proxy of a test appends here in call order. Being copy-on-write, the list
     * lets calls made on other threads and the filtering in resend run without conflict.
     */
    private val calls = java.util.concurrent.CopyOnWriteArrayList<String>()

    /**
     * Answers equals, hashCode and toString itself without recording them, so proxies can sit in
     * maps and logs without adding entries. Any other call is recorded and returns the value given
     * under its method name, or null. For example, recording<Configuration>("getDeviceId" to
     * "device-1") returns "device-1" from getDeviceId. Answers are keyed by name alone, so
     * overloads share one answer, and a null for a primitive return type throws.
     */
    private inline fun <reified T> recording(vararg values: Pair<String, Any?>): T {
        val answers = values.toMap()
        return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            when (method.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args?.get(0)
                "toString" -> T::class.java.simpleName
                else -> {
                    // A call with arguments is recorded as "name(a,b)" and one without them as the
                    // bare name. That gives "reportVerifyResendEmail(200)" but
                    // "showVerificationLinkUI".
                    calls += method.name + (args?.joinToString(",", "(", ")") ?: "")
                    answers[method.name]
                }
            }
        } as T
    }

    @Before
    fun start() {
        server = StandInServer(Path.of("")).start(0)
    }

    @After
    fun stop() = server.stop()

    private fun presenter(): VerifyEmailResendPresenter {
        // The Gson converter and the RxJava 2 call adapter turn SessionService's methods into real
        // HTTP calls on the server's origin.
        val service = Retrofit.Builder()
            .baseUrl(server.origin())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(SessionService::class.java)
        // One sender is shared by the use case and AuthenticationAnalyticsInteractor, so both
        // record into the same calls list.
        val analyticsSender = recording<AnalyticsSender>()
        // The arguments are positional and must follow AuthenticationUseCaseImpl's constructor
        // order. Only the service and the AuthenticationAnalyticsInteractor are real.
        val authentication = AuthenticationUseCaseImpl(
            recording<LanguageInfoProvider>(),
            recording<Configuration>("getDevice" to DeviceType.GOOGLE_PHONE, "getDeviceId" to "device-1",
                "getDeviceType" to 1L, "getPhysicalDeviceType" to 1L),
            service,
            recording<SessionRepository>(),
            recording<Headers.Builder>("buildFor" to emptyMap<String, String>()),
            analyticsSender,
            recording<NewRelicSessionAttributesInteractor>(),
            recording<NewRelicPurchaseAnalyticsInteractor>(),
            recording<CrashlyticsLogsInteractor>(),
            recording<ImpervaUseCase>(),
            recording<VerifyEmailAnalyticsInteractorNewRelic>(),
            recording<ConsentRelatedFeatureToggle>(),
            recording<PersistentIdConsumer>(),
            AuthenticationAnalyticsInteractor(analyticsSender),
            recording<PingAuthClientProvider>()
        )
        return VerifyEmailResendPresenter(authentication, recording<VerifyEmailAnalyticsInteractorGa>())
    }

    /**
     * Prefixes, matched with startsWith in resend, so recorded arguments do not stop a match.
     */
    private val watched = listOf("reportVerifyResendEmail", "showVerificationLinkUI", "showVerificationResult", "exitFlow", "reportResendEmailAction")

    private fun resend(email: String): List<String> {
        val view = recording<VerifyEmailResendContract.View>()
        val presenter = presenter()
        // "menu" and "suggest" come back as the first two arguments of reportResendEmailAction in
        // both expected lists.
        presenter.bindWith(view, VerifyEmailAnalyticsInput("menu", "suggest"))
        // Clearing after bindWith keeps the calls made while binding out of the result.
        calls.clear()
        presenter.resendRequest(email)
        // the reply comes back to the main thread as one posted task: wait for it, then run it
        (shadowOf(Looper.getMainLooper()) as ShadowPausedLooper).run { poll(10_000); idle() }
        return calls.filter { call -> watched.any { call.startsWith(it) } }
    }

    @Test
    fun aNewLinkForAKnownAccountShowsTheLinkSentState() {
        // On success the status 200 is reported first, then the view is told the link was sent,
        // then the success is reported.
        assertEquals(
            listOf("reportVerifyResendEmail(200)", "showVerificationLinkUI", "reportResendEmailAction(menu,suggest,success)"),
            resend("registered@example.com")
        )
    }

    @Test
    fun anUnknownAddressLeavesTheDialogAsItWasAndReportsTheFailure() {
        // A 404 reaches no view method: showVerificationLinkUI, showVerificationResult and
        // exitFlow are all absent.
        assertEquals(
            listOf("reportVerifyResendEmail(404)", "reportResendEmailAction(menu,suggest,failure)"),
            resend("nobody@example.com")
        )
    }
}
