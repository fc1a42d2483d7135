/*
 * Shows the notification settings screen by inflating its layout and rendering the view model's
 * item list into the settings scroll view. Dependencies are injected on attach. The items are
 * re-requested on every resume. A RedirectToSystemNotifications navigation event opens this app's
 * page in the system notification settings, and any other event is ignored.
 */
package com.zalnono.f1.ui.notifications

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.zalnono.f1.di.invokeOrRestartApp
import com.zalnono.f1.mobile.databinding.NotificationsSettingsScreenBinding
import com.zalnono.f1.ui.BaseFragment
import com.zalnono.f1.utils.observeEvent
import javax.inject.Inject

class NotificationSettingsFragment : BaseFragment() {

    private lateinit var binding: NotificationsSettingsScreenBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The factory is read only when the view model is first accessed in onViewCreated, which is
     * after onAttach has injected it.
     */
    private val viewModel: NotificationSettingsViewModel by viewModels { viewModelFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NotificationsSettingsScreenBinding.inflate(inflater, container, false)
            .apply {
                binding = this
            }
        return binding.root
    }

    override fun onAttach(context: Context) {
        activity?.let {
            invokeOrRestartApp(it) {
                it.inject(this)
            }
        }

        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.items.observe(viewLifecycleOwner) {
            binding.settingsScrollView.setItems(it)
        }

        viewModel.navigationEvent.observeEvent(viewLifecycleOwner) {
            when(it) {
                RedirectToSystemNotifications -> {
                    // The app notification settings action and its package extra exist only from
                    // API 26, so on older devices the redirect event does nothing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context?.packageName)
                        activity?.startActivity(intent)
                    }
                }
                else -> Unit
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Because this runs on every resume, the list is reloaded when the user returns, for
        // example from the system notification settings opened above.
        viewModel.requestItems()
        viewModel.reportNavigated()
    }
}
