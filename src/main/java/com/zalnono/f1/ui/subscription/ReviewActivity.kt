/*
 * Shows the subscription review screen that comes before a purchase. onCreate injects the
 * dependencies, inflates the binding, fills the fixed labels from the dictionary and binds the
 * presenter last. The presenter then calls back setupGreeting and showSubscriptionSummary to fill
 * in the user and product details. The summary shows either an intro-price block or the regular
 * price with an optional free-trial banner, and its button starts billing for the product's sku.
 * The back key, toolbar up, edit link and error dialog dismissal all clear the selected
 * subscription and return to the proposition screen.
 */
package com.zalnono.f1.ui.subscription

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.analytics.interactors.purchase.PurchaseAnalyticsInteractor
import com.zalnono.f1.databinding.ActivityReviewBinding
import com.zalnono.f1.databinding.ReviewLayoutProductBinding
import com.zalnono.f1.di.invokeOrRestartApp
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.extension.isAmazonDevice
import com.zalnono.f1.interactors.billing.BillingProvider
import com.zalnono.f1.interactors.billing.ProductInfo
import com.zalnono.f1.interactors.billing.containsIntroPrice
import com.zalnono.f1.interactors.proposition.PropositionPageDataProvider
import com.zalnono.f1.mobile.R
import com.zalnono.f1.model.Link
import com.zalnono.f1.net.model.statics.Subscription
import com.zalnono.f1.ui.BaseActivity
import com.zalnono.f1.ui.dialog.InfoDialog
import com.zalnono.f1.ui.registration.updateWithClickableLinkV2
import com.zalnono.f1.utils.safeFormat
import com.zalnono.f1.utils.startPropositionActivity
import com.zalnono.f1.utils.startWebViewActivity

import java.text.SimpleDateFormat
import java.util.Calendar

import javax.inject.Inject

class ReviewActivity : BaseActivity(), ReviewContract.View {

    @Inject lateinit var deviceInfo: DeviceInfo
    @Inject lateinit var presenter: ReviewContract.Presenter
    @Inject lateinit var billingProvider: BillingProvider
    @Inject lateinit var dictionary: DictionaryRepo
    @Inject lateinit var purchaseAnalyticsInteractor: PurchaseAnalyticsInteractor
    @Inject lateinit var propositionPageDataProvider: PropositionPageDataProvider

    /**
     * Formats the first payment date as zero-padded day/month/year in the device's default locale.
     */
    val dateFormat = SimpleDateFormat("dd/MM/yyyy")
    private lateinit var progressBar: View
    private lateinit var purchaseButton: TextView
    private lateinit var binding: ActivityReviewBinding
    /**
     * Set in setDictionary and read in showSubscriptionSummary, so setDictionary must run before
     * the presenter is bound.
     */
    private lateinit var summaryFreeDaysTrial: String


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must finish before setupEditButton and setDictionary, because both read the
        // injected dictionary.
        invokeOrRestartApp {
            inject(this@ReviewActivity)
        }

        binding = ActivityReviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        progressBar = binding.progressBar
        purchaseButton = binding.reviewLayout.purchaseButton

        setupEditButton()
        setDictionary()

        // Bound last so that presenter callbacks find the binding, the progress bar and the fixed
        // labels already set.
        presenter.bind(this)
    }

    /**
     * Sets only the fixed labels; the product values are filled in later by
     * showSubscriptionSummary.
     */
    private fun setDictionary() = binding.reviewLayout.run {
        summaryFreeDaysTrial = dictionary.getText("free_days_trial")

        mainTitle.text = dictionary.getText("summary_title")
        subtitle.text = dictionary.getText("summary_review")
        purchaseButton.text = dictionary.getText("summary_purchase")

        val reviewProduct = productContainer

        reviewProduct.firstPaymentDateLabel.text = dictionary.getText("first_payment_date")
        reviewProduct.autoRenewLabel.text = dictionary.getText("auto_renew")
        reviewProduct.freeCancellationLabel.text = dictionary.getText("free_cancellation")
        reviewProduct.introLayout.titleText.text = dictionary.getText("intro_price_title")
        reviewProduct.introLayout.priceText.text = dictionary.getText("price")
    }

    override fun onDestroy() {
        presenter.unbind()
        super.onDestroy()
    }

    private fun setupEditButton() {
        val editText = dictionary.getText("summary_edit")
        val linkColor = ContextCompat.getColor(this, R.color.f1_red_color)

        val editLink = binding.reviewLayout.productContainer.editLink
        // The span covers the whole edit text, so a tap anywhere on it goes back to the
        // proposition screen.
        val tapableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                goBackToPropositionScreen()
            }
        }
        val spannable = SpannableStringBuilder(editText).apply {
            setSpan(tapableSpan, 0, editText.length, 0)
        }

        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        editLink.movementMethod = LinkMovementMethod.getInstance()
        editLink.text = spannable
        editLink.setLinkTextColor(linkColor)
    }

    override fun onBackPressed() {
        // While the progress bar is visible, such as after the purchase button is tapped, back is
        // ignored so the screen is not left during the purchase.
        if (progressBar.visibility == View.VISIBLE) return
        goBackToPropositionScreen()
    }

    private fun goBackToPropositionScreen() {
        // Clearing the selection first means the shared billing provider no longer holds this plan
        // when the proposition screen starts.
        billingProvider.selectedSubscription = null
        startPropositionActivity()
        finish()
    }

    /**
     * Runs after setContentView, so the toolbar from the binding exists; binding is assigned
     * before setContentView for this reason.
     */
    override fun onContentChanged() {
        super.onContentChanged()
        configureToolbar()
    }

    private fun configureToolbar() {
        setSupportActionBar(binding.toolbarApp)
        supportActionBar?.apply {
            // An empty title leaves only the back arrow on the toolbar.
            title = ""
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_back_arrow)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            goBackToPropositionScreen()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * For example, a "summary_hi" text of "Hi" and a user name of "Sam" give "Hi, Sam".
     */
    override fun setupGreeting(userName: String) {
        val greetingText = "%s, %s".safeFormat(dictionary.getText("summary_hi"), userName)
        binding.reviewLayout.greeting.text = greetingText
    }

    override fun showSubscriptionSummary(subscription: Subscription, productInfo: ProductInfo, billing: BillingProvider) {
        val productContainer = binding.reviewLayout.productContainer
        // Uses only the first pricing plan; an empty list throws IndexOutOfBoundsException.
        val pricingPlan = subscription.pricingPlanExternalReference[0]
        // Starts at the current time and moves forward only in the free-trial case below;
        // otherwise the first payment date is today.
        val firstPaymentTime = Calendar.getInstance()
        val introPriceMessage: String
        // Intro-price plans replace the regular price row and the free-trial banner with the intro
        // layout.
        if (productInfo.containsIntroPrice()) {

            enableIntroPrice(productContainer)

            // Both branches put the introductory price in the same field and differ only in the
            // message. A type other than "Annual" picks singular or plural by cycles: 3 cycles
            // uses "intro_price_first_months", and 1 uses "intro_price_first_month".
            introPriceMessage = if (subscription.type == "Annual") {
                productContainer.introLayout.regularPriceValue.text = productInfo.introductoryPrice
                dictionary.getText("intro_price_first_year")
            } else {
                productContainer.introLayout.regularPriceValue.text = productInfo.introductoryPrice
                val cycles = productInfo.introductoryPriceCycles

                if (cycles > 1) {
                    dictionary.getText("intro_price_first_months")
                } else {
                    dictionary.getText("intro_price_first_month")
                }
            }

            val currentPriceMessage: String = if (subscription.type == "Annual") {
                dictionary.getText("intro_price_then_per_year")
            } else {
                dictionary.getText("intro_price_then_per_month")
            }
            // The intro message is formatted with the cycle count and the follow-on message with
            // the regular price.
            productContainer.introLayout.introPriceValue.text = introPriceMessage.safeFormat(productInfo.introductoryPriceCycles)
            productContainer.introLayout.thenPriceValue.text = currentPriceMessage.safeFormat(productInfo.price)
        } else {
            disableIntroPrice(productContainer)
            // disableIntroPrice has just shown the banner, so the check below decides whether it
            // stays visible.
            val freeTrialDays = productInfo.freeTrialDays
            productContainer.freeTrialBanner.let {
                it.text = summaryFreeDaysTrial.safeFormat(freeTrialDays)
                // With freeTrial true and 7 trial days, the first payment date becomes 7 days from
                // today. With freeTrial false the date stays today, even if freeTrialDays is not
                // zero.
                if (pricingPlan.freeTrial) {
                    it.visibility = View.VISIBLE
                    firstPaymentTime.add(Calendar.DAY_OF_YEAR, freeTrialDays)
                } else {
                    // Hide the free trial banner when the plan has no free trial
                    it.visibility = View.GONE
                }
            }
        }
        productContainer.firstPaymentDateValue.text = dateFormat.format(firstPaymentTime.time)
        // For example, subscription "Pro" with type "Annual" gives "Pro annual".
        productContainer.productTitle.text = "%s %s".safeFormat(subscription.subscription, subscription.type.lowercase())
        // Only the exact type "Monthly" gets the per-month label; any other type gets the per-year
        // label.
        productContainer.priceLabel.text = dictionary.getText(if (subscription.type == "Monthly") "price_per_month" else "price_per_year_summary")
        productContainer.priceValue.text = productInfo.price
        productContainer.autoRenewValue.text = subscription.type

        // Each call replaces the listener. Showing the progress bar here also makes onBackPressed
        // ignore back until showLoading(false) or an error dialog hides it.
        purchaseButton.setOnClickListener {
            purchaseAnalyticsInteractor.onPurchaseStart()
            showLoading(true)
            billing.startPurchase(this, productInfo.sku)
        }

        // On Amazon devices only, the terms text is shown with a link. It uses the first
        // proposition link whose URL contains "/terms", or an empty Link when none matches, and a
        // tap opens that link's URL in the web view.
        if (deviceInfo.isAmazonDevice()) {
            val autoRenewText = dictionary.getText("subscription_terms_amazon_autorenew_tablet", "")
            val subscriptionText = dictionary.getText("subscription_terms", "")
            val termsLink =
                propositionPageDataProvider.links.firstOrNull { it.url.contains("/terms") } ?: Link()

            binding.reviewLayout.terms.apply {
                movementMethod = LinkMovementMethod.getInstance()

                val textLinkSpan = SpannableStringBuilder(autoRenewText)

                textLinkSpan.updateWithClickableLinkV2(
                    autoRenewText,
                    termsLink,
                    subscriptionText,
                ) {
                    startWebViewActivity(this@ReviewActivity, termsLink.url)
                }
                text = textLinkSpan
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * Intro mode: shows the intro layout and hides the free-trial banner and the regular price
     * row.
     */
    private fun enableIntroPrice(productContainer: ReviewLayoutProductBinding) {
        productContainer.introLayout.introPriceLayout.visibility = View.VISIBLE
        productContainer.freeTrialBanner.visibility = View.GONE
        productContainer.priceLabel.visibility = View.GONE
        productContainer.priceValue.visibility = View.GONE
    }

    /**
     * Regular mode: hides the intro layout and shows the banner and price row; the caller may hide
     * the banner again.
     */
    private fun disableIntroPrice(productContainer: ReviewLayoutProductBinding) {
        productContainer.introLayout.introPriceLayout.visibility = View.GONE
        productContainer.freeTrialBanner.visibility = View.VISIBLE
        productContainer.priceLabel.visibility = View.VISIBLE
        productContainer.priceValue.visibility = View.VISIBLE
    }

    /**
     * Finishing here keeps back from returning to the review screen after the purchase flow.
     */
    override fun gotoWelcomeScreen(completed: Boolean) {
        WelcomeActivity.start(this, completed)
        finish()
    }

    /**
     * The generic error has no error code, so an empty code is passed.
     */
    override fun showGenericErrorDialog() {
        val message = dictionary.getText("error_generic_message")
        showPurchaseErrorDialog(message, "")
    }

    /**
     * Hides the progress bar first so back works again. Dismissing the dialog returns to the
     * proposition screen.
     */
    override fun showPurchaseErrorDialog(message: String, code: String) {
        showLoading(false)
        InfoDialog.Builder(this)
            .setTitle(dictionary.getText("error_login_title"))
            .setMessage(message)
            .setErrorCode(code)
            .setPrimaryBtnLabel(dictionary.getText("error_login_button"))
            .setDismissAction {
                goBackToPropositionScreen()
            }
            .build()
            .show()
    }

    override fun showLoading(show: Boolean) {
        progressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * Passes no extras; the screen takes all its data from injected providers through the
         * presenter.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, ReviewActivity::class.java))
        }
    }
}
