/*
 * Defines the contract for a marketing-cloud messaging service: initialization with app
 * credentials and a sender id, attribute and profile updates, notification channel creation and
 * checks, log switches, and event listening. Callers register a listener through onEvent and
 * receive subtypes of the sealed Event, each carrying the device id. ChannelId ties a channel to
 * its string key and is shared by channel creation and the status check.
 */
package com.zalnono.f1.interactors.service

import org.json.JSONObject

interface SfmcAppService : AppService {

    /**
     * Each constant wraps the string key given as its value.
     */
    enum class ChannelId(val value: String) {
        RACE_EVENTS("f1tv_race_event_enabled"),
        NEW_CONTENT("f1tv_new_content_enabled"),
        OFFERS("f1tv_offers_enabled")
    }

    data class SfmcChannel(
        val id: ChannelId,
        val title: String
    )

    /**
     * Every field defaults to null, so callers can set only some values.
     */
    data class SfmcAttributes(
        val isRaceEventsEnabled: Boolean? = null,
        val isNewContentEnabled: Boolean? = null,
        val isOffersEnabled: Boolean? = null,
        val groupId: Int? = null,
        val langCode: String? = null
    )

    fun initSfmc(
        applicationId: String,
        accessToken: String,
        senderId: String,
        marketingCloudServerUrl: String,
        isSfAnalyticsEnabled: Boolean = true
    )

    fun updateSfmcAttributes(attributes: SfmcAttributes)

    fun enableSfmcNotifications(isEnabled: Boolean = true)

    val deviceId: String

    fun updateProfileId(key: String)

    fun isNotificationChannelEnabled(channelId: ChannelId): Boolean

    fun isNotificationsEnabledInAppSettings(): Boolean

    fun createNotificationChannels(channels: List<SfmcChannel>)

    fun enableDebugLogs(isEnabled: Boolean)

    fun enableSdkStateLogs(isEnabled: Boolean)

    fun onEvent(listener: (Event) -> Unit)

    /**
     * Every event carries the device id, so listeners need not read deviceId themselves.
     */
    sealed class Event

    data class OnSdkInitialized(val state: JSONObject, val deviceId: String) : Event()

    data class OnNotificationReceived(val deviceId: String) : Event()

    /**
     * Message holds one log entry's level, tag, text and optional throwable.
     */
    data class OnDebugLogMessage(val message: Message, val deviceId: String) : Event() {
        data class Message(
            val level: Int,
            val tag: String,
            val message: String,
            val throwable: Throwable?
        )
    }

    companion object {
        const val TAG = "SfmcService"
    }
}
