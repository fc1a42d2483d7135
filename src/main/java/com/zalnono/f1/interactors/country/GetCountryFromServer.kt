/*
 * Wraps the repository's suspending country fetch in an RxJava Single, so that Rx-based callers
 * can use it.
 */
package com.zalnono.f1.interactors.country

import com.zalnono.f1.data.repository.CountryRepository
import com.zalnono.f1.net.model.countries.CountriesResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.rxSingle

/**
 * Nothing runs until the Single is subscribed, and rxSingle starts the coroutine again for each
 * subscriber, so every subscription makes a new server call.
 */
class GetCountryFromServer @Inject constructor(private val countryRepository: CountryRepository) {

    /**
     * Fetches on the IO dispatcher and delivers on the main thread; a failed call ends in onError,
     * where callers fall back to the local list.
     */
    fun fetchCountriesFromServer(): Single<CountriesResponse> =
        rxSingle(Dispatchers.IO) { countryRepository.fetchCountriesFromServer() }
            .observeOn(AndroidSchedulers.mainThread())
}
