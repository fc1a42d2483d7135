/*
 * Drives the phone app through partner syndication, from the drawer's partner button or from
 * direct navigation to the onboarding. appleOnboarding signs a user in, opens the drawer, presses
 * the last user button and returns the onboarding once its activate label shows. successPage
 * writes the onboarding view model's private success LiveData through reflection, then waits until
 * the navigation-drawer home shows exactly one success dialog. Each test starts from a fresh home,
 * and every wait goes through follow, so the steps run in the order the screens appear.
 */
package com.zalnono.f1.screens.phone

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.zalnono.f1.R
import com.zalnono.f1.ui.applesyndication.AppleSyndicationOnboardingActivity
import com.zalnono.f1.ui.menu.NavigationDestination
import com.zalnono.f1.ui.menu.NavigationDrawerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Syndication: a signed-in user whom the stand-in detects in a partner's territory (its config turns Apple on for
 * USA and FanCode for IND) opens the partner onboarding; a finished syndication opens the home again, whose first
 * page shows the partner's success page.
 */
class SyndicationScreensTest : PhoneScreenTest() {

    @Test fun drawerAppleButtonOpensOnboarding() {
        val onboarding = appleOnboarding()
        show(onboarding, "phone-apple-onboarding.png")
        // Both texts must lie on screen, not merely exist in the hierarchy; a null from findText
        // fails through the !! operator.
        assertTrue(listOf("Apple syndication onboard title", "Apple syndication splash screen signed in").all { onScreen(findText(onboarding.window.decorView, it)!!) })
        // The partner's SDK is not in this build: the activation ends in the failed-syndication page.
        tap(onboarding.window.decorView, ACTIVATE)
        // Waits on the onboarding until the error code shows; the next assertion also requires the
        // failure title beside it.
        follow(onboarding) { "Error code: PARTNER_UNAVAILABLE" in texts(it.window.decorView) }
        assertTrue(texts(onboarding.window.decorView)
            .containsAll(listOf("Error code: PARTNER_UNAVAILABLE", "Error failed syndication title")))
    }

    @Test fun finishedAppleSyndicationShowsSuccessPage() {
        val dialog = successPage(appleOnboarding())
        // The simple class name tells which partner's dialog the home chose.
        assertEquals("AppleSyndicationSuccessDialog", dialog.javaClass.simpleName)
        val view = dialog.requireView()
        assertTrue("Apple syndication success screen title" in texts(view))
        // The close action may wrap its clickable view, so press descends to it; after settling,
        // the dialog is either being removed or already detached.
        press(view.findViewById(R.id.action_close))
        settle()
        assertTrue(dialog.isRemoving || !dialog.isAdded)
    }

    @Test fun finishedFanCodeSyndicationShowsSuccessPage() {
        // For this account the drawer offers no partner button, so the home is sent straight to
        // the onboarding destination.
        val home = signIn(home(), "fancode.viewer@example.com", "Fan-Code-64")
        // The drawer offers the onboarding to Apple's territory only; its opener is the home's.
        (home as NavigationDrawerActivity).navigateUserTo(NavigationDestination.APPLE_SYNDICATION)
        // The same success signal, fired on the onboarding that the navigation opened, must yield
        // the other partner's dialog.
        val dialog = successPage(follow(home) { it is AppleSyndicationOnboardingActivity })
        assertEquals("FanCodeSyndicationSuccessDialog", dialog.javaClass.simpleName)
        assertTrue("Fancode syndication success screen title" in texts(dialog.requireView()))
    }

    /** Signs the Apple-territory user in and taps the drawer's Apple button (the last user button). */
    private fun appleOnboarding(): Activity {
        val home = signIn(home(), "apple.viewer@example.com", "Apple-Lap-31")
        openDrawer(home)
        val buttons = home.findViewById<ViewGroup>(R.id.user_button_container)
        // The Apple button shows the partner's logo and no text.
        fun logo() = buttons.getChildAt(buttons.childCount - 1)?.takeIf { texts(it).isEmpty() }
        follow(home) { logo() != null }
        press(checkNotNull(logo()) { "no partner button in the drawer" })
        // Waits for the activate label as well, so callers can tap it at once.
        return follow(home) { it is AppleSyndicationOnboardingActivity && ACTIVATE in texts(it.window.decorView) }
    }

    /** Taps an action button: its first clickable view. */
    private fun press(button: View) {
        var view = button
        // Descends through each group's first child until it finds a clickable view; a button that
        // is clickable itself is clicked directly.
        while (!view.isClickable) view = (view as ViewGroup).getChildAt(0)
        view.performClick()
    }

    /** The partner's SDK reports success (it is not in this build); returns the success page the home shows. */
    private fun successPage(onboarding: Activity): androidx.fragment.app.DialogFragment {
        val viewModel = (onboarding as AppleSyndicationOnboardingActivity).viewModel
        // Only the private field is mutable, so reflection reaches it; setting its value notifies
        // the observers just as a reported success would.
        @Suppress("UNCHECKED_CAST")
        val success = viewModel.javaClass.getDeclaredField("_onSuccessfulSyndication")
            .apply { isAccessible = true }.get(viewModel) as MutableLiveData<Unit>
        success.value = Unit
        // singleOrNull gives null while no success dialog with a view is shown, and also when two
        // are.
        fun page(activity: Activity) = shownDialogs(activity).singleOrNull {
            it.view != null && it.javaClass.simpleName.endsWith("SyndicationSuccessDialog")
        }
        // The dialog must appear on the navigation-drawer home, not on the onboarding.
        val home = follow(onboarding) { it is NavigationDrawerActivity && page(it) != null }
        show(home, "phone-syndication-success.png")
        return page(home)!!
    }

    private companion object {
        /**
         * Label of the onboarding's activate button, used both to wait for it and to tap it.
         */
        const val ACTIVATE = "Syndication button activate"
    }
}
