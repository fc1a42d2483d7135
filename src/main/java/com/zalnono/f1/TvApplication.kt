/*
 * TV variant of the application. It builds a TvComponent on top of the shared app component,
 * reports TV device types and a TV request header, and configures the player without its built-in
 * UI. setAppComponent runs the base wiring first and then the TV graph, so pingAuthClient and the
 * maintenance dialog are unavailable until that call. Firebase collection is switched on here, and
 * push notification setup always throws.
 */
package com.zalnono.f1

import android.app.Activity
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zalnono.f1.DeviceType.AMAZON_FIRE_STICK
import com.zalnono.f1.DeviceType.AMAZON_TV
import com.zalnono.f1.DeviceType.GOOGLE_TV
import com.zalnono.f1.DeviceType.Companion.AMAZON_STICK_MODELS
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.di.AppComponent
import com.zalnono.f1.di.DaggerTvComponent
import com.zalnono.f1.di.TvComponent
import com.zalnono.f1.extension.osName
import com.zalnono.f1.extension.screenType
import com.zalnono.f1.interactors.ping.PingAuthClient
import com.zalnono.f1.ui.main_browse.BrowseActivity
import com.zalnono.f1.ui.player.PlayerHostActivity
import com.zalnono.f1.ui.player.PlayerLayoutHolderImpl
import com.zalnono.f1.utils.forceRestartApp
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.buffer.BufferConfig
import com.bitmovin.player.api.buffer.BufferMediaTypeConfig
import com.bitmovin.player.api.ui.StyleConfig
import java.util.Locale

open class TvApplication : Application() {

    /**
     * Null until setAppComponent; readers use safe calls, so until then pingAuthClient is null and
     * showMaintenanceModeMessage does nothing.
     */
    var tvComponent: TvComponent? = null
        private set

    override fun setAppComponent(appComponent: AppComponent) {
        super.setAppComponent(appComponent)
        // The language-update callback is installed before tvComponent is assigned, so it is
        // already in place once the component can be read.
        DaggerTvComponent.factory().create(appComponent).also { tvComponent ->
            tvComponent.languageSwitcher.also { languageSwitcher ->
                languageSwitcher.onUpdateDone = {
                    tvComponent.subscriptionWidgetUseCase.run {
                        // reloads only when a widget container is attached
                        if (getContainer() != null) {
                            reset()
                            loadWidgetInfo()
                        }
                    }
                }
            }
        }.also { component ->
            tvComponent = component
        }
    }

    override val pingAuthClient: PingAuthClient?
        get() = tvComponent?.pingAuthClient

    override fun showMaintenanceModeMessage(activity: FragmentActivity) {
        tvComponent?.maintenanceModeDialog?.show(activity)
    }

    /**
     * Makes BaseApplication.setupFirebase enable Crashlytics, Analytics and Performance
     * collection.
     */
    override fun isFirebaseEnabled(): Boolean = true

    override fun createPlayerLayoutHolder(hostActivity: PlayerHostActivity): PlayerLayoutHolderImpl = PlayerLayoutHolderImpl(hostActivity)

    /**
     * Declared to return Nothing: every call throws IllegalStateException.
     */
    override fun initPushNotificationService(): Nothing = error("Notifications are supported by the mobile only.")

    override val buildVersionName: String
        get() = "3.0.51-SP170.10.1-release-R55.1-tv"

    override val buildVersionCode: Int
        get() = 30510001

    /**
     * Rebuilt on each read as semicolon-separated key=value pairs starting with
     * "device=android_tv;". The last two pairs are added only when the values are non-null, which
     * in BaseApplication means after setAppComponent; with support true and the toggle not ON they
     * read "p=false;u=true;".
     */
    override val requestHeader: String
        get() = StringBuilder("device=android_tv;").apply {
            append("screen=${screenType()};")
            append("os=${osName()};")
            append("model=${Build.MODEL.lowercase(Locale.ROOT)};")
            append("osVersion=${Build.VERSION.SDK_INT};")
            append("appVersion=30510001;playerVersion=3.112.0;tms=1;")
            isMultiviewToggleEnabled?.let { append("p=$it;") }
            isMultiviewSupported?.let { append("u=$it;") }
        }.toString()

    /**
     * Replaces the phone and tablet mapping with TV types. A matching manufacturer with a model in
     * AMAZON_STICK_MODELS gives AMAZON_FIRE_STICK, any other model from that maker gives
     * AMAZON_TV, and every other maker gives GOOGLE_TV. The model match is exact and
     * case-sensitive.
     */
    override val deviceType: DeviceType
        get() {
            return if (Build.MANUFACTURER.equals("amazon", ignoreCase = true)) {
                if (AMAZON_STICK_MODELS.contains(Build.MODEL)) {
                    AMAZON_FIRE_STICK
                } else {
                    AMAZON_TV
                }
            } else {
                GOOGLE_TV
            }
        }

    /**
     * Delegates to the utils forceRestartApp with BrowseActivity as the target.
     */
    override fun forceRestartApp() = forceRestartApp(BrowseActivity::class.java)

    /**
     * The player's built-in UI is switched off, and the forward buffer for audio and video comes
     * from config.forwardDuration.
     */
    override fun createPlayerConfiguration(config: Configuration, isLive: Boolean): PlayerConfig =
        PlayerConfig(config.bitmovinPlayerKey).apply {
            styleConfig = StyleConfig().apply { isUiEnabled = false }
            bufferConfig = BufferConfig().apply {
                audioAndVideo = BufferMediaTypeConfig().apply { forwardDuration = config.forwardDuration }
            }
        }

    override fun createSettingsFragment(isRestorePurchaseEnabled: Boolean): Fragment = TODO("Not yet implemented")

    // ToDo: what is the best way to handle it?
    override fun startMyAccountActivity(activity: Activity): Unit = TODO("Not yet implemented")
}
