// Stand-in for the Salesforce Marketing Cloud SDK's SFMCSdk (no registry serves the SDK). It
// registers no device with a server and receives no push messages. configure records the config,
// gives the device an id (made once and kept in the app's preferences) and reports success on the
// main thread; requestSdk runs each request once configure is done; the identity and push module
// keep the profile id, the profile attributes and the push switch in the same preferences (so a
// second configure keeps them, as the SDK keeps them on the device), and sdkState reports them.
package com.salesforce.marketingcloud.sfmcsdk

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.sfmcsdk.components.logging.LogLevel
import com.salesforce.marketingcloud.sfmcsdk.components.logging.LogListener
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import java.util.UUID
import org.json.JSONObject

class SFMCSdk private constructor(context: Context, private val config: SFMCSdkModuleConfig) {

    class InitializationStatus(val status: Int)

    inner class Identity {
        fun setProfileId(profileId: String) {
            this@SFMCSdk.profileId = profileId
            log(LogLevel.DEBUG, "Profile id set")
        }

        fun setProfileAttributes(attributes: Map<String, String>) {
            val stored = profileAttributes.apply { attributes.forEach { (key, value) -> put(key, value) } }
            preferences.edit().putString(KEY_ATTRIBUTES, stored.toString()).apply()
            log(LogLevel.DEBUG, "Profile attributes set: ${attributes.keys}")
        }
    }

    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
    private val deviceId: String = preferences.getString(KEY_DEVICE_ID, null)
        ?: UUID.randomUUID().toString().also { id -> preferences.edit().putString(KEY_DEVICE_ID, id).apply() }
    private var profileId: String?
        get() = preferences.getString(KEY_PROFILE_ID, null)
        set(value) = preferences.edit().putString(KEY_PROFILE_ID, value).apply()
    private val profileAttributes: JSONObject
        get() = JSONObject(preferences.getString(KEY_ATTRIBUTES, "{}")!!)
    private var pushEnabled: Boolean
        get() = preferences.getBoolean(KEY_PUSH_ENABLED, false)
        set(value) = preferences.edit().putBoolean(KEY_PUSH_ENABLED, value).apply()

    val identity = Identity()

    private val pushModule = object : PushModuleInterface {
        override val registrationManager = object : PushModuleInterface.RegistrationManager {
            override val deviceId get() = this@SFMCSdk.deviceId
        }
        override val pushMessageManager = object : PushModuleInterface.PushMessageManager {
            override fun enablePush() = setPush(true)
            override fun disablePush() = setPush(false)
        }
        override val moduleIdentity = object : PushModuleInterface.ModuleIdentity {
            override val profileId get() = this@SFMCSdk.profileId
        }
    }

    val sdkState: JSONObject
        get() = JSONObject()
            .put("applicationId", config.pushModuleConfig?.applicationId)
            .put("deviceId", deviceId)
            .put("profileId", profileId)
            .put("pushEnabled", pushEnabled)
            .put("attributes", profileAttributes)

    fun mp(block: (PushModuleInterface) -> Unit) {
        if (config.pushModuleConfig != null) block(pushModule)
    }

    private fun setPush(enabled: Boolean) {
        pushEnabled = enabled
        MarketingCloudSdk.log(Log.INFO, "Push ${if (enabled) "enabled" else "disabled"}")
    }

    companion object {
        private const val PREFERENCES = "sfmc_sdk"
        private const val KEY_DEVICE_ID = "device_id"
        private const val KEY_PROFILE_ID = "profile_id"
        private const val KEY_ATTRIBUTES = "profile_attributes"
        private const val KEY_PUSH_ENABLED = "push_enabled"
        private const val STATUS_SUCCESS = 1

        private val mainHandler = Handler(Looper.getMainLooper())
        private var instance: SFMCSdk? = null
        private val pendingRequests = mutableListOf<(SFMCSdk) -> Unit>()
        private var logLevel = LogLevel.NONE
        private var logListener: LogListener? = null

        fun configure(context: Context, config: SFMCSdkModuleConfig, completion: (InitializationStatus) -> Unit) {
            val sdk = SFMCSdk(context.applicationContext, config)
            mainHandler.post {
                synchronized(this) { instance = sdk }
                log(LogLevel.DEBUG, "SDK configured, device id ${sdk.deviceId}")
                // Always success; the SDK's InitializationStatus can also report a failure or
                // degraded functionality.
                completion(InitializationStatus(STATUS_SUCCESS))
                synchronized(this) { pendingRequests.toList().also { pendingRequests.clear() } }.forEach { it(sdk) }
            }
        }

        fun requestSdk(block: (SFMCSdk) -> Unit) {
            synchronized(this) { instance ?: null.also { pendingRequests.add(block) } }?.let(block)
        }

        fun setLogging(logLevel: LogLevel, logListener: LogListener?) {
            this.logLevel = logLevel
            this.logListener = logListener
        }

        private fun log(level: LogLevel, message: String) {
            if (logLevel != LogLevel.NONE && level >= logLevel) logListener?.out(level, "SFMCSdk", message, null)
        }
    }
}
