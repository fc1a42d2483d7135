/*
 * Uses Robolectric with a plain Application and a hand-initialized FirebaseApp so that
 * FirebaseCrashlytics.getInstance() works. It then checks that clearing the content-specific
 * playback keys leaves the run-wide keys alone.
 */
package com.zalnono.f1.analytics.interactors

import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CrashlyticsLogsInteractorImplTest {

    /**
     * When playback ends the content's keys are cleared; the app language and device platform stay
     * for the rest of the run.
     */
    @Test
    fun clearingThePlaybackKeysKeepsTheRunKeys() {
        // getInstance needs a default FirebaseApp, and these minimal options are enough to create
        // one under Robolectric.
        FirebaseApp.initializeApp(
            RuntimeEnvironment.getApplication(),
            FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("key").setProjectId("test").build()
        )
        // The interactor wraps the real Crashlytics instance, and the keys are read back through
        // its own properties.
        val logs = CrashlyticsLogsInteractorImpl(FirebaseCrashlytics.getInstance())
        logs.appLanguage = "ENG"
        logs.devicePlatform = "ANDROID"
        logs.streamType = "HLS"
        logs.multiview = "true"

        logs.clearContentSpecificPlaybackKeys()

        assertEquals("ENG", logs.appLanguage)
        assertEquals("ANDROID", logs.devicePlatform)
        assertNull(logs.streamType)
        assertNull(logs.multiview)
    }
}
