/*
 * Hosts a preference list built in code inside a child fragment and connects it to
 * AccountSettingsViewModel, which is created through the injected TvViewModelFactory. The outer
 * fragment injects itself, installs PreferencesFragment once, reports the navigation once, and
 * turns the view model's language-change and menu-refresh events into calls on
 * AccountHostActivity. PreferencesFragment reads the outer fragment's dictionary and view model
 * through requireParentFragment. It builds the entries, sends toggle changes to the view model,
 * and observes LiveData and flows to keep summaries, visibility and checked states current.
 */
package com.zalnono.f1.ui.account

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.di.TvComponent
import com.zalnono.f1.di.viewmodel.TvViewModelFactory
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.settings.MultiViewToggleUseCase
import com.zalnono.f1.tv.R
import com.zalnono.f1.tv.databinding.LeanbackSettingsFragmentBinding
import com.zalnono.f1.ui.fonts.FontProvider
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The TV settings page of the side menu: app language, multiview and enhanced audio toggles, how
 * to cancel the subscription, and the customer care links. It sits in the leanback settings frame;
 * the entries are a preference list.
 */
class AccountSettingsFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: TvViewModelFactory

    @Inject
    lateinit var dictionary: DictionaryRepo

    @Inject
    lateinit var font: FontProvider

    @Inject
    lateinit var deviceInfo: DeviceInfo

    /**
     * Scoped to this outer fragment, so PreferencesFragment, which reaches it through its parent,
     * shares the same instance.
     */
    private val viewModel: AccountSettingsViewModel by viewModels()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory

    /**
     * Injection runs before super.onAttach; with no component the lateinit fields stay unset and
     * the first read throws.
     */
    override fun onAttach(context: Context) {
        TvComponent.of(context)?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LeanbackSettingsFragmentBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On recreation the child fragment manager restores PreferencesFragment by itself, so the
        // transaction and the navigation report run only on first creation.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.settings_preference_fragment_container, PreferencesFragment())
                .commit()
            viewModel.reportNavigated()
        }
        val owner = viewLifecycleOwner
        // These observers stop when the view is destroyed; a false value is ignored, so only true
        // reaches the host.
        viewModel.onLanguageChanged.observe(owner) { changed ->
            if (changed) (activity as? AccountHostActivity)?.clearAllAndReloadHomePage()
        }
        viewModel.onMenuRefresh.observe(owner) { refresh ->
            if (refresh) (activity as? AccountHostActivity)?.refreshMenu()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    /**
     * The entries, built in code and kept up to date from the parent's view model.
     */
    class PreferencesFragment : PreferenceFragmentCompat() {

        /**
         * Throws unless this fragment is a direct child of AccountSettingsFragment, as the
         * transaction in onViewCreated makes it.
         */
        private val host: AccountSettingsFragment
            get() = requireParentFragment() as AccountSettingsFragment

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            val context = preferenceManager.context
            val dictionary = host.dictionary
            val viewModel = host.viewModel
            val screen = preferenceManager.createPreferenceScreen(context)

            val language = ListPreference(context).apply {
                key = KEY_LANGUAGE
                title = dictionary.get("enhanced_settings_language")
                dialogTitle = dictionary.get("enhanced_settings_language_description")
                // Example: codes en and es are stored as EN and ES and shown in each language's
                // own name, English and español.
                val codes = viewModel.supportedLanguageCodes
                // Stored as the provider's upper-case iso2 code, which the view model compares it with
                entryValues = codes.map { it.uppercase() }.toTypedArray()
                entries = codes.map { Locale(it).getDisplayLanguage(Locale(it)) }.toTypedArray()
                isPersistent = true
                // The view model applies a new choice once it is stored.
                setOnPreferenceChangeListener { _, _ ->
                    listView?.post { viewModel.onResume() }
                    true
                }
            }
            val multiview = SwitchPreferenceCompat(context).apply {
                key = KEY_MULTIVIEW
                title = dictionary.get("settings_multiview_toggle_title")
                // Not persisted: the view model owns this state, and the flow collected in
                // onViewCreated sets the checked state.
                isPersistent = false
                setOnPreferenceChangeListener { _, _ ->
                    viewModel.onMultiviewToggleChange()
                    true
                }
            }
            val enhancedAudio = SwitchPreferenceCompat(context).apply {
                key = KEY_ENHANCED_AUDIO
                title = dictionary.get("settings_audio_toggle_title")
                summary = dictionary.get("settings_audio_toggle_description")
                isPersistent = false
                setOnPreferenceChangeListener { _, _ ->
                    viewModel.onEnhancedAudioToggleChange()
                    true
                }
            }
            val cancelSuggestion = Preference(context).apply {
                key = KEY_CANCEL_SUBSCRIPTION
                title = dictionary.get("enhanced_settings_manage_subscription_description")
                // Text only, and hidden until isSubscriptionCancelSuggestionEnabled emits true.
                isSelectable = false
                isVisible = false
            }
            val customerCare = PreferenceCategory(context).apply {
                key = KEY_CUSTOMER_CARE
                title = dictionary.get("enhanced_settings_support_modal_title")
            }
            // The order here is the display order. The customer care category comes last and gets
            // its child links only from customerCareLinks.
            listOf(language, multiview, enhancedAudio, cancelSuggestion).forEach { screen.addPreference(it) }
            screen.addPreference(customerCare)
            preferenceScreen = screen
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            val owner = viewLifecycleOwner
            val viewModel = host.viewModel
            val dictionary = host.dictionary
            viewModel.appLanguageName.observe(owner) { name ->
                findPreference<ListPreference>(KEY_LANGUAGE)?.summary = name
            }
            viewModel.subscriptionCancelSuggestion.observe(owner) { suggestion ->
                findPreference<Preference>(KEY_CANCEL_SUBSCRIPTION)?.summary = dictionary.get(suggestion.textDictKey)
            }
            viewModel.isSubscriptionCancelSuggestionEnabled.observe(owner) { isEnabled ->
                findPreference<Preference>(KEY_CANCEL_SUBSCRIPTION)?.isVisible = isEnabled
            }
            viewModel.customerCareLinks.observe(owner) { links ->
                val category = findPreference<PreferenceCategory>(KEY_CUSTOMER_CARE) ?: return@observe
                // The links are rebuilt from scratch on every emission, so a shorter list leaves
                // no stale entries; an empty list hides the whole category.
                category.removeAll()
                links.forEach { link ->
                    category.addPreference(Preference(requireContext()).apply {
                        title = link.title
                        summary = link.shortLink
                        isSelectable = false
                    })
                }
                category.isVisible = links.isNotEmpty()
            }
            // Runs in the view lifecycle scope, so collection stops when the view is destroyed.
            // Each state sets visibility, enablement and checked state together.
            owner.lifecycleScope.launch {
                viewModel.onMultiviewToggle.collect { state ->
                    findPreference<SwitchPreferenceCompat>(KEY_MULTIVIEW)?.apply {
                        // Example: HIDDEN hides the switch; DISABLED shows it disabled and
                        // unchecked; ON shows it enabled and checked; any other state shows it
                        // enabled and unchecked.
                        isVisible = state != MultiViewToggleUseCase.ToggleState.HIDDEN
                        isEnabled = state != MultiViewToggleUseCase.ToggleState.DISABLED
                        isChecked = state == MultiViewToggleUseCase.ToggleState.ON
                        // The summary follows isChecked as it was just set, not the raw state.
                        summary = dictionary.get(
                            if (isChecked) "settings_multiview_toggle_on" else "settings_multiview_toggle_off"
                        )
                    }
                }
            }
            owner.lifecycleScope.launch {
                viewModel.onEnhancedAudioToggle.collect { isEnabled ->
                    findPreference<SwitchPreferenceCompat>(KEY_ENHANCED_AUDIO)?.isChecked = isEnabled
                }
            }
        }
    }

    private companion object {
        // The key the view model reads the user's language choice from.
        const val KEY_LANGUAGE = "list_key_language"
        /**
         * These keys only locate preferences in this file, since those preferences are not
         * persisted.
         */
        const val KEY_MULTIVIEW = "key_multiview"
        const val KEY_ENHANCED_AUDIO = "key_enhanced_audio"
        const val KEY_CANCEL_SUBSCRIPTION = "key_cancel_subscription"
        const val KEY_CUSTOMER_CARE = "key_customer_care"
    }
}
