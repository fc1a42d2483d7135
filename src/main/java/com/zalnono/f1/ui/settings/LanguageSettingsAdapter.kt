/*
 * A list of supported languages. Each row shows the upper-cased language code and the language
 * name rendered in the current language, and the current language's row is marked selected. The
 * code list and the current code are read once at construction, so later changes in the provider
 * do not reach this adapter. `onLanguageChange` is handed to every holder as its click callback.
 */
package com.zalnono.f1.ui.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalnono.f1.interactors.language.LanguageInfoProvider
import com.zalnono.f1.interactors.language.getDisplayLanguage
import com.zalnono.f1.mobile.databinding.SettingsLanguageItemBinding
import java.util.Locale

class LanguageSettingsAdapter(
    private val layoutInflater: LayoutInflater,
    languageInfoProvider: LanguageInfoProvider,
    private val onLanguageChange: (String) -> Unit
) : RecyclerView.Adapter<ViewHolder>(), ItemsLocationProvider {

    private val items = languageInfoProvider.getSupportedIso2LanguageCodes()
    private val currentIso2LanguageCode = languageInfoProvider.iso2LanguageCode
    private val currentLocale = Locale(currentIso2LanguageCode)

    /**
     * Built on first read. Every row has `isEnd` true, and only the last index is bottom; with 3
     * languages, only index 2 gets `isBottom`.
     */
    override val itemsLocationMap: Map<Int, ItemLocation> by lazy {
        items.mapIndexed { index, _ -> index to ItemLocation(
            isEnd = true,
            isBottom = index == items.size-1
        )}.toMap()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = SettingsLanguageItemBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Upper-casing is for display only. Selection compares the raw code, so "en" matches a
        // current code of "EN".
        val iso2LanguageCode = items[position].uppercase()
        val languageName = items[position].getDisplayLanguage(currentLocale).uppercase()
        holder.bind(
            code = iso2LanguageCode,
            name = languageName,
            isSelected = isSelected(items[position]),
            onItemClick = onLanguageChange
        )
    }

    private fun isSelected(language: String) =
        currentIso2LanguageCode.equals(language, true)
}
