/*
 * Tests buying and upgrading a plan on the phone against PlayStoreStandIn, installed before the
 * home starts. subscribe and registrationMinimumAge reach the registration form through
 * registrationForm, from the drawer's Subscribe via the plans page. upgrade signs in an Access
 * user whose plan the store holds. A buy is paid only after paysNextBuyOf: subscribe sees its
 * purchase come back unpaid, while upgrade arms the store first and sees the entitlement become
 * Pro. Prices are matched as shown, e.g. £79.99 for Pro annual.
 */
package com.zalnono.f1.screens.phone

import android.app.Activity
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.zalnono.f1.BaseApplication
import com.zalnono.f1.R
import com.zalnono.f1.screens.PlayStoreStandIn
import com.zalnono.f1.ui.proposition.PropositionActivityEnhanced
import com.zalnono.f1.ui.registration.RegistrationActivity
import com.zalnono.f1.ui.registration.RegistrationPresenter
import com.zalnono.f1.ui.subscription.ReviewActivity
import com.zalnono.f1.ui.upgrades.UpgradesActivity
import com.zalnono.f1.ui.upgrades.UpgradesConfirmationPageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** Buying a plan on the phone, and upgrading one; the Play Store stand-in prices the plans and is paid only when a test says so. */
class PurchaseScreensTest : PhoneScreenTest() {

    /**
     * The drawer's Subscribe opens the plans; a plan picked by a new viewer opens the registration, whose new
     * account goes on to the order summary. Its purchase is not paid: the summary stays, ready to try again.
     */
    @Test fun subscribe() {
        // Fills the form one field at a time so each field's listeners run, then ticks the terms
        // box.
        val form = registrationForm()
        type(form, R.id.editText_forename, "Sam")
        type(form, R.id.editText_surname, "Lee")
        type(form, R.id.editText_email, "new.viewer@example.com")
        type(form, R.id.editText_password, "Fresh-Lap-2026")
        type(form, R.id.editText_dob, "05/03/1990")
        form.findViewById<View>(R.id.terms_checkbox).performClick()
        show(form, "phone-registration.png")
        // the form shows its labels and password rules; the loading view and the error panel wait until the code shows them
        assertTrue(texts(form.window.decorView).containsAll(listOf("At least 8 characters", "At least one number", "First name", "Last name", "Register")) &&
            !form.findViewById<View>(R.id.layout_loading).isShown && !form.findViewById<View>(R.id.dialog_layout).isShown)
        // The password field masks its text.
        assertTrue(form.findViewById<EditText>(R.id.editText_password).transformationMethod is PasswordTransformationMethod)
        form.findViewById<View>(R.id.register_button).performClick()
        // Register creates the account and moves on to ReviewActivity; the wait also needs the
        // price, so the plan has loaded.
        val review = follow(form) { it is ReviewActivity && "£79.99" in texts(it.window.decorView) }
        show(review, "phone-review.png")
        // the plan, its price and Purchase are on screen
        assertTrue((listOf("Pro annual", "£79.99").map { findText(review.window.decorView, it)!! } + review.findViewById<View>(R.id.purchase_button)).all(::onScreen))
        val progress = review.findViewById<View>(R.id.progress_bar)
        // The progress bar is gone before Purchase, visible just after the click, and gone again
        // once the unpaid purchase returns.
        assertEquals(View.GONE, progress.visibility)
        review.findViewById<View>(R.id.purchase_button).performClick()
        assertEquals(View.VISIBLE, progress.visibility)
        follow(review) { progress.visibility != View.VISIBLE }
        show(review, "phone-review-unpaid.png")
        // Unpaid, the summary stays open for another try instead of finishing.
        assertTrue(!review.isFinishing && progress.visibility != View.VISIBLE)
        review.onBackPressed()
        assertTrue("back leaves the summary", review.isFinishing)
    }

    /** A new viewer who turns the minimum age, 16, today may register: a day younger, the form says the viewer is too young. */
    @Test fun registrationMinimumAge() {
        val form = registrationForm()
        // birthday is exactly 16 years before today. Born a day later, the viewer turns 16
        // tomorrow and the error shows; born on birthday, the viewer turns 16 today and it hides.
        val birthday = LocalDate.now().minusYears(16)
        // Dates are typed in the presenter's own DATE_OF_BIRTH_PATTERN, so the form reads them as
        // typed input.
        val pattern = DateTimeFormatter.ofPattern(RegistrationPresenter.DATE_OF_BIRTH_PATTERN)
        val dobError = form.findViewById<View>(R.id.dob_error_text)
        type(form, R.id.editText_dob, birthday.plusDays(1).format(pattern))
        assertEquals(View.VISIBLE, dobError.visibility)
        type(form, R.id.editText_dob, birthday.format(pattern))
        assertEquals(View.GONE, dobError.visibility)
    }

    /** The registration form that the drawer's Subscribe opens for Pro, the plan a new viewer picks. */
    private fun registrationForm(): Activity {
        // Installed with no e-mail, unlike in upgrade and the restore test, before the home
        // starts.
        PlayStoreStandIn.install(RuntimeEnvironment.getApplication())
        val home = home()
        openDrawer(home)
        tap(home.window.decorView, "Subscribe")
        // The wait needs the price on screen, so the plans shown carry the store's prices.
        val plans = follow(home) { it is PropositionActivityEnhanced && "£79.99" in texts(it.window.decorView) }
        show(plans, "phone-proposition.png")
        tap(plans.window.decorView, "Choose Pro")
        // the form asks the server for its countries: the user fills it in once the location list shows its choice
        return follow(plans) { it is RegistrationActivity &&
            it.findViewById<android.widget.Spinner>(R.id.spinner_location).let { s -> s.adapter != null && !s.isLayoutRequested } }
    }

    /**
     * An Access viewer, whose plan the store holds, opens the upgrade page from the drawer's Upgrade: Pro at the
     * store's prices. The viewer pays the upgrade: the order replaces the plan, the app's entitlement is Pro and
     * the confirmation page follows.
     */
    @Test fun upgrade() {
        // The store is kept to arm paysNextBuyOf later; the Access user's plan is already in it.
        val store = PlayStoreStandIn.install(RuntimeEnvironment.getApplication(), "access.viewer@example.com")
        val home = signIn(home(), "access.viewer@example.com", "Grid-Walk-77")
        // the sign-in closed the drawer with an animation, which goes on as the screen is drawn: it is closed first
        val drawer = home.findViewById<DrawerLayout>(R.id.drawer_app_layout)
        follow(home) { show(it, "phone-upgrade-home.png"); !drawer.isDrawerVisible(GravityCompat.START) }
        // the drawer offers the upgrade once the next best action for the viewer's entitlement has come
        follow(home) { openDrawer(it); findText(it.window.decorView, "Upgrade") != null }
        show(home, "phone-upgrade-drawer.png")
        // In the open drawer both the user's name and Upgrade must be on screen.
        assertTrue(listOf("Alex", "Upgrade").all { onScreen(findText(home.window.decorView, it)!!) })
        tap(home.window.decorView, "Upgrade")
        val upgrades = follow(home) { it is UpgradesActivity && "£79.99" in texts(it.window.decorView) } as UpgradesActivity
        show(upgrades, "phone-upgrades.png")
        assertTrue("Up is on screen", onScreen(upgrades.findViewById(R.id.toolbar_app)))
        // Arms the store to pay the next buy of pro_annual, with server passed along, so the click
        // below completes.
        store.paysNextBuyOf("pro_annual", server)
        upgrades.findViewById<View>(R.id.upgrade_cta).performClick()
        // The confirmation shows in the same activity: the wait ends when an
        // UpgradesConfirmationPageFragment in it is resumed.
        follow(upgrades) { it === upgrades && upgrades.supportFragmentManager.fragments.any { f -> f is UpgradesConfirmationPageFragment && f.isResumed } }
        show(upgrades, "phone-upgrade-confirmation.png")
        // The app component's entitlement use case, read after the payment, must now give Pro.
        assertEquals("Pro", (upgrades.application as BaseApplication).getAppComponent(true)!!.entitlementUseCase.entitlement)
        assertTrue("Welcome upgrade complete" in texts(upgrades.window.decorView))
    }
}
