/*
 * Shows a rail's items as a paged hero carousel, one `HeroFragment` per item, sized from the
 * screen width minus the side menu width. `bind` picks the starting page, builds a fresh adapter
 * and injects `sideMenuViewModel`. It then reads the width dimensions and configures the pager.
 * Finally it registers two observers that resize the pager when the side menu expands or hides.
 * Each bind removes the previous bind's observers and page listeners first, so a recycled holder
 * reacts once per event. Page changes are reported to `itemSelectListener`.
 */
package com.zalnono.f1.ui.presenter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.leanback.tab.LeanbackViewPager
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import com.zalnono.f1.TvApplication
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.tv.R
import com.zalnono.f1.tv.databinding.HeroPagerLayoutBinding
import com.zalnono.f1.ui.presenter.cards.hero.HeroFragment
import com.zalnono.f1.ui.side_menu.SideMenuViewModel
import com.zalnono.f1.utils.Util

import javax.inject.Inject

class HeroViewHolder(
    val binding: HeroPagerLayoutBinding,
    val fragment: Fragment,
    private var dismissedSideMenuWidth: Int = 0,
    private var heroItemRightPadding: Int = 0,
    private val itemSelectListener: ((position: Int) -> Unit)? = null
) : BaseViewHolder(binding) {

    companion object {
        const val HERO_HEIGHT_DP = 300
    }

    @Inject
    lateinit var sideMenuViewModel: SideMenuViewModel
    private var currentItemPos = 0
    private var expandMenuObserver: Observer<Any?>? = null
    private var hideMenuObserver: Observer<Any?>? = null

    override fun bind(item: Any?, position: Int) {
        // Any item that is not a `PageListRow` makes this cast throw.
        val heroCarouselItems = (item as PageListRow).rail.items
        heroCarouselItems?.let {
            // A position beyond the list restarts at the first page: with 5 items, position 7
            // gives 0. If the items are null, the previous `currentItemPos` is kept.
            currentItemPos =
                if (position >= it.size) 0 else position
        }

        // With this behaviour only the visible page's fragment is resumed; the other pages stay at
        // a lower lifecycle state.
        val adapter = object : FragmentStatePagerAdapter(
            fragment.parentFragmentManager,
            FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getCount(): Int {
                return heroCarouselItems?.size ?: 0
            }

            override fun getItem(position: Int): Fragment {
                // This is reached only when the count is positive, so a null list never gets here.
                return HeroFragment.newInstance(heroCarouselItems?.get(position), position)
            }
        }

        // On the first bind both observers are null, so `sideMenuViewModel` is not touched before
        // the injection below. Observers live as long as the activity, so without removal each
        // rebind would add another pair.
        expandMenuObserver?.let { sideMenuViewModel.expandMenuRequested.removeObserver(it) }
        hideMenuObserver?.let { sideMenuViewModel.hideMenuRequested.removeObserver(it) }

        binding.root.apply {
            (context.applicationContext as? TvApplication)?.tvComponent?.inject(this@HeroViewHolder)

            // These overwrite the constructor values, and the width calculations below and in the
            // hide observer read them.
            heroItemRightPadding =
                resources.getDimensionPixelOffset(R.dimen.hero_right_padding)
            dismissedSideMenuWidth =
                resources.getDimensionPixelSize(R.dimen.side_menu_dismissed_width)
            val expandedSideMenuWidth =
                resources.getDimensionPixelSize(R.dimen.side_menu_expand_width)
            // For example, on a 1920px screen with an 80px dismissed menu and 200px right padding,
            // several items give 1640px and a single item gives 1840px.
            val heroElementWidth =
                calculateHeroElementWidth(this, isSingleHeroElement(heroCarouselItems))
            val heroHeightPx = Util.dpToPixel(context, HERO_HEIGHT_DP)

            binding.pager.apply {
                this.adapter = adapter
                clipToPadding = false
                // With saving off, restored pager state cannot override the page chosen here.
                isSaveEnabled = false
                setCurrentItem(currentItemPos, false)
                layoutParams = layoutParams.apply {
                    width = heroElementWidth
                    height = heroHeightPx
                }
                setKeyEventsEnabled(true)
                // Clearing first keeps rebinds from stacking page listeners on the same pager.
                clearOnPageChangeListeners()
                addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    override fun onPageSelected(position: Int) {
                        // Keeps the selected page so the listener and later reads agree on the
                        // position.
                        currentItemPos = position
                        itemSelectListener?.invoke(currentItemPos)
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }
                })
            }

            // Observers to adjust the hero size when side menu is expanded or dismissed
            expandMenuObserver = Observer<Any?> {
                binding.pager.apply {
                    setPadding(0, 0, 0, 0)
                    // For example, a 1920px screen with a 400px expanded menu gives 1520px.
                    layoutParams.width =
                        resources.displayMetrics.widthPixels - (expandedSideMenuWidth)
                }
                // The width was changed in place on the existing params, so a layout pass has to
                // be requested explicitly.
                binding.pager.requestLayout()
            }.also { sideMenuViewModel.expandMenuRequested.observe(fragment.requireActivity(), it) }

            hideMenuObserver = Observer<Any?> {
                binding.pager.apply {
                    // Restores the same width that `bind` set, using the carousel captured by this
                    // bind.
                    layoutParams.width = calculateHeroElementWidth(
                        binding.pager,
                        isSingleHeroElement(heroCarouselItems)
                    )
                }
                binding.pager.requestLayout()
            }.also { sideMenuViewModel.hideMenuRequested.observe(fragment.requireActivity(), it) }
        }
    }

    private fun isSingleHeroElement(heroCarouselItems: List<ContentItem>?): Boolean {
        // An empty list is not treated as a single element, so it takes the multiple-element
        // width.
        return heroCarouselItems != null && heroCarouselItems.size == 1
    }

    /**
     * Calculates the width of the hero element based on whether it is a single hero element or not. If the hero is in list can be calculated in two ways:
     * 1- If is a single hero element, the if spans across all the width apart from the dismissed side menu
     * 2- If the hero has multiple heroes the width it will be the device width minus the dismissed side menu minus the right padding
     */
    private fun calculateHeroElementWidth(
        pager: LeanbackViewPager,
        isSingleHeroElement: Boolean
    ): Int {
        return if (isSingleHeroElement) {
            calculateSingleHeroElementWidth(pager)
        } else {
            calculateMultipleHeroElementWidth(pager)
        }
    }

    private fun calculateMultipleHeroElementWidth(
        pager: LeanbackViewPager
    ) = pager.resources.displayMetrics.widthPixels - dismissedSideMenuWidth - heroItemRightPadding

    private fun calculateSingleHeroElementWidth(
        pager: LeanbackViewPager
    ) = pager.resources.displayMetrics.widthPixels - dismissedSideMenuWidth
}
