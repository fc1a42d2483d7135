package server

import com.google.gson.Gson
import com.zalnono.f1.BaseApplication
import com.zalnono.f1.di.module.NetModule
import com.zalnono.f1.di.module.NetModule_ProvidesContentServiceFactory
import com.zalnono.f1.di.module.NetModule_ProvidesCookieStoreAvsFactory
import com.zalnono.f1.di.module.NetModule_ProvidesCookieStoreSessionFactory
import com.zalnono.f1.di.module.NetModule_ProvidesDrModeServiceFactory
import com.zalnono.f1.di.module.NetModule_ProvidesLocationServiceFactory
import com.zalnono.f1.di.module.NetModule_ProvidesMyListServiceFactory
import com.zalnono.f1.di.module.NetModule_ProvidesNonCachedRetrofitSessionFactory
import com.zalnono.f1.di.module.NetModule_ProvidesPageComposerServiceFactory
import com.zalnono.f1.di.module.NetModule_ProvidesPlayResumeServiceFactory
import com.zalnono.f1.di.module.NetModule_ProvidesPlayServiceFactory
import com.zalnono.f1.di.module.NetModule_ProvidesProductsServiceFactory
import com.zalnono.f1.di.module.NetModule_ProvidesRetrofitAvsFactory
import com.zalnono.f1.di.module.NetModule_ProvidesRetrofitForPlayServiceFactory
import com.zalnono.f1.di.module.NetModule_ProvidesRetrofitSessionFactory
import com.zalnono.f1.di.module.NetModule_ProvidesRetrofitSubscriptionWidgetFactory
import com.zalnono.f1.di.module.NetModule_ProvidesSessionServiceFactory
import com.zalnono.f1.di.module.NetModule_ProvidesStaticTextServiceFactory
import com.zalnono.f1.di.module.NetModule_ProvidesSubscriptionWidgetServiceFactory
import com.zalnono.f1.di.module.NetModule_ProvidesUserServiceFactory
import com.zalnono.f1.interactors.network.RetrofitBuilder
import com.zalnono.f1.net.api.ConfigService
import com.zalnono.f1.net.api.PingDeviceAuthService
import com.zalnono.f1.net.model.ApiVersion
import com.zalnono.f1.net.model.ErrorResponse
import com.zalnono.f1.net.model.RequestFactory
import com.zalnono.f1.net.model.SimpleRequest
import com.zalnono.f1.net.model.login.PhysicalDevice
import com.zalnono.f1.net.model.login.request.LoginRequest
import com.zalnono.f1.start.StartedAppTest
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException

/**
 * Requests to the server stand-in through the app's own Retrofit services, built as the app builds them: the
 * NetModule providers (RetrofitBuilder, its interceptors and the app's Gson) on the hosts of the app's
 * configuration, which the environment's config asset points at the stand-in. The application is the one
 * Robolectric creates from the manifest; the stand-in runs on its fixed port for each test (StartedAppTest).
 */
abstract class AppServicesTest : StartedAppTest() {

    protected val app: BaseApplication by lazy { RuntimeEnvironment.getApplication() as BaseApplication }
    private val module = NetModule()
    private val avsStore by lazy { NetModule_ProvidesCookieStoreAvsFactory.providesCookieStoreAvs(module, app) }
    private val avs by lazy { NetModule_ProvidesRetrofitAvsFactory.providesRetrofitAvs(module, app.configuration, app, avsStore) }
    private val nonCached by lazy {
        NetModule_ProvidesNonCachedRetrofitSessionFactory.providesNonCachedRetrofitSession(module, app.configuration, app, avsStore)
    }
    private val sessionRetrofit by lazy {
        NetModule_ProvidesRetrofitSessionFactory.providesRetrofitSession(module, app.configuration, app,
            NetModule_ProvidesCookieStoreSessionFactory.providesCookieStoreSession(module, app))
    }

    protected val session by lazy { NetModule_ProvidesSessionServiceFactory.providesSessionService(module, sessionRetrofit) }
    protected val composer by lazy { NetModule_ProvidesPageComposerServiceFactory.providesPageComposerService(module, avs) }
    protected val content by lazy { NetModule_ProvidesContentServiceFactory.providesContentService(module, avs) }
    protected val user by lazy { NetModule_ProvidesUserServiceFactory.providesUserService(module, avs) }
    protected val myList by lazy { NetModule_ProvidesMyListServiceFactory.providesMyListService(module, avs) }
    protected val playResume by lazy { NetModule_ProvidesPlayResumeServiceFactory.providesPlayResumeService(module, avs) }
    protected val staticText by lazy { NetModule_ProvidesStaticTextServiceFactory.providesStaticTextService(module, avs) }
    protected val drMode by lazy { NetModule_ProvidesDrModeServiceFactory.providesDrModeService(module, avs) }
    protected val location by lazy { NetModule_ProvidesLocationServiceFactory.providesLocationService(module, nonCached) }
    protected val products by lazy { NetModule_ProvidesProductsServiceFactory.providesProductsService(module, nonCached) }
    protected val play by lazy {
        NetModule_ProvidesPlayServiceFactory.providesPlayService(module,
            NetModule_ProvidesRetrofitForPlayServiceFactory.providesRetrofitForPlayService(module, app.configuration, app, avsStore))
    }
    protected val widget by lazy {
        NetModule_ProvidesSubscriptionWidgetServiceFactory.providesSubscriptionWidgetService(module,
            NetModule_ProvidesRetrofitSubscriptionWidgetFactory.providesRetrofitSubscriptionWidget(module, app.configuration, app, avsStore))
    }
    protected val config by lazy { ConfigService.createWith(app) }

    /** As NetModule's PingDeviceAuthServiceFactory builds it (that factory answers null while the config turns SSO off). */
    protected val ping: PingDeviceAuthService by lazy {
        RetrofitBuilder(app).setBaseUrl(app.configuration.ssoPingConfig.host).setHeadersStore(avsStore)
            .isDeviceInfoHeaderRequired(true).isCached(false).build().create(PingDeviceAuthService::class.java)
    }

    /** The request path of the app's RequestFactory for a signed-in phone, e.g. /1.0/R/ENG/MOBILE_HLS/ALL. */
    protected val path: String by lazy {
        SimpleRequest(deviceType = RequestFactory.getDeviceType(app), cluster = SimpleRequest.CLUSTER_REGISTERED_USER).path
    }

    /** The v2 path of the same, which ComposerUseCaseImpl puts before menu and page uris. */
    protected val pathV2: String by lazy {
        SimpleRequest(deviceType = RequestFactory.getDeviceType(app), apiVersion = ApiVersion.V2,
            cluster = SimpleRequest.CLUSTER_REGISTERED_USER).path
    }

    /** Signs in by password as AuthenticationUseCaseImpl does (RegisterDevice with this device). */
    protected fun login(login: String, password: String, deviceId: String = "robolectric-device") =
        session.loginF1(emptyMap(), LoginRequest.Builder().withLogin(login).withPassword(password)
            .withPhysicalDevice(PhysicalDevice.Builder().withDeviceId(deviceId)
                .withDeviceTypeCode(app.configuration.deviceType).withPhysicalDeviceTypeCode(app.configuration.physicalDeviceType).build())
            .build()).blockingFirst()

    /** The subscription (Ascendon) token of a password sign-in. */
    protected fun subscriptionToken(login: String, password: String): String =
        login(login, password).body()!!.data.subscriptionToken

    /** The entitlement token the content host exchanges for a subscription token. */
    protected fun entitlementToken(subscriptionToken: String): String =
        user.getUserEntitlement(path, mapOf(ASCENDON_TOKEN to subscriptionToken)).blockingFirst().token

    protected fun errorOf(e: Throwable): ErrorResponse =
        Gson().fromJson((e as HttpException).response()!!.errorBody()!!.string(), ErrorResponse::class.java)

    companion object {
        // The header names Headers.BuilderImpl sends.
        const val ASCENDON_TOKEN = "ascendonToken"
        const val ENTITLEMENT_TOKEN = "entitlementToken"
        const val SESSION_ID = "CD-SessionID"
        const val AUTHORIZATION = "Authorization"

        const val PRO = "pro.viewer@example.com"
        const val PRO_PASSWORD = "Paddock-2026"
        const val ACCESS = "access.viewer@example.com"
        const val ACCESS_PASSWORD = "Grid-Walk-77"
        const val REGISTERED = "registered@example.com"
        const val REGISTERED_PASSWORD = "Pit-Lane-42"
    }
}
