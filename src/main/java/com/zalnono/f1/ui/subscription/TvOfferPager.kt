/*
 * Shows onboarding offers in a ViewPager2 that cannot be swiped and moves only through
 * showNextOffer and showPreviousOffer. setOffers hands the adapter the offers with a large repeat
 * count and starts in the middle, so stepping either way appears to wrap around. Each selected
 * position is reduced modulo the offer count to drive the dot indicator.
 */
package com.zalnono.f1.ui.subscription

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.zalnono.f1.di.TvComponent
import com.zalnono.f1.tv.databinding.ViewOfferPagerBinding
import com.zalnono.f1.ui.fonts.FontProvider
import javax.inject.Inject

/**
 * Repeat factor passed to the adapter; with 3 offers the start page is 3 * 5,000,000 = 15,000,000,
 * which is offer 0.
 */
private const val PAGE_MULTIPLIER = 10_000_000

/**
 * The offers of the onboarding page, one at a time, with dots under them; next and previous wrap
 * around.
 */
class TvOfferPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    @Inject
    lateinit var font: FontProvider

    private val binding = ViewOfferPagerBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = OfferPagerAdapter()

    /**
     * If TvComponent.of returns null, neither font nor the adapter is injected and font stays
     * uninitialized.
     */
    init {
        TvComponent.of(context)?.let {
            font = it.fontProvider
            it.inject(adapter)
        }
        binding.pager.adapter = adapter
        binding.pager.isUserInputEnabled = false
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateIndicator(position)
            }
        })
    }

    fun setOffers(offers: List<TVOffer>) {
        adapter.setOffers(offers, PAGE_MULTIPLIER)
        // Starts on the first offer in the middle of the long list, so both directions can scroll.
        val start = if (offers.isEmpty()) 0 else offers.size * (PAGE_MULTIPLIER / 2)
        binding.pager.setCurrentItem(start, false)
        updateIndicator(start)
    }

    fun showNextOffer() = moveBy(1)

    fun showPreviousOffer() = moveBy(-1)

    private fun moveBy(step: Int) {
        // Clamped to the adapter's range, so at either end of the long list the pager stays in
        // place instead of wrapping.
        if (adapter.itemCount == 0) return
        binding.pager.currentItem = (binding.pager.currentItem + step).coerceIn(0, adapter.itemCount - 1)
    }

    private fun updateIndicator(position: Int) {
        val total = adapter.offersCount
        // With 3 offers, position 15,000,001 gives 15,000,001 % 3 = 1, the second dot; with no
        // offers the indicator is left unchanged.
        if (total > 0) binding.pageIndicator.setCurrentPage(position % total, total)
    }
}
