/*
 * Draws the start and end pieces of a coloured rail background as header-less leanback rows.
 * createRowViewHolder inflates the layout into a BackgroundViewHolder. onBindRowViewHolder runs
 * the base bind first and then the holder's own bind, which reads the PageListRow's rail to pick a
 * marker.
 */
package com.zalnono.f1.ui.presenter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.leanback.app.RowsSupportFragment
import androidx.leanback.widget.RowPresenter

import com.zalnono.f1.R
import com.zalnono.f1.databinding.ViewColouredRailBackgroundStartEndBinding
import com.zalnono.f1.model.ColouredBackgroundEnd
import com.zalnono.f1.model.ColouredBackgroundStart
import com.zalnono.f1.ui.updateHeight

class ColouredBackgroundPresenter(private val rowsFragment: RowsSupportFragment) : RowPresenter() {

    /**
     * Reassigned on every createRowViewHolder call, so it holds only the most recently inflated
     * binding; each holder keeps its own reference.
     */
    private lateinit var binding: ViewColouredRailBackgroundStartEndBinding
    val inflater: LayoutInflater get() = rowsFragment.requireActivity().layoutInflater

    init {
        headerPresenter = null
    }

    override fun createRowViewHolder(parent: ViewGroup): ViewHolder {
        binding = ViewColouredRailBackgroundStartEndBinding.inflate(inflater, parent, false)
        return BackgroundViewHolder(binding)
    }

    override fun onBindRowViewHolder(vh: ViewHolder, item: Any) = super.onBindRowViewHolder(vh, item)
        .also { (vh as? BaseViewHolder)?.bind(item) }

    override fun isUsingDefaultSelectEffect() = false

    class BackgroundViewHolder(private val binding: ViewColouredRailBackgroundStartEndBinding) : BaseViewHolder(binding) {
        override fun bind(item: Any?, position: Int) {
            val resources = binding.root.resources
            // An item that is not a PageListRow, a null rail or a null colouredBackground all fall
            // to the empty else branch and leave the view untouched.
            when ((item as? PageListRow)?.rail?.colouredBackground) {
                is ColouredBackgroundStart -> binding.root.markAsColouredBackgroundStart()
                is ColouredBackgroundEnd -> {
                    // Only the end piece has its height changed, set to the bottom padding
                    // dimension before it is marked.
                    binding.root.updateHeight(resources.getDimensionPixelOffset(R.dimen.coloured_background_padding_bottom))
                    binding.root.markAsColouredBackgroundEnd()
                }
                else -> {}
            }
        }
    }
}
