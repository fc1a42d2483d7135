/*
 * Declares the account and billing endpoints as one Retrofit interface: login, device pairing,
 * registration, profile update, password reset, logout, order submission, purchase lookup, e-mail
 * resend, marketing token and next-best-action. The suspend methods return Response, which reports
 * a non-2xx status as a value. The RxJava methods typed directly with a model signal an
 * HttpException on a non-2xx status, while those wrapping Response do not. Every call takes a
 * header map the caller builds, and only the two proposition-page calls take a host; the rest
 * resolve against the client's base URL.
 */
package com.zalnono.f1.net.api

import com.zalnono.f1.net.model.billing.BillingRequest
import com.zalnono.f1.net.model.billing.BillingResponse
import com.zalnono.f1.net.model.billing.BillingUpdateRequest
import com.zalnono.f1.net.model.billing.SubscriptionPurchase
import com.zalnono.f1.net.model.login.LoginResponse
import com.zalnono.f1.net.model.login.SilentLoginResponse
import com.zalnono.f1.net.model.login.request.LoginRequest
import com.zalnono.f1.net.model.login.request.SilentLoginRequest
import com.zalnono.f1.net.model.logout.LogoutResponse
import com.zalnono.f1.net.model.logout.request.LogoutRequest
import com.zalnono.f1.net.model.password_reset.PasswordResetRequest
import com.zalnono.f1.net.model.persistentId.PersistentIDResponse
import com.zalnono.f1.net.model.pinPairing.AuthenticateByPasswordRequest
import com.zalnono.f1.net.model.pinPairing.AuthenticateByPasswordResponse
import com.zalnono.f1.net.model.pinPairing.RendezvousCodeRequest
import com.zalnono.f1.net.model.pinPairing.RendezvousCodeResponse
import com.zalnono.f1.net.model.pinPairing.RendezvousStatusRequest
import com.zalnono.f1.net.model.pinPairing.RendezvousStatusResponse
import com.zalnono.f1.net.model.proposition.PropositionMetadata
import com.zalnono.f1.net.model.register.RegisterRequest
import com.zalnono.f1.net.model.register.RegisterResponse
import com.zalnono.f1.net.model.resend.ResendRequest
import com.zalnono.f1.net.model.resend.ResendResponse
import com.zalnono.f1.net.model.subscriptions.SubscriptionOptions
import com.zalnono.f1.net.model.user.NextBestActionResponse
import com.zalnono.f1.net.model.user.ProfileUpdateRequest
import com.zalnono.f1.net.model.user.RetrieveSubscriberResponse
import com.zalnono.f1.net.model.user.UserSubscriberResponse

import io.reactivex.Flowable
import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SessionService {

    /**
     * Builds "{host}/v1/proposition-page-metadata/local", where the domain is inserted unescaped,
     * so "h" gives "h/v1/proposition-page-metadata/local".
     */
    @GET("$HOST$V1$PROPOSITION_PAGE_METADATA_PATH")
    suspend fun getPropositionPageMetadata(@Path(value = VALUE_HOST, encoded = true) domain: String,
                                           @HeaderMap headers: Map<String, String>): Response<PropositionMetadata>

    /**
     * Uses the same host handling as the metadata call, ending in
     * "/v1/proposition-page-metadata/subscription-options".
     */
    @GET("$HOST$V1$SUBSCRIPTION_OPTIONS")
    suspend fun getSubscriptionOptions(@Path(value = VALUE_HOST, encoded = true) domain: String,
                                       @HeaderMap headers: Map<String, String>): Response<SubscriptionOptions>

    /**
     * Retrieves the subscriber, telling the backend whether an order has just been submitted.
     */
    @GET("$V1$ACTION_RETRIEVE_SUBSCRIBER")
    fun retrieveSubscriber(@HeaderMap headers: Map<String, String>,
                           @Header(HEADER_ORDER_SUBMITTED) orderSubmitted: Boolean): Single<Response<RetrieveSubscriberResponse>>

    /**
     * Sends a POST with only headers and no body. The leading slash in "/v1/..." resolves against
     * the root of the base URL's host, not against its path.
     */
    @POST("$V1$ACTION_RETRIEVE_USER_SUBSCRIBER")
    suspend fun retrieveUserSubscriber(@HeaderMap headers: Map<String, String>): Response<UserSubscriberResponse>

    /**
     * Hits the same endpoint as loginF1, but this form suspends and returns the Response, leaving
     * the status check to the caller.
     */
    @POST("$V1$REGISTER_DEVICE")
    suspend fun login(@HeaderMap headers: Map<String, String>,
               @Body loginRequest: LoginRequest): Response<LoginResponse>

    /**
     * Logs the user in using credentials
     * Success will return the [LoginResponse] object.
     */
    @POST("$V1$REGISTER_DEVICE")
    fun loginF1(@HeaderMap headers: Map<String, String>,
                @Body loginRequest: LoginRequest): Flowable<Response<LoginResponse>>

    /**
     * Sends a suspend POST of the password-authentication body; a non-2xx status comes back inside
     * the Response rather than as an exception.
     */
    @POST("$V1$AUTHENTICATE_BY_PASSWORD")
    suspend fun authenticateByPassword(@HeaderMap headers: Map<String, String>,
                                       @Body authenticateByPasswordRequest: AuthenticateByPasswordRequest): Response<AuthenticateByPasswordResponse>

    /**
     * Asks for a rendezvous code, which must come before retrieveDeviceRendezvousStatus is polled
     * for that code's confirmation.
     */
    @POST("$V1$GENERATE_DEVICE_RENDEZVOUS_CODE")
    suspend fun generateDeviceRendezvousCode(
        @HeaderMap headers: Map<String, String>,
        @Body rendezvousCodeRequest: RendezvousCodeRequest
    ): Response<RendezvousCodeResponse>

    /**
     * Polled to learn whether the rendezvous code has been confirmed.
     */
    @POST("$V1$RETRIEVE_DEVICE_RENDEZVOUS_STATUS")
    suspend fun retrieveDeviceRendezvousStatus(
        @HeaderMap headers: Map<String, String>,
        @Body rendezvousStatusRequest: RendezvousStatusRequest
    ): Response<RendezvousStatusResponse>

    /**
     * Logs the user in by device
     * Success will return the [SilentLoginResponse] object.
     */
    @POST("$V2$ACTION_SILENT_LOGIN")
    fun silentLogin(@HeaderMap headers: Map<String, String>,
                    @Body silentLoginRequest: SilentLoginRequest): Flowable<Response<SilentLoginResponse>>

    /**
     * Registers a user with given credentials
     * Success will return the [RegisterResponse] object.
     */
    @POST("$V1$ACTION_CREATE_SUBSCRIBER")
    fun registerUser(@HeaderMap headers: Map<String, String>,
                     @Body registerRequest: RegisterRequest): Single<RegisterResponse>

    /**
     * Sends a PATCH to the subscriber profile. The response body has no model type (Any), so
     * success is read from the status.
     */
    @PATCH("$V1$ACTION_SUBSCRIBER_PROFILE")
    suspend fun updateProfile(@HeaderMap headers: Map<String, String>, @Body profileUpdateRequest: ProfileUpdateRequest): Response<Any>

    /**
     * Resets the password for the user with given registered email
     */
    @POST("$V1$ACTION_RESET_PASSWORD")
    fun resetPassword(@HeaderMap headers: Map<String, String>,
                      @Body passwordResetRequest: PasswordResetRequest): Flowable<Any>

    /**
     * Unregisters device/invalidate the re-authentication token
     */
    @POST("$V1$ACTION_UNREGISTER_DEVICE_F1")
    fun logoutF1(@HeaderMap headers: Map<String, String>,
                 @Body logoutRequest: LogoutRequest): Flowable<Response<LogoutResponse>>

    /**
     * Submits an order
     */
    @POST("$V1$ACTION_SUBMIT_ORDER_UPDATE_COUNTRY")
    fun submitOrder(@HeaderMap headers: Map<String, String>,
                    @Body billingReq: BillingRequest): Flowable<Response<BillingResponse>>

    /**
     * Submits a modified order
     */
    @POST("$V1$ACTION_SUBMIT_MODIFY_ORDER_UPDATE_COUNTRY")
    fun submitModifyOrder(@HeaderMap headers: Map<String, String>,
                          @Body billingReq: BillingUpdateRequest): Flowable<Response<BillingResponse>>

    /**
     * Gets a subscription purchase
     */
    @GET("$V1$ACTION_GET_SUBSCRIPTION_PURCHASE")
    fun getSubscriptionPurchase(@Path(value = VALUE_SUBSCRIPTION_PRODUCT_ID, encoded = true) productId: String,
                                @Path(value = VALUE_TOKEN, encoded = true) token: String,
                                @HeaderMap headers: Map<String, String>): Flowable<SubscriptionPurchase>

    /**
     * Wraps the result in Response inside a Single, so an HTTP error status is delivered as a
     * normal emission and only transport failures reach onError.
     */
    @POST("$V1$ACTION_RESEND_SUBSCRIPTION_EMAIL")
    fun resendEmail(@HeaderMap headers: Map<String, String>,
                    @Body resendRequest: ResendRequest): Single<Response<ResendResponse>>

    /**
     * Gets a persistent ID for tracking a certain user session
     * @return A [PersistentIDResponse]
     */
    @POST("$V1$ACTION_MARKETING_TOKEN")
    fun getMarketingToken(@HeaderMap headers: Map<String, String>): Flowable<PersistentIDResponse>

    /**
     * Unlike the other paths, this one has no leading slash and no version constant, so it
     * resolves relative to the base URL's path. The ents value is URL-encoded and appended as
     * ?ents=.
     */
    @GET("v3/account/cta-next-best-action")
    suspend fun getNextBestAction(
        @HeaderMap headers: Map<String, String>,
        @Query("ents") entsValue: String
    ): Response<NextBestActionResponse>

    /**
     * Concatenates these constants at compile time into the annotation strings, so changing one
     * moves every endpoint that uses it.
     */
    companion object {

        // HOST is the placeholder and VALUE_HOST is its name for @Path. The two must stay in step,
        // or Retrofit cannot match the parameter and rejects the method.
        const val HOST = "{host}"
        const val VALUE_HOST = "host"

        const val PROPOSITION_PAGE_METADATA_PATH = "/proposition-page-metadata/local"

        // Names the two placeholders in ACTION_GET_SUBSCRIPTION_PURCHASE; getSubscriptionPurchase
        // binds productId and token to them, both inserted unescaped.
        const val VALUE_SUBSCRIPTION_PRODUCT_ID = "subscription_product_id"
        const val VALUE_TOKEN = "token"

        // Names the header for retrieveSubscriber's Boolean, which is sent as the text "true" or
        // "false".
        const val HEADER_ORDER_SUBMITTED = "orderSubmitted"

        // Is shared by login and loginF1, so changing it moves both.
        const val REGISTER_DEVICE = "/account/Subscriber/RegisterDevice"
        const val GENERATE_DEVICE_RENDEZVOUS_CODE = "/account/Subscriber/GenerateDeviceRendezvousCode"
        const val RETRIEVE_DEVICE_RENDEZVOUS_STATUS = "/account/Subscriber/RetrieveDeviceRendezvousStatus"
        // Is paired with V2 in silentLogin, whereas the other actions here are paired with V1.
        const val ACTION_SILENT_LOGIN = "/account/subscriber/authenticate/by-device"
        const val ACTION_CREATE_SUBSCRIBER = "/account/Subscriber/CreateSubscriber"
        const val ACTION_RESET_PASSWORD = "/account/SubscriberManagement/ResetRevokedPassword"
        const val ACTION_MARKETING_TOKEN = "/marketing/marketing-token"
        const val AUTHENTICATE_BY_PASSWORD = "/account/subscriber/authenticate/by-password"
        const val ACTION_RESEND_SUBSCRIPTION_EMAIL = "/account/subscriber/ResendSubscriberActivationEmail"
        const val ACTION_UNREGISTER_DEVICE_F1 = "/account/Subscriber/UnregisterDevice"
        const val ACTION_SUBSCRIBER_PROFILE = "/account/Subscriber/Profile"
        const val ACTION_RETRIEVE_SUBSCRIBER = "/account/Subscriber/RetrieveSubscriber"
        const val ACTION_RETRIEVE_USER_SUBSCRIBER = "/account/Subscriber/RetrieveUserSubscriber"
        const val ACTION_SUBMIT_ORDER_UPDATE_COUNTRY = "/account/Subscriber/SubmitOrderUpdateCountry"
        const val ACTION_SUBMIT_MODIFY_ORDER_UPDATE_COUNTRY = "/account/Subscriber/SubmitModifyOrderUpdateCountry"
        // Is filled by placeholder name, not by position: the product id goes into the first
        // placeholder and the token into the second.
        const val ACTION_GET_SUBSCRIPTION_PURCHASE = "/googleplay-proxy/androidpublisher/v2/applications/com.formulaone.production/purchases/subscriptions/{$VALUE_SUBSCRIPTION_PRODUCT_ID}/tokens/{$VALUE_TOKEN}"

        // Is prefixed to each action path, so V1 + REGISTER_DEVICE gives
        // "/v1/account/Subscriber/RegisterDevice".
        const val V1 = "/v1"
        const val V2 = "/v2"

        const val LANGUAGE = "language"
        const val SUBSCRIPTION_OPTIONS = "/proposition-page-metadata/subscription-options"
    }
}
