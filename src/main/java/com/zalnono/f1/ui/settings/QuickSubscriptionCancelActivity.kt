package com.zalnono.f1.ui.settings

import android.os.Bundle
import com.zalnono.f1.di.invokeOrRestartApp
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.mobile.R
import com.zalnono.f1.mobile.databinding.ActivityQuickSubscriptionCancelBinding
import com.zalnono.f1.ui.setGone
import com.zalnono.f1.ui.setVisible
import timber.log.Timber
import javax.inject.Inject

/**
 * Settings screen that shows the cancel subscription title, a suggestion text resolved
 * from the dictionary and a close button.
 */
class QuickSubscriptionCancelActivity : SettingsBaseActivity() {

    companion object {
        const val SUGGESTION_DICT_KEY = "SUGGESTION_DICT_KEY"
    }

    @Inject
    lateinit var dictionary: DictionaryRepo

    private lateinit var suggestionDictKey: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the dictionary is read further down, since it is a lateinit
        // property.
        invokeOrRestartApp {
            inject(this@QuickSubscriptionCancelActivity)
        }

        // Retrieve the dictionary key used for the suggestion
        suggestionDictKey = intent.getStringExtra(SUGGESTION_DICT_KEY)
            ?: savedInstanceState?.getString(SUGGESTION_DICT_KEY)
            ?: "cancel_subscription_multiple_big_screen".also {
                // A missing key is logged as an error but not fatal; the default key keeps the
                // screen usable.
                Timber.e("Quick subscription cancel screen wasn't able to resolve dictionary key for suggestion, using default: cancel_subscription_multiple_big_screen")
            }

        ActivityQuickSubscriptionCancelBinding.bind(binding.root.findViewById(R.id.cancel_subscription)).apply {
            root.setVisible()
            title.setText(dictionary.get("cancel_my_subscription_title"))
            suggestion.setText(dictionary.get(suggestionDictKey))
            closeButton.text = dictionary.get("generic_pop_up_close_cta")
            closeButton.onClick {
                finish()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Preserve the suggestion dictKey retrieved from the intent, in case they're needed again later
        outState.putString(SUGGESTION_DICT_KEY, suggestionDictKey)
    }

    // Hides the settings list of SettingsBaseActivity
    override fun setupSettingsAdapter() {
        // This screen shows only the cancel panel, so the inherited list is hidden rather than
        // filled.
        binding.list.setGone()
    }

}
