/*
 * Wraps the Salesforce Marketing Cloud SDK (SFMC) for push notifications. It configures the SDK,
 * decides how each incoming push becomes a notification, creates the app's notification channels
 * with a custom sound, and sends profile attributes and log settings to the SDK. Calls that need a
 * live SDK go through runWhenReady. That method drops them when the service is disabled, queues
 * them while initialization is pending, and runs them directly once it is done. The completion
 * callback of initSfmc drains that queue and then sets isReady. Received notifications, debug log
 * lines and the SDK state are reported to the single listener set by onEvent, together with the
 * device id captured at init.
 */
package com.zalnono.f1.interactors

import android.app.ActivityOptions
import android.app.Application
import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.zalnono.f1.interactors.service.SfmcAppService
import com.zalnono.f1.interactors.service.SfmcAppService.ChannelId
import com.zalnono.f1.interactors.service.SfmcAppService.OnDebugLogMessage
import com.zalnono.f1.interactors.service.SfmcAppService.OnDebugLogMessage.Message
import com.zalnono.f1.interactors.service.SfmcAppService.OnNotificationReceived
import com.zalnono.f1.interactors.service.SfmcAppService.OnSdkInitialized
import com.zalnono.f1.interactors.service.SfmcAppService.SfmcAttributes
import com.zalnono.f1.interactors.service.SfmcAppService.SfmcChannel
import com.zalnono.f1.mobile.R
import com.zalnono.f1.ui.splash.SplashActivity
import com.zalnono.f1.utils.ClosableCoroutineScope
import com.zalnono.f1.utils.safely
import com.salesforce.marketingcloud.MCLogListener
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions
import com.salesforce.marketingcloud.notifications.NotificationManager
import com.salesforce.marketingcloud.notifications.NotificationMessage
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkModuleConfig
import com.salesforce.marketingcloud.sfmcsdk.components.logging.LogLevel
import com.salesforce.marketingcloud.sfmcsdk.components.logging.LogListener
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import java.util.LinkedHashMap
import java.util.Random
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.json.JSONObject
import timber.log.Timber

/**
 * SFMC push notification service.
 * Tasks requested before the SDK initialization completes are queued and run once it is ready.
 */
internal class SfmcAppServiceImpl(
    private val application: Application,
    private val isEnabled: Boolean
) : SfmcAppService {

    /**
     * Custom keys read from a push message, and the profile attribute names sent by
     * updateSfmcAttributes.
     */
    companion object {
        private const val KEY_DEEPLINK = "deeplink_url"
        private const val KEY_CHANNEL_ID = "channel_id"

        //Attributes
        private const val ATTR_KEY_GROUP_ID = "f1tv_groupid"
        private const val ATTR_KEY_LANG_CODE = "f1tv_user_language_code"
    }

    /**
     * Stays false from the start of each initSfmc call until its completion callback has drained
     * initPendingTasks, so work requested in that window is queued instead of run.
     */
    private var isReady = false
    private var scope = ClosableCoroutineScope()
    /**
     * Only one listener is kept. Each onEvent call replaces the previous one, and events raised
     * while it is null are dropped.
     */
    private var listener: ((SfmcAppService.Event) -> Unit)? = null
    /**
     * Set only by enableSdkStateLogs and read once after initialization to forward the SDK state
     * as OnSdkInitialized. A request made before init is applied in the pending-task loop, which
     * runs before this field is read.
     */
    private var notifyOnSdkInitializedState: ((JSONObject) -> Unit)? = null
    /**
     * Filled in call order by runWhenReady while not ready, and emptied by the init completion
     * callback.
     */
    private val initPendingTasks: MutableList<() -> Unit> = mutableListOf()
    /**
     * Holds no registration id until the init completion callback stores one, so events built
     * earlier carry no real device id.
     */
    private var _deviceId: String = ""
    override val deviceId: String
        get() = _deviceId

    /**
     * Null when the Application does not implement SfmcContactKeyListener. In that case the
     * contact key is not delivered.
     */
    private val contactKeyListener: SfmcContactKeyListener?
        get() = application as? SfmcContactKeyListener

    override fun initSfmc(
        applicationId: String,
        accessToken: String,
        senderId: String,
        marketingCloudServerUrl: String,
        isSfAnalyticsEnabled: Boolean
    ) {
        // When the constructor flag is off, nothing is configured, isReady stays false, and
        // runWhenReady discards every later request.
        if (!isEnabled) {
            Timber.tag("SfmcService").w("SFMC is disabled. Init aborted.")
            return
        }
        logInitInfo(applicationId, isSfAnalyticsEnabled)
        // Re-arms the queue so that requests made during a repeated init wait for its completion.
        isReady = false
        try {
            SFMCSdk.configure(
                context = application,
                config = SFMCSdkModuleConfig.build {
                    pushModuleConfig = MarketingCloudConfig.builder().apply {
                        setAnalyticsEnabled(isSfAnalyticsEnabled)
                        setPiAnalyticsEnabled(isSfAnalyticsEnabled)
                        setApplicationId(applicationId)
                        setAccessToken(accessToken)
                        setSenderId(senderId)
                        setMarketingCloudServerUrl(marketingCloudServerUrl)

                        // Runs for every incoming push. It builds the default notification on the
                        // channel chosen by toChannelId, with the app icon and accent color. The
                        // tap action comes from createOpenAction, wrapped by the SDK for
                        // analytics.
                        setNotificationCustomizationOptions(
                            NotificationCustomizationOptions.create { context, pushMessage ->
                                val builder = NotificationManager.getDefaultNotificationBuilder(
                                    context,
                                    pushMessage,
                                    toChannelId(pushMessage),
                                    R.drawable.ic_f1_notification
                                )
                                builder.setContentIntent(
                                    NotificationManager.redirectIntentForAnalytics(
                                        context,
                                        createOpenAction(context, pushMessage),
                                        pushMessage,
                                        true
                                    )
                                )
                                builder.setColor(
                                    ContextCompat.getColor(context, R.color.f1_red_color)
                                )
                                builder
                            }
                        )
                    }.build(application)
                },
                completion = { initStatus ->
                    // status 1 means a successful initialization
                    val isSuccess = initStatus.status == 1
                    logInitStatus(isSuccess)
                    SFMCSdk.requestSdk { sdk ->
                        sdk.mp { pushModuleInterface ->
                            val deviceId = pushModuleInterface.registrationManager.deviceId
                            // Stored for the deviceId getter and for outgoing events. The key
                            // passed to the contact key listener comes from getContactKey, which
                            // may be a fresh random UUID.
                            _deviceId = deviceId
                            Timber.tag("SfmcService").d("SFMC device id: $_deviceId")
                            contactKeyListener?.onKey(getContactKey(pushModuleInterface))
                        }
                    }
                    initPendingTasks.forEach { it.invoke() }
                    initPendingTasks.clear()
                    isReady = true
                    scope.safely {
                        // getSdkState suspends, hence the coroutine scope. By now isReady is true,
                        // so its runWhenReady call runs at once instead of queueing.
                        val state = getSdkState()
                        // Invoked only if enableSdkStateLogs(true) was applied; otherwise the
                        // fetched state is discarded.
                        notifyOnSdkInitializedState?.invoke(state)
                    }
                }
            )
        } catch (e: Exception) {
            // Exceptions thrown by configure are logged and swallowed. isReady then stays false
            // and queued tasks keep waiting.
            Timber.tag("SfmcService").d("SFMC init failed with: $e")
        }
    }

    override fun enableSfmcNotifications(isEnabled: Boolean) {
        // The isEnabled parameter shadows the constructor flag. runWhenReady still checks the
        // constructor flag, while the branch below uses the parameter.
        runWhenReady {
            SFMCSdk.requestSdk {
                it.mp { pushModuleInterface ->
                    Timber.tag("SfmcService")
                        .d("SFMC Android 13+ notifications enabled: $isEnabled.")
                    if (isEnabled) {
                        pushModuleInterface.pushMessageManager.enablePush()
                    } else {
                        pushModuleInterface.pushMessageManager.disablePush()
                    }
                }
            }
        }
    }

    /**
     * SDK logging is switched on or off immediately, even before init; only the confirmation log
     * line waits for readiness. The parameter shadows the constructor flag, which only
     * runWhenReady consults.
     */
    override fun enableDebugLogs(isEnabled: Boolean) {
        runWhenReady { Timber.tag("SfmcService").d("SFMC sdk debug logs is enabled: $isEnabled") }
        if (!isEnabled) {
            // Disabling clears both the push module's log listener and the core SDK's logger.
            MarketingCloudSdk.setLogListener(null);
            SFMCSdk.setLogging(
                logLevel = LogLevel.NONE,
                logListener = null
            )
            return
        }
        // Two separate loggers are installed, one for the core SDK and one for the push module.
        // Both feed logSdkDebugLog and the listener with the same OnDebugLogMessage shape.
        SFMCSdk.setLogging(
            logLevel = LogLevel.DEBUG,
            logListener = object : LogListener {
                override fun out(level: LogLevel, tag: String, message: String, error: Throwable?) {
                    // Converts the core SDK level to the Int scale used by the push module and by
                    // logSdkDebugLog, so both sources share one event format.
                    val sdkLevel = level.toMarketingCloudSdkDebugLevel()
                    logSdkDebugLog(tag, sdkLevel, message, error)
                    listener?.invoke(
                        OnDebugLogMessage(
                            message = Message(
                                level = sdkLevel,
                                tag = tag,
                                message = message,
                                throwable = error
                            ),
                            deviceId = _deviceId
                        )
                    )
                }
            }
        )

        // Verbose makes the push module pass every line to the listener below.
        MarketingCloudSdk.setLogLevel(Log.VERBOSE)
        MarketingCloudSdk.setLogListener(object : MCLogListener {
            override fun out(level: Int, tag: String, message: String, error: Throwable?) {
                logSdkDebugLog(tag, level, message, error)
                listener?.invoke(
                    OnDebugLogMessage(
                        message = Message(
                            level = level,
                            tag = tag,
                            message = message,
                            throwable = error
                        ),
                        deviceId = _deviceId
                    )
                )
            }
        })
    }

    override fun enableSdkStateLogs(isEnabled: Boolean) {
        runWhenReady {
            Timber.tag("SfmcService").d("SFMC sdk state logs is enabled: $isEnabled")
            // Applied after init, this only affects state events that come later. The single state
            // event fired at init is not repeated.
            notifyOnSdkInitializedState = if (isEnabled) {
                { state: JSONObject ->
                    listener?.invoke(OnSdkInitialized(state, _deviceId))
                }
            } else null
        }
    }

    override fun updateSfmcAttributes(attributes: SfmcAttributes) {
        runWhenReady {
            SFMCSdk.requestSdk { sdk ->
                val identity = sdk.identity
                // For example, race events true, offers null and a set langCode yield two entries:
                // the race-events key with "true" and the language code. The offers attribute is
                // not sent.
                val attr = attributes.toAttributeMap()
                identity.setProfileAttributes(attr)
                logAttributeUpdate(attr)
            }
        }
    }

    /**
     * Turns the callback-based requestSdk into a suspending call. It is only called from the init
     * completion callback, which is reached only when the service is enabled, so runWhenReady runs
     * the block and the continuation resumes.
     */
    private suspend fun getSdkState(): JSONObject = suspendCoroutine { cont ->
        runWhenReady {
            SFMCSdk.requestSdk { sdk ->
                cont.resume(sdk.sdkState)
            }
        }
    }

    override fun createNotificationChannels(channels: List<SfmcChannel>) {
        channels.forEach {
            // Every channel gets IMPORTANCE_DEFAULT whatever the input; only id and title come
            // from SfmcChannel.
            val (id, title, importance) =
                Triple(it.id.value, it.title, android.app.NotificationManager.IMPORTANCE_DEFAULT)
            logCreateNotificationChannel(id, title, importance)
            // If the notification service is unavailable, the channel is logged but not created.
            appNotificationManager?.let { manager ->
                val channel = NotificationChannel(id, title, importance)
                val sound: Uri = Uri.parse(
                    String.format(
                        "%s://%s/%s",
                        "android.resource",
                        application.applicationContext.packageName,
                        R.raw.f1pushnotificationsound
                    )
                )
                val attributes = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()
                channel.setSound(sound, attributes)
                // For an id that already exists, the system keeps the channel's current sound and
                // importance.
                manager.createNotificationChannel(channel)
            }
        }
    }

    override fun onEvent(listener: (SfmcAppService.Event) -> Unit) {
        this.listener = listener
    }
    
    override fun updateProfileId(key: String) {
        // Calls the SDK directly rather than through runWhenReady, so it neither checks the
        // constructor flag nor waits for init.
        SFMCSdk.requestSdk {
            it.identity.setProfileId(key)
            Timber.tag("SfmcService").d("PID updated successfully with key: $key")
        }
    }
    
    /**
     * Returns false when the notification service or the channel is missing, or when the channel's
     * importance is IMPORTANCE_NONE. apply logs the result and still returns the Boolean.
     */
    override fun isNotificationChannelEnabled(channelId: ChannelId): Boolean =
        (appNotificationManager
            ?.getNotificationChannel(channelId.value)
            ?.let { it.importance != android.app.NotificationManager.IMPORTANCE_NONE } ?: false).apply {
            logIsNotificationChannelEnabled(channelId, this)
        }

    /**
     * Return true if the application's notifications are enabled for the user at an App Setting level.
     * */
    override fun isNotificationsEnabledInAppSettings(): Boolean =
        NotificationManagerCompat.from(application).areNotificationsEnabled()

    /**
     * Looked up on every access rather than cached.
     */
    private val appNotificationManager: android.app.NotificationManager?
        get() = application.getSystemService(Context.NOTIFICATION_SERVICE) as? android.app.NotificationManager

    //Helpers
    private fun toChannelId(notificationMessage: NotificationMessage): String =
        notificationMessage.customKeys()[KEY_CHANNEL_ID] ?: ChannelId.RACE_EVENTS.value


    /**
     * Called while the SDK builds each notification, so OnNotificationReceived fires when the
     * notification is built, not when the user taps it.
     */
    private fun createOpenAction(context: Context, message: NotificationMessage): PendingIntent {
        Timber.tag("SfmcService").d("Notification received where deviceId: '$deviceId'")
        listener?.invoke(OnNotificationReceived(deviceId))
        // A random request code makes each notification's PendingIntent distinct from earlier
        // ones, so a new push does not reuse an earlier intent.
        val requestCode = Random().nextInt()
        val dynamicNotifyIntent = message.customKeys()[KEY_DEEPLINK]
        // A deeplink_url custom key gives an implicit ACTION_VIEW intent for that URI; without
        // one, the tap opens SplashActivity.
        val intent = dynamicNotifyIntent?.also { logDeeplinkReceived(it) }?.let {
            Intent(Intent.ACTION_VIEW, Uri.parse(it))
        } ?: Intent(context, SplashActivity::class.java)

        // On API 34+ the pending intent must explicitly allow starting the activity from background.
        val options = if (Build.VERSION.SDK_INT >= 34) {
            ActivityOptions.makeBasic().apply {
                pendingIntentBackgroundActivityStartMode =
                    ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED
            }.toBundle()
        } else null

        // FLAG_IMMUTABLE keeps the intent fixed once handed to the notification. options is null
        // below API 34.
        return PendingIntent.getActivity(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_IMMUTABLE,
            options
        )
    }

    /**
     * LinkedHashMap keeps insertion order, so the logged map lists the three channel keys first,
     * then group id and language code. Booleans and group id are turned into strings; for example,
     * isRaceEventsEnabled = false becomes "false".
     */
    private fun SfmcAppService.SfmcAttributes.toAttributeMap(): Map<String, String> =
        /*Note: nullable values should be skipped from attributes. If value is null -> use the latest value send*/
        LinkedHashMap<String, String>()
            .putNotNull(ChannelId.RACE_EVENTS.value to isRaceEventsEnabled?.toString())
            .putNotNull(ChannelId.NEW_CONTENT.value to isNewContentEnabled?.toString())
            .putNotNull(ChannelId.OFFERS.value to isOffersEnabled?.toString())
            .putNotNull(ATTR_KEY_GROUP_ID to groupId?.toString())
            .putNotNull(ATTR_KEY_LANG_CODE to langCode)

    /**
     * Adds the pair only when both key and value are non-null, and returns the same map so calls
     * can be chained.
     */
    private fun <K, V> MutableMap<K, V>.putNotNull(entry: Pair<K?, V?>): MutableMap<K, V> {
        if (null != entry.first && null != entry.second) {
            put(entry.first!!, entry.second!!)
        }
        return this
    }

    /**
     * read the Profile Id attached to the device, and if the profile id value is invalid or blank a random UUID generated
     * */
    private fun getContactKey(pushModuleInterface: PushModuleInterface): String =
        pushModuleInterface.moduleIdentity.profileId.takeUnless { it.isNullOrBlank() }
            ?: UUID.randomUUID().toString().also {
                // A UUID is drawn on each call and not stored here, so each init without a profile
                // id hands the listener a different key.
                Timber.tag("SfmcService").d("PID Random contact key: $it")
            }


    /**
     * Dispatch rule for SDK work. When disabled, the block is dropped; before readiness, it is
     * queued in call order; afterwards, it runs synchronously on the caller's thread.
     */
    private fun runWhenReady(block: () -> Unit) {
        // Dropped blocks are not kept, so they never run, even if initSfmc is called later.
        if (!isEnabled) return
        if (isReady) {
            block.invoke()
        } else {
            initPendingTasks.add(block)
        }
    }

    private fun logDeeplinkReceived(deepLink: String) {
        Timber.tag("SfmcService")
            .d("A push notification with deeplink received, deeplink_url: '%s'", deepLink)
    }

    private fun logCreateNotificationChannel(id: String, title: String, importance: Int) {
        Timber.tag("SfmcService")
            .d(
                "Create a notification channel with id: '%s', title: '%s', importance: %s",
                id,
                title,
                importance
            )
    }

    private fun logInitStatus(isSuccess: Boolean) {
        Timber.tag("SfmcService").d("SFMC initialization is success: $isSuccess")
    }

    private fun logChannelsEnabledByDefault(channelId: ChannelId) {
        Timber.tag("SfmcService")
            .d("Channel '%s' enabled by default: The system is below api 26", channelId.value)
    }

    private fun logIsNotificationChannelEnabled(channelId: ChannelId, isEnabled: Boolean) {
        Timber.tag("SfmcService")
            .d("The notification channel: '%s' is enabled: '%s'", channelId.value, isEnabled)
    }

    private fun logAttributeUpdate(attr: Map<String, String>) {
        Timber.tag("SfmcService").d("Update SFMC attributes to: $attr")
    }

    private fun logInitInfo(applicationId: String, isSfAnalyticsEnabled: Boolean) {
        Timber.tag("SfmcService")
            .d(
                "Init SFMC where applicationId: '%s', isSfAnalyticsEnabled: '%s'",
                applicationId,
                isSfAnalyticsEnabled
            )
    }

    /**
     * Routes a line to Timber at the given level; levels not matched, such as debug (3), fall back
     * to d. Returns the formatted line.
     */
    private fun logSdkDebugLog(tag: String, level: Int, msg: String, error: Throwable?): String {
        val logLine = "Tag: $tag, level: $level, message: $msg, error: $error"
        // This local tag shadows the parameter, whose value is already embedded in logLine.
        val tag = Timber.tag("SfmcSdkDebug")
        // Levels follow android.util.Log priorities: 2 verbose, 4 info, 5 warn, 6 error
        when (level) {
            Log.VERBOSE -> tag.v(logLine)
            Log.INFO -> tag.i(logLine)
            Log.WARN -> tag.w(logLine)
            Log.ERROR -> tag.e(logLine)
            else -> tag.d(logLine)
        }
        return logLine

    }
}
