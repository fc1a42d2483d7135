/*
 * Shows the confirmation page after an upgrade purchase. onAttach injects the fields, and
 * onCreateView inflates the layout. onViewCreated then fills the fixed texts from the dictionary
 * and starts three view-scoped collections: the selected subscription and the purchase info from
 * the view model shared with the activity, and the user name from this page's own view model. Each
 * collector object receives this fragment. The done button finishes the whole activity, not just
 * this page.
 */
package com.zalnono.f1.ui.upgrades

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.zalnono.f1.databinding.WelcomeLayoutBinding
import com.zalnono.f1.di.MobileComponent
import com.zalnono.f1.di.viewmodel.MobileViewModelFactory
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.cloudinary.CloudinaryImageUrlBuilder
import com.zalnono.f1.ui.dialog.InfoDialog
import kotlinx.coroutines.launch
import javax.inject.Inject

class UpgradesConfirmationPageFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: MobileViewModelFactory

    @Inject
    lateinit var imageUrlBuilder: CloudinaryImageUrlBuilder

    @Inject
    lateinit var dictionary: DictionaryRepo

    /**
     * Both view models are created lazily through the injected factory, so they must not be
     * touched before onAttach has injected it.
     */
    private val viewModel: UpgradeConfirmationPageViewModel by viewModels { viewModelFactory }
    private val activityViewModel: UpgradesActivityViewModel by activityViewModels { viewModelFactory }

    lateinit var binding: WelcomeLayoutBinding

    /**
     * Reads through the lateinit binding on every access, so using it before onCreateView throws.
     */
    val thankYouTextView: TextView
        get() = binding.productContainer.thankYouText

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If no component is found, nothing is injected, and the first use of any lateinit field
        // throws.
        MobileComponent.of(context)?.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WelcomeLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.paymentSuccessText.text = dictionary.getText("welcome_payment_success")
        binding.doneButton.text = dictionary.getText("welcome_button_done")
        binding.doneButton.setOnClickListener { requireActivity().finish() }

        // Each flow gets its own coroutine because collect suspends until its flow ends;
        // collecting them one after another in a single launch would hold back the later ones. All
        // three are cancelled with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            activityViewModel.selectedSubscription.collect(ProductInfoCollector(this@UpgradesConfirmationPageFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            activityViewModel.userPurchaseInfo.collect(PurchaseInfoCollector(this@UpgradesConfirmationPageFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.userName.collect(ThankYouTextCollector(this@UpgradesConfirmationPageFragment))
        }
    }

    fun showRestorePurchaseNotificationDialog() {
        InfoDialog.Builder(requireActivity())
            .setTitle(dictionary.getText("restore_purchase_title"))
            .setMessage(dictionary.getText("restore_purchase_upgrade_message"))
            .setPrimaryBtnLabel(dictionary.getText("ok"))
            .build()
            .show()
    }
}
