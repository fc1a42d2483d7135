package server

import com.zalnono.f1.model.extractSubscriptionToken
import com.zalnono.f1.model.parseJwt
import com.zalnono.f1.net.api.ConfigService
import com.zalnono.f1.net.api.PingDeviceAuthService
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Config, dictionary and DR mode on the config and content hosts, and the Ping device sign-in, through the app's services. */
class ConfigServicesTest : AppServicesTest() {

    @Test
    fun eachClientGetsItsConfigAndAnUnknownClientIs404() = runBlocking {
        val tv = config.getConfig(ConfigService.CLIENT_ANDROID_TV).body()!!.config

        assertEquals(ConfigService.CLIENT_ANDROID_TV, tv.client)
        assertEquals(listOf(server.origin(), server.origin()), listOf(tv.contentApiHost, tv.sessionApiHost))
        assertEquals(404, config.getConfig("smart-fridge").code())
    }

    @Test
    fun theDictionaryFollowsTheLanguageAndAnUnknownLanguageIs404() = runBlocking {
        val deviceType = path.split("/")[4]

        val english = config.getDictionary("ENG", deviceType).body()!!.entries
        val german = config.getDictionary("DEU", deviceType).body()!!.entries

        assertEquals(listOf("Sign in", "Anmelden"), listOf(english["login_title"], german["login_title"]))
        assertEquals(404, config.getDictionary("KLI", deviceType).code())
    }

    @Test
    fun drModeStatusIsReadAtTheConfiguredEndpoint() {
        val status = drMode.getDrModeStatus(app.configuration.drModeEndPoint, emptyMap()).blockingGet()

        assertFalse(status.isDrModeEnabled)
        assertEquals("", status.drModeUrl)
    }

    /** The user's browser at the verification page (not the app): signs in and approves the code. */
    private fun approve(userCode: String, login: String, password: String): Int {
        val form = FormBody.Builder().add("user_code", userCode).add("username", login).add("password", password).build()
        return OkHttpClient().newCall(Request.Builder().url(app.configuration.ssoPingConfig.host + "/as/verify").post(form).build())
            .execute().use { it.code }
    }

    @Test
    fun deviceSignInWaitsForTheUserAndRefusesAWrongPassword() = runBlocking {
        val clientId = app.configuration.ssoPingConfig.clientId
        val auth = ping.initiateDeviceAuth(clientId, PingDeviceAuthService.SCOPE).body()!!
        suspend fun poll() = ping.pollForToken(PingDeviceAuthService.DEVICE_CODE_GRANT_TYPE, clientId, auth.deviceCode)

        assertTrue(poll().errorBody()!!.string().contains("authorization_pending"))
        assertEquals(401, approve(auth.userCode, PRO, "wrong"))
        assertEquals(400, poll().code())
        assertEquals(200, approve(auth.userCode, PRO, PRO_PASSWORD))

        val payload = poll().body()!!.accessToken!!.extractSubscriptionToken()!!.parseJwt()
        assertFalse(payload.expiredOrFaulty)
        assertEquals(listOf("1001", "GBR"), listOf(payload.subscriberId, payload.country))
    }

    @Test
    fun aRefreshTokenIsTakenOnceAndAnUnknownClientIsRefused() = runBlocking {
        val clientId = app.configuration.ssoPingConfig.clientId
        val auth = ping.initiateDeviceAuth(clientId, PingDeviceAuthService.SCOPE).body()!!
        approve(auth.userCode, ACCESS, ACCESS_PASSWORD)
        val first = ping.pollForToken(PingDeviceAuthService.DEVICE_CODE_GRANT_TYPE, clientId, auth.deviceCode).body()!!
        suspend fun refresh(token: String) =
            ping.refreshToken(PingDeviceAuthService.REFRESH_TOKEN_GRANT_TYPE, clientId, token, PingDeviceAuthService.SCOPE)

        val renewed = refresh(first.refreshToken!!).body()!!
        val reused = refresh(first.refreshToken!!)

        assertEquals("1002", renewed.accessToken!!.extractSubscriptionToken()!!.parseJwt().subscriberId)
        assertEquals(400, reused.code())
        assertEquals(401, ping.initiateDeviceAuth("someone-else", PingDeviceAuthService.SCOPE).code())
    }
}
