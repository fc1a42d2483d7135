/*
 * Lists the available upgrade plans and drives their purchase. onViewCreated wires the list
 * adapter, whose purchase callback goes to the page view model, and registers the observers. Only
 * after that does it ask the view model to load, so the first results already have observers. A
 * start-purchase event launches billing for the chosen plan. A finish event hands the billing
 * selection and the purchase info to the activity view model, which leads to the welcome page.
 */
package com.zalnono.f1.ui.upgrades

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalnono.f1.di.MobileComponent
import com.zalnono.f1.di.viewmodel.MobileViewModelFactory
import com.zalnono.f1.interactors.billing.BillingProvider
import com.zalnono.f1.interactors.cloudinary.CloudinaryImageUrlBuilder
import com.zalnono.f1.mobile.databinding.FragmentUpgradesPageBinding
import io.noties.markwon.Markwon
import javax.inject.Inject

class UpgradesPageFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: MobileViewModelFactory

    @Inject
    lateinit var billing: BillingProvider

    @Inject
    lateinit var markdownParser: Markwon

    @Inject
    lateinit var urlBuilder: CloudinaryImageUrlBuilder

    private val viewModel: UpgradesPageViewModel by viewModels { viewModelFactory }
    private val activityViewModel: UpgradesActivityViewModel by activityViewModels { viewModelFactory }

    /**
     * Non-null only between onCreateView and onDestroyView, so later access through it does
     * nothing instead of holding on to destroyed views.
     */
    private var binding: FragmentUpgradesPageBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        MobileComponent.of(context)?.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentUpgradesPageBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val listAdapter = UpgradesListAdapter(layoutInflater, markdownParser, urlBuilder, viewModel::onPurchaseCta)
        binding?.list?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = listAdapter
        }
        viewModel.items.observe(viewLifecycleOwner, ObserverFunctionAdapter(SetItemsFunction(listAdapter)))
        // The loading indicator is shown only when the host is UpgradesActivity; any other host
        // ignores the spinner value.
        viewModel.spinner.observe(viewLifecycleOwner) { show -> (activity as? UpgradesActivity)?.showLoading(show) }
        viewModel.onStartPurchase.observe(viewLifecycleOwner, ::onStartPurchase)
        viewModel.onFinishUpgradePurchase.observe(viewLifecycleOwner, ::onFinishUpgradePurchase)
        viewModel.loadPageData()
    }

    private fun onStartPurchase(info: UpgradeInfo) {
        // The new plan's SKU is sent together with the entitlement and plan held before the
        // upgrade. This page always marks the purchase as coming from the upgrades page.
        billing.startPurchase(
            requireActivity(),
            info.newPlan.sku,
            isUpgrade = info.isUpgrade,
            isFromUpgradesPage = true,
            entitlement = info.entitlementBeforeUpgrade,
            plan = info.planBeforeUpgrade
        )
    }

    fun onFinishUpgradePurchase(userPurchaseInfo: Pair<Boolean, Boolean>) {
        activityViewModel.navigateToWelcomePage(billing.selectedSubscription, userPurchaseInfo)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
