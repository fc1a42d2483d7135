/*
 * Drives the TV app from a signed-in home to the subscription widget and checks which partner
 * onboarding the widget opens for each account. subscribeFromLockedReplay waits for the home's
 * RowsFragment to list the rail, then clicks a card on it. It waits for the TvDialogFragment,
 * presses the centre key on the dialog's focused ActionButtonTv, and follows the app until
 * TvSubscriptionWidgetActivity has a resumed fragment. Each test then saves a screenshot and
 * asserts on the onboarding fragment's class and its title text.
 */
package com.zalnono.f1.screens.tv

import android.app.Activity
import android.view.KeyEvent
import com.zalnono.f1.TvApplication
import com.zalnono.f1.start.AppStartTest
import com.zalnono.f1.ui.dialog.TvDialogFragment
import com.zalnono.f1.ui.page_with_rows.RowsFragment
import com.zalnono.f1.ui.subscription.TvAppleSyndicationOnboardingFragment
import com.zalnono.f1.ui.subscription.TvFanCodeSyndicationOnboardingFragment
import com.zalnono.f1.ui.subscription.TvSubscriptionWidgetActivity
import com.zalnono.f1.ui.widgets.ActionButtonTv
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** A registered user in a partner's territory subscribes on the TV: the widget opens on that partner's onboarding. */
@Config(application = TvApplication::class, qualifiers = AppStartTest.TV)
class TvSyndicationScreensTest : TvScreenTest() {

    /**
     * Signed in as [login] (registered only; the location service places the user in the partner's country), the user
     * picks a replay the registration does not unlock and subscribes from the dialog that asks: the widget opens.
     */
    private fun subscribeFromLockedReplay(login: String, password: String): Activity {
        val home = startSignedIn(login, password)
        // clickCard can only find the card once the rail's text is in the RowsFragment's view;
        // while the fragment is still absent, the null keeps follow waiting.
        follow(home) { shown<RowsFragment>(it)?.let { f -> AppStartTest.RAIL in texts(f.requireView()) } == true }
        clickCard(shown<RowsFragment>(home)!!, AppStartTest.RAIL)
        follow(home) { shown<TvDialogFragment>(it) != null }
        // the remote's centre key on the dialog's subscribe button
        val dialog = shown<TvDialogFragment>(home)!!
        // The centre key goes to the focused view, so a missing focus fails here with a clear
        // message instead of ending in follow's 60 s timeout.
        check(find(dialog.requireView()) { it is ActionButtonTv && it.isFocused } != null) { "the dialog's button has no focus" }
        press(dialog.requireDialog(), KeyEvent.KEYCODE_DPAD_CENTER)
        // Waiting for a resumed fragment, not just the activity, means the onboarding fragment is
        // attached before the assertions look for it.
        return follow(home) { it is TvSubscriptionWidgetActivity && fragments(it).any { f -> f.isResumed } }
    }

    @Test fun apple() {
        val widget = subscribeFromLockedReplay("apple.viewer@example.com", "Apple-Lap-31")
        show(widget, "tv-apple-onboarding.png")
        // The widget's fragment list is the failure message, so a wrong onboarding shows what the
        // widget held instead.
        assertTrue(fragments(widget).toString(), shown<TvAppleSyndicationOnboardingFragment>(widget) != null)
        assertTrue("Apple syndication onboard title" in texts(widget.window.decorView))
    }

    @Test fun fanCode() {
        val widget = subscribeFromLockedReplay("fancode.viewer@example.com", "Fan-Code-64")
        show(widget, "tv-fancode-onboarding.png")
        assertTrue(fragments(widget).toString(), shown<TvFanCodeSyndicationOnboardingFragment>(widget) != null)
        assertTrue("Fancode syndication splash screen title" in texts(widget.window.decorView))
    }
}
