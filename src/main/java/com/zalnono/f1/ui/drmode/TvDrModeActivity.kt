/*
 * Shows a static dr mode notice on TV, with a title and description taken from the dictionary and
 * styled with injected fonts. When a state update arrives with enabled false, the activity opens
 * BrowseActivity with a flag marking the return from dr mode, then finishes. The launcher replaces
 * the whole task, and back only sends the app to the background, so the notice stays in place
 * until dr mode ends.
 */
package com.zalnono.f1.ui.drmode

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.zalnono.f1.di.invokeOrRestartApp
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.drmode.DrModeState
import com.zalnono.f1.tv.databinding.ActivityTvDrModeBinding
import com.zalnono.f1.ui.TvBaseActivity
import com.zalnono.f1.ui.fonts.FontProvider
import com.zalnono.f1.ui.main_browse.BrowseActivity
import javax.inject.Inject

class TvDrModeActivity : TvBaseActivity() {

    @Inject
    lateinit var dictionary: DictionaryRepo

    @Inject
    lateinit var fontProvider: FontProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before the binding block, because that block reads dictionary and
        // fontProvider.
        invokeOrRestartApp { tvComponent -> tvComponent.inject(this) }

        ActivityTvDrModeBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }.also {
            binding ->
            binding.drTitle.text = dictionary.getText("dr_overlay_title_big_screen")
            binding.drTitle.typeface = fontProvider.formula1DisplayBold
            binding.drDescription.text = dictionary.getText("dr_overlay_description_big_screen")
            binding.drDescription.typeface = fontProvider.formula1DisplayRegular
        }
    }

    override fun onDrModeStateUpdate(state: DrModeState) {
        if (!state.enabled) {
            val intent = Intent(this, BrowseActivity::class.java)
            // BrowseActivity can check this extra to tell that it was opened after leaving dr
            // mode.
            intent.putExtra(RESUMED_FROM_DR_MODE, true)
            startActivity(intent)
            finish()
        }
    }

    override fun onBackPressed() {
        // Back never finishes this screen, so the user cannot navigate past the notice.
        moveTaskToBack(true)
    }

    companion object {
        const val RESUMED_FROM_DR_MODE = "RESUMED_FROM_DR_MODE"

        fun launchTvDrModeActivity(activity: Activity) {
            val intent = Intent(activity, TvDrModeActivity::class.java)
            // NEW_TASK together with CLEAR_TASK leaves this activity as the task's only one.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(intent)
            activity.finish()
        }
    }
}
