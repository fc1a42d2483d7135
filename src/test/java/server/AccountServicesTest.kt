package server

import com.zalnono.f1.model.parseJwt
import com.zalnono.f1.net.model.login.request.SilentLoginRequest
import com.zalnono.f1.net.model.logout.request.LogoutRequest
import com.zalnono.f1.net.model.password_reset.PasswordResetRequest
import com.zalnono.f1.net.model.pinPairing.AuthenticateByPasswordRequest
import com.zalnono.f1.net.model.pinPairing.RendezvousCodeRequest
import com.zalnono.f1.net.model.pinPairing.RendezvousStatus
import com.zalnono.f1.net.model.pinPairing.RendezvousStatusRequest
import com.zalnono.f1.net.model.register.Credentials
import com.zalnono.f1.net.model.register.RegisterRequest
import com.zalnono.f1.net.model.register.Subscriber
import com.zalnono.f1.net.model.resend.ResendRequest
import com.zalnono.f1.net.model.user.ProfileUpdateRequest
import com.zalnono.f1.net.model.user.Value
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException

/** Sign-in, session, registration and pairing on the session host, through the app's SessionService. */
class AccountServicesTest : AppServicesTest() {

    @Test
    fun aWrongPasswordGetsTheFaultTheAppShowsAndTheRightOneASignedToken() {
        val wrong = login(PRO, "Paddock-2025")
        val right = login(PRO, PRO_PASSWORD).body()!!
        val token = right.data.subscriptionToken.parseJwt()

        assertEquals(200, wrong.code())
        assertFalse(wrong.body()!!.isSuccess)
        assertEquals(110L, wrong.body()!!.fault.code)
        assertTrue(right.isSuccess)
        assertFalse(token.expiredOrFaulty)
        assertEquals(listOf("1001", "GBR", "Pro", right.sessionId), listOf(token.subscriberId, token.country, token.subscription, token.sessionId))
    }

    @Test
    fun silentLoginTakesTheDeviceKeyOnlyFromItsDeviceAndUntilSignOut() {
        val device = login(ACCESS, ACCESS_PASSWORD).body()!!.physicalDevice
        fun silent(deviceId: String) = session.silentLogin(emptyMap(), SilentLoginRequest.Builder()
            .withAuthenticationKey(device.authenticationKey).withDeviceId(deviceId).build()).blockingFirst()

        val again = silent(device.deviceId).body()!!
        val elsewhere = silent("another-device").code()
        session.logoutF1(emptyMap(), LogoutRequest.Builder().withAuthenticationKey(device.authenticationKey)
            .withDeviceId(device.deviceId).build()).blockingFirst()

        assertEquals(ACCESS, again.subscriber.login)
        assertEquals("Access", again.data.subscriptionToken.parseJwt().subscription)
        assertEquals(401, elsewhere)
        assertEquals(401, silent(device.deviceId).code())
    }

    @Test
    fun subscriberDetailsNeedALiveSession() {
        val sessionId = login(REGISTERED, REGISTERED_PASSWORD).body()!!.sessionId

        val own = session.retrieveSubscriber(mapOf(SESSION_ID to sessionId), false).blockingGet()
        val stale = session.retrieveSubscriber(mapOf(SESSION_ID to "expired-session"), false).blockingGet()

        assertEquals(REGISTERED, own.body()!!.subscriber!!.login)
        assertEquals("inactive", own.body()!!.data!!.subscriptionStatus)
        assertEquals(401, stale.code())
    }

    @Test
    fun aRegisteredUserCanSignInAndTheLoginIsNotTakenTwice() {
        fun register(login: String) = session.registerUser(emptyMap(), RegisterRequest(true,
            Credentials(login, "New-Driver-1", "", ""),
            Subscriber(0, "", login, "Sam", 0, "NLD", "ENG", "Lee", 1, emptyList())))

        val created = register("new.driver@example.com").blockingGet()
        val taken = register(PRO).blockingGet()

        assertEquals("Reg", created.data.subscriptionToken.parseJwt().subscription)
        assertTrue(login("new.driver@example.com", "New-Driver-1").body()!!.isSuccess)
        assertEquals(113, taken.fault!!.code)
    }

    @Test
    fun passwordResetAndActivationResendKnowOnlyRegisteredEmails() {
        fun reset(email: String) = session.resetPassword(emptyMap(), PasswordResetRequest.Builder().withEmail(email).build())
        fun resend(email: String) = session.resendEmail(emptyMap(), ResendRequest(email)).blockingGet().code()

        reset(ACCESS).blockingFirst()
        val unknown = reset("nobody@example.com").test().await().errors().single()

        assertEquals(404, (unknown as HttpException).code())
        assertEquals(listOf(200, 404), listOf(resend(ACCESS), resend("nobody@example.com")))
    }

    @Test
    fun aRendezvousCodeTurnsCompleteWhenASignedInDevicePairsIt() = runBlocking {
        val tv = "tv-living-room"
        val code = session.generateDeviceRendezvousCode(emptyMap(), RendezvousCodeRequest(tv, 9, 9)).body()!!
        suspend fun status(code: String) = session.retrieveDeviceRendezvousStatus(emptyMap(), RendezvousStatusRequest(code)).body()!!.status

        val before = status(code.rendezvousCode!!)
        assertEquals(200, pairFromPhone(login(PRO, PRO_PASSWORD).body()!!.sessionId, code.rendezvousCode!!))
        val after = status(code.rendezvousCode!!)
        val signedIn = session.silentLogin(emptyMap(), SilentLoginRequest.Builder()
            .withAuthenticationKey(code.authenticationKey).withDeviceId(tv).build()).blockingFirst().body()!!

        assertEquals(listOf(RendezvousStatus.PENDING, RendezvousStatus.COMPLETE), listOf(before, after))
        assertEquals(RendezvousStatus.INVALID, status(if (code.rendezvousCode == "000000") "000001" else "000000"))
        assertEquals(PRO, signedIn.subscriber.login)
    }

    /** The phone or web page that is signed in enters the TV's code (config pinPairing.rendezvousRegisterDeviceEndpoint). */
    private fun pairFromPhone(sessionId: String, code: String): Int {
        val endpoint = app.configuration.sessionHost + "/v1/account/Subscriber/RegisterDeviceWithPin"
        val body = "{\"RendezvousCode\":\"$code\"}".toRequestBody("application/json".toMediaType())
        return OkHttpClient().newCall(Request.Builder().url(endpoint).header(SESSION_ID, sessionId).post(body).build())
            .execute().use { it.code }
    }

    @Test
    fun authenticateByPasswordChecksThePassword() = runBlocking {
        fun request(password: String) = AuthenticateByPasswordRequest(ACCESS, password, "web", 9, "ENG")

        val wrong = session.authenticateByPassword(emptyMap(), request("grid-walk-77"))
        val right = session.authenticateByPassword(emptyMap(), request(ACCESS_PASSWORD)).body()!!

        assertEquals(401, wrong.code())
        assertEquals(listOf("FRA", "Alex"), listOf(right.country, right.subscriber.firstName))
    }

    @Test
    fun aProfileUpdateIsKeptOnTheSubscriber() = runBlocking {
        val headers = mapOf(SESSION_ID to login(REGISTERED, REGISTERED_PASSWORD).body()!!.sessionId)

        val updated = session.updateProfile(headers, ProfileUpdateRequest("/AdditionalProperties",
            listOf(Value("TargetedConsent", listOf("true"))))).code()
        val properties = session.retrieveUserSubscriber(headers).body()!!.subscriber.additionalProperties

        assertEquals(200, updated)
        assertEquals(listOf("TargetedConsent" to listOf<Any>("true")), properties.map { it.externalReference to it.values })
        assertEquals(401, session.updateProfile(mapOf(SESSION_ID to "none"), ProfileUpdateRequest()).code())
    }

    @Test
    fun nextBestActionFollowsTheEntitlementOfTheSignedInUser() = runBlocking {
        // as the app sends it: the entitlement token's ents list as JSON, Base64-encoded
        suspend fun action(sessionId: String?, ent: String) = session.getNextBestAction(sessionId?.let { mapOf(SESSION_ID to it) } ?: emptyMap(),
            java.util.Base64.getEncoder().encodeToString("""[{"country":"GBR","ent":"$ent"}]""".toByteArray())).body()!!.action

        val access = action(login(ACCESS, ACCESS_PASSWORD).body()!!.sessionId, "Access")
        val pro = action(login(PRO, PRO_PASSWORD).body()!!.sessionId, "Pro")

        assertEquals(listOf("UPGRADE", "NONE", "SUBSCRIBE"), listOf(access, pro, action(null, "Pro")))
    }

    @Test
    fun theMarketingTokenIsGivenOnlyForAValidSubscriptionToken() {
        val token = subscriptionToken(PRO, PRO_PASSWORD)

        val first = session.getMarketingToken(mapOf(AUTHORIZATION to token)).blockingFirst().marketingToken
        val again = session.getMarketingToken(mapOf(AUTHORIZATION to subscriptionToken(PRO, PRO_PASSWORD))).blockingFirst().marketingToken
        val forged = session.getMarketingToken(mapOf(AUTHORIZATION to token.dropLast(3) + "abc")).test().await().errors().single()

        assertEquals(first, again)
        assertEquals(401, (forged as HttpException).code())
    }
}
