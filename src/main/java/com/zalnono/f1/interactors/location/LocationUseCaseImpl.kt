/*
 * Resolves the user's location through the location service and keeps the results both in fields
 * and in session storage. requestLocation sends an optional testCountry override, then
 * onUserLocationResponse turns each reply into a success flag. On success it saves the detected
 * country, registered country, group id and entitlement, and calls the completion handler. A
 * failed request first writes the configured defaults and then yields an empty response, so the
 * stream emits an item rather than an error. loadRegionsForTesting fills the country list
 * separately, and all results are handled on the Android main thread.
 */
package com.zalnono.f1.interactors.location

import com.zalnono.f1.analytics.interactors.CrashlyticsLogsInteractor
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.net.api.Api
import com.zalnono.f1.net.api.Headers
import com.zalnono.f1.net.api.LocationService
import com.zalnono.f1.net.api.UserService
import com.zalnono.f1.net.model.RequestFactory
import com.zalnono.f1.net.model.user.CountriesResponse
import com.zalnono.f1.net.model.user.UserLocationResponse
import com.zalnono.f1.net.tryToRecoverIfRequired
import com.zalnono.f1.repository.DiagnosticsPreferencesManager
import com.zalnono.f1.repository.SessionRepository
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.reactive.awaitFirst
import timber.log.Timber
import javax.inject.Inject

class LocationUseCaseImpl @Inject constructor(
    private val requestFactory: RequestFactory,
    private val userService: UserService,
    private val localStorage: SessionRepository,
    private val locationService: LocationService,
    private val headersBuilder: Headers.Builder,
    private val configuration: Configuration,
    private val crashlyticsLogsInteractor: CrashlyticsLogsInteractor,
    diagnosticsPreferences: DiagnosticsPreferencesManager
) : LocationUseCase {

    /**
     * Holds the latest countries subscription and is replaced on each loadRegionsForTesting call.
     */
    private var disposable: Disposable? = null
    /**
     * Read on every location request; it is restored from diagnostics in init or set by
     * setupTestCountry.
     */
    var testCountry: String? = null
    override var isInUnsupportedRegion = false
    private var onLocationApiCallCompletedHandler: (() -> Unit)? = null

    init {
        // Only a persisted override is restored here; otherwise testCountry stays null until
        // setupTestCountry sets it.
        if (diagnosticsPreferences.isPersistCountryOverride) {
            testCountry = diagnosticsPreferences.countryOverride
        }
    }

    private var detectedCountryIsoCode: String? = null
    /**
     * Starting value, returned until a location reply or the error path overwrites it.
     */
    private var groupId = 90
    private var entitlement: String = ""

    /**
     * getTestCountries returns this same mutable list, so callers see later reloads.
     */
    private val countries: MutableList<String> = mutableListOf()

    override fun getGroupId() = groupId

    override fun getGroupIdRaw() = groupId

    override fun getTestCountries() = countries

    override fun loadRegionsForTesting() {
        val headers = headersBuilder.buildFor(Api.COUNTRIES)
        val path = requestFactory.path
        // Errors are only logged, which leaves the previous countries in place.
        disposable = userService.getCountries(headers, path)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onCountriesResponse(it) }, { Timber.e(it) })
    }

    private fun onCountriesResponse(response: CountriesResponse?) {
        response?.isSuccessful()
        // Clearing first makes a reload replace entries instead of appending them; a null response
        // or null countries leaves the list empty.
        countries.clear()
        response?.countries?.let { countries.addAll(it) }
    }

    /**
     * The override stays set for later requests, and the result is the first flag emitted by
     * requestLocation.
     */
    override suspend fun setupTestCountry(country: String?): Boolean {
        testCountry = country
        return requestLocation().awaitFirst()
    }

    override fun requestLocation(): Flowable<Boolean> =
        requestLocationAsync().map { onUserLocationResponse(it) }

    private fun requestLocationAsync(): Flowable<UserLocationResponse> {
        val headers = headersBuilder.buildFor(Api.USER_LOCATION)
        val path = requestFactory.path
        // The country override is only sent when one has been set
        val body = hashMapOf<String, String>().apply {
            testCountry?.let {
                // An empty override counts as unset, so setupTestCountry("") keeps the key out of
                // the body.
                if (it.isNotEmpty()) {
                    put("testCountry", it)
                }
            }
        }
        // The defaults are stored by doOnError before onErrorReturnItem emits an empty response,
        // and that response then passes through onUserLocationResponse like any other reply.
        return locationService.getUserLocation(headers, path, body)
            .tryToRecoverIfRequired()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { onLocationError(it) }
            .onErrorReturnItem(UserLocationResponse())
    }

    private fun onLocationError(throwable: Throwable) {
        Timber.e(throwable)
        configuration.locationDefaults.let {
            detectedCountryIsoCode = it.userCountry
            localStorage.saveUserDetectedCountryIsoCode(detectedCountryIsoCode)
            // The registered country is stored as an empty string because no location reply exists
            // to supply one.
            localStorage.saveUserRegisteredCountryIsoCode("")
            localStorage.saveEntitlementFromLocation(it.entitlement)
            groupId = it.groupId
        }
    }

    private fun onUserLocationResponse(response: UserLocationResponse?): Boolean {
        // A null response counts as a failure.
        val isSuccessful = response?.isSuccessful() ?: false
        if (isSuccessful) {
            isInUnsupportedRegion = false
            val location = response?.userLocation
            val registeredCountry = location?.registeredCountryIsoCode
            detectedCountryIsoCode = location?.detectedCountryIsoCode
                ?: configuration.locationDefaults.userCountry
            localStorage.saveUserDetectedCountryIsoCode(detectedCountryIsoCode)
            localStorage.saveUserRegisteredCountryIsoCode(registeredCountry)
            groupId = location?.groupId ?: configuration.locationDefaults.groupId
            entitlement = location?.entitlement ?: configuration.locationDefaults.entitlement
            Timber.tag("--->").v("JWT Entitlement from Location %s ", entitlement)

            localStorage.saveEntitlementFromLocation(entitlement)

            // Runs only on success, after storage is written, on the main thread.
            onLocationApiCallCompletedHandler?.invoke()
            Timber.d(
                "--> onUserLocationResponse registered : %s, detected : %s, group: %s, entitlement : %s",
                registeredCountry,
                detectedCountryIsoCode,
                groupId,
                entitlement
            )

        } else {
            // The region flag is only updated when the failure carries an error description
            response?.getErrorDescription()?.lowercase()?.let {
                // "No rights for country" in any case sets the flag to true, and any other
                // description sets it to false.
                isInUnsupportedRegion = it.contains("no rights for country")
            }
        }
        // This flag is the value that requestLocation emits.
        return isSuccessful
    }

    override fun getDetectedCountryIsoCode() = detectedCountryIsoCode
    /**
     * Shares one backing handler with setOnLocationApiCallCompleted, and passing null turns the
     * callback off.
     */
    override val onLocationApiCallCompleted: (() -> Unit)?
        get() = onLocationApiCallCompletedHandler

    override fun setOnLocationApiCallCompleted(handler: (() -> Unit)?) {
        onLocationApiCallCompletedHandler = handler
    }
}
