/*
 * Shows the push-notification settings list and turns row taps into actions. The list comes from
 * the view model's items LiveData, which is rebuilt on every resume. Switch rows ask the view
 * model whether to open this app's page in system notification settings. When the user comes back
 * from that page, the view model is told, so saved choices can be updated before the next rebuild.
 */
package com.zalnono.f1.ui.settings.notifications

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalnono.f1.BaseApplication
import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.di.invokeOrRestartApp
import com.zalnono.f1.di.viewmodel.MobileViewModelFactory
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.notifications.PushNotificationAnalyticsInteractor
import com.zalnono.f1.ui.settings.Item
import com.zalnono.f1.ui.settings.ItemType
import com.zalnono.f1.ui.settings.SettingsAdapter
import com.zalnono.f1.ui.settings.SettingsBaseActivity
import com.zalnono.f1.ui.settings.setupListWidth
import com.zalnono.f1.utils.copyToClipboard
import javax.inject.Inject

class NotificationSettingsActivity : SettingsBaseActivity() {

    companion object {
        private const val CLIP_LABEL = "push_device_id"
    }

    @Inject
    lateinit var dictionary: DictionaryRepo

    @Inject
    lateinit var deviceInfo: DeviceInfo

    @Inject
    lateinit var viewModelFactory: MobileViewModelFactory

    @Inject
    lateinit var pushNotificationAnalyticsInteractor: PushNotificationAnalyticsInteractor

    private lateinit var viewModel: NotificationSettingsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must finish before the view model is fetched, because the factory it uses is
        // an injected field.
        invokeOrRestartApp { inject(this@NotificationSettingsActivity) }
        viewModel = ViewModelProvider(this, viewModelFactory).get(NotificationSettingsViewModel::class.java)
        setupSettingsAdapter()
    }

    override fun setupSettingsAdapter() {
        // Taps on every row go through onItemClick, which picks the action by the item's type.
        settingsAdapter = SettingsAdapter(layoutInflater, ::onItemClick)
        binding.list.apply {
            adapter = settingsAdapter
            layoutManager = LinearLayoutManager(layoutInflater.context)
            (application as BaseApplication).setupListWidth(this)
        }
        // Each list the view model emits replaces the adapter's items, and the observer is bound
        // to this activity's lifecycle.
        viewModel.items.observe(this, Observer {
            settingsAdapter?.items = it
        })
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the rows so they reflect permission or channel changes made outside the app,
        // such as on return from system settings.
        viewModel.onResume()
    }

    internal fun onItemClick(item: Item) {
        when (item.type) {
            ItemType.RACE_NOTIFICATIONS,
            ItemType.NEW_CONTENT,
            ItemType.OFFERS -> onSwitchItemClick(item)
            // The slogan row appears only while notifications are off or not granted, so tapping
            // it sends the user to system settings.
            ItemType.TURN_ON_NOTIFICATIONS_SLOGAN -> {
                pushNotificationAnalyticsInteractor.reportTurnOnNowClick()
                redirectToSystemNotifications()
            }
            // The description of the device id row holds the raw id, so that text is what gets
            // copied.
            ItemType.DEVICE_ID -> onCopyDeviceIdToClipboard(item)
            else -> {}
        }
    }

    private fun onSwitchItemClick(item: Item) {
        // The view model flips the stored choice itself and returns true only when system settings
        // must be opened as well.
        if (viewModel.onSwitchItemClick(item)) {
            redirectToSystemNotifications()
        }
    }

    private fun onCopyDeviceIdToClipboard(item: Item) {
        copyToClipboard(this, CLIP_LABEL, item.description.toString(),
            dictionary.getText("push_notifications_device_id_copied")
        )
    }

    private fun redirectToSystemNotifications() {
        systemNotificationsLauncher.launch(packageName)
    }

    /**
     * It is registered as a property initializer so that registration happens while the activity
     * is being constructed, before it starts, as the Activity Result API requires. The parsed
     * result is ignored, and coming back is the only signal used.
     */
    private val systemNotificationsLauncher = registerForActivityResult(SystemNotificationsResultContract()) {
        viewModel.onReturnFromSystemNotificationsSettings()
    }

    /**
     * Builds an intent for this app's notification page in system settings from the package name
     * passed to launch.
     */
    private class SystemNotificationsResultContract : ActivityResultContract<String, Boolean>() {
        override fun createIntent(context: Context, packageName: String): Intent {
            val intent = Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            intent.putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, packageName)
            return intent
        }

        /**
         * The system screen reports nothing useful, so every return counts as done.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
            return true
        }
    }
}
