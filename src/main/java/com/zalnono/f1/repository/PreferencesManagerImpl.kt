/*
 * Reads and writes each setting directly through one SharedPreferences instance with no copy of
 * its own, so each getter sees the last write. Structured values such as device capabilities and
 * the menu list pass through one Gson instance as JSON strings. Device capabilities and config
 * JSON use keys made from a fixed prefix plus a suffix. Writes use the core-ktx edit block, which
 * applies to disk asynchronously but updates the in-memory preferences at once.
 */
package com.zalnono.f1.repository

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.zalnono.f1.net.model.menu.MenuContainer
import com.zalnono.f1.ui.tiledmediaplayer.DeviceCapabilities
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Keeps the app settings in the shared "com.zalnono.app.CONFIGURATION" preferences file. The config
 * JSON is stored per environment, so switching environment never reads another environment's cache.
 */
class PreferencesManagerImpl(context: Context) : PreferencesManager {
    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    private val gson = Gson()

    /**
     * Reads true when never set.
     */
    override var isMultiViewPlayerEnabled: Boolean
        get() = preferences.getBoolean(KEY_MULTI_VIEW_PLAYER_ENABLED, true)
        set(value) = preferences.edit { putBoolean(KEY_MULTI_VIEW_PLAYER_ENABLED, value) }

    /**
     * Keeps one entry per device signature, for example key.device.capabilities.ABC. Saving
     * capabilities under a signature that is already stored replaces them.
     */
    override fun saveDeviceCapabilities(capabilities: DeviceCapabilities) = preferences.edit {
        putString(KEY_DEVICE_CAPABILITIES + capabilities.deviceSignature, gson.toJson(capabilities))
    }

    /**
     * Returns null when nothing was saved for this signature. A stored string that Gson cannot
     * parse is not caught here, unlike in getMenuList.
     */
    override fun getDeviceCapabilities(signature: String): DeviceCapabilities? =
        preferences.getString(KEY_DEVICE_CAPABILITIES + signature, null)
            ?.let { gson.fromJson(it, DeviceCapabilities::class.java) }

    /**
     * Writes under the environment passed in, which need not be the current one.
     */
    override fun saveConfigModelJson(json: String, environment: String) = preferences.edit {
        putString(KEY_CONFIG_JSON + environment, json)
    }

    /**
     * Reads only the current environment's entry. After saveConfigModelJson(json, "QA") with PROD
     * current, this returns null until PROD has a save of its own.
     */
    override fun getConfigModelJson(): String? =
        preferences.getString(KEY_CONFIG_JSON + currentEnvironmentName, null)

    override fun saveAppRatingDialogTime(currentTime: Long) = preferences.edit {
        putLong(KEY_APP_RATING_DIALOG_TIME, currentTime)
    }

    // 0 means the rating dialog was never shown.
    override fun getOpenAppRatingDialogTime(): Long = preferences.getLong(KEY_APP_RATING_DIALOG_TIME, 0L)

    /**
     * Any element type is accepted, but getMenuList always reads the entry back as a list of
     * MenuContainer.
     */
    override fun <T> saveMenuList(list: List<T>) = preferences.edit {
        putString(KEY_MENU_LIST, gson.toJson(list))
    }

    // A missing or unreadable list reads as empty.
    override fun getMenuList(): List<MenuContainer> = try {
        // The anonymous TypeToken keeps the generic element type, which a plain class literal
        // would lose. Gson's parse errors are RuntimeExceptions, so the catch below handles them.
        preferences.getString(KEY_MENU_LIST, null)
            ?.let { gson.fromJson<List<MenuContainer>>(it, object : TypeToken<List<MenuContainer>>() {}.type) }
            .orEmpty()
    } catch (e: RuntimeException) {
        emptyList()
    }

    /**
     * An unset value reads as DEFAULT_ENVIRONMENT, which also selects the config JSON key that
     * getConfigModelJson reads.
     */
    override var currentEnvironmentName: String
        get() = preferences.getString(KEY_ENVIRONMENT, null) ?: DEFAULT_ENVIRONMENT
        set(value) = preferences.edit { putString(KEY_ENVIRONMENT, value) }

    // Empty means the user never chose a language, so the device language is followed.
    override var applicationIso2LanguageCode: String
        get() = preferences.getString(KEY_LANGUAGE, null).orEmpty()
        set(value) = preferences.edit { putString(KEY_LANGUAGE, value) }

    override var isEnhancedAudioEnabled: Boolean
        get() = preferences.getBoolean(KEY_ENHANCED_AUDIO, false)
        set(value) = preferences.edit { putBoolean(KEY_ENHANCED_AUDIO, value) }

    companion object {
        private const val PREF_NAME = "com.zalnono.app.CONFIGURATION"
        const val DEFAULT_ENVIRONMENT = "PROD"
        private const val KEY_MULTI_VIEW_PLAYER_ENABLED = "key.multiview.player.enabled"
        /**
         * The trailing dot separates the prefix from the appended suffix, as in
         * key.config.json.PROD.
         */
        private const val KEY_DEVICE_CAPABILITIES = "key.device.capabilities."
        private const val KEY_CONFIG_JSON = "key.config.json."
        private const val KEY_APP_RATING_DIALOG_TIME = "key.app.rating.dialog.time"
        private const val KEY_MENU_LIST = "key.menu.list"
        private const val KEY_ENVIRONMENT = "key.current.environment"
        private const val KEY_LANGUAGE = "key.application.language"
        private const val KEY_ENHANCED_AUDIO = "key.enhanced.audio.enabled"
    }
}
