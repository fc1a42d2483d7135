/*
 * Drives the push-notification onboarding screen. onResume builds the row list from dictionary
 * text and stored channel settings, then reports a page view. Clicking a channel row flips that
 * row's setting and saves it. onDoneClick creates the notification channels, reports every stored
 * setting and the Done action, then asks for the runtime push permission. The permission callback
 * reports the answer, configures the SFMC service and marks registration as passed before it emits
 * an exit event. userJourneyType is appended to analytics page titles, so set it before onResume
 * or onDoneClick.
 */
package com.zalnono.f1.ui.settings.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalnono.f1.analytics.AppEvents
import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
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
import com.zalnono.f1.interactors.userconsent.ConsentRelatedFeatureToggle
import com.zalnono.f1.repository.NotificationPreferencesManager
import com.zalnono.f1.ui.settings.Item
import com.zalnono.f1.ui.settings.ItemType
import com.zalnono.f1.ui.settings.ItemType.NEW_CONTENT_ONBOARD
import com.zalnono.f1.ui.settings.ItemType.NOTIFICATIONS_INFO_ONBOARD
import com.zalnono.f1.ui.settings.ItemType.OFFERS_ONBOARD
import com.zalnono.f1.ui.settings.ItemType.PUSH_NOTIFICATIONS_PROMO
import com.zalnono.f1.ui.settings.ItemType.RACE_NOTIFICATIONS_ONBOARD
import com.zalnono.f1.ui.settings.getDescriptionText
import com.zalnono.f1.ui.settings.getTitleText
import com.zalnono.f1.utils.isEmpty
import javax.inject.Inject
import timber.log.Timber

class NotificationOnboardViewModel @Inject constructor(
    private val config: Configuration,
    private val dictionary: DictionaryRepo,
    private val settings: NotificationSettingsRepo,
    private val notificationPrefs: NotificationPreferencesManager,
    private val sfmcAppService: SfmcAppService,
    private val appPermissionService: AppPermissionService,
    private val notificationAnalytics: PushNotificationAnalyticsInteractor,
    private val navigationAnalytics: NavigationAnalyticsInteractor,
    private val authenticationUseCase: AuthenticationUseCase,
    private val cmp: ConsentRelatedFeatureToggle,
    private val location: LocationUseCase,
    private val language: LanguageInfoProvider
) : ViewModel() {

    /**
     * Fixed display order of the rows. Only the three channel rows carry toggle state, and only
     * the promo row gets the banner image.
     */
    private val pageItems: MutableList<ItemType> = mutableListOf(
        PUSH_NOTIFICATIONS_PROMO,
        RACE_NOTIFICATIONS_ONBOARD,
        NEW_CONTENT_ONBOARD,
        OFFERS_ONBOARD,
        NOTIFICATIONS_INFO_ONBOARD,
    )

    var userJourneyType: String = ""
        set(value) {
            field = value
            // An empty value assigned while the user is logged in becomes "logged in user". A
            // non-empty value is kept as given. Login is checked only at assignment, so a later
            // login does not change an already stored empty value.
            if (value.isEmpty() && authenticationUseCase.isLoggedIn) {
                field = "logged in user"
            }
        }


    /**
     * Both LiveData backers are written with setValue, so every method that updates them must run
     * on the main thread.
     */
    private var _items = MutableLiveData<List<Item>>()
    val items: LiveData<List<Item>>
        get() = _items

    private val _navigationEvent = MutableLiveData<PushRegistrationNavigationEvent>()
    val navigationEvent: LiveData<PushRegistrationNavigationEvent>
        get() = _navigationEvent

    fun onResume() {
        setupPageItems()
        reportNavigated()
    }

    private fun setupPageItems() {
        // The list is rebuilt on each resume, so the toggles show the persisted settings as they
        // are at that moment.
        _items.value = pageItems.map { itemType ->
            Item(
                type = itemType,
                title = dictionary.getTitleText(itemType),
                description = dictionary.getDescriptionText(itemType),
                imageUrl = config.pushOnboardBannerUrl.takeIf { itemType == PUSH_NOTIFICATIONS_PROMO }
            ).let { item ->
                when (item.type) {
                    RACE_NOTIFICATIONS_ONBOARD,
                    NEW_CONTENT_ONBOARD,
                    OFFERS_ONBOARD -> {
                        // Channel rows read their on state from the stored setting for the mapped
                        // channel type. Other rows keep the default isOn of Item.
                        item.isOn = settings.getSetting(item.type.toChannelType()).isEnabled
                    }
                    else -> {}
                }
                item
            }
        }
    }

    fun onItemClick(item: Item) {
        when (item.type) {
            RACE_NOTIFICATIONS_ONBOARD,
            NEW_CONTENT_ONBOARD,
            OFFERS_ONBOARD -> {
                // The Item passed in is mutated in place and saved, but _items is not republished.
                // Any view change must come from that same object.
                item.isOn = !item.isOn
                settings.saveSetting(NotificationSetting(item.type.toChannelType(), item.isOn))
            }
            else -> {}
        }
    }

    fun onDoneClick() {
        // Channels are created before the permission prompt, so they exist whether the user grants
        // or denies.
        createNotificationChannels()
        // One toggle event is sent per stored setting. For example, an enabled race setting yields
        // an actionType of the race channel title followed by " | on".
        settings.getSettings().forEach { setting ->
            notificationAnalytics.reportToggleEvent(
                pageTitle = "OnBoarding|Push notification",
                pageType = "Onboarding",
                locationInPage = "Notifications Onboarding | " + userJourneyType,
                actionType = "${setting.type.getChannelTitle()} | ${(if (setting.isEnabled) "on" else "off")}")
        }
        notificationAnalytics.reportDoneCTA(
            pageTitle = "Notifications Onboarding | " + userJourneyType,
            pageType = "Onboarding",
            actionType = "notificationsRequested",
        )

        // apply makes this Permission the receiver, so the callback uses the same instance as the
        // key when it reads the grant map.
        Permission(PermissionType.PushNotification).apply {
            appPermissionService.requestRuntimePermissions(PermissionRequest(listOf(this))) { result ->
                onCtaRuntimePermissionResult(this, result)
            }
        }
    }

    private fun reportNavigated() {
        navigationAnalytics.onPushNotificationScreenNavigated(
            pageTitle = "Notifications Onboarding | " + userJourneyType,
            type = AppEvents.PageView.PageType.PUSH_NOTIFICATION_ON_BOARDING)
    }

    private fun onCtaRuntimePermissionResult(permission: Permission, result: PermissionRequestResult) {
        // The permission counts as granted only when the request succeeded and the map holds true
        // for it. A failed request or a missing key both count as denied.
        val permissionGranted = if (result.isSuccess) result.permissionsGranted[permission] ?: false else false
        Timber.d("Notification permission was granted by the user: $permissionGranted")
        // also only names the service sfmc. Every step below runs for both outcomes, and only the
        // reported actionType differs.
        sfmcAppService.also { sfmc ->
            if (permissionGranted) {

                notificationAnalytics.reportNativePopUpAction(
                    pageTitle = "Notifications Onboarding | " + userJourneyType,
                    actionType = "notificationsConfigured"
                )
            } else {
                notificationAnalytics.reportNativePopUpAction(
                    pageTitle = "Notifications Onboarding | " + userJourneyType,
                    actionType = "notificationsDenied"
                )
            }
            // SFMC notifications are enabled or disabled from the grant. The service is then
            // initialised with the config and the Salesforce consent toggle. Finally the stored
            // channel settings and the group and language attributes are pushed.
            sfmc.enableSfmcNotifications(permissionGranted)
            sfmc.initSfmcWith(config, cmp.isSalesforceEnabled())
            sfmc.updateAttributesFrom(settings)
            sfmc.updateSfmcAttributes(
                SfmcAppService.SfmcAttributes(
                    groupId = location.getGroupIdRaw(),
                    langCode = language.iso2LanguageCode
                )
            )
            // A denial also finishes registration, so the passed flag is set and the exit event
            // reports done in both cases.
            exitAsDone()
        }
    }

    private fun exitAsDone() {
        // The flag is persisted before the event is emitted, so a later onBackPressed reports
        // true.
        notificationPrefs.isNotificationRegistrationPassed = true
        _navigationEvent.value = ExitPushRegistration(isRegistrationDone = true)
    }

    private fun createNotificationChannels() {
        // Three channels are created, with titles read from dictionary keys for race, new content
        // and offers notifications.
        sfmcAppService.createNotificationChannels(listOf(
            SfmcAppService.SfmcChannel(SfmcAppService.ChannelId.RACE_EVENTS, dictionary.getText("push_race_notifications_reg_title")),
            SfmcAppService.SfmcChannel(SfmcAppService.ChannelId.NEW_CONTENT, dictionary.getText("push_new_content_reg_title")),
            SfmcAppService.SfmcChannel(SfmcAppService.ChannelId.OFFERS, dictionary.getText("push_offers_notification_reg_title"))
        ))
    }

    fun onBackPressed() {
        // Back leaves without running the Done flow. isRegistrationDone mirrors the stored flag,
        // so it is true only if it was already set, for example by an earlier exitAsDone.
        _navigationEvent.value = ExitPushRegistration(notificationPrefs.isNotificationRegistrationPassed)
    }
}
