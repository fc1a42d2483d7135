/*
 * Builds the fixed list of rows for the language settings screen once, at construction, and
 * exposes it as read-only LiveData. The list is a title row followed by one row per supported
 * language code. The row for the current app language carries a tick icon.
 */
package com.zalnono.f1.ui.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.language.getDisplayLanguage
import com.zalnono.f1.interactors.language.LanguageInfoProvider
import com.zalnono.f1.mobile.R
import java.util.Locale
import javax.inject.Inject

class LanguageSettingsViewModel @Inject constructor(
        dictionary: DictionaryRepo,
        languageInfoProvider: LanguageInfoProvider
) : ViewModel() {

    private var _items: MutableLiveData<List<Item>>
    val items: LiveData<List<Item>>
        get() = _items

    private val pageItems: List<Item>
    /**
     * This is declared before the init block, so both it and currentLocale are already set when
     * init builds the rows.
     */
    private val currentIso2LanguageCode: String = languageInfoProvider.iso2LanguageCode
    private val currentLocale = Locale(currentIso2LanguageCode)


    private fun isSelected(isoCode: String): Boolean {
        return currentIso2LanguageCode.equals(isoCode, ignoreCase = true)
    }

    init {
        pageItems = buildList {
            add(
                    Item(
                            ItemType.TITLE_LANGUAGE,
                            dictionary.getTitleText(ItemType.TITLE_LANGUAGE)
                    )
            )

            addAll(languageInfoProvider.getSupportedIso2LanguageCodes().map { isoCode ->
                Item(
                        ItemType.LANGUAGE_NAME,
                        isoCode.getDisplayLanguage(currentLocale).uppercase(),
                        isoCode.uppercase(),
                        iconResId = R.drawable.ic_tick_settings_red.takeIf {
                            // The match ignores case. Every other row gets a null icon.
                            isSelected(isoCode)
                        }
                )
            })
        }

        _items = MutableLiveData(pageItems)
    }
}
