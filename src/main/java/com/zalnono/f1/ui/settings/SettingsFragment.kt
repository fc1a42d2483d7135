/*
 * Shows the settings list and acts on taps. After the view is created, a SettingsAdapter is
 * attached. Each list from the view model is then filtered and put into it, and onResume asks the
 * view model to refresh. A tap is routed by item type to an application screen, the host
 * activity's restore, sign in or out, or a menu link.
 */
package com.zalnono.f1.ui.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalnono.f1.BaseApplication
import com.zalnono.f1.analytics.AppEvents
import com.zalnono.f1.di.MobileComponent
import com.zalnono.f1.di.viewmodel.MobileViewModelFactory
import com.zalnono.f1.mobile.databinding.FragmentSettingsEnhancedBinding
import com.zalnono.f1.ui.BaseActivity
import com.zalnono.f1.ui.login.LoginActivity
import com.zalnono.f1.ui.menu.SettingsActionListener
import com.zalnono.f1.utils.requestSystemToOpenUri
import javax.inject.Inject

class SettingsFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: MobileViewModelFactory

    /**
     * The factory lambda runs on the first access of viewModel, in onViewCreated, so the injection
     * in onAttach has to have filled viewModelFactory by then.
     */
    private val viewModel: SettingsViewModel by viewModels { viewModelFactory }

    private var binding: FragmentSettingsEnhancedBinding? = null
    private var settingsAdapter: SettingsAdapter? = null
    /**
     * Starts false, so the restore item stays hidden unless the host enables it. Only onItems
     * reads it, so a change shows with the next list.
     */
    private var isRestorePurchaseEnabled = false

    fun setRestorePurchaseEnabled(isRestorePurchaseEnabled: Boolean) {
        this.isRestorePurchaseEnabled = isRestorePurchaseEnabled
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // When MobileComponent.of gives null, nothing is injected, and the later read of the
        // lateinit viewModelFactory throws.
        MobileComponent.of(context)?.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentSettingsEnhancedBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSettingsAdapter()
        viewModel.items.observe(viewLifecycleOwner, ::onItems)
    }

    private fun setupSettingsAdapter() {
        val adapter = SettingsAdapter(layoutInflater, ::onItemClick)
        settingsAdapter = adapter
        binding?.list?.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
    }

    private fun onItems(items: List<Item>) {
        // With the flag false, a list of SIGN_IN, RESTORE_MY_PURCHASE and ABOUT reaches the
        // adapter as SIGN_IN and ABOUT; with it true, all three pass.
        settingsAdapter?.items = items.filter { isRestorePurchaseEnabled || it.type != ItemType.RESTORE_MY_PURCHASE }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onDestroyView() {
        // The fragment can outlive its view, so the binding and the adapter bound to it are
        // dropped here; setupSettingsAdapter makes new ones for the next view.
        binding = null
        settingsAdapter = null
        super.onDestroyView()
    }

    private fun onItemClick(item: Item) {
        // A tap that arrives after the fragment has left its activity is ignored.
        val activity = activity ?: return
        val app = activity.application as BaseApplication
        when (item.type) {
            ItemType.VIEW_MY_ACCOUNT -> app.startMyAccountActivity(activity)
            // The home runs the restore and shows its confirmation and result dialogs.
            ItemType.RESTORE_MY_PURCHASE -> (activity as? SettingsActionListener)?.onRestorePurchase()
            ItemType.SUBSCRIBE -> app.startPropositionActivity(activity)
            ItemType.SIGN_IN -> {
                (activity as? BaseActivity)?.authenticationUseCase?.resetToLoginDefaultState()
                LoginActivity.startForResult(activity, AppEvents.SignIn.CameFromSource.UNDEFINED)
            }
            ItemType.SIGN_OUT -> (activity as? BaseActivity)?.authenticationUseCase?.performLogout()
            ItemType.LANGUAGE -> app.startLanguageSettingsActivity(activity)
            ItemType.PUSH_NOTIFICATIONS -> app.startNotificationSettingsActivity(activity)
            // getMenuLink may yield null, and then no link opens.
            ItemType.FAQ, ItemType.CONTACT_US -> viewModel.getMenuLink(item.type)?.let { activity.requestSystemToOpenUri(it.link) }
            ItemType.ABOUT -> app.startAboutActivity(activity)
            else -> Unit
        }
    }
}
