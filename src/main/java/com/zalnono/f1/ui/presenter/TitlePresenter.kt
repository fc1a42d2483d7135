/*
 * Leanback row presenter for title rows. Each new holder inflates the title layout, gets the bold
 * display font, is made non-focusable, and is tied to the column layout enclosing its parent.
 * Binding passes the row item on to the TitleViewHolder.
 */
package com.zalnono.f1.ui.presenter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.app.RowsSupportFragment
import androidx.leanback.widget.RowPresenter
import com.zalnono.f1.tv.databinding.TvTitleViewBinding
import com.zalnono.f1.ui.fonts.FontProvider
import com.zalnono.f1.ui.widget.findParentColumnLayout

/**
 * Row presenter for a rail title: a text row with no header and no select effect. Subclasses
 * (the search row) inflate their own layout and register its root the same way.
 */
open class TitlePresenter(
    private val rowsFragment: RowsSupportFragment,
    private val fontProvider: FontProvider
) : RowPresenter() {

    /**
     * Taken from the rows fragment's activity on every access; requireActivity throws when the
     * fragment is detached.
     */
    protected val inflater: LayoutInflater get() = rowsFragment.requireActivity().layoutInflater

    init {
        // No header view is built for these rows.
        headerPresenter = null
    }

    override fun createRowViewHolder(parent: ViewGroup): RowPresenter.ViewHolder {
        val binding = TvTitleViewBinding.inflate(inflater, parent, false)
        binding.titleText.typeface = fontProvider.formula1DisplayBold
        registerLayoutRoot(binding.root)
        // checkNotNull throws when the parent sits outside any column layout, so this presenter
        // works only inside one.
        return TitleViewHolder(binding, checkNotNull(parent.findParentColumnLayout()))
    }

    /**
     * A title row is never focused itself: the focus only goes to what it holds (the search
     * field), so moving through the page skips plain titles.
     */
    protected fun registerLayoutRoot(root: View) {
        root.isFocusable = false
        (root as? ViewGroup)?.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
    }

    override fun onBindRowViewHolder(vh: RowPresenter.ViewHolder, item: Any) {
        super.onBindRowViewHolder(vh, item)
        (vh as? TitleViewHolder)?.bind(item)
    }

    override fun isUsingDefaultSelectEffect() = false
}
