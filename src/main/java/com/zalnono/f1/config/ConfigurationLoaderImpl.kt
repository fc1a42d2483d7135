/*
 * Runs two downloads in sequence inside one cold Observable on the IO dispatcher. The remote
 * configuration comes first. The dictionary follows, for whatever language is current once the new
 * configuration has been applied. The config step's Boolean result decides whether the language
 * provider is told to refresh, and it is also the one value sent downstream. Each subscription
 * repeats the whole sequence.
 */
package com.zalnono.f1.config

import com.zalnono.f1.BaseApplication
import com.zalnono.f1.DeviceType
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.config.RemoteConfigModelProvider
import com.zalnono.f1.interactors.dictionary.RemoteDictionaryProvider
import com.zalnono.f1.interactors.language.LanguageInfoProvider
import com.zalnono.f1.net.api.ConfigService
import com.zalnono.f1.net.model.RequestFactory
import com.zalnono.f1.repository.PreferencesManager
import io.reactivex.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.rxObservable
import timber.log.Timber

/**
 * Loads the remote configuration, then the dictionary of the current language, and emits once:
 * true when the remote configuration replaced the current one, false when the server answered
 * without one (the cached or bundled configuration stays). A failed config download is emitted as
 * an error; a failed dictionary download is only logged and keeps the entries already set.
 */
class ConfigurationLoaderImpl(
    private val context: BaseApplication,
    private val deviceType: DeviceType,
    private val preferencesManager: PreferencesManager,
    private val languageInfoProvider: LanguageInfoProvider,
    private val configuration: Configuration,
    private val dictionaryRepo: DictionaryRepo,
) : ConfigurationLoader {

    /**
     * The block starts only when subscribed and runs on IO. An exception escaping it ends the
     * stream with onError, and returning from it completes the stream after the single value.
     */
    override fun load(): Observable<Boolean> = rxObservable(Dispatchers.IO) {
        val isUpdated = RemoteConfigModelProvider.with(
            context, ConfigService.createWith(context), deviceType, preferencesManager, configuration
        ).loadAndUpdate()
        // A new configuration may bring other supported or default languages.
        if (isUpdated) languageInfoProvider.onAppConfigurationChanged()
        // Only the dictionary step is guarded, so its failure cannot suppress the config result.
        try {
            // Built after the update, so a changed config host is used.
            RemoteDictionaryProvider.with(
                ConfigService.createWith(context),
                RequestFactory.getDeviceType(context),
                languageInfoProvider.iso3LanguageCode,
                dictionaryRepo
            ).loadAndUpdate()
        } catch (e: Exception) {
            Timber.e(e)
        }
        send(isUpdated)
    }
}
