package server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zalnono.f1.interactors.authentication.createBillingUpdateRequest
import com.zalnono.f1.interactors.authentication.createPurchaseBillingRequest
import com.zalnono.f1.interactors.billing.BillingType
import com.zalnono.f1.interactors.billing.PurchaseInfo
import com.zalnono.f1.interactors.network.ExcludingStringResultObjAdapterFactory
import com.zalnono.f1.model.extractSubscriptionToken
import com.zalnono.f1.model.parseJwt
import com.zalnono.f1.net.api.ContentService
import com.zalnono.f1.net.api.LocationService
import com.zalnono.f1.net.api.MyListService
import com.zalnono.f1.net.api.PingDeviceAuthService
import com.zalnono.f1.net.api.PlayResumeService
import com.zalnono.f1.net.api.PlayService
import com.zalnono.f1.net.api.ProductsService
import com.zalnono.f1.net.api.SessionService
import com.zalnono.f1.net.api.SubscriptionWidgetService
import com.zalnono.f1.net.api.UserService
import com.zalnono.f1.net.model.ErrorResponse
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.nio.file.Path

/**
 * The stand-in server answered through the app's own Retrofit services, built with the app's
 * converters (as RetrofitBuilder does), on a free port.
 */
class StandInServerTest {

    companion object {
        private const val PATH = "/1.0/R/ENG/MOBILE_HLS/ALL"
        private lateinit var server: StandInServer
        private lateinit var retrofit: Retrofit

        @BeforeClass
        @JvmStatic
        fun start() {
            server = StandInServer(Path.of("")).start(0)
            val gson = GsonBuilder().registerTypeAdapterFactory(ExcludingStringResultObjAdapterFactory()).create()
            retrofit = Retrofit.Builder()
                .baseUrl(server.origin())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addConverterFactory(ScalarsConverterFactory.create())
                .build()
        }

        @AfterClass
        @JvmStatic
        fun stop() = server.stop()
    }

    private val ping = retrofit.create(PingDeviceAuthService::class.java)

    /** The user's browser at the verification page (not the app): signs in and approves the code. */
    private fun approve(userCode: String, login: String, password: String): Int {
        val form = FormBody.Builder().add("user_code", userCode).add("username", login).add("password", password).build()
        return OkHttpClient().newCall(Request.Builder().url(server.origin() + "/as/verify").post(form).build())
            .execute().use { it.code }
    }

    /** Signs a TV in by the Ping device flow and returns the subscription token of its access token. */
    private fun signIn(login: String, password: String): String = runBlocking {
        val auth = ping.initiateDeviceAuth("stand-in-tv-client", PingDeviceAuthService.SCOPE).body()!!
        assertEquals(200, approve(auth.userCode, login, password))
        val token = ping.pollForToken(PingDeviceAuthService.DEVICE_CODE_GRANT_TYPE, "stand-in-tv-client", auth.deviceCode).body()!!
        token.accessToken!!.extractSubscriptionToken()!!
    }

    private fun entitlementToken(subscriptionToken: String): String =
        retrofit.create(UserService::class.java)
            .getUserEntitlement(PATH, mapOf("ascendonToken" to subscriptionToken)).blockingFirst().token

    private fun errorOf(e: Throwable) =
        Gson().fromJson((e as HttpException).response()!!.errorBody()!!.string(), ErrorResponse::class.java)

    @Test
    fun deviceSignInWaitsForTheUserAndRefusesAWrongPassword() = runBlocking {
        val auth = ping.initiateDeviceAuth("stand-in-tv-client", PingDeviceAuthService.SCOPE).body()!!
        suspend fun poll() = ping.pollForToken(PingDeviceAuthService.DEVICE_CODE_GRANT_TYPE, "stand-in-tv-client", auth.deviceCode)

        assertTrue(poll().errorBody()!!.string().contains("authorization_pending"))
        assertEquals(401, approve(auth.userCode, "pro.viewer@example.com", "wrong"))
        assertEquals(400, poll().code())
        assertEquals(200, approve(auth.userCode, "pro.viewer@example.com", "Paddock-2026"))

        val payload = poll().body()!!.accessToken!!.extractSubscriptionToken()!!.parseJwt()
        assertFalse(payload.expiredOrFaulty)
        assertEquals("1001", payload.subscriberId)
        assertEquals("GBR", payload.country)
    }

    @Test
    fun entitlementTokenIsASignedJwtTheAppReads() {
        val payload = entitlementToken(signIn("access.viewer@example.com", "Grid-Walk-77")).parseJwt()

        assertFalse(payload.expiredOrFaulty)
        assertEquals("1002", payload.subscriberId)
        assertEquals("Access", payload.subscription)
        assertTrue(payload.expiryMillis > System.currentTimeMillis())
    }

    @Test
    fun playChecksTheTokensOnEachCall() {
        val play = retrofit.create(PlayService::class.java)
        val subscription = signIn("access.viewer@example.com", "Grid-Walk-77")
        val query = mapOf("contentId" to "5002", "player" to "BITMOVIN")
        val forged = subscription.dropLast(2) + "xx"

        val missing = play.getContentPlay(PATH, query, emptyMap()).test().await().errors().single()
        val tampered = play.getContentPlay(PATH, query, mapOf("ascendonToken" to forged)).test().await().errors().single()
        val ok = play.getContentPlay(PATH, query, mapOf("ascendonToken" to subscription, "entitlementToken" to entitlementToken(subscription))).blockingFirst()

        assertEquals("ACN_2004", errorOf(missing).errorDescription)
        assertEquals("ACN_2005", errorOf(tampered).errorDescription)
        assertEquals(server.origin() + "/streams/5002.mpd", ok.url)
    }

    @Test
    fun myListIsKeptPerUser() {
        val myList = retrofit.create(MyListService::class.java)
        val content = retrofit.create(ContentService::class.java)
        val pro = entitlementToken(signIn("pro.viewer@example.com", "Paddock-2026"))
        val reg = entitlementToken(signIn("registered@example.com", "Pit-Lane-42"))
        val selected = { token: String ->
            content.getContentVideo(mapOf("entitlementToken" to token), PATH, "/5003/Pro/2", emptyMap())
                .blockingFirst().container!!.user.selections!!.myList.selected
        }

        myList.addContent(PATH, mapOf("entitlementToken" to pro), mapOf("contentId" to 5003L)).blockingFirst()
        val afterAdd = listOf(selected(pro), selected(reg))
        myList.deleteContent(PATH, mapOf("entitlementToken" to pro), mapOf("contentId" to 5003L)).blockingFirst()

        assertEquals(listOf(true, false), afterAdd)
        assertFalse(selected(pro))
    }

    @Test
    fun playResumePositionComesBackInTheDetails() {
        val token = entitlementToken(signIn("registered@example.com", "Pit-Lane-42"))
        val headers = mapOf("entitlementtoken" to token)

        retrofit.create(PlayResumeService::class.java)
            .postActionPlay(PATH, headers, mapOf("contentId" to 5006, "playHeadPosition" to 321L, "contentSubType" to "FEATURE")).blockingFirst()
        val details = retrofit.create(ContentService::class.java)
            .getContentVideo(headers, PATH, "/5006/Reg/2", emptyMap()).blockingFirst()

        assertEquals(321L, details.container!!.user.resume.playHeadPosition)
    }

    @Test
    fun videoDetailsLeadToSteeringAndLiveNow() = runBlocking {
        val content = retrofit.create(ContentService::class.java)
        val details = content.getContentVideo(emptyMap(), PATH, "/5004/Anonymous/2", emptyMap()).blockingFirst()
        val steering = java.net.URI(details.steering!!.uri)

        val players = content.getPlayerSteering(steering.path, emptyMap(), mapOf("contentId" to steering.query.substringAfter("="))).body()!!
        val live = content.getLiveNow(details.container!!.liveNow.url).body()!!

        assertEquals(listOf("player_tm"), players.resultObj!!.players)
        assertEquals(listOf(5004L), live.polling.items.map { it.metadata.contentId })
    }

    @Test
    fun subscriptionsNeedTheUsersSession() = runBlocking {
        val products = retrofit.create(ProductsService::class.java)
        val sessionId = signIn("pro.viewer@example.com", "Paddock-2026").parseJwt().sessionId

        val own = products.getSubscriptions(server.origin(), mapOf("Authorization" to "Bearer $sessionId")).body()!!
        val other = products.getSubscriptions(server.origin(), mapOf("Authorization" to "Bearer not-a-session"))

        assertEquals(listOf(2), own.map { it.product.id })
        assertEquals(401, other.code())
        assertEquals(404, products.getProductMetadata(server.origin(), "60", "ENG", 9, emptyMap()).code())
    }

    @Test
    fun locationFollowsTheTestCountryAndTheSignedInUser() {
        val location = retrofit.create(LocationService::class.java)
        val pro = signIn("pro.viewer@example.com", "Paddock-2026")

        val anonymous = location.getUserLocation(emptyMap(), PATH, mapOf("testCountry" to "USA")).blockingFirst().userLocation!!
        val signedIn = location.getUserLocation(mapOf("ascendonToken" to pro), PATH, emptyMap()).blockingFirst().userLocation!!

        assertEquals(listOf("USA", "14", "Anonymous"), listOf(anonymous.detectedCountryIsoCode, anonymous.groupId.toString(), anonymous.entitlement))
        assertEquals(listOf("GBR", "GBR", "Pro"), listOf(signedIn.detectedCountryIsoCode, signedIn.registeredCountryIsoCode, signedIn.entitlement))
    }

    @Test
    fun unknownIdsAreAnswered404() = runBlocking {
        val content = retrofit.create(ContentService::class.java)
        val widget = retrofit.create(SubscriptionWidgetService::class.java)

        val video = content.getContentVideo(emptyMap(), PATH, "/99999/Anonymous/2", emptyMap()).test().await().errors().single()

        assertEquals(404, (video as HttpException).code())
        assertEquals(404, widget.getSubscriptionWidget(emptyMap(), PATH, "77").code())
        assertNotNull(widget.getSubscriptionWidget(emptyMap(), PATH, "14").body()!!.getContainers().single().title)
    }

    @Test
    fun signedInVideoDetailsLinkTheItemsPersonalisation() {
        val content = retrofit.create(ContentService::class.java)
        val headers = mapOf("entitlementToken" to entitlementToken(signIn("pro.viewer@example.com", "Paddock-2026")))
        val link = content.getContentVideo(headers, PATH, "/5002/Pro/2", emptyMap()).blockingFirst().personalisation!!
        fun post(headers: Map<String, String>) =
            content.postContentPersonalisation(link.uri, headers, link.body.toRequestBody("text/plain".toMediaTypeOrNull()))

        val user = post(headers).blockingFirst().items!!["5002"]!!.user
        val unsigned = post(emptyMap()).test().await().errors().single()

        assertTrue(user.selections!!.myList.selected)
        assertEquals("ACN_2004", errorOf(unsigned).errorDescription)
        assertNull(content.getContentVideo(emptyMap(), PATH, "/5002/Anonymous/2", emptyMap()).blockingFirst().personalisation)
    }

    @Test
    fun subscriptionOptionsOfferThePlansAboveTheUsersOwn() = runBlocking {
        val session = retrofit.create(SessionService::class.java)
        suspend fun options(login: String, password: String) =
            session.getSubscriptionOptions(server.origin(), mapOf("CD-SessionID" to signIn(login, password).parseJwt().sessionId)).body()!!

        val access = options("access.viewer@example.com", "Grid-Walk-77")
        val pro = options("pro.viewer@example.com", "Paddock-2026")

        assertEquals(listOf("Upgrade" to 7002), access.entitledPlansSummary.map { it.eligibilityAction to it.subscriptionId })
        assertEquals(listOf("pro_annual", "pro_monthly"), access.rightsGroupMetadata.rightsGroupProducts.products.items
            .flatMap { it.billingCycles.items }.map { it.eligiblePricingDetails!!.pricingPlanProperties!!.googlePlayProductIdExtRef })
        assertEquals(listOf("None"), pro.entitledPlansSummary.map { it.eligibilityAction })
        assertEquals(401, session.getSubscriptionOptions(server.origin(), mapOf("CD-SessionID" to "not-a-session")).code())
    }

    @Test
    fun ordersStandOnlyOnAStorePurchaseOfTheUser() {
        val session = retrofit.create(SessionService::class.java)
        val headers = mapOf("CD-SessionID" to signIn("pro.viewer@example.com", "Paddock-2026").parseJwt().sessionId)
        fun purchase(token: String, subscriptionId: Int = 0) = PurchaseInfo(BillingType.GOOGLE).apply {
            purchaseToken = token
            productId = 2
            pricingPlanId = 21
            this.subscriptionId = subscriptionId
        }

        val known = session.getSubscriptionPurchase("pro_annual", "gp-pro-viewer-2026-annual", headers).blockingFirst()
        val unknown = session.getSubscriptionPurchase("pro_annual", "never-bought", headers).test().await().errors().single()
        val order = session.submitOrder(headers, purchase("gp-pro-viewer-2026-annual").createPurchaseBillingRequest()).blockingFirst().body()!!
        val unpaid = session.submitOrder(headers, purchase("never-bought").createPurchaseBillingRequest()).blockingFirst().body()!!
        val notOwn = session.submitModifyOrder(headers, purchase("gp-pro-viewer-2026-annual", 7002).createBillingUpdateRequest()).blockingFirst().body()!!

        assertEquals("GB", known.countryCode)
        assertEquals(404, (unknown as HttpException).code())
        assertEquals("GPA.3301-0000-0000-00001", order.order!!.orderNumber)
        assertEquals(listOf(null, 190L, 193L), listOf(order.fault, unpaid.fault!!.code, notOwn.fault!!.code))
    }
}
