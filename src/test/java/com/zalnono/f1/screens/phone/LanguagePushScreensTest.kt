package com.zalnono.f1.screens.phone

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.CompoundButton
import androidx.activity.ComponentActivity
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.zalnono.f1.R
import com.zalnono.f1.ui.menu.NavigationDrawerActivity
import com.zalnono.f1.ui.settings.LanguageSettingsActivity
import com.zalnono.f1.ui.settings.notifications.NotificationSettingsActivity
import com.zalnono.f1.ui.splash.SplashActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The app's language and push notifications, from the settings that the home's drawer opens. */
class LanguagePushScreensTest : PhoneScreenTest() {

    /** Picking German in the language settings loads the stand-in's German dictionary: the settings show its texts. */
    @Test fun languageSwitch() {
        val home = home()
        openDrawer(home)
        tap(home.window.decorView, "Settings")
        // Waits until the settings screen shows its language row.
        val settings = follow(home) { "TM enhanced settings language" in texts(it.window.decorView) }
        tap(settings.window.decorView, "TM enhanced settings language")
        val languages = follow(settings) { it is LanguageSettingsActivity && "GERMAN" in texts(it.window.decorView) }
        show(languages, "phone-languages.png")
        tap(languages.window.decorView, "GERMAN")
        // Picking a language closes the list and returns to the same settings instance, now
        // showing German texts.
        follow(languages) { it === settings && "Sprache" in texts(it.window.decorView) }
        show(settings, "phone-settings-german.png")
    }

    /**
     * The home offers the notifications onboarding; the user switches offers off and taps Done, which asks for the
     * notification permission. The user denies it: the push stand-in records push off and the topics. In the
     * notification settings the user switches offers on again: the stand-in records it.
     */
    @Test fun pushSettings() {
        // Starts at the splash and waits for the onboarding screen showing the Offers row.
        val onboarding = start(SplashActivity::class.java, "NotificationsOnboardActivity", "Offers")
        tapSwitch(onboarding, "Offers")
        onboarding.findViewById<android.view.View>(R.id.button_done).performClick()
        settle()
        // Done opens the system's permission dialog; the user denies
        val asked = shadowOf(onboarding).nextStartedActivityForResult
        val permissions = asked.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), permissions.toList())
        // The denial goes straight to the activity, with the request code it used.
        onboarding.onRequestPermissionsResult(asked.requestCode, permissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // The home counts as shown only once the onboarding screen is destroyed.
        val home = follow(onboarding) { it is NavigationDrawerActivity && onboarding.isDestroyed }
        // Push is off, and the offers attribute is stored as the string "false", matching the
        // switch that was turned off.
        assertEquals(false to "false", pushRecord().let { it.getBoolean("pushEnabled") to it.getJSONObject("attributes").getString(OFFERS) })
        openDrawer(home)
        tap(home.window.decorView, "Settings")
        follow(home) { "Enhanced settings push notifications" in texts(it.window.decorView) }
        tap(home.window.decorView, "Enhanced settings push notifications")
        val settings = follow(home) { it is NotificationSettingsActivity && "Offers" in texts(it.window.decorView) }
        tapSwitch(settings, "Offers")
        show(settings, "phone-notification-settings.png")
        // Turning offers on is stored at once as "true".
        assertEquals("true", pushRecord().getJSONObject("attributes").getString(OFFERS))
        // with the app's notifications off at the system level the switches are locked: a tap flips none, stores nothing
        shadowOf(settings.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        (settings as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        // Notifications were turned off at the system level before going back, so the notification
        // settings are opened anew under that state.
        tap(follow(settings) { it === home }.window.decorView, "Enhanced settings push notifications")
        // This must be a new settings instance, distinct from the one left behind.
        val locked = follow(home) { it is NotificationSettingsActivity && it !== settings && "Offers" in texts(it.window.decorView) }
        // The switch stays off, and the stored attribute keeps the "true" it had before.
        assertEquals(false to "true", tapSwitch(locked, "Offers").isChecked to pushRecord().getJSONObject("attributes").getString(OFFERS))
    }

    /** Taps the switch of the settings row titled [title], as a finger does on the screen; returns the switch. */
    private fun tapSwitch(screen: Activity, title: String): CompoundButton {
        var row = findText(screen.window.decorView, title)!!.parent as android.view.View
        // Climbs from the title's parent until the subtree holds a CompoundButton, so the row's
        // nesting depth doesn't matter; a title with no switch above it ends in a failed cast at
        // the root.
        while (find(row) { it is CompoundButton } == null) row = row.parent as android.view.View
        val switch = find(row) { it is CompoundButton } as CompoundButton
        val time = SystemClock.uptimeMillis()
        // Uses window coordinates, since the events go to the decor view; the tap lands on the
        // centre of the switch.
        val at = IntArray(2).also { switch.getLocationInWindow(it) }
        // Down and up share one timestamp, making a tap rather than a long press. A dispatched
        // touch passes through the views' touch handling, which a direct performClick would skip.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action -> screen.window.decorView.dispatchTouchEvent(
            MotionEvent.obtain(time, time, action, at[0] + switch.width / 2f, at[1] + switch.height / 2f, 0)) }
        settle()
        return switch
    }

    /** What the push stand-in holds for the device: its push switch and profile attributes. */
    private fun pushRecord(): JSONObject {
        var state: JSONObject? = null
        // Relies on the callback running before requestSdk returns; otherwise state stays null and
        // !! throws.
        SFMCSdk.requestSdk { state = it.sdkState }
        return state!!
    }

    private companion object {
        /**
         * The attribute key under which the push record holds the offers switch.
         */
        const val OFFERS = "f1tv_offers_enabled"
    }
}
