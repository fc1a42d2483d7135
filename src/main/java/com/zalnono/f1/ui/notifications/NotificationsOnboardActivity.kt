/*
 * Hosts the push notification onboarding screen. It injects dependencies, inflates the layout,
 * passes the intent's journey type to the view model and renders the view model's items through a
 * settings view holder. When the view model emits an exit event, the activity sets a result code
 * and finishes. Back presses go to the view model instead of closing the screen directly.
 */
package com.zalnono.f1.ui.notifications

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.di.invokeOrRestartApp
import com.zalnono.f1.extension.isTablet
import com.zalnono.f1.mobile.databinding.ActivityNotificationRegistrationBinding
import com.zalnono.f1.model.NotificationRegistrationResultCode
import com.zalnono.f1.ui.BaseActivity
import javax.inject.Inject
import timber.log.Timber

class NotificationsOnboardActivity : BaseActivity() {
    @Inject
    lateinit var deviceInfo: DeviceInfo

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var settingsViewHolder: NotificationSettingsViewHolder
    /**
     * The factory is a lateinit injected field, so the view model must not be touched before
     * injection runs in onCreate.
     */
    private val viewModel by viewModels<NotificationOnboardViewModel> {
        viewModelFactory
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from other screens, so the navigation report can
        // fire more than once per activity instance.
        viewModel.reportNavigated()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before any use of deviceInfo or viewModel, because both depend on injected
        // lateinit fields.
        invokeOrRestartApp { it.inject(this) }
        val binding = ActivityNotificationRegistrationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val settingsVh = NotificationSettingsViewHolder(binding.settings, isTablet(deviceInfo))
        this.settingsViewHolder = settingsVh
        // A missing extra becomes an empty journey type rather than null.
        val journeyType: String = getIntent().getStringExtra(JOURNEY_TYPE) ?: ""
        Timber.d("Push Notification Journey Type %s ", journeyType)
        viewModel.setJourneyType(journeyType)
        viewModel.items.observe(this, settingsVh::setItems)
        viewModel.navigationEvent.observe(this) { navigationEvent ->
            when (navigationEvent) {
                is ExitPushRegistration -> {
                    // A completed registration returns 0; any other exit returns EXIT_APP so the
                    // caller can react.
                    val intentResultCode = if (navigationEvent.isRegistrationDone) 0 else NotificationRegistrationResultCode.EXIT_APP
                    setResult(intentResultCode)
                    finish()
                }
            }
        }
        // With this callback enabled, back never finishes the activity on its own; only an exit
        // event from the view model does.
        this.onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.onBackPressed()
                }
            },
        )
    }

    companion object {
        const val JOURNEY_TYPE = "JourneyType"
    }
}
