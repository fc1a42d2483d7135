/*
 * Launch screen that waits for the view model's readiness signal, then either passes a VIEW
 * intent's URI to the view model or opens the navigation drawer screen and closes itself. An
 * onOpenDetails event later leads to the same hand-off.
 */
package com.zalnono.f1.ui.deeplinks

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import com.zalnono.f1.BaseApplication
import com.zalnono.f1.mobile.databinding.DeepLinksActivityBinding
import com.zalnono.f1.ui.menu.NavigationDrawerActivity
import timber.log.Timber

class DeepLinksActivity : ComponentActivity() {

    private lateinit var deepLinksViewModel: DeepLinksViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        deepLinksViewModel = DeepLinksViewModel((this.application as BaseApplication)).also {
            it.onReady.observe(this) { ready ->
                if (ready && hasViewAction(this.intent)) {
                    handleDeepLink()
                } else {
                    openNextPage()
                }
            }
            it.onOpenDetails.observe(this) { openNextPage() }
            it.launch()
        }

        val binding = DeepLinksActivityBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
    }
    private fun hasViewAction(intent: Intent?): Boolean {
        return intent?.action == Intent.ACTION_VIEW
    }
    private fun handleDeepLink() {
        val appLinkIntent: Intent? = intent
        if (appLinkIntent != null && Intent.ACTION_VIEW == appLinkIntent.action) {
            // A VIEW intent without a data URI does nothing here, so the screen stays until
            // onOpenDetails fires.
            appLinkIntent.data?.let {
                Timber.d("---> Deep-link uri: $it")
                deepLinksViewModel.handleDeeplink(it)
            }
        }
    }
    private fun openNextPage() {
        Timber.d("Open next page")
        startActivity(Intent(this, NavigationDrawerActivity::class.java))
        // Finishing keeps this screen out of the back stack.
        finish()
    }
}
