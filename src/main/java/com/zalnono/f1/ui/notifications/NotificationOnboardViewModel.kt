/*
 * Drives a push-notification onboarding screen: it builds a list of item view models (optional
 * banner, header, three category switches, info text and a call-to-action) and exposes them, plus
 * exit navigation events, through LiveData. Pressing the call-to-action creates the notification
 * channels, reports one toggle event per stored setting and a done event, then asks for the push
 * runtime permission. The permission callback reports the user's choice, configures SFMC, pushes
 * local settings and region/language attributes to it, then marks onboarding as passed and emits
 * an exit event. setJourneyType should run before reportNavigated or the call-to-action, because
 * the journey label is built into every analytics string.
 */
package com.zalnono.f1.ui.notifications

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalnono.f1.analytics.AppEvents
import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.interactors.cmp.ConsentRelatedFeatureToggle
import com.zalnono.f1.interactors.language.LanguageInfoProvider
import com.zalnono.f1.interactors.location.LocationUseCase
import com.zalnono.f1.interactors.notifications.NotificationSetting
import com.zalnono.f1.interactors.notifications.NotificationSettingsRepo
import com.zalnono.f1.interactors.notifications.PushNotificationAnalyticsInteractor
import com.zalnono.f1.interactors.service.AppPermissionService
import com.zalnono.f1.interactors.service.Permission
import com.zalnono.f1.interactors.service.PermissionRequest
import com.zalnono.f1.interactors.service.PermissionRequestResult
import com.zalnono.f1.interactors.service.PermissionType
import com.zalnono.f1.interactors.service.SfmcAppService
import com.zalnono.f1.interactors.service.initSfmcWith
import com.zalnono.f1.repository.NotificationPreferencesManager
import com.zalnono.f1.utils.isEmpty
import timber.log.Timber
import javax.inject.Inject

class NotificationOnboardViewModel @Inject constructor(
    private val config: Configuration,
    private val dict: DictionaryRepo,
    internal val settings: NotificationSettingsRepo,
    private val notificationPrefs: NotificationPreferencesManager,
    private val sfmcAppService: SfmcAppService,
    private val appPermissionService: AppPermissionService,
    private val notificationAnalytics: PushNotificationAnalyticsInteractor,
    private val navigationAnalytics: NavigationAnalyticsInteractor,
    private val authenticationUseCase: AuthenticationUseCase,
    private val cmp: ConsentRelatedFeatureToggle,
    private val location: LocationUseCase,
    private val language: LanguageInfoProvider,
) : ViewModel() {

    /**
     * Built on first read of items, so dictionary texts and stored settings are read at that
     * moment, not at construction.
     */
    private val _items by lazy {
        MutableLiveData<List<ItemViewModel>>().apply {
            value = createItems()
        }
    }
    val items: LiveData<List<ItemViewModel>>
        get() = _items

    private val _navigationEvent = MutableLiveData<PushRegistrationNavigationEvent>()
    val navigationEvent: LiveData<PushRegistrationNavigationEvent>
        get() = _navigationEvent

    /**
     * Stays empty until setJourneyType runs; it is appended to every analytics screen label.
     */
    private var userJourneyType = ""

    private fun createSwitch(
        isRuntimePermissionGranted: Boolean,
        type: NotificationSetting.Type,
        title: String,
        subtitle: String
    ): CategorySwitchViewModel {
        // A switch shows on only when the stored setting is enabled and permission is granted,
        // e.g. stored enabled with permission false shows off.
        val currentPosition =
            settings.getSetting(type).isEnabled && isRuntimePermissionGranted
        return CategorySwitchViewModel(title, subtitle, currentPosition, isRuntimePermissionGranted, {
            // Without permission the toggle change is not persisted, so the stored setting keeps
            // its old value.
            if (isRuntimePermissionGranted) {
                settings.saveSetting(NotificationSetting(type, it))
            }
        })
    }

    /**
     * The only call, from the lazy initializer, passes no argument, so switches are built as if
     * permission were granted.
     */
    private fun createItems(
        isRuntimePermissionGranted: Boolean = true,
    ) = mutableListOf<ItemViewModel>().apply {
        // An empty banner URL adds no banner, so the header becomes the first item.
        addAll(
            config.pushOnboardBannerUrl.takeIf { it.isNotEmpty() }?.let {
                listOf(BannerViewModel(it))
            } ?: emptyList()
        )
        add(RegHeaderTextViewModel(dict.getText("push_registration_header")))
        add(
            createSwitch(
                isRuntimePermissionGranted,
                NotificationSetting.Type.CHANNEL_RACE_EVENTS,
                dict.getText("push_race_notifications_reg_title"),
                dict.getText("push_race_notifications_reg_subtitle")
            )
        )
        add(
            createSwitch(
                isRuntimePermissionGranted,
                NotificationSetting.Type.CHANNEL_NEW_CONTENT,
                dict.getText("push_new_content_reg_title"),
                dict.getText("push_new_content_reg_subtitle")
            )
        )
        add(
            createSwitch(
                isRuntimePermissionGranted,
                NotificationSetting.Type.CHANNEL_OFFERS,
                dict.getText("push_offers_notification_reg_title"),
                dict.getText("push_offers_notification_reg_subtitle")
            )
        )
        add(InfoTextViewModel(dict.getText("push_registration_additional_text")))
        // Channels are created before the permission request, so they exist whichever answer the
        // user gives.
        add(CtaViewModel(dict.getText("push_registration_cta")) {
            createNotificationChannels()

            // Reports once per stored setting with its current state, e.g. a label ending in "|
            // on" for an enabled channel.
            settings.settings.forEach {
                notificationAnalytics.reportToggleEvent(
                    "OnBoarding|Push notification",
                    "Onboarding",
                    "Notifications Onboarding | $userJourneyType",
                    "${getChannelTitle(it.type)} | ${if (it.isEnabled) "on" else "off"}"
                )
            }

            notificationAnalytics.reportDoneCTA(
                "Notifications Onboarding | $userJourneyType",
                "Onboarding",
                "notificationsRequested"
            )

            val permission = Permission(PermissionType.PushNotification)
            // The answer arrives later through this callback, not as a return value.
            appPermissionService.requestRuntimePermissions(PermissionRequest(listOf(permission))) { result ->
                onCtaRuntimePermissionResult(permission, result)
            }
        })
    }

    fun setJourneyType(journeyType: String) {
        userJourneyType = journeyType
        // An empty journey becomes "logged in user" only for logged-in users; otherwise it stays
        // empty and labels end in "| ".
        if (userJourneyType.isEmpty()) {
            if(authenticationUseCase.isLoggedIn){
                userJourneyType = "logged in user"
            }
        }
    }

    fun reportNavigated() {
        navigationAnalytics.onPushNotificationScreenNavigated(
            "Notifications Onboarding | $userJourneyType",
            AppEvents.PageView.PageType.PUSH_NOTIFICATION_ON_BOARDING
        )
    }

    @VisibleForTesting
    internal fun onCtaRuntimePermissionResult(permission: Permission, result: PermissionRequestResult) {
        // Counts as granted only if the request succeeded and this permission maps to true; a
        // missing map entry counts as denied.
        val granted = result.isSuccess && (result.permissionsGranted[permission] ?: false)

        Timber.d("Notification permission was granted by the user: $granted")

        // Inside this block sfmcAppService is the receiver for the unqualified calls below.
        sfmcAppService.run {
            if (granted) {
                notificationAnalytics.reportNativePopUpAction(
                    "Notifications Onboarding | $userJourneyType",
                    "notificationsConfigured"
                )
            } else {
                notificationAnalytics.reportNativePopUpAction(
                    "Notifications Onboarding | $userJourneyType",
                    "notificationsDenied"
                )
            }

            // Only this call depends on the answer; initialisation, attribute sync and exit run
            // for both grant and denial.
            enableSfmcNotifications(granted)
            initSfmcWith(sfmcAppService, config, cmp.isSalesforceEnabled())

            // note: we synchronize all local settings to SFMC
            updateAttributesFrom(sfmcAppService, settings)

            // Sends the raw location group id and the two-letter language code as SFMC attributes.
            updateSfmcAttributes(SfmcAppService.SfmcAttributes(
                regionId = location.groupIdRaw,
                languageIsoCode = language.iso2LanguageCode
            ))

            // A denial also finishes onboarding, so the user is not brought back to this flow by
            // the stored flag.
            exitAsDone()
        }
    }

    private fun exitAsDone() {
        // The flag persists, so a later back press reports the registration as done.
        notificationPrefs.isNotificationRegistrationPassed = true
        _navigationEvent.value = ExitPushRegistration(isRegistrationDone = true)
    }

    /**
     * Channel names reuse the same dictionary keys as the switch titles, so each channel matches
     * its switch label.
     */
    private fun createNotificationChannels() = sfmcAppService.createNotificationChannels(
        listOf(
            SfmcAppService.SfmcChannel(
                SfmcAppService.ChannelId.RACE_EVENTS,
                dict.getText("push_race_notifications_reg_title")
            ),
            SfmcAppService.SfmcChannel(
                SfmcAppService.ChannelId.NEW_CONTENT,
                dict.getText("push_new_content_reg_title")
            ),
            SfmcAppService.SfmcChannel(
                SfmcAppService.ChannelId.OFFERS,
                dict.getText("push_offers_notification_reg_title")
            )
        )
    )

    fun onBackPressed() {
        // Back reports done only if exitAsDone already set the flag; before the permission result
        // it reports not done.
        _navigationEvent.value = ExitPushRegistration(isRegistrationDone = notificationPrefs.isNotificationRegistrationPassed)
    }
}
