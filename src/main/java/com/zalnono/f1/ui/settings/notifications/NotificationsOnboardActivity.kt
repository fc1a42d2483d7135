/*
 * Shows the notification onboarding screen, a list of channel toggles filled from the view model's
 * items LiveData. Done, back presses, item clicks and resume are all passed on to the view model.
 * The view model answers through navigationEvent. An ExitPushRegistration event sets the activity
 * result and finishes the screen. The launching intent's journey type goes to the view model
 * before anything is observed.
 */
package com.zalnono.f1.ui.settings.notifications

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalnono.f1.BaseApplication
import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.di.invokeOrRestartApp
import com.zalnono.f1.mobile.databinding.ActivityNotificationOnboardingBinding
import com.zalnono.f1.model.NotificationRegistrationResultCode
import com.zalnono.f1.ui.BaseActivity
import com.zalnono.f1.ui.settings.SettingsAdapter
import com.zalnono.f1.ui.settings.setupListWidth
import timber.log.Timber
import javax.inject.Inject

class NotificationsOnboardActivity : BaseActivity() {

    private lateinit var binding: ActivityNotificationOnboardingBinding

    @Inject
    lateinit var deviceInfo: DeviceInfo

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var settingsAdapter: SettingsAdapter? = null

    private val viewModel: NotificationOnboardViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done asks for the notification permission from this screen, so it is the permission host.
        (application as BaseApplication).appPermissionService.registerPermissionHostActivity(this)

        // Injection must come before the first use of viewModel, because the viewModels delegate
        // reads viewModelFactory when it is first accessed. That first access is the bound
        // reference viewModel::onItemClick in setupSettingsAdapter.
        invokeOrRestartApp { inject(this@NotificationsOnboardActivity) }

        binding = ActivityNotificationOnboardingBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }

        setupSettingsAdapter()

        // A missing extra becomes an empty string, so the view model never receives null.
        val journeyType = intent.getStringExtra(JOURNEY_TYPE).orEmpty()
        Timber.d("Push Notification Journey Type %s ", journeyType)
        viewModel.userJourneyType = journeyType

        viewModel.items.observe(this) {
            settingsAdapter?.items = it
        }

        // Only ExitPushRegistration is handled here, and any other event is ignored.
        viewModel.navigationEvent.observe(this) { event ->
            when (event) {
                is ExitPushRegistration -> {
                    // EXIT_APP marks a registration that was not completed
                    setResult(if (event.isRegistrationDone) RESULT_CANCELED else NotificationRegistrationResultCode.EXIT_APP)

                    finish()
                }
            }
        }

        binding.buttonDone.setOnClickListener { viewModel.onDoneClick() }
        // The callback stays enabled, so back never finishes the activity directly. Leaving the
        // screen depends on the view model sending an exit event.
        onBackPressedDispatcher.addCallback(
            this,
            object: OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.onBackPressed()
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, so the view model sees each return to the foreground, not only
        // the first start.
        viewModel.onResume()
    }

    private fun setupSettingsAdapter() {
        // The adapter sends row clicks straight to the view model, which decides what a click
        // changes.
        settingsAdapter = SettingsAdapter(layoutInflater, viewModel::onItemClick)

        binding.list.apply {
            adapter = settingsAdapter
            layoutManager = LinearLayoutManager(layoutInflater.context)
            (application as BaseApplication).setupListWidth(this)
        }
    }

    companion object {
        const val JOURNEY_TYPE = "JourneyType"
    }
}
