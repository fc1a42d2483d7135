/*
 * Shows the welcome screen after a purchase: dictionary texts, a thank-you message, the product
 * name and, for a free trial, its expiry date. start passes a flag saying whether the purchase was
 * completed or restored, and a false flag shows a restore dialog once. The presenter is bound in
 * onResume and unbound in onPause, and it drives the screen through the View callbacks, including
 * two email verification prompts. Leaving by the done button or by back ends the purchase journey
 * through the presenter.
 */
package com.zalnono.f1.ui.subscription

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.zalnono.f1.databinding.ActivityWelcomeBinding
import com.zalnono.f1.di.MobileComponent
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.ui.BaseActivity
import com.zalnono.f1.ui.dialog.InfoDialog
import com.zalnono.f1.ui.verify_email.VerifyDialogHolder
import com.zalnono.f1.ui.verify_email.VerifyEmailConfirmDialogFactory
import com.zalnono.f1.ui.verify_email.VerifyEmailDialogFactory
import com.zalnono.f1.analytics.email_verification.VerifyEmailAnalyticsInput
import com.zalnono.f1.utils.safeFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import javax.inject.Inject
import timber.log.Timber

class WelcomeActivity : BaseActivity(), WelcomeContract.View {

    companion object {
        /**
         * Intent key for the completed flag, which onResume reads and then removes.
         */
        private const val EXTRA_COMPLETED = "EXTRA_COMPLETED"

        fun start(activity: Activity, completed: Boolean) {
            val intent = Intent(activity, WelcomeActivity::class.java)
            intent.putExtra(EXTRA_COMPLETED, completed)
            activity.startActivity(intent)
        }
    }

    @Inject
    lateinit var presenter: WelcomeContract.Presenter

    @Inject
    lateinit var dictionary: DictionaryRepo

    @Inject
    lateinit var verifyDialogHolder: VerifyDialogHolder

    /**
     * Formats the trial end as a two-digit day, the full month name and a four-digit year, using
     * the device's default locale.
     */
    val dateFormat = SimpleDateFormat("dd MMMM yyyy")

    private lateinit var binding: ActivityWelcomeBinding

    private lateinit var thankYouTextView: TextView
    private lateinit var freeTrialBannerView: TextView
    private lateinit var productTitleView: TextView

    /**
     * setDictionary fills this in onCreate, before the presenter is bound in onResume, so it is
     * already set when showSubscriptionInfo runs.
     */
    private lateinit var stringYourTrialExpires: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before setDictionary and onResume read the injected fields.
        MobileComponent.of(this)?.inject(this)
        binding = ActivityWelcomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.welcomeLayout.productContainer.run {
            thankYouTextView = thankYouText
            freeTrialBannerView = freeTrialBanner
            productTitleView = productTitle
        }
        // The done button goes through onBackPressed, so it also ends the purchase journey.
        binding.welcomeLayout.doneButton.setOnClickListener { onBackPressed() }
        setDictionary()
    }

    private fun setDictionary() {
        stringYourTrialExpires = dictionary.getText("your_trial_expires")

        binding.welcomeLayout.run {
            welcomeTitle.text = dictionary.getText("welcome_title")
            paymentSuccessText.text = dictionary.getText("welcome_success")
            completeText.text = dictionary.getText("welcome_complete")
            productContainer.restorePurchaseText.text = dictionary.getText("welcome_message_3")
            doneButton.text = dictionary.getText("welcome_button_done")
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.bind(this)

        if (intent.hasExtra(EXTRA_COMPLETED)) {
            // I need to know if the purchase was completed after a normal purchase, or after the
            // user just restored a purchase
            val completed = intent.getBooleanExtra(EXTRA_COMPLETED, true)
            // With the extra removed, a later onResume on the same intent won't show the restore
            // dialog again.
            intent.removeExtra(EXTRA_COMPLETED)
            if (!completed) showRestorePurchaseNotificationDialog()
        }

    }

    private fun showRestorePurchaseNotificationDialog() = InfoDialog.Builder(this)
        .setTitle(dictionary.getText("modal_restore_title"))
        .setMessage(dictionary.getText("modal_restore_message"))
        .setPrimaryBtnLabel(dictionary.getText("modal_restore_button_close"))
        .build()
        .show()

    override fun onPause() {
        presenter.unbind()
        super.onPause()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the default back handling, so both the back key and the done button end the
        // journey.
        presenter.finishPurchaseJourney()
    }

    /**
     * Joins the greeting, the user name and two dictionary messages, with blank lines between
     * them.
     */
    override fun setupThankYouView(userName: String) {
        thankYouTextView.text = dictionary.getText("summary_hi") + " " + userName + "\n\n" +
                dictionary.getText("welcome_message_1") + "\n\n" +
                dictionary.getText("welcome_message_2")
    }

    override fun showSubscriptionInfo(productName: String, freeTrial: Boolean, freeTrialDays: Int) {
        productTitleView.text = productName
        if (freeTrial) {
            freeTrialBannerView.visibility = View.VISIBLE
            // Expiry is counted from the current device date. With freeTrialDays 7 the banner
            // shows the date seven days from today, and Calendar rolls it into the next month or
            // year when needed.
            val cal = Calendar.getInstance()
            cal.add(Calendar.DAY_OF_YEAR, freeTrialDays)
            freeTrialBannerView.text =
                stringYourTrialExpires.safeFormat(dateFormat.format(cal.time))
        } else {
            freeTrialBannerView.visibility = View.GONE
        }
    }

    override fun showEmailValidationView(email: String) {
        Timber.v("Show email validation dialog")
        // Non-forced prompt: a verify dialog with isReminder false, tagged for analytics as a
        // suggestion from the subscription flow. The fragment manager is passed as a lambda, so it
        // is read only when the holder needs it.
        verifyDialogHolder.requestVerifyDialog(
            createDialog = { factory ->
                factory.createWith(
                    VerifyEmailDialogFactory.Input(
                        email = email,
                        isReminder = false,
                        analyticsInput = VerifyEmailAnalyticsInput(
                            triggerSource = "subscription",
                            verificationType = "suggest"
                        )
                    )
                )
            },
            getFragmentManager = { supportFragmentManager }
        )
    }

    override fun showForcedVerifyDialog(email: String) {
        Timber.v("Show forced email validation dialog")
        // Forced prompt: a confirm dialog for a signed-in user who is not outside the grace
        // period, tagged for analytics as forced verification from the subscription flow.
        verifyDialogHolder.requestConfirmDialog(
            createDialog = { factory ->
                factory.createWith(
                    VerifyEmailConfirmDialogFactory.Input(
                        email = email,
                        outsideGracePeriod = false,
                        isSignedIn = true,
                        analyticsInput = VerifyEmailAnalyticsInput(
                            triggerSource = "subscription",
                            verificationType = "forced"
                        )
                    )
                )
            },
            getFragmentManager = { supportFragmentManager }
        )
    }
}
