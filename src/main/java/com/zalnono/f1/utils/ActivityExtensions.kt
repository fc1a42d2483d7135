/*
 * Extension helpers that let activities reach app-level navigation and settings features, restart
 * the process, open web pages and copy text. Most helpers cast applicationContext to
 * BaseApplication and forward the call to it. When that cast fails they quietly do nothing:
 * startPropositionActivity then returns false and createSettingsFragment returns null. The
 * connection-checked web view path goes through ConnectivityAwareLauncher, so the page opens only
 * after a network check passes.
 */
package com.zalnono.f1.utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.os.Process
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zalnono.f1.BaseApplication
import com.zalnono.f1.ui.menu.WebViewActivity
import kotlin.system.exitProcess
import timber.log.Timber

/**
 * Starts activityClass in a new task that clears the existing one, then kills this process so no
 * in-memory state carries over into the relaunch; the launch must be issued before the kill or
 * nothing would start.
 */
fun Context.forceRestartApp(activityClass: Class<*>) {
   Timber.w("---> Force restart from $this")
   this.startActivity(Intent(this, activityClass).addFlags(FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TASK))
   Process.killProcess(Process.myPid())
   exitProcess(0)
}

/**
 * The safe cast yields null when the application is not a BaseApplication, which turns every
 * forwarding helper below into a no-op.
 */
private fun Activity.getBaseApplication() = applicationContext as? BaseApplication

/**
 * Returns whatever BaseApplication reports, or false when there is no BaseApplication to ask.
 */
fun Activity.startPropositionActivity() = this.getBaseApplication()?.startPropositionActivity(this) ?: false

fun Activity.startMyAccountActivity() { this.getBaseApplication()?.startMyAccountActivity(this) }

fun FragmentActivity.showMaintenanceModeMessage() { this.getBaseApplication()?.showMaintenanceModeMessage(this) }

fun Activity.startLanguageSettingsActivity() { this.getBaseApplication()?.startLanguageSettingsActivity(this) }

fun Activity.startAboutActivity() { this.getBaseApplication()?.startAboutActivity(this) }

fun Activity.startNotificationSettingsActivity() { this.getBaseApplication()?.startNotificationSettingsActivity(this) }

fun Activity.createSettingsFragment(isRestorePurchaseEnabled: Boolean): Fragment? = this.getBaseApplication()?.createSettingsFragment(isRestorePurchaseEnabled)

fun Activity.startNotificationOnboardActivity(requestCode: Int, journeyType: String) { this.getBaseApplication()?.startNotificationOnboardActivity(this, requestCode, journeyType) }

fun Activity.startUpgradeActivity() { this.getBaseApplication()?.startUpgradeActivity(this) }

/**
 * The launcher delivers the onboarding result back to the caller; extra defaults to an empty map.
 */
fun AppCompatActivity.startAppleSyndicationOnboardingActivity(
   launcher: ActivityResultLauncher<Intent>,
   extra: Map<String, Int> = mapOf()
) {
   this.getBaseApplication()?.startAppleSyndicationOnboardingActivity(this, launcher, extra)
}

fun AppCompatActivity.startFanCodeSyndicationOnboardingActivity(launcher: ActivityResultLauncher<Intent>, extra: Map<String, Int> = mapOf()) {
   this.getBaseApplication()?.startFanCodeSyndicationOnboardingActivity(this, launcher, extra)
}

fun startWebViewActivity(context: Context, url: String, title: String? = null) {
   WebViewActivity.start(context, url, title)
}

/**
 * Opens the page only when the device is online; otherwise the no-connection dialog offers a retry.
 */
fun startWebViewActivityWithConnectionCheck(activity: FragmentActivity, url: String, title: String? = null) {
   ConnectivityAwareLauncher(activity).tryToLaunch { startWebViewActivity(activity, url, title) }
}

fun copyToClipboard(context: Context, label: String, text: String, message: String) {
   // The system service is cast to ClipboardManager; label is the user-visible description of the
   // clip, not its content.
   val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
   clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
   // A short toast confirms the copy using the caller's message.
   Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}
