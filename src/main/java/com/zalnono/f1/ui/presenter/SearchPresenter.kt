/*
 * Builds and drives the search row. It inflates the search view binding, fills the hint and error
 * texts from the dictionary, and wires the text field. Each edit is copied into the shared menu
 * item's searchQueryText, which also refills the field when a row view is created. An Enter key
 * release or the IME search action checks that stored query: longer than two characters marks the
 * item searched, hides the errors and notifies the fragment, while shorter queries show the errors
 * instead. Binding passes to SearchViewHolder, which reuses the same error views.
 */
package com.zalnono.f1.ui.presenter

import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.leanback.app.RowsSupportFragment
import androidx.leanback.widget.RowPresenter
import com.zalnono.f1.TvApplication
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.tv.R
import com.zalnono.f1.tv.databinding.TvSearchViewBinding
import com.zalnono.f1.ui.PlainTextWatcher
import com.zalnono.f1.ui.fonts.FontProvider
import com.zalnono.f1.ui.setKeyboardAccessibility
import com.zalnono.f1.ui.side_menu.SelectedItemData

/**
 *
 * The class represents the presenter for TvSearchViewBinding
 *
 * @property rowsFragment		Parent Rows Fragment
 * @property fontProvider		Used for applying custom font-family to text field
 * @property menuItem			Used for passing search request to the Left Side Menu
 */
class SearchPresenter(
        private val rowsFragment: RowsSupportFragment, private val fontProvider: FontProvider,
        private val menuItem: SelectedItemData?
): TitlePresenter(rowsFragment, fontProvider) {

    /**
     * The parent fragment is reached by a safe cast, so a fragment that does not implement this
     * gets no search callbacks.
     */
    interface SearchRequestReceiver {
        fun onSearchRequested()
        fun onInsufficientCharacters()
    }

    /**
     * Stays 0 if the fragment had no context when this presenter was built.
     */
    private var colorWhite: Int = 0
    private var colorBlack: Int = 0
    private val searchQueryChangeWatcher: TextWatcher
    private val onFocusChanged: View.OnFocusChangeListener

    /**
     * Null when there was no context or the application is not a TvApplication, so every
     * dictionary text falls back to an empty string.
     */
    private var dictionary: DictionaryRepo? = null

    /**
     * Runs once per presenter, so colours and the dictionary come from the fragment's context only
     * at construction.
     */
    init {
        rowsFragment.context?.let {
            colorWhite = ContextCompat.getColor(it, R.color.f1_white_plain_color)
            colorBlack = ContextCompat.getColor(it, com.zalnono.f1.R.color.f1_black_light_color)

            dictionary = (it.applicationContext as? TvApplication)?.tvComponent?.dictionaryRepo
        }

        // A single watcher instance is added to every search field this presenter inflates.
        searchQueryChangeWatcher = object : PlainTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                menuItem?.searchQueryText = s.toString()
            }
        }

        // Only attached to editTextSearch, so the cast holds; losing focus also hides the
        // keyboard.
        onFocusChanged = View.OnFocusChangeListener { view, hasFocus ->
            val editText = view as EditText
            if (hasFocus) {
                editText.setTextColor(colorBlack)
            } else {
                editText.hideKeyboard()
                editText.setTextColor(colorWhite)
            }
        }
    }

    override fun createRowViewHolder(parent: ViewGroup): RowPresenter.ViewHolder {
        val tvSearchViewBinding = TvSearchViewBinding.inflate(inflater, parent, false)

        with(tvSearchViewBinding) {
            // SearchViewHolder.bind later sets these same two views to the no-results texts.
            errorTitle.text = dictionary?.getText("search_insufficient_characters_message") ?: ""
            errorTitle.typeface = fontProvider.formula1DisplayRegular
            errorDesc.text = dictionary?.getText("search_insufficient_characters_help") ?: ""
            errorDesc.typeface = fontProvider.titilliumWebSemiBold

            val editTextSearch = editTextSearch
            listOf(editTextSearch).setKeyboardAccessibility()
            editTextSearch.hint = dictionary?.getText("search_suggestion_terms") ?: ""
            editTextSearch.typeface = fontProvider.titilliumWebSemiBold
            // Called before the watcher is added, so restoring the text does not write back to
            // searchQueryText.
            editTextSearch.setText(menuItem?.searchQueryText ?: "")
            editTextSearch.onFocusChangeListener = onFocusChanged
            editTextSearch.addTextChangedListener(searchQueryChangeWatcher)
            // The binding is passed along so the handler can reach the error views of this row.
            editTextSearch.setOnEditorActionListener { _, actionId, event ->
                onSearchEditorAction(actionId, event, this)
            }
            this@SearchPresenter.registerLayoutRoot(root)
        }

        return SearchViewHolder(tvSearchViewBinding, menuItem, dictionary)
    }

    private fun onSearchEditorAction(
            actionId: Int, event: KeyEvent?, binding: TvSearchViewBinding?
    ): Boolean {
        // Counting only ACTION_UP keeps one key press from firing on both its down and up events.
        val isKeyboardEnterReleased =
                event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP
        // the IME search action is also accepted as a search request
        val isKeyboardEnterDown = actionId == EditorInfo.IME_ACTION_SEARCH
        // Read from the menu item rather than the field, so a null menuItem gives "" and always
        // takes the insufficient-characters branch.
        val searchQueryText = menuItem?.searchQueryText ?: ""
        if (isKeyboardEnterDown || isKeyboardEnterReleased) {
            binding?.let {
                val editTextSearch = it.editTextSearch
                editTextSearch.hideKeyboard()
                // For example, "abc" (length 3) triggers a search, while "ab" (length 2) shows the
                // errors.
                if (searchQueryText.length > 2) {
                    menuItem?.searchMade = true
                    it.errorTitle.visibility = View.GONE
                    it.errorDesc.visibility = View.GONE
                    (rowsFragment as? SearchRequestReceiver)?.onSearchRequested()
                } else {
                    it.errorTitle.animateDelayedVisibility()
                    it.errorDesc.animateDelayedVisibility()
                    (rowsFragment as? SearchRequestReceiver)?.onInsufficientCharacters()
                }
            }
            // The action is consumed even when binding is null; returning false lets other
            // handling of the event continue.
            return true
        }
        return false
    }

    /**
     * Runs the superclass binding first, then the error-state binding for SearchViewHolder; other
     * holder types get only the superclass work.
     */
    override fun onBindRowViewHolder(vh: RowPresenter.ViewHolder, item: Any) {
        super.onBindRowViewHolder(vh, item)
        (vh as? SearchViewHolder)?.bind(item)
    }

}
