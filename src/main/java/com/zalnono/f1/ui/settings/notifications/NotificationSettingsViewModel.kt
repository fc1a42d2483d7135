/*
 * Builds the rows of the notification settings page and applies switch taps to the stored
 * per-channel choices. Whether notifications work at all depends on the push permission combined
 * with the in-app setting. That flag decides which rows appear and, together with each system
 * channel's state, whether a switch can be used. After each change to stored settings,
 * sfmcAppService's attributes are refreshed from the repo. onResume must be called to publish the
 * list, since nothing else sets it.
 */
package com.zalnono.f1.ui.settings.notifications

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
import com.zalnono.f1.ui.settings.Item
import com.zalnono.f1.ui.settings.ItemType
import com.zalnono.f1.ui.settings.getDescriptionText
import com.zalnono.f1.ui.settings.getTitleText
import javax.inject.Inject

class NotificationSettingsViewModel @Inject constructor(
    private val dictionary: DictionaryRepo,
    private val settings: NotificationSettingsRepo,
    private val sfmcAppService: SfmcAppService,
    private val appPermissionService: AppPermissionService,
    private val pushNotificationAnalyticsInteractor: PushNotificationAnalyticsInteractor,
    private val navigationAnalyticsInteractor: NavigationAnalyticsInteractor
) : ViewModel() {

    /**
     * Sets the display order of the rows; shouldBeKept drops rows from this list but never
     * reorders them.
     */
    private val pageItems = mutableListOf<ItemType>(
        ItemType.TITLE_PUSH_NOTIFICATIONS,
        ItemType.TURN_ON_NOTIFICATIONS_SLOGAN,
        ItemType.RACE_NOTIFICATIONS,
        ItemType.NEW_CONTENT,
        ItemType.OFFERS,
        ItemType.DEVICE_ID
    )

    /**
     * The runtime push permission and the in-app setting must both be on, and either one being off
     * counts as disabled.
     */
    private fun isNotificationsEnabledAndGranted(): Boolean {
        return appPermissionService.hasSelfPermission(PermissionType.PushNotification)
                && sfmcAppService.isNotificationsEnabledInAppSettings()
    }

    val items : LiveData<List<Item>> get() = _items
    private var _items : MutableLiveData<List<Item>> = MutableLiveData()

    fun onResume() {
        setupPageItems()
        reportNavigated()
    }

    private fun setupPageItems() {
        // This is read once per rebuild, so every switch row is judged against the same value.
        val isNotificationsEnabledAndGranted = this.isNotificationsEnabledAndGranted()
        _items.value = pageItems
            .filter(::shouldBeKept)
            .map { itemType ->
                Item(
                    type = itemType,
                    title = getTitle(itemType),
                    description = getDescription(itemType)
                )
            }
            .map { item ->
                when (item.type) {
                    ItemType.RACE_NOTIFICATIONS,
                    ItemType.NEW_CONTENT,
                    ItemType.OFFERS -> {
                        val channelType = item.type.toChannelType()
                        val isAppChannelsEnabled = sfmcAppService.isNotificationChannelEnabled(channelType.toChannelId())
                        val isSwitchedOn = settings.getSetting(channelType).isEnabled
                        item.apply {
                            // A switch can be used only if notifications work overall and its
                            // system channel is on, and it shows as on only if it is also saved as
                            // on. Example: saved on, permission granted, in-app setting on, but
                            // channel off gives isEnabled false and isOn false.
                            isEnabled = isNotificationsEnabledAndGranted && isAppChannelsEnabled
                            isOn = isSwitchedOn && isEnabled
                        }
                    }
                    else -> {}
                }
                item
            }
    }

    private fun shouldBeKept(itemType: ItemType) : Boolean {
        return when (itemType) {
            // The device id row shows only while notifications work and the service has a
            // non-empty id.
            ItemType.DEVICE_ID -> {
                isNotificationsEnabledAndGranted() && sfmcAppService.deviceId.isNotEmpty()
            }
            ItemType.TURN_ON_NOTIFICATIONS_SLOGAN -> {
                // The slogan is the mirror case: it shows only while notifications are disabled.
                !isNotificationsEnabledAndGranted()
            }
            else -> true
        }
    }

    private fun getTitle(itemType: ItemType): CharSequence {
        return when (itemType) {
            ItemType.DEVICE_ID -> {
                "${dictionary.getTitleText(itemType)}: ${sfmcAppService.deviceId}"
            }
            else -> {
                dictionary.getTitleText(itemType)
            }
        }
    }

    private fun getDescription(itemType: ItemType): CharSequence {
        return when (itemType) {
            ItemType.DEVICE_ID -> {
                // The raw id is the text the activity copies to the clipboard.
                sfmcAppService.deviceId
            }
            else -> {
                dictionary.getDescriptionText(itemType)
            }
        }
    }

    /**
     * Returns true when the caller should open system notification settings. The channel state is
     * read before any setting changes.
     */
    fun onSwitchItemClick(item: Item) : Boolean {
        val type = item.type.toChannelType()
        val isChannelEnabled = sfmcAppService.isNotificationChannelEnabled(type.toChannelId())
        // For a usable switch, the row is flipped in place, saved, synced to the service and
        // reported to analytics.
        if (item.isEnabled) {
            val isSwitchedOn = item.isOn
            item.isOn = !isSwitchedOn
            settings.saveSetting(NotificationSetting(type, !isSwitchedOn))
            sfmcAppService.updateAttributesFrom(settings)

            pushNotificationAnalyticsInteractor.reportToggleEvent(
                pageTitle = "Settings|Push notification",
                pageType = "Settings",
                locationInPage = "Notifications Settings",
                actionType = type.getChannelTitle() + " | "
                        + if (!isSwitchedOn) "on" else "off"
            )

            val isOn = isNotificationsEnabledAndGranted()
                    && isChannelEnabled
            // The user stays in the app when switching off, or when switching on while
            // notifications and the channel still work. Switching on after the channel was
            // disabled since the last rebuild opens system settings.
            if (isSwitchedOn || isOn) {
                return false
            }
        } else if (isNotificationsEnabledAndGranted() && !isChannelEnabled) {
            // The row is greyed out only because its channel is off, so it is saved as on in
            // advance and system settings are opened for the user to enable the channel.
            settings.saveSetting(NotificationSetting(type, true))
            sfmcAppService.updateAttributesFrom(settings)
        } else {
            // When notifications are disabled overall, nothing is saved and only system settings
            // are opened.
            return true
        }

        return true
    }

    private fun reportNavigated() {
        navigationAnalyticsInteractor.onPushNotificationScreenNavigated(
            pageTitle = "Notifications Settings",
            type = AppEvents.PageView.PageType.PUSH_NOTIFICATION_SETTINGS
        )
    }

    fun onReturnFromSystemNotificationsSettings() {
        if (isNotificationsEnabledAndGranted()) {
            // Once notifications work on return, every stored channel choice is set to on, not
            // only the one that was tapped.
            settings.getSettings().forEach {
                settings.saveSetting(NotificationSetting(it.type, true))
            }
            sfmcAppService.updateAttributesFrom(settings)
        }
    }
}
