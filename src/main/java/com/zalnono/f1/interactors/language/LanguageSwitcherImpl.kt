/*
 * Refreshes the language-dependent resources on the IO dispatcher: the dictionary, the menu and
 * the subscription widget info, loaded one after another. Each loader catches any Throwable, logs
 * it with Timber and returns false, so one failure does not stop the later loads. The combined
 * result is true only when all three succeed, and onUpdateDone is invoked after every attempt,
 * whatever the outcome.
 */
package com.zalnono.f1.interactors.language

import com.zalnono.f1.BaseApplication
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.composer.ComposerUseCase
import com.zalnono.f1.interactors.dictionary.RemoteDictionaryProvider
import com.zalnono.f1.interactors.network.RetrofitBuilder
import com.zalnono.f1.interactors.subscription.wdget.SubscriptionWidgetUseCase
import com.zalnono.f1.net.api.ConfigService
import com.zalnono.f1.net.model.RequestFactory
import com.zalnono.f1.repository.HeadersStoreImpl

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.reactive.awaitFirst

import timber.log.Timber

class LanguageSwitcherImpl @Inject constructor(
        private val application: BaseApplication,
        private val languageInfoProvider: LanguageInfoProvider,
        private val dictionaryRepo: DictionaryRepo,
        private val composerUseCase: ComposerUseCase,
        private val configuration: Configuration,
        private val subscriptionWidgetUseCase: SubscriptionWidgetUseCase
) : LanguageSwitcher {

    override var onUpdateDone: (() -> Unit)? = null

    override suspend fun updateLanguageDependentResources(): Boolean = withContext(Dispatchers.IO) {
        // Each result is stored in a val before the && below, so all three loads always run even
        // when an earlier one fails.
        val loadDictionary: Boolean = loadDictionary()
        val loadMenu: Boolean = loadMenu()
        val loadWidgetInfo: Boolean = loadSubscriptionWidget()
        val completed = loadDictionary && loadMenu && loadWidgetInfo
        // Runs on the IO dispatcher, also when completed is false.
        onUpdateDone?.invoke()
        return@withContext completed
    }

    /**
     * Builds a new cached ConfigService on every call, with its cookies kept in the
     * "Config.Cookies" headers store.
     */
    private fun getConfigService(): ConfigService =
            RetrofitBuilder(application)
                    .setBaseUrl(configuration.configHost)
                    .setHeadersStore(HeadersStoreImpl(application, "Config.Cookies"))
                    .isCached(true)
                    .build()
                    .create(ConfigService::class.java)

    private suspend fun loadDictionary(): Boolean = try {
        val language = languageInfoProvider.iso3LanguageCode
        val deviceType = RequestFactory.getDeviceType(application)
        val dictionaryProvider = RemoteDictionaryProvider.with(
                getConfigService(),
                deviceType,
                language,
                dictionaryRepo
        )
        // The loader's result is the value loadAndUpdate returns.
        dictionaryProvider.loadAndUpdate()
    } catch (e: Throwable) {
        Timber.e(e)
        false
    }

    private suspend fun loadMenu(): Boolean = try {
        // Only the first emission is awaited and its value ignored; an error, or completion
        // without any emission, makes awaitFirst throw, giving false.
        composerUseCase.requestMenu().awaitFirst()
        true
    } catch (e: Throwable) {
        Timber.e(e)
        false
    }

    private suspend fun loadSubscriptionWidget(): Boolean = try {
        // If the callback has not delivered within 10_000 ms, withTimeout throws, and the catch
        // below turns that into false.
        withTimeout(10_000){
            var isLoaded: Boolean? = null

            subscriptionWidgetUseCase.loadWidgetInfo {
                isLoaded = it
            }

            // Poll until the callback has delivered a result
            while (isLoaded == null) {
                // Checks every 100 ms, so at most about 100 checks happen before the timeout.
                delay(100)
            }

            isLoaded
        }
    } catch (e: Throwable) {
        Timber.e(e)
        false
    }

}
