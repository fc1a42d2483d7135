/*
 * Records that the user accepted changed terms and checks whether that consent already exists.
 * Acceptance is stored as a current timestamp in the subscriber profile's ConsentFrance property,
 * and the outcome is reported to analytics. registerAcceptance reports the event, calls
 * callUpdateProfile on the IO dispatcher, then logs the HTTP code with either OK or the KO error
 * fields. isConsentGiven reads the subscriber profile. It returns true when there is no body, when
 * the state changed after the configured launch date, or when a ConsentFrance value is a past
 * time, and false when the property is absent.
 */
package com.zalnono.f1.interactors.userconsent

import com.zalnono.f1.analytics.interactors.TargetedUserConsentNewRelicAnalytics
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.net.api.Api
import com.zalnono.f1.net.api.Headers
import com.zalnono.f1.net.api.SessionService
import com.zalnono.f1.net.model.ErrorResponse
import com.zalnono.f1.net.model.user.ProfileUpdateRequest
import com.zalnono.f1.net.model.user.Subscriber
import com.zalnono.f1.net.model.user.UserSubscriberResponse
import com.zalnono.f1.net.model.user.Value
import com.zalnono.f1.utils.ClosableCoroutineScope
import com.zalnono.f1.utils.Time
import com.zalnono.f1.utils.getResponseErrorBody
import com.zalnono.f1.utils.parseOrNull
import com.zalnono.f1.utils.safely
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import timber.log.Timber

class TargetedUserConsentLoggingUseCaseImpl @Inject constructor(
        private val headersBuilder: Headers.Builder,
        private val sessionService: SessionService,
        private val analytics: TargetedUserConsentNewRelicAnalytics,
        private val configuration: Configuration
) : TargetedUserConsentLoggingUseCase {

    override fun registerAcceptance() {
        // The event is reported before the profile update, so it is sent even if the request later
        // fails.
        ClosableCoroutineScope(Dispatchers.Default).safely {
            analytics.reportConsentForChangeToTermsAndConditions()

            val response: Response<*> = callUpdateProfile()
            val statusCode = response.code().toString()
            val status: String
            // These stay null on success, so the logging call then carries only the status code
            // and OK.
            var error: String? = null
            var message: String? = null
            var faultString: String? = null
            var errorCode: String? = null

            if (response.isSuccessful) {
                status = RESULT_OK
            } else {
                // Fault and its detail can be absent from the error body, so faultString and
                // errorCode may remain null.
                val errorResponse: ErrorResponse = response.getResponseErrorBody()
                status = RESULT_KO
                error = errorResponse.error
                message = errorResponse.message
                faultString = errorResponse.fault?.faultString
                errorCode = errorResponse.fault?.detail?.errorCode
            }
             analytics.reportConsentForChangeToTermsAndConditionsLogging(API_END_POINT_NAME, statusCode, status, error, message, faultString, errorCode)
        }
    }

    // Consent counts as given when the ConsentFrance property holds a past timestamp; failures count as given
    override suspend fun isConsentGiven() : Boolean {
        // Only String values are parsed; other types and unparseable strings count as not past.
        fun isTimeInPast(timestamp:Any?): Boolean {
            return when (timestamp) {
                is String -> {
                    val date = Time.getIso8601Format().parseOrNull(timestamp)
                    date?.before(Time.getNowUtc()) ?: false
                }
                else -> false
            }
        }

        return try {
            val response : Response<UserSubscriberResponse> = sessionService.retrieveUserSubscriber(headersBuilder.buildFor(Api.CSG_SUBSCRIBER_PROFILE))
            // A missing body or subscriber short-circuits to consent given.
            val subscriber: Subscriber = response.body()?.subscriber ?: return CONSENT_GIVEN
            val stateChangeDate : Date? = Time.getIso8601Format().parseOrNull(subscriber.stateChangeDate)
            // Example: launch date Jan 1 and state change Mar 1 means before() is true, so consent
            // is given without checking properties.
            if(stateChangeDate != null && configuration.targetedConsentLaunchDate.before(stateChangeDate)) return CONSENT_GIVEN
            // A missing ConsentFrance property, or one with null values, yields pending.
            val values: List<Any?> = subscriber.additionalProperties
                    .find { it.externalReference == CONSENT_FRANCE }
                    ?.values?: return CONSENT_PENDING
            // One past timestamp is enough, even if other values are in the future or malformed.
            values.any {isTimeInPast(it)}

        } catch (exception: Exception) {
            Timber.e(exception)
            CONSENT_GIVEN
        }
    }

    private suspend fun callUpdateProfile() : Response<Any> = withContext(Dispatchers.IO) {
        // This uses the same ISO 8601 format that isConsentGiven parses, so the stored value reads
        // back as a past time.
        val utcTimeStamp = Time.getIso8601Format().format(Calendar.getInstance().time)
        sessionService.updateProfile(headersBuilder.buildFor(Api.CSG_SUBSCRIBER_PROFILE), ProfileUpdateRequest(PATH_ADDITIONAL_PROPERTIES, listOf(Value(CONSENT_FRANCE, listOf(utcTimeStamp)))))
    }

    companion object {
        private const val API_END_POINT_NAME = "Profile"
        private const val RESULT_KO = "KO"
        private const val RESULT_OK = "OK"
        private const val CONSENT_FRANCE = "ConsentFrance"
        private const val PATH_ADDITIONAL_PROPERTIES = "/Subscriber/AdditionalProperties"
        private const val CONSENT_GIVEN = true
        private const val CONSENT_PENDING = false
    }
}
