/*
 * Binds the search row's error area. Each bind sets the title and description to the no-results
 * texts, then either animates them in when the menu item's noSearchResults is true, or hides them.
 * A null menu item counts as false, so the errors stay hidden.
 */
package com.zalnono.f1.ui.presenter

import android.view.View
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.tv.databinding.TvSearchViewBinding
import com.zalnono.f1.ui.side_menu.SelectedItemData

class SearchViewHolder(
        private val binding: TvSearchViewBinding,
        private val menuItem: SelectedItemData?,
        private val dictionary: DictionaryRepo?
) : BaseViewHolder(binding) {
	override fun bind(item: Any?, position: Int) {
		binding.errorTitle.text = dictionary?.getText("search_no_results_message") ?: ""
		binding.errorDesc.text = dictionary?.getText("search_no_results_help") ?: ""

		val shouldShowErrorText = menuItem?.noSearchResults ?: false
		if (shouldShowErrorText) {
			binding.errorTitle.animateDelayedVisibility()
			binding.errorDesc.animateDelayedVisibility()
		} else {
			binding.errorTitle.visibility = View.GONE
			binding.errorDesc.visibility = View.GONE
		}
	}
}
