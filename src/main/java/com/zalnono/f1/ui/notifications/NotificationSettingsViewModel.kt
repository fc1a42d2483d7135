/*
 * Builds the push notification settings screen as a list of item view models, and turns user
 * actions into saved settings, attribute updates, analytics and navigation events. requestItems
 * reads the runtime permission, the app-level notification flag and the device id. createItems
 * then puts together a title, an optional permission banner, three channel switches and an
 * optional device-id row. Each switch gets its state from createSwitch, which combines the stored
 * setting with system-level state. Its callbacks always save to the settings repo before calling
 * updateAttributesFrom, so the attributes sent out include the new value.
 */
package com.zalnono.f1.ui.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalnono.f1.analytics.AppEvents
import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.notifications.NotificationSetting
import com.zalnono.f1.interactors.notifications.NotificationSettingsRepo
import com.zalnono.f1.interactors.notifications.PushNotificationAnalyticsInteractor
import com.zalnono.f1.interactors.service.AppPermissionService
import com.zalnono.f1.interactors.service.PermissionType
import com.zalnono.f1.interactors.service.SfmcAppService
import com.zalnono.f1.utils.Event

import javax.inject.Inject

class NotificationSettingsViewModel @Inject constructor(
    private val dict: DictionaryRepo,
    private val settings: NotificationSettingsRepo,
    private val sfmcAppService: SfmcAppService,
    private val appPermissionService: AppPermissionService,
    private val pushNotificationAnalyticsInteractor: PushNotificationAnalyticsInteractor,
    private val navigationAnalyticsInteractor: NavigationAnalyticsInteractor
) : ViewModel() {

    /**
     * Set only by requestItems, so it stays empty until that is called, and it must be called
     * again to show changes made in system settings.
     */
    private val _items: MutableLiveData<List<ItemViewModel>> = MutableLiveData()
    val items: LiveData<List<ItemViewModel>> = _items

    /**
     * Set by the permission banner's CTA and by the switch callbacks; each redirect to system
     * notification settings is wrapped in a new Event.
     */
    private val _navigationEvent: MutableLiveData<Event<PushSettingsNavigationEvent>> = MutableLiveData()
    val navigationEvent: LiveData<Event<PushSettingsNavigationEvent>> = _navigationEvent

    fun reportNavigated() = navigationAnalyticsInteractor.onPushNotificationScreenNavigated(
        NOTIFICATIONS_PAGE_NAME,
        AppEvents.PageView.PageType.PUSH_NOTIFICATION_SETTINGS
    )

    /**
     * The defaults (granted, disabled, empty id) show the banner and hide the device-id row;
     * requestItems always passes all three values explicitly.
     */
    private fun createItems(
        isRuntimePermissionGranted: Boolean = true,
        isNotificationsEnabled: Boolean = false,
        deviceId: String = ""
    ): List<ItemViewModel> = buildList {
        add(TitleTextViewModel(dict.getText("enhanced_settings_notifications")))
        // The banner appears if either check fails; for example, permission granted but
        // notifications off in app settings still shows it.
        addAll(
            if (isRuntimePermissionGranted && isNotificationsEnabled) {
                emptyList()
            } else {
                listOf(PermissionRedirectViewModel(
                    text = dict.getText("push_notification_settings_pop_up"),
                    cta = dict.getText("push_notification_settings_pop_up_CTA")
                ) {
                    // The click is reported to analytics before the redirect event is emitted.
                    pushNotificationAnalyticsInteractor.reportTurnOnNowClick()
                    _navigationEvent.value = Event(RedirectToSystemNotifications)
                })
            }
        )
        add(createSwitch(
            isRuntimePermissionGranted, isNotificationsEnabled,
            NotificationSetting.Type.CHANNEL_RACE_EVENTS,
            dict.getText("push_race_notifications_reg_title"),
            dict.getText("push_race_notifications_reg_subtitle")
        ))
        add(createSwitch(
            isRuntimePermissionGranted, isNotificationsEnabled,
            NotificationSetting.Type.CHANNEL_NEW_CONTENT,
            dict.getText("push_new_content_reg_title"),
            dict.getText("push_new_content_reg_subtitle")
        ))
        add(createSwitch(
            isRuntimePermissionGranted, isNotificationsEnabled,
            NotificationSetting.Type.CHANNEL_OFFERS,
            dict.getText("push_offers_notification_reg_title"),
            dict.getText("push_offers_notification_reg_subtitle")
        ))
        // The device-id row needs all three conditions; an empty deviceId hides it even when
        // notifications are fully allowed.
        addAll(
            if (isRuntimePermissionGranted && isNotificationsEnabled && deviceId.isNotEmpty()) {
                listOf(
                    ClipBoardTextViewModel(
                        text = "${dict.getText("push_notifications_device_id")}: $deviceId",
                        valueToCopy = deviceId,
                        labelToCopy = "push_device_id",
                        message = dict.getText("push_notifications_device_id_copied")
                    )
                )
            } else {
                emptyList()
            }
        )
    }

    fun requestItems() {
        _items.value = createItems(
            isRuntimePermissionGranted = appPermissionService.hasSelfPermission(PermissionType.PushNotification),
            deviceId = sfmcAppService.deviceId,
            isNotificationsEnabled = sfmcAppService.isNotificationsEnabledInAppSettings()
        )
    }

    private fun createSwitch(
        isRuntimePermissionGranted: Boolean,
        isNotificationsEnabled: Boolean,
        type: NotificationSetting.Type,
        title: String, subtitle: String
    ): CategorySwitchViewModel {
        // The channel state is read once, when the item is built; the callbacks below capture
        // these values, so they stay stale until requestItems rebuilds the list.
        val isNotificationsChannelEnabledInSettings = sfmcAppService.isNotificationChannelEnabled(type.toChannelId())
        val isSystemEnabled = isRuntimePermissionGranted && isNotificationsEnabled && isNotificationsChannelEnabledInSettings
        // Example: stored setting on but channel off at system level gives isSystemEnabled false,
        // so the switch shows unchecked and disabled, while the stored value stays on.
        val isEnabled = settings.getSetting(type).isEnabled && isSystemEnabled
        // onToggle saves the setting first because updateAttributesFrom reads all three channels
        // back from the repo. It then reports a label such as "Offers | on".
        return CategorySwitchViewModel(
            title = title,
            description = subtitle,
            checked = isEnabled,
            isDisabledOnSystemLevel = !isSystemEnabled,
            onToggle = { isChecked ->
                settings.saveSetting(NotificationSetting(type, isChecked))
                sfmcAppService.updateAttributesFrom(settings)
                pushNotificationAnalyticsInteractor.reportToggleEvent(
                    "Settings|Push notification", "Settings", NOTIFICATIONS_PAGE_NAME, "${type.getChannelTitle()} | ${if (isChecked) "on" else "off"}"

                )
                if (isChecked && !isSystemEnabled) {
                    // Turning a switch on while the system blocks it still saves it as on, then
                    // sends the user to system settings; turning a switch off never redirects.
                    _navigationEvent.value = Event(RedirectToSystemNotifications)
                }
            },
            onLabelTap = {
                // Only the channel itself is off at system level: enable it in-app and send the user to system settings
                if (isRuntimePermissionGranted && isNotificationsEnabled && !isNotificationsChannelEnabledInSettings) {
                    settings.saveSetting(NotificationSetting(type, true))
                    // Runs after the save so the synced attributes carry the channel as enabled.
                    sfmcAppService.updateAttributesFrom(settings)
                    _navigationEvent.value = Event(RedirectToSystemNotifications)
                }
            }
        )
    }

    /**
     * An exhaustive when over the three types; adding a Type value needs a new branch here and in
     * getChannelTitle.
     */
    private fun NotificationSetting.Type.toChannelId(): SfmcAppService.ChannelId = when (this) {
        NotificationSetting.Type.CHANNEL_RACE_EVENTS -> SfmcAppService.ChannelId.RACE_EVENTS
        NotificationSetting.Type.CHANNEL_OFFERS -> SfmcAppService.ChannelId.OFFERS
        NotificationSetting.Type.CHANNEL_NEW_CONTENT -> SfmcAppService.ChannelId.NEW_CONTENT
    }

    companion object {
        /**
         * Used as the page name for both screen-navigation analytics and toggle events.
         */
        const val NOTIFICATIONS_PAGE_NAME = "Notifications Settings"
    }
}
