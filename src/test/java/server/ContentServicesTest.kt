package server

import com.zalnono.f1.interactors.composer.videodetails.CONTENT_NOT_AVAILABLE_ERROR
import com.zalnono.f1.model.parseJwt
import com.zalnono.f1.net.model.content.PageResponse
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException

/** Menu, pages, search, video details, play and my list on the content host, through the app's composer and content services. */
class ContentServicesTest : AppServicesTest() {

    private fun ids(page: PageResponse) = page.rails.map { rail -> rail.itemContainers.map { it.metadata!!.contentId } }

    @Test
    fun theMenuOffersTheUpgradeBelowTheTopEntitlementAndLeadsToItsPages() {
        val access = composer.getMenu(emptyMap(), pathV2, "/Access", "/2").blockingFirst().resultObj
        val pro = composer.getMenu(emptyMap(), pathV2, "/Pro", "/2").blockingFirst().resultObj
        val unknown = composer.getMenu(emptyMap(), pathV2, "/Gold", "/2").test().await().errors().single()
        val home = access.containers.first().actions.first().uri
        val page = composer.getPage(emptyMap(), "$pathV2$home/Access/2", emptyMap()).blockingFirst()

        assertEquals(listOf("Home", "Archive", "My List", "Search"), access.containers.map { it.metadata.label })
        assertEquals(listOf(true, false), listOf(access.metadata!!.upgradeButtonDisplay, pro.metadata!!.upgradeButtonDisplay))
        assertEquals(404, (unknown as HttpException).code())
        assertEquals(listOf("Featured", "Latest Replays"), page.rails.map { it.metadata.label })
        assertEquals(listOf(listOf(5004L, 5001L), listOf(5002L, 5003L, 5005L)), ids(page))
    }

    @Test
    fun anUnknownPageIsAnswered404() {
        val error = composer.getPage(emptyMap(), "$pathV2/PAGE/9999/Access/2", emptyMap()).test().await().errors().single()

        assertEquals(404, (error as HttpException).code())
    }

    @Test
    fun searchFiltersTheCatalogueByTheText() {
        val menu = composer.getMenu(emptyMap(), pathV2, "/Anonymous", "/2").blockingFirst().resultObj
        val searchUri = menu.containers.single { it.metadata.label == "Search" }.actions.first().uri
        fun search(text: String) = ids(composer.getPageByUrl(emptyMap(), searchUri, mapOf("search" to text)).blockingFirst()).flatten()

        assertEquals(listOf(5003L, 5004L, 5005L), search("monaco"))
        assertEquals(listOf(5004L), search("ONBOARDS"))
        assertEquals(emptyList<Long>(), search("nürburgring"))
    }

    @Test
    fun aRailsActionListsItsItemsAndAnUnknownRailIs404() {
        val archive = composer.getPage(emptyMap(), "$pathV2/PAGE/493/Pro/2", emptyMap()).blockingFirst()
        val seeAll = archive.rails.first().retrieveItems.uriOriginal

        val items = composer.getPageActionContent(emptyMap(), path + seeAll, emptyMap()).blockingFirst().body()!!
        val unknown = composer.getPageActionContent(emptyMap(), "$path/RAIL/r-none", emptyMap()).blockingFirst().code()

        assertEquals(listOf(5001L, 5002L, 5003L, 5006L), items.containers.map { it.metadata!!.contentId })
        assertEquals(404, unknown)
    }

    @Test
    fun upNextListsTheOtherItemsOfTheSeriesNewestFirst() {
        fun upNext(id: Long) = composer.getPageActionContent(emptyMap(), "$pathV2/UPNEXT/Pro/2", mapOf("contentId" to "$id")).blockingFirst()

        assertEquals(listOf(5006L, 5004L, 5003L, 5002L), upNext(5001).body()!!.containers.map { it.metadata!!.contentId })
        assertEquals(404, upNext(4242).code())
    }

    @Test
    fun videoDetailsLeadToSteeringAndLiveNow() = runBlocking {
        val details = content.getContentVideo(emptyMap(), path, "/5004/Anonymous/2", emptyMap()).blockingFirst()
        val steering = java.net.URI(details.steering!!.uri)

        val players = content.getPlayerSteering(steering.path, emptyMap(), mapOf("contentId" to steering.query.substringAfter("="))).body()!!
        val live = content.getLiveNow(details.container!!.liveNow.url).body()!!

        assertEquals(listOf("player_tm"), players.resultObj!!.players)
        assertEquals(listOf(5004L, 5007L), live.polling.items.map { it.metadata.contentId })
    }

    @Test
    fun anUnknownVideoIsAnsweredWithTheContentNotAvailableCode() {
        val video = content.getContentVideo(emptyMap(), path, "/99999/Anonymous/2", emptyMap()).blockingFirst()

        assertFalse(video.isSuccessful)
        assertEquals(CONTENT_NOT_AVAILABLE_ERROR, video.errorDescription)
    }

    @Test
    fun theEntitlementTokenIsASignedJwtTheAppReads() {
        val payload = entitlementToken(subscriptionToken(ACCESS, ACCESS_PASSWORD)).parseJwt()

        assertFalse(payload.expiredOrFaulty)
        assertEquals(listOf("1002", "Access"), listOf(payload.subscriberId, payload.subscription))
        assertTrue(payload.expiryMillis > System.currentTimeMillis())
    }

    @Test
    fun playChecksBothTokensOnEachCall() {
        val subscription = subscriptionToken(ACCESS, ACCESS_PASSWORD)
        val query = mapOf("contentId" to "5002", "player" to "BITMOVIN")
        val forged = subscription.dropLast(2) + "xx"

        val missing = play.getContentPlay(path, query, emptyMap()).test().await().errors().single()
        val tampered = play.getContentPlay(path, query, mapOf(ASCENDON_TOKEN to forged)).test().await().errors().single()
        val ok = play.getContentPlay(path, query, mapOf(ASCENDON_TOKEN to subscription, ENTITLEMENT_TOKEN to entitlementToken(subscription))).blockingFirst()

        assertEquals("ACN_2004", errorOf(missing).errorDescription)
        assertEquals("ACN_2005", errorOf(tampered).errorDescription)
        assertEquals(server.origin() + "/streams/5002.mpd", ok.url)
    }

    @Test
    fun playRefusesContentAboveTheUsersEntitlement() {
        val subscription = subscriptionToken(ACCESS, ACCESS_PASSWORD)
        val headers = mapOf(ASCENDON_TOKEN to subscription, ENTITLEMENT_TOKEN to entitlementToken(subscription))

        val pro = play.getContentPlay(path, mapOf("contentId" to "5004"), headers).test().await().errors().single()

        assertEquals(403, (pro as HttpException).code())
    }

    @Test
    fun myListIsKeptPerUser() {
        val pro = entitlementToken(subscriptionToken(PRO, PRO_PASSWORD))
        val reg = entitlementToken(subscriptionToken(REGISTERED, REGISTERED_PASSWORD))
        fun selected(token: String) = content.getContentVideo(mapOf(ENTITLEMENT_TOKEN to token), path, "/5003/Pro/2", emptyMap())
            .blockingFirst().container!!.user.selections!!.myList.selected
        fun listPage(token: String) = ids(composer.getPage(mapOf(ENTITLEMENT_TOKEN to token), "$pathV2/PAGE/410/Pro/2", emptyMap()).blockingFirst()).flatten()

        myList.addContent(path, mapOf(ENTITLEMENT_TOKEN to pro), mapOf("contentId" to 5003L)).blockingFirst()
        val afterAdd = listOf(selected(pro), selected(reg))
        val proList = listPage(pro)
        myList.deleteContent(path, mapOf(ENTITLEMENT_TOKEN to pro), mapOf("contentId" to 5002L)).blockingFirst()

        assertEquals(listOf(true, false), afterAdd)
        assertEquals(listOf(5002L, 5003L), proList)
        assertEquals(listOf(listOf(5003L), emptyList<Long>()), listOf(listPage(pro), listPage(reg)))
    }

    @Test
    fun myListNeedsAnEntitlementTokenAndAKnownItem() {
        val pro = entitlementToken(subscriptionToken(PRO, PRO_PASSWORD))

        val unsigned = myList.addContent(path, emptyMap(), mapOf("contentId" to 5003L)).test().await().errors().single()
        val unknown = myList.addContent(path, mapOf(ENTITLEMENT_TOKEN to pro), mapOf("contentId" to 777L)).test().await().errors().single()

        assertEquals(listOf(401, 404), listOf(unsigned, unknown).map { (it as HttpException).code() })
    }

    @Test
    fun removingAnItemNotInTheListGetsTheAlreadyDeletedCode() {
        val reg = entitlementToken(subscriptionToken(REGISTERED, REGISTERED_PASSWORD))

        val gone = myList.deleteContent(path, mapOf(ENTITLEMENT_TOKEN to reg), mapOf("contentId" to 5002L)).test().await().errors().single()

        assertEquals("ACN_1002", errorOf(gone).errorDescription)
    }

    @Test
    fun playResumePositionComesBackInTheDetails() {
        val headers = mapOf("entitlementtoken" to entitlementToken(subscriptionToken(REGISTERED, REGISTERED_PASSWORD)))

        playResume.postActionPlay(path, headers, mapOf("contentId" to 5006, "playHeadPosition" to 321L, "contentSubType" to "FEATURE")).blockingFirst()
        val details = content.getContentVideo(headers, path, "/5006/Reg/2", emptyMap()).blockingFirst()

        assertEquals(321L, details.container!!.user.resume.playHeadPosition)
    }

    @Test
    fun signedInVideoDetailsLinkTheItemsPersonalisation() {
        val headers = mapOf(ENTITLEMENT_TOKEN to entitlementToken(subscriptionToken(PRO, PRO_PASSWORD)))
        val link = content.getContentVideo(headers, path, "/5002/Pro/2", emptyMap()).blockingFirst().personalisation!!
        fun post(headers: Map<String, String>) =
            content.postContentPersonalisation(link.uri, headers, link.body.toRequestBody("text/plain".toMediaTypeOrNull()))

        val user = post(headers).blockingFirst().items!!["5002"]!!.user
        val unsigned = post(emptyMap()).test().await().errors().single()

        assertTrue(user.selections!!.myList.selected)
        assertEquals("ACN_2004", errorOf(unsigned).errorDescription)
        assertNull(content.getContentVideo(emptyMap(), path, "/5002/Anonymous/2", emptyMap()).blockingFirst().personalisation)
    }

    @Test
    fun locationFollowsTheTestCountryAndTheSignedInUser() {
        val pro = subscriptionToken(PRO, PRO_PASSWORD)

        val anonymous = location.getUserLocation(emptyMap(), path, mapOf("testCountry" to "USA")).blockingFirst().userLocation!!
        val signedIn = location.getUserLocation(mapOf(ASCENDON_TOKEN to pro), path, emptyMap()).blockingFirst().userLocation!!
        val unknown = location.getUserLocation(emptyMap(), path, mapOf("testCountry" to "ATA")).test().await().errors().single()

        assertEquals(listOf("USA", "14", "Anonymous"), listOf(anonymous.detectedCountryIsoCode, anonymous.groupId.toString(), anonymous.entitlement))
        assertEquals(listOf("GBR", "GBR", "Pro"), listOf(signedIn.detectedCountryIsoCode, signedIn.registeredCountryIsoCode, signedIn.entitlement))
        assertEquals(404, (unknown as HttpException).code())
    }
}
