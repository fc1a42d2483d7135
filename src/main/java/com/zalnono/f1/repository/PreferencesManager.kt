/*
 * Contract for app-wide stored settings: player feature flags, device capabilities looked up by
 * signature, the config JSON for an environment, menu lists, the language code, and the time of
 * the app-rating dialog.
 */
package com.zalnono.f1.repository

import com.zalnono.f1.net.model.menu.MenuContainer
import com.zalnono.f1.ui.tiledmediaplayer.DeviceCapabilities

interface PreferencesManager {
    var isMultiViewPlayerEnabled: Boolean
    fun saveDeviceCapabilities(capabilities: DeviceCapabilities)
    fun getDeviceCapabilities(signature: String): DeviceCapabilities?
    fun saveConfigModelJson(json: String, environment:String)
    fun saveAppRatingDialogTime(currentTime: Long)
    fun <T>saveMenuList(list: List<T>)
    fun getConfigModelJson(): String?
    fun getOpenAppRatingDialogTime(): Long
    fun getMenuList() : List<MenuContainer>

    var currentEnvironmentName: String
    var applicationIso2LanguageCode: String
    var isEnhancedAudioEnabled: Boolean
}
