/*
 * Shows the subscription offer screen. It builds either a phone layout with Pro and Access tabs or
 * a big-tablet layout with one or two product columns. It then fills prices, free-trial banners,
 * intro-price buttons, feature lists, disclaimers, app info and terms as the presenter pushes data
 * through the PropositionContract.View callbacks. onCreate injects dependencies, caches view
 * references and wires the price-button clicks, which read the subscription fields only when
 * clicked; the update methods assign those fields later from the feature sets and look up store
 * prices by matching each plan's first pricing-reference id against ProductInfo.sku. On phones
 * activeTab picks the product shown, while on tablets setupProductFeatureSets picks one or two
 * columns depending on whether a "Pro" product is present. A ticker from scheduledEventsSource
 * slides the widget carousel until onDestroy disposes it, and permission and sign-in results lead
 * back into the presenter's billing connection.
 */
package com.zalnono.f1.ui.subscription

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalnono.f1.BaseApplication
import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.R
import com.zalnono.f1.databinding.ActivityPropositionBinding
import com.zalnono.f1.databinding.PropositionFreeTrialsBannerBinding
import com.zalnono.f1.databinding.PropositionLayoutIntroPriceButtonAnnualBinding
import com.zalnono.f1.databinding.PropositionLayoutIntroPriceButtonMonthlyBinding
import com.zalnono.f1.databinding.PropositionLayoutIntroPriceButtonsBinding
import com.zalnono.f1.databinding.PropositionLayoutProductsBinding
import com.zalnono.f1.databinding.PropositionLayoutTabletOneColumnBinding
import com.zalnono.f1.databinding.PropositionLayoutTabletSubscriptionDetailsBinding
import com.zalnono.f1.databinding.PropositionLayoutTabletTwoColumnsBinding
import com.zalnono.f1.di.invokeOrRestartApp
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.extension.isAmazonDevice
import com.zalnono.f1.extension.isBigTablet
import com.zalnono.f1.interactors.billing.BillingProvider
import com.zalnono.f1.interactors.billing.ProductInfo
import com.zalnono.f1.interactors.billing.containsIntroPrice
import com.zalnono.f1.interactors.billing.introPricePercentage
import com.zalnono.f1.net.model.statics.Disclaimer
import com.zalnono.f1.net.model.statics.FeatureSet
import com.zalnono.f1.net.model.statics.Subscription
import com.zalnono.f1.net.model.statics.SubscriptionsResponse
import com.zalnono.f1.ui.BaseActivity
import com.zalnono.f1.ui.browse.decoration.UniformGridItemDecoration
import com.zalnono.f1.ui.dialog.InfoDialog
import com.zalnono.f1.ui.menu.ScheduledEventsSource
import com.zalnono.f1.ui.registration.RegistrationActivity
import com.zalnono.f1.utils.safeFormat

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import javax.inject.Inject

import timber.log.Timber

/**
 * Passive view in the proposition contract: the presenter decides what to show and calls the
 * override methods below, while the activity only maps that data onto whichever layout variant was
 * inflated.
 */
class PropositionActivity : BaseActivity(), PropositionContract.View {
    /**
     * Injected in onCreate; bound after the layouts are set up and unbound in onDestroy.
     */
    @Inject
    lateinit var presenter: PropositionContract.Presenter

    @Inject
    lateinit var dictionary: DictionaryRepo

    @Inject
    lateinit var deviceInfo: DeviceInfo

    @Inject
    lateinit var scheduledEventsSource: ScheduledEventsSource

    /**
     * Its products list is read anew on every layout update, so prices reflect whatever the
     * billing provider holds at that moment.
     */
    @Inject
    lateinit var billingProvider: BillingProvider

    /**
     * Assigned before setContentView because onContentChanged, which runs during setContentView,
     * reads binding.toolbarApp.
     */
    private lateinit var binding: ActivityPropositionBinding

    /**
     * Set only on big tablets; stays null on phones, which is why every use goes through a safe
     * call.
     */
    private var propositionLayoutOneColumn: PropositionLayoutTabletOneColumnBinding? = null

    /**
     * Same as the one-column binding: assigned only by setupProductsLayoutTablet, null on phones.
     */
    private var propositionLayoutTwoColumns: PropositionLayoutTabletTwoColumnsBinding? = null

    // intro price
    private lateinit var introPhoneBinding: PropositionLayoutIntroPriceButtonsBinding
    /**
     * One intro-price button group per place an intro offer can appear: the phone layout, the
     * single tablet column, and the Access and Pro tablet columns.
     */
    private lateinit var introTabletOneColumnBinding: PropositionLayoutIntroPriceButtonsBinding
    private lateinit var introTabletAccessColumnBinding: PropositionLayoutIntroPriceButtonsBinding
    private lateinit var introTabletProColumnBinding: PropositionLayoutIntroPriceButtonsBinding

    private lateinit var progressBar: View
    private lateinit var propositionLayout: View

    // tabs layout
    private lateinit var tabsLayoutProActive: ConstraintLayout
    /**
     * Phone tabs exist in two copies, one drawn with Pro active and one with Access active;
     * switching tabs toggles which copy is visible.
     */
    private lateinit var tabsLayoutAccessActive: ConstraintLayout

    /**
     * The Pro tab inside the Access-active copy; hidden in ACCESS_ONLY mode, where no Pro product
     * exists.
     */
    private lateinit var proTabInAccessLayout: ConstraintLayout
    private lateinit var separationLine: View

    // product details
    private lateinit var productDescription: TextView

    // features adapter
    private lateinit var featureCategoriesAdapter: FeatureCategoriesAdapter

    // free trials
    private lateinit var freeTrialBannerDaysNumber: TextView
    private lateinit var freeTrialSlogan: TextView

    // price buttons
    private lateinit var priceYearText: TextView
    private lateinit var priceMonthText: TextView
    private lateinit var priceButtonYear: ConstraintLayout
    private lateinit var priceButtonMonth: ConstraintLayout

    /**
     * Fixed once in onCreate from the device type; every later branch between phone and tablet
     * code reads this flag.
     */
    private var isBigTablet = false

    // product details
    private lateinit var productTitleTabletOneColumn: TextView
    private lateinit var productTitleTabletProColumn: TextView
    private lateinit var productTitleTabletAccessColumn: TextView

    private lateinit var productDescriptionTabletOneColumn: TextView
    private lateinit var productDescriptionTabletProColumn: TextView
    private lateinit var productDescriptionTabletAccessColumn: TextView

    // free trials
    private lateinit var freeTrialTabletOneColumnBannerDaysNumber: TextView
    private lateinit var freeTrialTabletOneColumnSlogan: TextView

    private lateinit var freeTrialTabletProColumnBannerDaysNumber: TextView
    private lateinit var freeTrialTabletProColumnSlogan: TextView

    private lateinit var freeTrialTabletAccessColumnBannerDaysNumber: TextView
    private lateinit var freeTrialTabletAccessColumnSlogan: TextView

    // features adapter
    private lateinit var featureCategoriesTabletOneColumnAdapter: FeatureCategoriesAdapter
    private lateinit var featureCategoriesTabletProColumnAdapter: FeatureCategoriesAdapter
    private lateinit var featureCategoriesTabletAccessColumnAdapter: FeatureCategoriesAdapter

    // price buttons
    private lateinit var priceYearTextTabletOneColumn: TextView
    private lateinit var priceMonthTextTabletOneColumn: TextView
    private lateinit var priceButtonYearTabletOneColumn: ConstraintLayout
    private lateinit var priceButtonMonthTabletOneColumn: ConstraintLayout

    private lateinit var priceYearTextTabletProColumn: TextView
    private lateinit var priceMonthTextTabletProColumn: TextView
    private lateinit var priceButtonYearTabletProColumn: ConstraintLayout
    private lateinit var priceButtonMonthTabletProColumn: ConstraintLayout

    private lateinit var priceYearTextTabletAccessColumn: TextView
    private lateinit var priceMonthTextTabletAccessColumn: TextView
    private lateinit var priceButtonYearTabletAccessColumn: ConstraintLayout
    private lateinit var priceButtonMonthTabletAccessColumn: ConstraintLayout

    /**
     * Starts UNDEFINED so setupProductFeatureSets can tell whether the phone tab was already
     * chosen; only the make*Active methods change it.
     */
    private var activeTab = Tab.UNDEFINED

    // subscription widget
    private lateinit var subscriptionWidgetHolder: SubscriptionWidgetHolder

    // disclaimers adapter
    private lateinit var disclaimersAdapter: DisclaimersAdapter

    // platforms layout
    private lateinit var platformsInfoTitle: TextView
    private lateinit var appsRecyclerView: RecyclerView

    private lateinit var appsInfoAdapter: AppsInfoAdapter

    // terms layout
    private lateinit var termsTitle: TextView
    private lateinit var termsDescription: TextView
    private lateinit var termsAdapter: TermsAdapter

    // subscriptions
    private lateinit var monthlySubscription: Subscription
    /**
     * Phone purchase targets, replaced whenever updateProductLayoutPhone runs for the active tab,
     * so the price buttons always buy the plan of the product on screen.
     */
    private lateinit var annualSubscription: Subscription

    /**
     * Tablet Access purchase targets, shared by the one-column layout and the Access column;
     * whichever update ran last sets them.
     */
    private lateinit var monthlySubscriptionAccess: Subscription
    private lateinit var annualSubscriptionAccess: Subscription

    /**
     * Tablet Pro-column purchase targets, assigned only when a "Pro" feature set exists.
     */
    private lateinit var monthlySubscriptionPro: Subscription
    private lateinit var annualSubscriptionPro: Subscription

    /**
     * Format strings for the free-trial slogan and banner; each is filled with the trial-day count
     * of the monthly plan.
     */
    private lateinit var stringTryFreeSlogan: String
    private lateinit var stringTrialDaysNumber: String

    /**
     * Holds the most recent banner-sizing listener so the listener can remove itself after its
     * first layout pass.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * The latest feature sets from the presenter; the phone tab switches reuse this list without
     * asking the presenter again.
     */
    private lateinit var productFeatureSets: List<FeatureSet>

    /**
     * Subscription to the carousel ticker; disposed in onDestroy.
     */
    private var disposable: Disposable? = null

    /**
     * Setup order matters: injection first, then the layout choice from isBigTablet, then the
     * views and adapters, and only then presenter.bind, so that callbacks from the presenter find
     * their views and adapters already assigned.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val app = application as BaseApplication
        // Injection must precede any use of the lateinit injected fields below; the helper's name
        // suggests that a failed injection restarts the app instead of continuing.
        invokeOrRestartApp { inject(this@PropositionActivity) }
        val layoutInflater: LayoutInflater = this.layoutInflater
        binding = ActivityPropositionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        progressBar = binding.progressBar
        propositionLayout = binding.propositionLayout.propositionLayout

        // Must be known before the setup calls below, since each of them branches on it.
        isBigTablet = app.deviceType.isBigTablet()

        // Phones also need the tab row; tablets show products side by side instead of in tabs.
        if (isBigTablet) {
            setupProductsLayoutTablet()
        } else {
            setupTabsLayoutPhone()
            setupProductsLayoutPhone()
        }

        // Runs after isBigTablet is set, because it attaches the single disclaimers adapter to the
        // list of whichever layout variant is in use.
        setupDisclaimersLayout()

        // Created before presenter.bind so that setupSubscriptionWidget can use the holder if it
        // is called during binding.
        subscriptionWidgetHolder = SubscriptionWidgetHolder(
            layoutInflater,
            binding.propositionLayout.widgetContainer
        )

        setupFooterLayout()

        presenter.bind(this)

        // Starts the carousel ticker; stopped in onDestroy.
        slideWidgetContent()

        setDictionary()
    }

    /**
     * Fills the static labels and caches the two format strings that the update methods use later
     * for the free-trial texts.
     */
    private fun setDictionary() {
        stringTryFreeSlogan = dictionary.getText("try_free_slogan")
        stringTrialDaysNumber = dictionary.getText("trial_days_number")
        val freeString = dictionary.getText("free")
        val trialString = dictionary.getText("trial")
        val priceAnnualString = dictionary.getText("price_per_year")
        val priceMonthlyString = dictionary.getText("price_per_month_lower")
        binding.propositionLayout.mainTitle.text = dictionary.getText("proposition_pick_plan")

        // On tablets both the one-column and the two-column bindings are filled, because either
        // can be made visible later by setupTabletProductsLayoutVisibility.
        if (isBigTablet) {
            propositionLayoutOneColumn?.apply {
                middleLayout.freeTrialBannerLayout.freeTrialText2.text = freeString
                middleLayout.freeTrialBannerLayout.freeTrialText3.text = trialString

                bottomLayout.priceYearInfoText.text = priceAnnualString
                bottomLayout.priceMonthInfoText.text = priceMonthlyString
            }

            propositionLayoutTwoColumns?.apply {
                productPro.freeTrialBannerLayout.freeTrialText2.text = freeString
                productPro.freeTrialBannerLayout.freeTrialText3.text = trialString

                buttonsPro.priceYearInfoText.text = priceAnnualString
                buttonsPro.priceMonthInfoText.text = priceMonthlyString

                productAccess.freeTrialBannerLayout.freeTrialText2.text = freeString
                productAccess.freeTrialBannerLayout.freeTrialText3.text = trialString

                buttonsAccess.priceYearInfoText.text = priceAnnualString
                buttonsAccess.priceMonthInfoText.text = priceMonthlyString
            }
        } else {
            // The phone product views are nullable in this binding, so a view missing from the
            // inflated variant is skipped instead of throwing.
            binding.propositionLayout.productsContainer.apply {
                freeTrialBannerLayout?.freeTrialText2?.text = freeString
                freeTrialBannerLayout?.freeTrialText3?.text = trialString
                priceYearInfoText?.text = priceAnnualString
                priceMonthInfoText?.text = priceMonthlyString
            }
        }
    }

    /**
     * The ticker is disposed first so no carousel slide runs while the presenter is unbinding.
     */
    override fun onDestroy() {
        stopSlideWidgetContent()
        presenter.unbind()
        super.onDestroy()
    }

    /**
     * Caches the tablet views and wires the purchase clicks. The one-column buttons buy the Access
     * plans, matching updateProductLayoutTabletOneColumn, which shows only the "Access" product.
     */
    private fun setupProductsLayoutTablet() {
        val productsContainer = binding.propositionLayout.productsContainer
        propositionLayoutOneColumn = productsContainer.propositionLayoutOneColumn
        propositionLayoutTwoColumns = productsContainer.propositionLayoutTwoColumns
        propositionLayoutOneColumn?.apply {
            topLayout.apply {
                productTitleTabletOneColumn = tabTitle
                productDescriptionTabletOneColumn = tabSubtitle
            }

            middleLayout.apply {
                freeTrialTabletOneColumnBannerDaysNumber =
                    freeTrialBannerLayout.freeTrialText1
                freeTrialTabletOneColumnSlogan = freeTrialSlogan

                // The single tablet column lays out feature categories in a 2-span grid; the
                // two-column variant below uses vertical lists.
                val layoutManager = GridLayoutManager(this@PropositionActivity, 2)
                featureCategoriesList.apply {
                    this.layoutManager = layoutManager
                    featureCategoriesTabletOneColumnAdapter =
                        FeatureCategoriesAdapter(
                            layoutInflater
                        )
                    adapter = featureCategoriesTabletOneColumnAdapter
                }
            }

            bottomLayout.apply {
                priceButtonYearTabletOneColumn = priceButtonYear
                // The lambda reads annualSubscriptionAccess when clicked, not now, so it buys
                // whatever the latest update assigned; a click before any update would hit an
                // unassigned lateinit and throw.
                priceButtonYearTabletOneColumn.setOnClickListener {
                    presenter.selectSubscriptionToPurchase(annualSubscriptionAccess)
                }
                priceYearTextTabletOneColumn = priceYearText

                priceButtonMonthTabletOneColumn = priceButtonMonth
                priceButtonMonthTabletOneColumn.setOnClickListener {
                    presenter.selectSubscriptionToPurchase(monthlySubscriptionAccess)
                }
                priceMonthTextTabletOneColumn = priceMonthText

                // The tablet one-column layout must contain the intro-price group; the !! throws
                // if it is missing.
                introTabletOneColumnBinding = introPriceLayout!!
                introTabletOneColumnBinding.priceButtonYear.introAnnualButtonLayout.setOnClickListener {
                    presenter.selectSubscriptionToPurchase(annualSubscriptionAccess)
                }
                introTabletOneColumnBinding.priceButtonMonth.introMonthlyButtonLayout.setOnClickListener {
                    presenter.selectSubscriptionToPurchase(monthlySubscriptionAccess)
                }
            }
        }

        // Two-column variant: the Pro and Access columns each get their own title, banner, feature
        // list and buttons.
        propositionLayoutTwoColumns?.apply {
            productTitleTabletProColumn = tabPro.tabTitle
            productDescriptionTabletProColumn = tabPro.tabSubtitle

            productTitleTabletAccessColumn = tabAccess.tabTitle
            productDescriptionTabletAccessColumn = tabAccess.tabSubtitle


            freeTrialTabletProColumnBannerDaysNumber =
                productPro.freeTrialBannerLayout.freeTrialText1
            freeTrialTabletProColumnSlogan = productPro.freeTrialSlogan

            freeTrialTabletAccessColumnBannerDaysNumber =
                productAccess.freeTrialBannerLayout.freeTrialText1
            freeTrialTabletAccessColumnSlogan = productAccess.freeTrialSlogan

            // Each RecyclerView gets its own LayoutManager instance, because a LayoutManager
            // cannot be attached to two RecyclerViews at once.
            val proColumnLayoutManager =
                LinearLayoutManager(
                    this@PropositionActivity,
                    LinearLayoutManager.VERTICAL,
                    false
                )
            productPro.featureCategoriesList.apply {
                this.layoutManager = proColumnLayoutManager
                featureCategoriesTabletProColumnAdapter =
                    FeatureCategoriesAdapter(
                        layoutInflater
                    )
                adapter = featureCategoriesTabletProColumnAdapter
            }

            val accessColumnLayoutManager =
                LinearLayoutManager(
                    this@PropositionActivity,
                    LinearLayoutManager.VERTICAL,
                    false
                )
            productAccess.featureCategoriesList.apply {
                this.layoutManager = accessColumnLayoutManager
                featureCategoriesTabletAccessColumnAdapter =
                    FeatureCategoriesAdapter(
                        layoutInflater
                    )
                adapter = featureCategoriesTabletAccessColumnAdapter
            }

            buttonsPro.apply {
                priceButtonYearTabletProColumn = priceButtonYear
                priceButtonYearTabletProColumn.setOnClickListener {
                    presenter.selectSubscriptionToPurchase(annualSubscriptionPro)
                }
                priceYearTextTabletProColumn = priceYearText

                priceButtonMonthTabletProColumn = priceButtonMonth
                priceButtonMonthTabletProColumn.setOnClickListener {
                    presenter.selectSubscriptionToPurchase(monthlySubscriptionPro)
                }
                priceMonthTextTabletProColumn = priceMonthText
            }

            buttonsAccess.apply {
                priceButtonYearTabletAccessColumn = priceButtonYear
                priceButtonYearTabletAccessColumn.setOnClickListener {
                    presenter.selectSubscriptionToPurchase(annualSubscriptionAccess)
                }
                priceYearTextTabletAccessColumn = priceYearText

                priceButtonMonthTabletAccessColumn = priceButtonMonth
                priceButtonMonthTabletAccessColumn.setOnClickListener {
                    presenter.selectSubscriptionToPurchase(monthlySubscriptionAccess)
                }
                priceMonthTextTabletAccessColumn = priceMonthText
            }

            // The intro-price groups of both columns are required by the !!, just like the
            // one-column group.
            buttonsPro.apply {
                introTabletProColumnBinding = introPriceLayout!!
                introTabletProColumnBinding.priceButtonYear.introAnnualButtonLayout.setOnClickListener {
                    presenter.selectSubscriptionToPurchase(annualSubscriptionPro)
                }
                introTabletProColumnBinding.priceButtonMonth.introMonthlyButtonLayout.setOnClickListener {
                    presenter.selectSubscriptionToPurchase(monthlySubscriptionPro)
                }
            }

            buttonsAccess.apply {
                introTabletAccessColumnBinding = introPriceLayout!!
                introTabletAccessColumnBinding.priceButtonYear.introAnnualButtonLayout.setOnClickListener {
                    presenter.selectSubscriptionToPurchase(annualSubscriptionAccess)
                }
                introTabletAccessColumnBinding.priceButtonMonth.introMonthlyButtonLayout.setOnClickListener {
                    presenter.selectSubscriptionToPurchase(monthlySubscriptionAccess)
                }
            }
        }
    }

    /**
     * Shows exactly one tablet variant. For the one-column layout it hides the inner sections
     * (such as topLayout.layout_2) rather than the containers, while the two-column layout hides
     * its top, middle and bottom containers.
     */
    private fun setupTabletProductsLayoutVisibility(hasTwoColumns: Boolean) {
        val oneColumnLayoutVisibility = if (hasTwoColumns) View.GONE else View.VISIBLE
        val twoColumnsLayoutVisibility = if (hasTwoColumns) View.VISIBLE else View.GONE
        propositionLayoutOneColumn?.apply {
            topLayout.layout_2.visibility = oneColumnLayoutVisibility
            middleLayout.productLayout.visibility = oneColumnLayoutVisibility
            bottomLayout.buttonsLayout.visibility = oneColumnLayoutVisibility

            disclaimers.visibility = oneColumnLayoutVisibility
        }
        propositionLayoutTwoColumns?.apply {
            topLayout.visibility = twoColumnsLayoutVisibility
            middleLayout.visibility = twoColumnsLayoutVisibility
            bottomLayout.visibility = twoColumnsLayoutVisibility

            disclaimers.visibility = twoColumnsLayoutVisibility
        }
    }

    /**
     * Both tab-row copies get the same click actions, so a tap behaves the same whichever copy is
     * visible.
     */
    private fun setupTabsLayoutPhone() {
        val tabsLayoutPro = binding.propositionLayout.productsContainer.tabsLayoutProActive
        val tabsLayoutAccess = binding.propositionLayout.productsContainer.tabsLayoutAccessActive

        tabsLayoutPro?.apply {
            tabsLayoutProActive = layout_2

            tabLeft.setOnClickListener { makeProTabActive() }
            tabRight.setOnClickListener { makeAccessTabActive() }
        }

        tabsLayoutAccess?.apply {
            tabsLayoutAccessActive = layout_2

            // Kept so the Access-only mode can hide the Pro tab and show the separation line in
            // its place.
            proTabInAccessLayout = tabLeft
            separationLine = line

            tabLeft.setOnClickListener { makeProTabActive() }
            tabRight.setOnClickListener { makeAccessTabActive() }
        }
    }

    /**
     * Caches the phone product views. Every !! requires the view to exist in the phone variant of
     * the products binding, and throws otherwise.
     */
    private fun setupProductsLayoutPhone() {
        binding.propositionLayout.productsContainer.apply {
            productDescription = subscriptionDetailsMainTitle!!

            // Phone feature categories are a single vertical list.
            val layoutManager = LinearLayoutManager(this@PropositionActivity, RecyclerView.VERTICAL, false)
            featureCategoriesList!!.apply {
                this.layoutManager = layoutManager
                featureCategoriesAdapter = FeatureCategoriesAdapter(layoutInflater)
                adapter = featureCategoriesAdapter
            }

            freeTrialBannerDaysNumber = freeTrialBannerLayout!!.freeTrialText1
            // The this@ qualifier is needed because the binding's own freeTrialSlogan property
            // shadows the activity field inside this apply block.
            this@PropositionActivity.freeTrialSlogan = freeTrialSlogan!!

            this@PropositionActivity.priceButtonYear = priceButtonYear!!
            this@PropositionActivity.priceButtonYear.setOnClickListener { presenter.selectSubscriptionToPurchase(annualSubscription) }
            this@PropositionActivity.priceYearText = priceYearText!!

            this@PropositionActivity.priceButtonMonth = priceButtonMonth!!
            this@PropositionActivity.priceButtonMonth.setOnClickListener { presenter.selectSubscriptionToPurchase(monthlySubscription) }
            this@PropositionActivity.priceMonthText = priceMonthText!!

            // The intro group is optional here; without it, introPhoneBinding stays unassigned,
            // while updateProductLayoutPhone reads it on every update.
            introPriceLayout?.let {
                introPhoneBinding = it
                introPhoneBinding.priceButtonYear.introAnnualButtonLayout.setOnClickListener {
                    presenter.selectSubscriptionToPurchase(annualSubscription)
                }
                introPhoneBinding.priceButtonMonth.introMonthlyButtonLayout.setOnClickListener {
                    presenter.selectSubscriptionToPurchase(monthlySubscription)
                }
            }
        }
    }

    /**
     * One adapter instance serves all disclaimer lists, so one setupDisclaimers call fills
     * whichever tablet variant is visible.
     */
    private fun setupDisclaimersLayout() {
        disclaimersAdapter = DisclaimersAdapter(layoutInflater)
        val productsContainer = binding.propositionLayout.productsContainer

        if (isBigTablet) {
            productsContainer.propositionLayoutOneColumn?.let {
                setupDisclaimersRecyclerView(it.disclaimers)
            }
            productsContainer.propositionLayoutTwoColumns?.let {
                setupDisclaimersRecyclerView(it.disclaimers)
            }
        } else {
            productsContainer.disclaimers?.let {
                setupDisclaimersRecyclerView(it)
            }
        }
    }

    /**
     * Attaches a new vertical LayoutManager and the shared disclaimers adapter to the given list.
     */
    private fun setupDisclaimersRecyclerView(disclaimersRecyclerView: RecyclerView) {
        disclaimersRecyclerView.apply {
            val layoutManager = LinearLayoutManager(this@PropositionActivity, RecyclerView.VERTICAL, false)
            this.layoutManager = layoutManager
            // Tells the RecyclerView that adapter changes will not resize the list itself.
            setHasFixedSize(true)
            adapter = disclaimersAdapter
        }
    }

    /**
     * Footer with the platforms list and the terms links; it exists in both device variants.
     */
    private fun setupFooterLayout() {
        binding.propositionLayout.bottomInfoContainer.apply {
            this@PropositionActivity.platformsInfoTitle = platformsInfoTitle

            // Tablets show the apps as a 3-column grid with uniform spacing; phones show a
            // vertical list.
            val layoutManager = if (isBigTablet) {
                GridLayoutManager(this@PropositionActivity, 3).also {
                    appsList.addItemDecoration(
                        UniformGridItemDecoration(
                            10,
                            false,
                            false,
                            3
                        )
                    )
                }
            } else {
                LinearLayoutManager(this@PropositionActivity, RecyclerView.VERTICAL, false)
            }
            appsRecyclerView = appsList.apply {
                this.layoutManager = layoutManager
                setHasFixedSize(true)
                appsInfoAdapter = AppsInfoAdapter(layoutInflater)
                adapter = appsInfoAdapter
            }

            this@PropositionActivity.termsTitle = termsTitle
            this@PropositionActivity.termsDescription = termsDescription
            val termsLayoutManager = LinearLayoutManager(this@PropositionActivity, RecyclerView.VERTICAL, false)
            termsList.apply {
                this.layoutManager = termsLayoutManager
                setHasFixedSize(true)
                termsAdapter = TermsAdapter(layoutInflater)
                adapter = termsAdapter
            }
        }
    }

    /**
     * The early return skips rebinding when the Pro tab is already active. The Pro copy of the tab
     * row is shown and the product views are refreshed for "Pro".
     */
    private fun makeProTabActive() {
        if (activeTab === Tab.PRO) return
        activeTab = Tab.PRO
        tabsLayoutProActive.visibility = View.VISIBLE
        tabsLayoutAccessActive.visibility = View.GONE
        updateProductLayoutPhone()
    }

    /**
     * Also restores the Pro tab and hides the separation line, undoing what makeAccessOnlyActive
     * sets.
     */
    private fun makeAccessTabActive() {
        if (activeTab === Tab.ACCESS) return
        activeTab = Tab.ACCESS
        tabsLayoutProActive.visibility = View.GONE
        tabsLayoutAccessActive.visibility = View.VISIBLE
        separationLine.visibility = View.INVISIBLE
        proTabInAccessLayout.visibility = View.VISIBLE
        updateProductLayoutPhone()
    }

    /**
     * Used when no Pro product exists: the Access copy of the row is shown with its Pro tab hidden
     * and the separation line visible.
     */
    private fun makeAccessOnlyActive() {
        if (activeTab === Tab.ACCESS_ONLY) return
        activeTab = Tab.ACCESS_ONLY
        tabsLayoutProActive.visibility = View.GONE
        tabsLayoutAccessActive.visibility = View.VISIBLE
        separationLine.visibility = View.VISIBLE
        proTabInAccessLayout.visibility = View.GONE
        updateProductLayoutPhone()
    }

    /**
     * Every touch is reported to scheduledEventsSource before normal dispatch; the same source
     * drives the carousel ticker.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        scheduledEventsSource.registerTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Each emission is moved to the main thread before the carousel slides, since it changes
     * views.
     */
    private fun slideWidgetContent() {
        disposable = scheduledEventsSource.get()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                subscriptionWidgetHolder.slideCarousel()
            }
    }

    /**
     * Safe to call when the ticker never started, because the disposable may still be null.
     */
    private fun stopSlideWidgetContent() {
        disposable?.let { disposable ->
            if (!disposable.isDisposed) {
                disposable.dispose()
            }
        }
    }

    /**
     * Called when setContentView installs the layout, so the toolbar is configured as soon as the
     * binding's views exist.
     */
    override fun onContentChanged() {
        super.onContentChanged()
        configureToolbar()
    }

    /**
     * Uses the binding's toolbar as the action bar, with an empty title and a custom back arrow.
     */
    private fun configureToolbar() {
        setSupportActionBar(binding.toolbarApp)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.title = ""
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeButtonEnabled(true)
            actionBar.setHomeAsUpIndicator(com.zalnono.f1.mobile.R.drawable.ic_back_arrow)
        }
    }

    /**
     * The toolbar back arrow closes the screen; other items go to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * A null container hides the widget area entirely; otherwise the holder is filled with it.
     */
    override fun setupSubscriptionWidget(widgetInfo: SubscriptionsResponse.Container?) {
        val widgetContainer = binding.propositionLayout.widgetContainer
        if (widgetInfo == null) {
            widgetContainer.visibility = View.GONE
        } else {
            widgetContainer.visibility = View.VISIBLE
            subscriptionWidgetHolder.setup(widgetInfo)
        }
    }

    /**
     * Stores the list for later tab switches. On tablets the layout is refreshed every call. On
     * phones a tab is picked only the first time; later calls just replace the stored list, which
     * is shown on the next tab switch.
     */
    override fun setupProductFeatureSets(productFeatureSets: List<FeatureSet>) {
        this.productFeatureSets = productFeatureSets
        // One or two products: a feature set whose product id is "Pro" means Pro and Access are
        // both offered.
        val isTwoProducts = productFeatureSets.any { it.product.productId == "Pro" }
        if (isBigTablet) updateProductLayoutTablet(isTwoProducts) else {
            if (activeTab === Tab.UNDEFINED) {
                if (isTwoProducts) {
                    makeProTabActive()
                } else makeAccessOnlyActive()
            }
        }
    }

    /**
     * Visibility is switched first so that the variant being filled is the one that is shown.
     */
    private fun updateProductLayoutTablet(hasTwoColumns: Boolean) {
        setupTabletProductsLayoutVisibility(hasTwoColumns)
        if (hasTwoColumns) updateProductLayoutTabletTwoColumns() else updateProductLayoutTabletOneColumn()
    }

    /**
     * Fills the single tablet column from the "Access" feature set. The expression body uses also
     * and ends with Unit; first throws NoSuchElementException if no Access product exists.
     */
    private fun updateProductLayoutTabletOneColumn() = productFeatureSets.first { it.product.productId == "Access" }.also { productFeatureSet ->
        val product = productFeatureSet.product

        productTitleTabletOneColumn.text = product.name
        productDescriptionTabletOneColumn.text = product.description

        val subscriptions = product.subscriptions

        // add info about price (use productInfo and pricingPlanExternalReference)
        val productsInfo = billingProvider.products

        // intro price
        val hasIntroPrice = containsIntroPrice(subscriptions, productsInfo)
        // Example: if either the monthly or the annual plan has an intro offer, both intro buttons
        // replace the regular price buttons, and each intro button then shows its own intro or
        // regular price.
        val introPriceLayoutVisibility = if (hasIntroPrice) View.VISIBLE else View.GONE
        introTabletOneColumnBinding.introButtonsLayout.apply {
            visibility = introPriceLayoutVisibility
            if (hasIntroPrice) {
                setBackgroundResource(R.drawable.subscriptions_frame_intro_access_background)
            }
        }

        // Regular and intro buttons are mutually exclusive: the regular pair is hidden whenever
        // the intro group is shown.
        val priceButtonVisibility = if (hasIntroPrice) View.GONE else View.VISIBLE
        priceButtonMonthTabletOneColumn.visibility = priceButtonVisibility
        priceButtonYearTabletOneColumn.visibility = priceButtonVisibility

        // the free trial slogan is hidden while an intro price is offered
        val hasFreeTrial = !hasIntroPrice && subscriptions.flatMap { it.pricingPlanExternalReference }.any { it.freeTrial }
        val freeTrialSloganVisibility = if (hasFreeTrial) View.VISIBLE else View.GONE

        // Applied before the texts are filled; the banner widths are split later, on the next
        // layout pass.
        propositionLayoutOneColumn?.setupFreeTrialSlogan(freeTrialSloganVisibility)

        // Both a "Monthly" and an "Annual" plan are required; first throws otherwise. These
        // assignments are what the one-column buttons purchase.
        monthlySubscriptionAccess = subscriptions.first { it.type == "Monthly" }
        annualSubscriptionAccess = subscriptions.first { it.type == "Annual" }

        // Only the first pricing reference of each plan is matched against the store's SKUs; an
        // empty reference list throws here.
        val monthlySubscriptionRef = monthlySubscriptionAccess.pricingPlanExternalReference[0]
        val annualSubscriptionRef = annualSubscriptionAccess.pricingPlanExternalReference[0]

        // If the store has no matching SKU, the price text keeps its previous value.
        productsInfo.firstOrNull {
            it.sku == monthlySubscriptionRef.id
        }?.also { productInfo ->
            if (hasIntroPrice) {
                setupIntroPriceMonthlyButton(introTabletOneColumnBinding.priceButtonMonth, productInfo)
            } else {
                priceMonthTextTabletOneColumn.text = productInfo.price
                // The trial-day count comes from the monthly product only. Example: freeTrialDays
                // 7 fills both format strings with "7".
                val daysNumber = productInfo.freeTrialDays.toString()
                freeTrialTabletOneColumnSlogan.text = stringTryFreeSlogan.safeFormat(daysNumber)
                freeTrialTabletOneColumnBannerDaysNumber.text = stringTrialDaysNumber.safeFormat(daysNumber)
            }
        }
        // The annual plan only sets a price; trial texts come from the monthly plan alone.
        productsInfo.firstOrNull { it.sku == annualSubscriptionRef.id }?.also { productInfo ->
            if (hasIntroPrice) {
                setupIntroPriceAnnualButton(introTabletOneColumnBinding.priceButtonYear, productInfo)
            } else {
                priceYearTextTabletOneColumn.text = productInfo.price
            }
        }

        // The adapter is replaced with this product's categories on every update.
        val featureCategories = productFeatureSet.featureCategories
        featureCategoriesTabletOneColumnAdapter.setItems(featureCategories)

        Unit
    }

    /**
     * Shows or hides the banner and the slogan together; the banner widths are recomputed only
     * when they become visible.
     */
    private fun PropositionLayoutTabletOneColumnBinding.setupFreeTrialSlogan(textVisibility: Int) {
        middleLayout.run {
            freeTrialBannerLayout.root.visibility = textVisibility
            freeTrialSlogan.visibility = textVisibility

            if (textVisibility == View.VISIBLE) {
                freeTrialBannerLayout.setupLayoutDimensions()
            }
        }
    }

    /**
     * Fills the Pro and Access columns independently; a missing product leaves its column
     * untouched instead of throwing, although each present product still needs both plan types.
     */
    private fun updateProductLayoutTabletTwoColumns() {
        // The steps match the one-column update, but use the Pro views, the Pro intro background
        // and the Pro purchase fields.
        productFeatureSets.firstOrNull {
            it.product.productId == "Pro"
        }?.also { productFeatureSet ->
            productTitleTabletProColumn.text = productFeatureSet.product.name
            productDescriptionTabletProColumn.text = productFeatureSet.product.description

            val subscriptions = productFeatureSet.product.subscriptions

            // add info about price (use productInfo and pricingPlanExternalReference)
            val productsInfo = billingProvider.products

            // intro price
            val hasIntroPrice = containsIntroPrice(subscriptions, productsInfo)
            val introPriceLayoutVisibility = if (hasIntroPrice) View.VISIBLE else View.GONE
            introTabletProColumnBinding.introButtonsLayout.apply {
                visibility = introPriceLayoutVisibility
                if (hasIntroPrice) {
                    setBackgroundResource(R.drawable.subscriptions_frame_intro_pro_background)
                }
            }

            val priceButtonVisibility = if (hasIntroPrice) View.GONE else View.VISIBLE
            priceButtonMonthTabletProColumn.visibility = priceButtonVisibility
            priceButtonYearTabletProColumn.visibility = priceButtonVisibility

            val hasFreeTrial = !hasIntroPrice && subscriptions.flatMap { it.pricingPlanExternalReference }.any { it.freeTrial }
            val freeTrialSloganVisibility = if (hasFreeTrial) View.VISIBLE else View.GONE

            // Applied through the Pro column's details binding, which has its own
            // setupFreeTrialSlogan overload.
            propositionLayoutTwoColumns?.productPro?.setupFreeTrialSlogan(freeTrialSloganVisibility)

            monthlySubscriptionPro = subscriptions.first { it.type == "Monthly" }
            annualSubscriptionPro = subscriptions.first { it.type == "Annual" }

            val monthlySubscriptionRef = monthlySubscriptionPro.pricingPlanExternalReference[0]
            val annualSubscriptionRef = annualSubscriptionPro.pricingPlanExternalReference[0]

            productsInfo.firstOrNull { it.sku == monthlySubscriptionRef.id }?.also { productInfo ->
                if (hasIntroPrice) {
                    setupIntroPriceMonthlyButton(introTabletProColumnBinding.priceButtonMonth, productInfo)
                } else {
                    priceMonthTextTabletProColumn.text = productInfo.price
                    val daysNumber = productInfo.freeTrialDays.toString()
                    freeTrialTabletProColumnSlogan.text = stringTryFreeSlogan.safeFormat(daysNumber)
                    freeTrialTabletProColumnBannerDaysNumber.text =
                        stringTrialDaysNumber.safeFormat(daysNumber)
                }
            }
            productsInfo.firstOrNull { it.sku == annualSubscriptionRef.id }?.also { productInfo ->
                if (hasIntroPrice) {
                    setupIntroPriceAnnualButton(introTabletProColumnBinding.priceButtonYear, productInfo)
                } else {
                    priceYearTextTabletProColumn.text = productInfo.price
                }
            }

            val featureCategories = productFeatureSet.featureCategories
            featureCategoriesTabletProColumnAdapter.setItems(featureCategories)

            Unit
        }

        // The Access column shares annualSubscriptionAccess and monthlySubscriptionAccess with the
        // one-column layout; only the visible variant's buttons can be tapped.
        productFeatureSets.firstOrNull {
            it.product.productId == "Access"
        }?.also { productFeatureSet ->
            productTitleTabletAccessColumn.text = productFeatureSet.product.name
            productDescriptionTabletAccessColumn.text = productFeatureSet.product.description

            val subscriptions = productFeatureSet.product.subscriptions

            // add info about price (use productInfo and pricingPlanExternalReference)
            val productsInfo = billingProvider.products

            // intro price
            val hasIntroPrice = containsIntroPrice(subscriptions, productsInfo)
            val introPriceLayoutVisibility = if (hasIntroPrice) View.VISIBLE else View.GONE
            introTabletAccessColumnBinding.introButtonsLayout.apply {
                visibility = introPriceLayoutVisibility
                if (hasIntroPrice) {
                    setBackgroundResource(R.drawable.subscriptions_frame_intro_access_background)
                }
            }

            val priceButtonVisibility = if (hasIntroPrice) View.GONE else View.VISIBLE
            priceButtonMonthTabletAccessColumn.visibility = priceButtonVisibility
            priceButtonYearTabletAccessColumn.visibility = priceButtonVisibility

            val hasFreeTrial = !hasIntroPrice && subscriptions.flatMap { it.pricingPlanExternalReference }.any { it.freeTrial }
            val freeTrialSloganVisibility = if (hasFreeTrial) View.VISIBLE else View.GONE

            propositionLayoutTwoColumns?.productAccess?.setupFreeTrialSlogan(freeTrialSloganVisibility)

            monthlySubscriptionAccess = subscriptions.first { it.type == "Monthly" }
            annualSubscriptionAccess = subscriptions.first { it.type == "Annual" }

            val monthlySubscriptionRef = monthlySubscriptionAccess.pricingPlanExternalReference[0]
            val annualSubscriptionRef = annualSubscriptionAccess.pricingPlanExternalReference[0]

            productsInfo.firstOrNull { it.sku == monthlySubscriptionRef.id }?.also { productInfo ->
                if (hasIntroPrice) {
                    setupIntroPriceMonthlyButton(introTabletAccessColumnBinding.priceButtonMonth, productInfo)
                } else {
                    priceMonthTextTabletAccessColumn.text = productInfo.price
                    val daysNumber = productInfo.freeTrialDays.toString()
                    freeTrialTabletAccessColumnSlogan.text = stringTryFreeSlogan.safeFormat(daysNumber)
                    freeTrialTabletAccessColumnBannerDaysNumber.text =
                        stringTrialDaysNumber.safeFormat(daysNumber)
                }
            }
            productsInfo.firstOrNull { it.sku == annualSubscriptionRef.id }?.also { productInfo ->
                if (hasIntroPrice) {
                    setupIntroPriceAnnualButton(introTabletAccessColumnBinding.priceButtonYear, productInfo)
                } else {
                    priceYearTextTabletAccessColumn.text = productInfo.price
                }
            }

            val featureCategories = productFeatureSet.featureCategories
            featureCategoriesTabletAccessColumnAdapter.setItems(featureCategories)

            Unit
        }
    }

    /**
     * Same show and size logic as the one-column overload, for a tablet column's details binding.
     */
    private fun PropositionLayoutTabletSubscriptionDetailsBinding.setupFreeTrialSlogan(textVisibility: Int) {
        freeTrialBannerLayout.root.visibility = textVisibility
        freeTrialSlogan.visibility = textVisibility
        if (textVisibility == View.VISIBLE) {
            freeTrialBannerLayout.setupLayoutDimensions()
        }
    }

    /**
     * Refreshes the phone views for the active tab. It is only called from the make*Active
     * methods, which assign activeTab first, so the UNDEFINED branch is not reached through them.
     */
    private fun updateProductLayoutPhone() {
        // ACCESS and ACCESS_ONLY show the same "Access" product; they differ only in how the tab
        // row looks.
        val productId = when (activeTab) {
            Tab.PRO -> "Pro"

            Tab.ACCESS, Tab.ACCESS_ONLY -> "Access"

            Tab.UNDEFINED -> throw Exception("Undefined product tab!")
        }

        // The tab titles are set on both row copies, so the labels stay the same when the visible
        // copy changes.
        binding.propositionLayout.productsContainer.apply {
            productFeatureSets.firstOrNull {
                it.product.productId == "Pro"
            }?.let { productFeatureSet ->
                productFeatureSet.product.subscriptions[0].subscription.also {
                    // Each tab is labelled with its product's first subscription's subscription
                    // text; an empty subscription list throws here.
                    tabsLayoutProActive?.tabLeftTitle?.text = it
                    tabsLayoutAccessActive?.tabLeftTitle?.text = it
                }
            }

            productFeatureSets.firstOrNull {
                it.product.productId == "Access"
            }?.let { productFeatureSet ->
                productFeatureSet.product.subscriptions[0].subscription.also {
                    tabsLayoutProActive?.tabRightTitle?.text = it
                    tabsLayoutAccessActive?.tabRightTitle?.text = it
                }
            }

            // If the active product is missing from the list, the product views keep their
            // previous content.
            productFeatureSets.firstOrNull {
                it.product.productId == productId
            }?.let { productFeatureSet ->
                val subscriptions = productFeatureSet.product.subscriptions
                productDescription.text = productFeatureSet.product.description

                // add info about price (use productInfo and pricingPlanExternalReference)
                val productsInfo = billingProvider.products

                // intro price
                val hasIntroPrice = containsIntroPrice(subscriptions, productsInfo)
                val introPriceLayoutVisibility = if (hasIntroPrice) View.VISIBLE else View.GONE
                introPhoneBinding.introButtonsLayout.apply {
                    visibility = introPriceLayoutVisibility
                    if (hasIntroPrice) {
                        // The intro background follows the active product: the Access style for
                        // both Access modes, otherwise the Pro style.
                        val introBackground = if (activeTab === Tab.ACCESS || activeTab === Tab.ACCESS_ONLY) {
                            R.drawable.subscriptions_frame_intro_access_background
                        } else {
                            R.drawable.subscriptions_frame_intro_pro_background
                        }
                        setBackgroundResource(introBackground)
                    }
                }

                val priceButtonVisibility = if (hasIntroPrice) View.GONE else View.VISIBLE
                this@PropositionActivity.priceButtonMonth.visibility = priceButtonVisibility
                this@PropositionActivity.priceButtonYear.visibility = priceButtonVisibility

                // Unlike the tablet columns, which scan every pricing reference, the phone checks
                // only each plan's first pricing reference for a free trial.
                val hasFreeTrial = !hasIntroPrice && subscriptions.any { it.pricingPlanExternalReference[0].freeTrial }
                val freeTrialSloganVisibility = if (hasFreeTrial) View.VISIBLE else View.GONE

                // A missing plan type is skipped here instead of throwing, leaving the matching
                // purchase field with its earlier value.
                subscriptions.firstOrNull {
                    it.type == "Monthly"
                }?.let { monthlySubscriptionFound ->
                    monthlySubscription = monthlySubscriptionFound

                    // A plan with no pricing reference, or with no matching store SKU, leaves the
                    // button texts unchanged.
                    monthlySubscriptionFound.pricingPlanExternalReference.firstOrNull()?.also {
                        productsInfo.firstOrNull { productInfo -> productInfo.sku == it.id }?.also { productInfo ->
                            if (hasIntroPrice) {
                                setupIntroPriceMonthlyButton(introPhoneBinding.priceButtonMonth, productInfo)
                            } else {
                                productInfo.also {
                                    this@PropositionActivity.priceMonthText.text = it.price

                                    val daysNumber = productInfo.freeTrialDays.toString()
                                    this@PropositionActivity.freeTrialSlogan.text = stringTryFreeSlogan.safeFormat(daysNumber)
                                    freeTrialBannerDaysNumber.text =
                                        stringTrialDaysNumber.safeFormat(daysNumber)
                                }
                            }
                        }
                    }
                }

                subscriptions.firstOrNull {
                    it.type == "Annual"
                }?.let { annualSubscriptionFound ->
                    annualSubscription = annualSubscriptionFound
                    annualSubscriptionFound.pricingPlanExternalReference.firstOrNull()?.also {
                        productsInfo.firstOrNull { productInfo -> productInfo.sku == it.id }?.also { productInfo ->
                            if (hasIntroPrice) {
                                setupIntroPriceAnnualButton(introPhoneBinding.priceButtonYear, productInfo)
                            } else {
                                this@PropositionActivity.priceYearText.text = productInfo.price
                            }
                        }
                    }
                }

                // The feature list is replaced with the active product's categories.
                productFeatureSet.featureCategories.also {
                    featureCategoriesAdapter.setItems(it)
                }

                // Applied last, on the products binding, through the phone overload of
                // setupFreeTrialSlogan.
                setupFreeTrialSlogan(freeTrialSloganVisibility)
            }
            Unit
        }
    }

    /**
     * Phone overload: its views are nullable, so safe calls skip views missing from the layout.
     */
    private fun PropositionLayoutProductsBinding.setupFreeTrialSlogan(textVisibility: Int) {
        freeTrialBannerLayout?.root?.visibility = textVisibility
        freeTrialSlogan?.visibility = textVisibility
        if (textVisibility == View.VISIBLE) {
            freeTrialBannerLayout?.setupLayoutDimensions()
        }
    }

    // splits the banner width between the three texts in proportion to their lengths
    private fun PropositionFreeTrialsBannerBinding.setupLayoutDimensions() {
        val viewTreeObserver = root.viewTreeObserver
        // The split needs the measured banner width, which exists only after layout, so the work
        // waits for the next global layout pass.
        globalLayoutListener =
            ViewTreeObserver.OnGlobalLayoutListener {
                // The observer was obtained before layout; isAlive guards against using one that
                // is no longer valid when the callback fires.
                if (viewTreeObserver.isAlive) {
                    // The listener removes itself first, so the split runs once per
                    // setupLayoutDimensions call and not on every later layout.
                    globalLayoutListener?.also {
                        viewTreeObserver.removeOnGlobalLayoutListener(it)
                    }

                    // Usable width excludes the horizontal padding, so the three texts fill only
                    // the content area.
                    val allWidth = root.width - (root.paddingStart + root.paddingEnd)

                    val text1length = freeTrialText1.text?.length ?: 0
                    val text2length = freeTrialText2.text?.length ?: 0
                    val text3length = freeTrialText3.text?.length ?: 0
                    val numOfChars = text1length + text2length + text3length

                    // Example: width 300 and lengths 2, 4 and 6 give 12 characters, so 25 px per
                    // character and widths 50, 100 and 150. If all three texts are empty, the
                    // division gives Infinity and the products give NaN, which convert to 0, so
                    // the third text takes the whole width.
                    val widthPerChar = allWidth / numOfChars.toDouble()

                    val width1 = (text1length * widthPerChar).toInt()
                    val width2 = (text2length * widthPerChar).toInt()
                    // The third width takes the remainder, so rounding never loses pixels.
                    // Example: width 100 split over lengths 1, 1, 1 gives 33, 33 and 34.
                    val width3 = allWidth - width1 - width2

                    freeTrialText1.changeWidth(width1)
                    freeTrialText2.changeWidth(width2)
                    freeTrialText3.changeWidth(width3)
                }
            }.also { viewTreeObserver.addOnGlobalLayoutListener(it) }
    }

    /**
     * Setting the width alone would not relayout the view; assigning layoutParams back through the
     * setter requests a new layout with the new width.
     */
    private fun TextView.changeWidth(newWidth: Int): TextView {
        layoutParams = layoutParams.also {
            it.width = newWidth
        }
        return this
    }

    /**
     * A null list clears the disclaimers by passing an empty one.
     */
    override fun setupDisclaimers(disclaimers: List<Disclaimer>?) {
        disclaimersAdapter.setItems(disclaimers.orEmpty())
    }

    /**
     * The platforms title and list are shown or hidden together with the container.
     */
    override fun setupAppsInfo(appsInfo: SubscriptionsResponse.Container?) {
        if (appsInfo == null) {
            appsRecyclerView.visibility = View.GONE
            platformsInfoTitle.visibility = View.GONE
        } else {
            appsRecyclerView.visibility = View.VISIBLE
            platformsInfoTitle.visibility = View.VISIBLE

            platformsInfoTitle.text = appsInfo.title
            appsInfoAdapter.setItems(appsInfo.apps)
        }
    }

    /**
     * The description text is chosen by device: the Amazon text on Amazon devices, otherwise the
     * Android text.
     */
    override fun setupTerms(terms: SubscriptionsResponse.Container) {
        termsTitle.text = terms.title
        termsDescription.text =
            if (deviceInfo.isAmazonDevice()) terms.amazonDescription else terms.androidDescription
        termsAdapter.setItems(terms.links)
    }

    /**
     * Finishing right after starting the next screen removes this screen from the back stack.
     */
    override fun showReviewScreen() {
        ReviewActivity.start(this)
        finish()
    }

    override fun showRegistrationScreen() {
        startActivity(Intent(this, RegistrationActivity::class.java))
        finish()
    }

    /**
     * Hides the whole offer content, for example while the progress bar is showing.
     */
    override fun showMainLayout(visible: Boolean) {
        propositionLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showLoading(show: Boolean) {
        progressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Retry asks the presenter to load the products again and keeps the screen open; any other
     * dismissal closes the activity.
     */
    override fun showErrorDialog() {
        // The flag is captured by both lambdas; if the dismiss action also runs after a retry, it
        // leaves the screen open.
        var dismissedByRetry = false
        InfoDialog.Builder(this)
            .setTitle(dictionary.getText("error_generic_title"))
            .setMessage(dictionary.getText("error_generic_message"))
            .setPrimaryBtnLabel(dictionary.getText("retry"))
            .setPrimaryBtnAction {
                presenter.requestProducts()
                dismissedByRetry = true
            }
            .setDismissAction {
                if (!dismissedByRetry) {
                    finish()
                }
            }
            .build()
            .show()
    }

    /**
     * Both eligibility errors share one dialog and differ only in the message key.
     */
    override fun showUserNotEligibleForFreeTrialError() {
        showUserNotEligibleError(
            dictionary.getText("modal_ft_not_eligible_message")
        )
    }

    override fun showUserNotEligibleForIntroPricingError() {
        showUserNotEligibleError(
            dictionary.getText("modal_intro_not_eligible_message")
        )
    }

    /**
     * An information dialog with only the primary button; it does not finish the activity.
     */
    private fun showUserNotEligibleError(message: String) {
        InfoDialog.Builder(this)
            .setTitle(dictionary.getText("modal_ft_not_eligible_title"))
            .setMessage(message)
            .setPrimaryBtnLabel(dictionary.getText("modal_ft_not_eligible_message_button"))
            .build()
            .show()
    }

    /**
     * Fills one monthly intro button from the store product. A positive introductoryPriceCycles
     * switches it to the intro style with a savings slogan, the intro price, the period text and
     * the regular price; zero or less falls back to the regular price, even while the intro group
     * is shown.
     */
    private fun setupIntroPriceMonthlyButton(buttonBinding: PropositionLayoutIntroPriceButtonMonthlyBinding, productInfo: ProductInfo) {
        val introPrice = productInfo.introductoryPrice
        val introPriceCycles = productInfo.introductoryPriceCycles

        if (introPriceCycles > 0) {
            buttonBinding.enableIntroPrice()
            // The savings slogan is formatted with introPricePercentage() of the same product.
            buttonBinding.saveSloganText.text = with(dictionary) { getText("intro_price_save") }
                .safeFormat(productInfo.introPricePercentage())

            buttonBinding.priceValueText.text = introPrice

            // Singular or plural wording by cycle count. Example: 3 cycles use
            // "intro_price_first_months" formatted with 3, while 1 cycle uses
            // "intro_price_first_month".
            buttonBinding.priceIntroInfoText.text = if (introPriceCycles > 1) with(dictionary) { getText("intro_price_first_months") }
                .safeFormat(introPriceCycles) else with(dictionary) { getText("intro_price_first_month") }
                .safeFormat(introPriceCycles)

            buttonBinding.thenPriceText.text = with(dictionary) { getText("intro_price_then_per_month") }
                .safeFormat(productInfo.price)
        } else {
            buttonBinding.disableIntroPrice()
            buttonBinding.priceValueText.text = productInfo.price
            buttonBinding.priceRegularInfoText.text = dictionary.getText("intro_price_per_month")
        }
    }

    /**
     * Annual counterpart of the monthly setup; it uses yearly wording and has no singular/plural
     * split.
     */
    private fun setupIntroPriceAnnualButton(buttonBinding: PropositionLayoutIntroPriceButtonAnnualBinding, productInfo: ProductInfo) {
        val introPrice = productInfo.introductoryPrice
        val introPriceCycles = productInfo.introductoryPriceCycles

        if (introPriceCycles > 0) {
            buttonBinding.enableIntroPrice()
            buttonBinding.saveSloganText.text = with(dictionary) { getText("intro_price_save") }
                .safeFormat(productInfo.introPricePercentage())

            buttonBinding.priceValueText.text = introPrice

            // A single wording key is used for every cycle count, formatted with the number of
            // cycles.
            buttonBinding.priceIntroInfoText.text = with(dictionary) { getText("intro_price_first_year") }
                .safeFormat(introPriceCycles)

            buttonBinding.thenPriceText.text = with(dictionary) { getText("intro_price_then_per_year") }
                .safeFormat(productInfo.price)
        } else {
            buttonBinding.disableIntroPrice()
            buttonBinding.priceValueText.text = productInfo.price
            buttonBinding.priceRegularInfoText.text = dictionary.getText("intro_price_per_year")
        }
    }

    /**
     * enableIntroPrice and disableIntroPrice are exact opposites over the same seven views; any
     * new intro-only view must be toggled in both, for the annual and the monthly binding alike.
     */
    private fun PropositionLayoutIntroPriceButtonAnnualBinding.enableIntroPrice() {
        saveSloganText.visibility = View.VISIBLE
        shadowLeft.visibility = View.VISIBLE
        shadowRight.visibility = View.VISIBLE
        priceIntroInfoText.visibility = View.VISIBLE
        priceRegularInfoText.visibility = View.GONE
        thenPriceText.visibility = View.VISIBLE
        bottomGap.visibility = View.GONE
    }

    private fun PropositionLayoutIntroPriceButtonAnnualBinding.disableIntroPrice() {
        saveSloganText.visibility = View.GONE
        shadowLeft.visibility = View.GONE
        shadowRight.visibility = View.GONE
        priceIntroInfoText.visibility = View.GONE
        priceRegularInfoText.visibility = View.VISIBLE
        thenPriceText.visibility = View.GONE
        bottomGap.visibility = View.VISIBLE
    }

    private fun PropositionLayoutIntroPriceButtonMonthlyBinding.enableIntroPrice() {
        saveSloganText.visibility = View.VISIBLE
        shadowLeft.visibility = View.VISIBLE
        shadowRight.visibility = View.VISIBLE
        priceIntroInfoText.visibility = View.VISIBLE
        priceRegularInfoText.visibility = View.GONE
        thenPriceText.visibility = View.VISIBLE
        bottomGap.visibility = View.GONE
    }

    private fun PropositionLayoutIntroPriceButtonMonthlyBinding.disableIntroPrice() {
        saveSloganText.visibility = View.GONE
        shadowLeft.visibility = View.GONE
        shadowRight.visibility = View.GONE
        priceIntroInfoText.visibility = View.GONE
        priceRegularInfoText.visibility = View.VISIBLE
        thenPriceText.visibility = View.GONE
        bottomGap.visibility = View.VISIBLE
    }

    /**
     * True if any plan's first pricing reference matches a store SKU whose product reports an
     * intro price. Example: plans with references "m" and "a", where only "a" has an offer, give
     * true, so both buttons switch to the intro group. A plan with no references throws on [0].
     */
    private fun containsIntroPrice(
        subscriptions: List<Subscription>,
        skuDetails: List<ProductInfo>
    ): Boolean = subscriptions
        .map { it.pricingPlanExternalReference[0].id }
        .any { productId ->
            skuDetails
                .any {
                    // Both the SKU match and the product's own intro check must hold for the same
                    // entry.
                    it.sku == productId && it.containsIntroPrice()
                }
        }

    /**
     * Phone product-tab state. UNDEFINED exists only before the first feature sets arrive, and
     * ACCESS_ONLY is used when no Pro product is offered.
     */
    enum class Tab {
        UNDEFINED,
        PRO,
        ACCESS,
        ACCESS_ONLY
    }

    /**
     * The request code passed here is the one onActivityResult checks before asking for a billing
     * connection.
     */
    private fun startGoogleSignedIn() {
        Timber.v("Request Google Sign In")
        // 18: request code of the Google sign in flow
        GoogleLoginHelper.requestSignIn(this, 18)
    }

    private fun isGoogleAccountAvailable(): Boolean {
        return GoogleLoginHelper.checkGoogleAccountAvailable(this)
    }

    /**
     * With the permission already granted, sign-in starts only when the account check returns
     * false; otherwise the system dialog is shown, and the result arrives in
     * onRequestPermissionsResult under the given request code.
     */
    override fun askPermission(permission: String, requestCode: Int) {
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            // Already have permission, do the thing
            if (!isGoogleAccountAvailable()) {
                startGoogleSignedIn()
            }
        } else {
            // Do not have permissions, request them now
            ActivityCompat.requestPermissions(this, arrayOf(permission), requestCode)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only code 19 is handled: a granted first permission repeats the account check and
        // sign-in, a denial logs each permission, and other codes are ignored.
        when (requestCode) {
            // 19: request code of the sign in permission request
            19 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (!isGoogleAccountAvailable()) {
                    startGoogleSignedIn()
                }
            } else {
                for (permission in permissions) {
                    Timber.v("Permission Denied %s ", permission)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed results are ignored; only a successful sign-in result with code 18
        // asks the presenter for a billing connection.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                18 -> {
                    Timber.v("Google SignIn completed...")
                    presenter.requestBillingConnection()
                }
            }
        }
    }
}
