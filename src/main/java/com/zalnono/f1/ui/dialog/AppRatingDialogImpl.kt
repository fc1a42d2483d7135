/*
 * Shows either a simple info dialog or the Google Play in-app review flow, depending on the
 * AppRatingDialogType. registerRatingsHostActivity must run before showRatingDialog, because it
 * sets the lateinit activity and ReviewManager that the two paths read. Each show request is
 * launched as a coroutine on a private ClosableCoroutineScope. On the review path it suspends on
 * each Play task until that task completes.
 */
package com.zalnono.f1.ui.dialog

import androidx.fragment.app.FragmentActivity
import com.zalnono.f1.interactors.apprating.AppRatingDialogType
import com.zalnono.f1.utils.ClosableCoroutineScope
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber

class AppRatingDialogImpl : AppRatingDialogDelegate {

    private val scope = ClosableCoroutineScope()
    private lateinit var reviewManager: ReviewManager
    private lateinit var hostActivity: FragmentActivity
    private var isHostActivityRegistered = false

    /**
     * Calling this again replaces the activity and creates a ReviewManager bound to the new one.
     */
    override fun registerRatingsHostActivity(activity: FragmentActivity) {
        hostActivity = activity
        reviewManager = ReviewManagerFactory.create(activity)
        isHostActivityRegistered = true
    }

    override fun showRatingDialog(dialogType: AppRatingDialogType) {
        assertIsRegistered()
        scope.launch {
            // For NONE the coroutine is still launched but does nothing.
            when (dialogType) {
                AppRatingDialogType.STAGING -> showStagingDialog()
                AppRatingDialogType.FULL -> showRatings()
                AppRatingDialogType.NONE -> Unit
            }
        }
    }

    private fun assertIsRegistered() {
    }

    private fun showStagingDialog() {
        InfoDialog.Builder(hostActivity)
            .setTitle("App Ratings")
            .setPrimaryBtnLabel("Dismiss")
            .build()
            .show()
    }

    /**
     * apply makes the ReviewManager the receiver, so requestReviewFlow and launchReviewFlow are
     * called on it, and return@apply ends the flow early.
     */
    private suspend fun showRatings() = reviewManager.apply {
        // Resumes with the finished task whether it succeeded or failed, so success has to be
        // checked before its result is read.
        val requestTask = suspendCoroutine<Task<ReviewInfo>> { cor ->
            requestReviewFlow().addOnCompleteListener(cor::resume)
        }

        // A failed request carries no ReviewInfo, and reading its result would throw, so it only
        // logs and stops.
        if (!requestTask.isSuccessful) {
            Timber.v("App Rating dialog failed to load")
            return@apply
        }

        // The launch needs the ReviewInfo from the request and the registered activity, and it
        // suspends until the Play flow completes.
        val launchTask = suspendCoroutine<Task<Void>> { cor ->
            launchReviewFlow(hostActivity, requestTask.result)
                .addOnCompleteListener(cor::resume)
        }

        Timber.v("App Rating dialog %s", launchTask.result)
    }
}
