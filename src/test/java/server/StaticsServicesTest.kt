package server

import com.zalnono.f1.interactors.authentication.createBillingUpdateRequest
import com.zalnono.f1.interactors.authentication.createPurchaseBillingRequest
import com.zalnono.f1.interactors.billing.BillingType
import com.zalnono.f1.interactors.billing.PurchaseInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.HttpException

/** Static texts, the subscription widget, products, subscriptions, proposition and orders, through the app's services. */
class StaticsServicesTest : AppServicesTest() {

    @Test
    fun theCountryListsComeFromTheRegionsAndTestersPickOnlyTestableOnes() = runBlocking {
        val all = staticText.getCountries(emptyMap(), path).resultObj.countries
        val testable = user.getCountries(emptyMap(), path).blockingFirst().countries!!

        assertEquals(listOf("United Kingdom", "France", "Germany", "United States", "Netherlands", "India"), all.map { it.name })
        assertEquals(listOf("GBR", "FRA", "DEU", "USA"), testable.toList())
    }

    @Test
    fun theFooterLinksAreTheSameForBothCallers() = runBlocking {
        val footer = staticText.getFooter(emptyMap(), path).body()!!.footer.menuLinks
        val terms = staticText.getTermsFooter(emptyMap(), path).blockingGet().footer.menuLinks

        assertEquals(listOf("terms", "tcs", "privacy_policy", "faqs"), footer.map { it.itemIKey })
        assertEquals(footer, terms)
        assertEquals(server.origin() + "/static/terms", footer.first().link)
    }

    @Test
    fun theSubscriptionWidgetFollowsTheRegionAndAnUnknownRegionIs404() = runBlocking {
        val americas = widget.getSubscriptionWidget(emptyMap(), path, "14").body()!!.getContainers().single()
        val europe = user.getSubscriptions(path, "2", emptyMap(), emptyMap()).blockingFirst().getContainers().single()

        assertEquals(listOf("Go Pro", "Subscribe"), listOf(americas.title, europe.title))
        assertEquals(404, widget.getSubscriptionWidget(emptyMap(), path, "77").code())
    }

    @Test
    fun productMetadataIsLookedUpByIdAndAnUnknownProductIs404() = runBlocking {
        val host = app.configuration.propositionPageApiDomain
        val pro = products.getProductMetadata(host, "60", "ENG", 2, emptyMap()).body()!!

        assertEquals(listOf(21, 22), pro.product.pricingPlans.map { it.id })
        assertEquals(404, products.getProductMetadata(host, "60", "ENG", 9, emptyMap()).code())
    }

    @Test
    fun subscriptionsNeedTheUsersSession() = runBlocking {
        val host = app.configuration.propositionPageApiDomain
        val sessionId = login(PRO, PRO_PASSWORD).body()!!.sessionId

        val own = products.getSubscriptions(host, mapOf(AUTHORIZATION to "Bearer $sessionId")).body()!!
        val other = products.getSubscriptions(host, mapOf(AUTHORIZATION to "Bearer not-a-session"))

        assertEquals(listOf(2), own.map { it.product.id })
        assertEquals(401, other.code())
    }

    @Test
    fun thePropositionPageComesFromTheConfiguredDomain() = runBlocking {
        val page = session.getPropositionPageMetadata(app.configuration.propositionPageApiDomain, emptyMap()).body()!!

        assertEquals("Choose your plan", page.header!!.title)
        assertEquals(server.origin() + "/static/terms", page.footer!!.links!!.items!!.single().webUrl)
    }

    @Test
    fun subscriptionOptionsOfferThePlansAboveTheUsersOwn() = runBlocking {
        suspend fun options(login: String, password: String) = session.getSubscriptionOptions(
            app.configuration.propositionPageApiDomain, mapOf(SESSION_ID to login(login, password).body()!!.sessionId)).body()!!

        val access = options(ACCESS, ACCESS_PASSWORD)
        val pro = options(PRO, PRO_PASSWORD)

        assertEquals(listOf("Upgrade" to 7002), access.entitledPlansSummary.map { it.eligibilityAction to it.subscriptionId })
        assertEquals(listOf("pro_annual", "pro_monthly"), access.rightsGroupMetadata.rightsGroupProducts.products.items
            .flatMap { it.billingCycles.items }.map { it.eligiblePricingDetails!!.pricingPlanProperties!!.googlePlayProductIdExtRef })
        assertEquals(listOf("None"), pro.entitledPlansSummary.map { it.eligibilityAction })
        assertEquals(401, session.getSubscriptionOptions(app.configuration.propositionPageApiDomain, mapOf(SESSION_ID to "none")).code())
    }

    @Test
    fun ordersStandOnlyOnAStorePurchaseOfTheUser() {
        val headers = mapOf(SESSION_ID to login(PRO, PRO_PASSWORD).body()!!.sessionId)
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
