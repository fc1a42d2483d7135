/*
 * Assembles a Retrofit instance backed by an OkHttp client from settings collected through chained
 * setter calls, each of which returns the same builder. Default timeouts and the cache directory
 * come from the application, and the application object also serves as the DeviceInfo source.
 * Nothing is built until build() runs: it checks that a base URL and a HeadersStore were given,
 * then adds interceptors, an optional authenticator, an optional response cache, optional
 * certificate pinning and a TLS socket factory. Timeouts are applied last, and the client is
 * wrapped in Retrofit with RxJava2 and converter factories.
 */
package com.zalnono.f1.interactors.network

import android.net.SSLCertificateSocketFactory
import com.zalnono.f1.BaseApplication
import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.utils.toUrlOrNull
import com.google.gson.GsonBuilder
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Authenticator
import okhttp3.Cache
import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import timber.log.Timber

class RetrofitBuilder(application: BaseApplication) {
    private val configuration = application.configuration
    /**
     * The cast throws ClassCastException at construction if the application does not implement
     * DeviceInfo.
     */
    private val deviceInfo = application as DeviceInfo
    private var baseUrl: String? = null
    private var headerStore: HeadersStore? = null
    private var connectionTimeout: Long = configuration.connectionTimeout
    private var requestTimeout: Long = configuration.requestTimeout
    private var isCached = false
    private var cacheDir: File = application.cacheDir
    private val extraInterceptors = mutableListOf<Interceptor>()
    private var authenticator: Authenticator? = null
    private var isDeviceInfoHeaderRequired = false
    private var isCertificatePinningEnabled = false
    /**
     * Applied only when pinning is enabled, and then only to the host parsed from the base URL.
     */
    private val certificatePins = listOf(
        "sha256/++MBgDH5WGvL9Bcn5Be30cRcL0f5O+NyoXuWtQdX1aI=",
        "sha256/f0KW/FtqTjs101NpYj42SrGvOB2PpxIVM8nWxjPqJGE=",
        "sha256/NqvDJlav/GRcYbcWE8S/Ich49cq77kg0jVhZeAPXq8k=",
        "sha256/9+ze1cZgR9KO1kZrVDxA4HQ6voHRCSVNz4RdTCx4U8U=",
        "sha256/KwccWaCgrnaw6tsrrSO61FgLabNgG2MMLq8GE6+oP5I="
    )

    fun setBaseUrl(baseUrl: String): RetrofitBuilder {
        Timber.d("Base url set to: $baseUrl")
        this.baseUrl = baseUrl
        return this
    }

    fun setConnectionTimeout(timeout: Long): RetrofitBuilder {
        connectionTimeout = timeout
        return this
    }

    fun setRequestTimeout(timeout: Long): RetrofitBuilder {
        requestTimeout = timeout
        return this
    }

    fun isCached(isCached: Boolean): RetrofitBuilder {
        this.isCached = isCached
        return this
    }

    fun isDeviceInfoHeaderRequired(isRequired: Boolean): RetrofitBuilder {
        isDeviceInfoHeaderRequired = isRequired
        return this
    }

    fun setHeadersStore(store: HeadersStore): RetrofitBuilder {
        headerStore = store
        return this
    }

    fun setCacheDir(cacheDir: File): RetrofitBuilder {
        this.cacheDir = cacheDir
        return this
    }

    fun setAuthenticator(authenticator: Authenticator): RetrofitBuilder {
        this.authenticator = authenticator
        return this
    }

    fun addInterceptor(interceptor: Interceptor): RetrofitBuilder {
        extraInterceptors.add(interceptor)
        return this
    }

    fun isCertificatePinningEnabled(isEnabled: Boolean): RetrofitBuilder {
        isCertificatePinningEnabled = isEnabled
        return this
    }

    /**
     * Both required-value checks run before anything throws, so the message names every missing
     * value. With neither set, evaluating baseUrl in the Pair throws with both errors joined by ";
     * ".
     */
    fun build(): Retrofit {
        val errorMessages = mutableListOf<String>()
        if (baseUrl == null) errorMessages.add("Base url is not provided")
        if (headerStore == null) errorMessages.add("HeadersStore is not provided")


        val (baseUrlNotNull, headerStoreNotNull) = Pair(
            baseUrl ?: throw IllegalStateException(createErrorMessage(errorMessages)),
            headerStore ?: throw IllegalStateException(createErrorMessage(errorMessages))
        )


        val httpBuilder = OkHttpClient.Builder()
        // OkHttp runs application interceptors in the order added, so the logger sees each request
        // before the later interceptors run. User-supplied interceptors from addInterceptor run
        // after the built-in three.
        httpBuilder.addInterceptor(getLoggingInterceptor())
            .addInterceptor(getResponseSourceLoggingInterceptor())
            .addInterceptor(HeadersInterceptor(headerStoreNotNull, deviceInfo, isDeviceInfoHeaderRequired))
        authenticator?.let { httpBuilder.authenticator(it) }
        extraInterceptors.forEach { httpBuilder.addInterceptor(it) }
        if (isCached) {
            // Responses go under a "responses" subfolder of cacheDir, limited to CACHE_SIZE_50_Mb
            // bytes.
            val cacheDirectory = File(cacheDir, "responses")
            val cache = Cache(cacheDirectory, CACHE_SIZE_50_Mb)
            httpBuilder.cache(cache)
        }

        if (isCertificatePinningEnabled) setCertPinningForUrl(httpBuilder, baseUrlNotNull)

        // Runs whether or not pinning is enabled, so the TLS setup applies to every client built
        // here.
        setupSslSocketFactory(httpBuilder)

        val gson = GsonBuilder()
            .registerTypeAdapterFactory(ExcludingStringResultObjAdapterFactory())
            .create()

        // Both values are read as milliseconds, and requestTimeout bounds reads and writes alike.
        val client = httpBuilder
            .connectTimeout(connectionTimeout, TimeUnit.MILLISECONDS)
            .readTimeout(requestTimeout, TimeUnit.MILLISECONDS)
            .writeTimeout(requestTimeout, TimeUnit.MILLISECONDS)
            .build()

        // An RxJava2 call built through this adapter subscribes on the io scheduler.
        return Retrofit.Builder()
            .baseUrl(baseUrlNotNull)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addConverterFactory(ScalarsConverterFactory.create())
            .client(client)
            .build()
    }

    /**
     * Example: ["Base url is not provided"] gives "Retrofit can not be built because of: Base url
     * is not provided".
     */
    private fun createErrorMessage(errors: List<String>) = ("Retrofit can not be built because of: " + errors.joinToString("; ")).trim()


    /**
     * If the host cannot be extracted, the error is only logged and the client is built without a
     * pinner.
     */
    private fun setCertPinningForUrl(httpBuilder: OkHttpClient.Builder, baseUrl: String): OkHttpClient.Builder {
        val host = baseUrl.toUrlOrNull()?.host

        if (host != null) {
            val pin = CertificatePinner.Builder()
            pin.add(host, *certificatePins.toTypedArray())
            httpBuilder.certificatePinner(pin.build())
        } else Timber.e("Certificate pinning is enabled, but host can not be extracted from baseUrl: $baseUrl")
        return httpBuilder
    }

    private fun getLoggingInterceptor(): HttpLoggingInterceptor {
        // BODY level logs headers and full bodies of requests and responses through Timber at
        // debug level.
        val loggingInterceptor = HttpLoggingInterceptor { message -> Timber.d(message) }
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
        return loggingInterceptor
    }

    private fun getResponseSourceLoggingInterceptor(): Interceptor {
        return Interceptor { chain ->
            val request = chain.request()
            val response = chain.proceed(request)
            // A conditional request revalidated against the cache has both a network and a cache
            // response, so both lines are logged for it.
            if (response.networkResponse != null) {
                Timber.d("Https response from network:")
            }
            if (response.cacheResponse != null) {
                Timber.d("Https response from cache:")
            }
            response
        }
    }

    private fun setupSslSocketFactory(httpBuilder: OkHttpClient.Builder) {

        // The default factory is kept if the TLS context cannot be created or initialised.
        var sslSocketFactory: SSLSocketFactory = SSLCertificateSocketFactory.getDefault() as SSLSocketFactory
        var trustManager: X509TrustManager? = null

        val trustManagers: Array<TrustManager>? = getTrustManagers()
        val context: SSLContext
        try {
            context = SSLContext.getInstance("TLS")
            context.init(null, trustManagers, null)
            sslSocketFactory = context.socketFactory
        } catch (e: NoSuchAlgorithmException) {
            Timber.e(e, "Error when TLS init")
        } catch (e: KeyManagementException) {
            Timber.e(e, "Error when TLS init")
        }

        // A factory is installed only when the first trust manager is an X509TrustManager.
        // Otherwise, including when getTrustManagers returned null, OkHttp keeps its own TLS
        // defaults.
        if (trustManagers?.firstOrNull() is X509TrustManager)
            trustManager = trustManagers.first() as X509TrustManager
        if (trustManager != null) {
            httpBuilder.sslSocketFactory(sslSocketFactory, trustManager)
        }
    }

    private fun getTrustManagers(): Array<TrustManager>? {
        try {
            val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            factory.init(null as KeyStore?)
            return factory.trustManagers
        } catch (e: NoSuchAlgorithmException) {
            Timber.e(e, "not trust manager available")
        } catch (e: KeyStoreException) {
            Timber.e(e, "not trust manager available")
        }
        // Reached only after one of the caught exceptions, so callers must handle null.
        return null
    }

    companion object {
        /**
         * 50 * 1024 = 51200 as Int, then times the Long 1024 gives 52,428,800 bytes as a Long.
         */
        private const val CACHE_SIZE_50_Mb = 50 * 1024 * 1024.toLong()
    }
}
