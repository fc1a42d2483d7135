/*
 * Runs an action for a FragmentActivity only after a network check reports connectivity; otherwise
 * it shows a no-connection dialog whose retry repeats the whole attempt. Dependencies are injected
 * at construction through AppComponent. Each attempt registers a lifecycle listener with the
 * application. Pausing the activity closes the scope, which cancels a pending check so the action
 * never fires on a paused screen. Destroying the activity unregisters the listener.
 */
package com.zalnono.f1.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.zalnono.f1.di.AppComponent
import com.zalnono.f1.interactors.network.NetworkInspector
import com.zalnono.f1.ui.dialog.NoConnectionDialogFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import kotlinx.coroutines.rx2.await
import timber.log.Timber

class ConnectivityAwareLauncher(private val activity: FragmentActivity) {
   /**
    * The scope stays reusable because close() resets its job, so a call after a pause still works.
    */
   private var scope = ClosableCoroutineScope()

   private var lifecycleListener = object : Application.ActivityLifecycleCallbacks {
      override fun onActivityPaused(activity: Activity) {
         // Application callbacks fire for every activity, so only this launcher's own activity is
         // acted on.
         if (activity == this@ConnectivityAwareLauncher.activity)
            scope.close()
      }

      override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

      override fun onActivityResumed(activity: Activity) {}

      override fun onActivityStarted(activity: Activity) {}

      override fun onActivityStopped(activity: Activity) {}

      override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

      override fun onActivityDestroyed(activity: Activity) {
         if (activity == this@ConnectivityAwareLauncher.activity)
            activity.application?.unregisterActivityLifecycleCallbacks(this)
      }
   }

   @Inject lateinit var networkInspector: NetworkInspector
   @Inject lateinit var noConnectionDialogFactory: NoConnectionDialogFactory

   init {
      AppComponent.of(activity)?.inject(this)
   }

   fun tryToLaunch(onConnected: () -> Unit) {
      // Unregistering before registering keeps repeated calls, including retries, from adding the
      // same listener twice.
      activity.application?.unregisterActivityLifecycleCallbacks(lifecycleListener)
      activity.application?.registerActivityLifecycleCallbacks(lifecycleListener)

      // Failures reported to onError are logged rather than shown to the user.
      scope.safely(onError = { Timber.e(it) }) {
         // observeOn moves the result to the main thread, so both onConnected and the dialog run
         // there.
         when (networkInspector.checkInternetConnectivity().observeOn(AndroidSchedulers.mainThread()).await()) {
            true  -> onConnected()
            // Retry calls tryToLaunch with the same action, which re-registers the listener and
            // checks the network again.
            false -> noConnectionDialogFactory.createWith(NoConnectionDialogFactory.Args(activity, onRetry = { tryToLaunch(onConnected) })).show()
         }
      }
   }
}
