/*
 * Serves in-app billing over a Binder for Robolectric tests. install registers the store's billing
 * component, routes its bind intent to one instance and adds a Google account. onTransact unpacks
 * each billing call from the parcel and answers with a Bundle built from the catalogue file and
 * the purchases held in memory. A buy is paid only after paysNextBuyOf arms it. buy then records
 * the purchase in the given array and in bought, disarms, and returns a PendingIntent to
 * PurchaseSheet, which hands the purchase data back as its result.
 */
package com.zalnono.f1.screens

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.app.Application
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Binder
import android.os.Bundle
import android.os.Parcel
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import java.io.File
import java.util.UUID

/**
 * Stand-in for the Play Store's billing service, which the app's Play Billing library binds
 * (InAppBillingService.BIND) and calls through its AIDL (IInAppBillingService). It lists the plans of the
 * store listing in stubs/server/data/products.json, holds the purchases recorded there for the account a test
 * names (none unless it names one), and answers every buy request as not paid (the user cancelled): no purchase
 * succeeds on its own. Only a test's own call ([paysNextBuyOf]) has the next buy of one product paid.
 */
class PlayStoreStandIn(private val application: Application, private val owner: String?) : Binder() {

    /**
     * Read once per instance from a path relative to the working directory; a missing or malformed
     * file makes construction throw.
     */
    private val catalogue = JsonParser.parseString(File("stubs/server/data/products.json").readText()).asJsonObject
    /**
     * Listings keyed by product id, each giving title, price, micros, currency and billing period.
     */
    private val listings: JsonObject = catalogue.getAsJsonObject("storeListings")
    /** The product whose next buy the buyer pays, and the store's record of purchases it then goes to. */
    private var paid: Pair<String, JsonArray>? = null
    /** The purchases the device's account made here. */
    private val bought = ArrayList<JsonObject>()

    /**
     * The test's own call: the buyer pays the next buy of [sku]. The store records that purchase where [server]'s
     * purchase lookup and orders read the store's purchases, and hands it to the app as the Play Store does.
     */
    fun paysNextBuyOf(sku: String, server: StandInServer) {
        // Overwrites any product armed earlier, so only the latest call counts. The armed product
        // stays set until a buy of that same product consumes it; a buy of another product leaves
        // it armed.
        paid = sku to server.storePurchases()
    }

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        // Codes outside the handled set, such as the Binder's own interface queries, fall to the
        // default handling.
        if (code !in setOf(1, 2, 4, 8, 10, 11, 901)) return super.onTransact(code, data, reply, flags)
        // Parcel.enforceInterface throws SecurityException when the caller's descriptor differs.
        data.enforceInterface(DESCRIPTOR)
        // Skips the leading int and string arguments; the third argument is read as the product
        // id, which the buy request uses.
        data.readInt()
        data.readString()
        val sku = data.readString()
        // Every bundle answer starts as OK; only a declined buy changes it.
        val answer = Bundle().apply { putInt("RESPONSE_CODE", OK) }
        // The billing-support codes reply with a bare int and return before the common Bundle
        // reply. For the details codes, readInt consumes the marker ahead of the parceled Bundle,
        // and unlisted products are dropped: asking for "a" and "b" with only "a" listed gives one
        // entry. A buy is paid only when the armed product equals the asked one; otherwise, or
        // with nothing armed, the answer is USER_CANCELED with no intent.
        when (code) {
            // isBillingSupported: subscriptions and in-app products at every API level
            1, 10 -> return reply!!.run { writeNoException(); writeInt(OK); true }
            // getSkuDetails: the listings of the asked products that the store sells
            2, 901 -> answer.putStringArrayList("DETAILS_LIST", Bundle.CREATOR.createFromParcel(data.apply { readInt() })
                .getStringArrayList("ITEM_ID_LIST").orEmpty().mapNotNull { details(it) }.toCollection(ArrayList()))
            // getPurchases: the purchases the store recorded for the device's account
            4, 11 -> {
                // With a null owner no login string equals it, so only this instance's own buys
                // appear.
                val owned = catalogue.getAsJsonArray("storePurchases").map { it.asJsonObject }.filter { it["login"].asString == owner } + bought
                answer.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", owned.mapTo(ArrayList()) { it["sku"].asString })
                answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", owned.mapTo(ArrayList()) { purchase(it) })
                // One empty signature per purchase keeps the three lists aligned by index.
                answer.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", owned.mapTo(ArrayList()) { "" })
            }
            // getBuyIntent: the buyer does not pay, unless the test named this product
            8 -> paid?.takeIf { it.first == sku }?.let { answer.putParcelable("BUY_INTENT", buy(sku!!, it.second)) }
                ?: answer.putInt("RESPONSE_CODE", USER_CANCELED)
        }
        // The reply carries no exception, then a 1 that marks a non-null Bundle, then the Bundle
        // itself.
        reply!!.writeNoException()
        reply.writeInt(1)
        answer.writeToParcel(reply, 0)
        return true
    }

    /** The listing of [sku] in both forms the library reads: SkuDetails' fields and ProductDetails' base plan. */
    private fun details(sku: String): String? {
        // Gives null for a product the catalogue doesn't list, which the details answer then
        // drops.
        val l = listings.getAsJsonObject(sku) ?: return null
        val phase = JsonObject().apply {
            add("formattedPrice", l["price"]); add("priceAmountMicros", l["priceAmountMicros"])
            add("priceCurrencyCode", l["priceCurrencyCode"]); add("billingPeriod", l["billingPeriod"])
            // The recurrence mode and cycle count are the same for every listing; only the price
            // fields come from the catalogue.
            addProperty("recurrenceMode", 1); addProperty("billingCycleCount", 0)
        }
        val offer = JsonObject().apply {
            // The base plan id turns underscores into hyphens: "pro_annual" gives "pro-annual",
            // and the offer token is "offer:pro_annual".
            addProperty("basePlanId", sku.replace('_', '-')); addProperty("offerIdToken", "offer:$sku")
            add("pricingPhases", com.google.gson.JsonArray().apply { add(phase) })
        }
        return JsonObject().apply {
            addProperty("productId", sku); addProperty("type", "subs")
            // The title fills title, name and description alike.
            add("title", l["title"]); add("name", l["title"]); add("description", l["title"])
            add("price", l["price"]); add("price_amount_micros", l["priceAmountMicros"])
            add("price_currency_code", l["priceCurrencyCode"]); add("subscriptionPeriod", l["billingPeriod"])
            add("subscriptionOfferDetails", com.google.gson.JsonArray().apply { add(offer) })
        }.toString()
    }

    /**
     * The paid buy of [sku]: the store's record of it (as the purchase lookup answers it, not yet acknowledged)
     * goes to [records], and the purchase sheet hands the purchase to the app.
     */
    private fun buy(sku: String, records: JsonArray): PendingIntent {
        // Disarms first, so each paysNextBuyOf pays for at most one buy.
        paid = null
        val now = System.currentTimeMillis()
        val record = JsonObject().apply {
            addProperty("sku", sku); addProperty("token", "gp-" + UUID.randomUUID())
            add("purchase", JsonObject().apply {
                addProperty("kind", "androidpublisher#subscriptionPurchase")
                // The order id is built from the time and the purchase count. For example, now =
                // 1234567890123 gives 123 and 6789, so the first buy is "GPA.3301-123-6789-0".
                addProperty("orderId", "GPA.3301-${now % 10000}-${now / 10000 % 10000}-${bought.size}")
                // the store account's country, whose currency the listings price in
                addProperty("countryCode", "GB"); addProperty("startTimeMillis", now.toString())
                // Expiry is 365 days' worth of milliseconds after the start.
                addProperty("expiryTimeMillis", (now + 365L * 24 * 3600 * 1000).toString()); addProperty("autoRenewing", true)
                // Price and currency copy the listing, so the record matches what the details
                // answer showed.
                addProperty("priceAmountMicros", listings.getAsJsonObject(sku)["priceAmountMicros"].asString)
                add("priceCurrencyCode", listings.getAsJsonObject(sku)["priceCurrencyCode"])
                // An acknowledgementState of 0 makes purchase report acknowledged as false.
                addProperty("paymentState", 1); addProperty("acknowledgementState", 0); addProperty("developerPayload", "")
            })
        }
        // Appends while holding the array's monitor, so anyone reading it under the same lock
        // never sees a half-added element.
        synchronized(records) { records.add(record) }
        // Kept here as well, so later getPurchases answers list this buy.
        bought += record
        // The sheet carries the purchase JSON, an empty signature and an OK code.
        val sheet = Intent(application, PurchaseSheet::class.java).putExtra("RESPONSE_CODE", OK)
            .putExtra("INAPP_PURCHASE_DATA", purchase(record)).putExtra("INAPP_DATA_SIGNATURE", "")
        // Every buy uses request code 0; FLAG_IMMUTABLE gives the mutability flag that newer API
        // levels require.
        return PendingIntent.getActivity(application, 0, sheet, PendingIntent.FLAG_IMMUTABLE)
    }

    /** The store's purchase sheet: the buyer confirms, and the sheet hands the purchase back to the library. */
    class PurchaseSheet : Activity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Returns the extras it was started with, so the caller receives exactly the buy's
            // data.
            setResult(RESULT_OK, Intent().putExtras(intent))
            finish()
        }
    }

    /** A recorded purchase as the store hands it to the library. */
    private fun purchase(record: JsonObject): String {
        // The library's form is derived from the store record: the start time becomes
        // purchaseTime, acknowledged is true only when acknowledgementState is 1, and
        // purchaseState is always 0.
        val p = record.getAsJsonObject("purchase")
        return JsonObject().apply {
            add("orderId", p["orderId"]); addProperty("packageName", application.packageName); add("productId", record["sku"])
            addProperty("purchaseTime", p["startTimeMillis"].asLong); addProperty("purchaseState", 0)
            add("purchaseToken", record["token"]); addProperty("acknowledged", p["acknowledgementState"].asInt == 1)
            add("autoRenewing", p["autoRenewing"])
        }.toString()
    }

    companion object {
        /**
         * The interface token that onTransact checks on every handled call.
         */
        private const val DESCRIPTOR = "com.android.vending.billing.IInAppBillingService"
        private const val OK = 0
        private const val USER_CANCELED = 1

        /**
         * The host's part, before the app starts: the device has the Play Store, whose billing service answers
         * with this stand-in, and a Google account signed in to it; the store holds the purchases recorded for
         * [owner] (none when null).
         */
        fun install(application: Application, owner: String? = null): PlayStoreStandIn {
            // install must run before the app binds. Within it, the component and its intent
            // filter are registered before the binding is routed.
            val store = ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService")
            val bind = "com.android.vending.billing.InAppBillingService.BIND"
            shadowOf(application.packageManager).apply {
                // Registers the service and its bind action, so package manager queries find it.
                addServiceIfNotPresent(store)
                addIntentFilterForService(store, IntentFilter(bind))
            }
            val service = PlayStoreStandIn(application, owner)
            // Any bindService call with this intent connects to this instance.
            shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(
                Intent(bind).setPackage(store.packageName).setComponent(store), store, service)
            // A Google account signed in to the store, as the device is expected to have.
            shadowOf(AccountManager.get(application)).addAccount(Account("viewer@example.com", "com.google"))
            return service
        }
    }
}
