/*
 * Shows the account settings screen as a list whose rows come from MyAccountViewModel. onCreate
 * injects dependencies first and then obtains the view model through the injected factory. Each
 * onResume rebuilds the adapter, attaches it to the list and observes the view model's items. It
 * then asks the view model to recompute those items, so the list reflects the current account
 * state. Taps are routed by row type: the verify-email row opens a verification dialog, and the
 * account-deletion row opens its page in a web view.
 */
package com.zalnono.f1.ui.settings

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalnono.f1.BaseApplication
import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.analytics.email_verification.VerifyEmailAnalyticsInput
import com.zalnono.f1.di.invokeOrRestartApp
import com.zalnono.f1.di.viewmodel.MobileViewModelFactory
import com.zalnono.f1.ui.verify_email.VerifyDialogHolder
import com.zalnono.f1.ui.verify_email.VerifyEmailDialogFactory
import com.zalnono.f1.utils.startWebViewActivityWithConnectionCheck
import javax.inject.Inject

class MyAccountActivity : SettingsBaseActivity() {

    @Inject
    lateinit var viewModelFactory: MobileViewModelFactory
    private lateinit var viewModel: MyAccountViewModel

    @Inject
    lateinit var deviceInfo: DeviceInfo

    @Inject
    lateinit var verifyDialogHolder: VerifyDialogHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to finish before viewModelFactory is read on the next line, because the
        // field is lateinit.
        invokeOrRestartApp { inject(this@MyAccountActivity) }
        viewModel = ViewModelProvider(this, viewModelFactory).get(MyAccountViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        // The adapter and its observer are set up before viewModel.onResume, so the freshly
        // computed items land in the new adapter.
        setupSettingsAdapter()
        viewModel.onResume()
    }

    override fun setupSettingsAdapter() {
        val adapter = SettingsAdapter(layoutInflater, ::onItemClick)
        settingsAdapter = adapter
        binding.list.run {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(layoutInflater.context)
            (application as BaseApplication).setupListWidth(binding.list)
        }
        viewModel.items.observe(this) { items ->
            settingsAdapter?.items = items
        }
    }

    private fun onItemClick(item: Item) = when (item.type) {
        ItemType.MY_ACCOUNT_VERIFY_EMAIL -> onVerifyEmailClick()
        // Only the deletion row receives a pageUrl from the view model, and a null URL makes the
        // tap do nothing.
        ItemType.GOOGLE_ACCOUNT_DELETION -> item.pageUrl?.let { startWebViewActivityWithConnectionCheck(this,it) }
        else -> {}
    }

    private fun onVerifyEmailClick() {
        // The first lambda builds the dialog input from the signed-in user's email, marked as not
        // a reminder and tagged with analytics source and type; the second supplies
        // supportFragmentManager.
        verifyDialogHolder.requestVerifyDialog(
            { dialogFactory ->
                dialogFactory.createWith(
                    VerifyEmailDialogFactory.Input(
                        email = authenticationUseCase.userEmail,
                        isReminder = false,
                        analyticsInput = VerifyEmailAnalyticsInput(
                            triggerSource = "sidemenu",
                            verificationType = "suggest"
                        )
                    )
                )
            }
        ) {
            supportFragmentManager
        }
    }
}
