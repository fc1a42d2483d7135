/*
 * Shows a weekend schedule rail as up to six text tabs above a vertical event list, where each tab
 * is backed by its own event list in eventsMap. bind sets the titles and keeps only items that
 * have events. setItems then fills the per-tab lists, putting the combined "all" item in the last
 * used tab slot. setupTabs shows the non-empty tabs, and setFirstTabSelected selects one. A tab
 * click restyles every tab, hands that tab's list to the events adapter, calls onTabChanged and
 * logs a navigation event.
 */
package com.zalnono.f1.ui.composer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalnono.f1.BaseApplication
import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.R
import com.zalnono.f1.analytics.AppEvents
import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor
import com.zalnono.f1.databinding.ViewPageItemWeekendScheduleBinding
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.extension.isTablet
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.Rail
import com.zalnono.f1.model.ScheduleSession
import com.zalnono.f1.model.isAll
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

class WeekendScheduleViewHolder(
    private val binding: ViewPageItemWeekendScheduleBinding,
    private val onTabChanged: () -> Unit
) : RailViewHolder(binding.root) {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(binding.root.context)

    /**
     * Init blocks and property initializers run in declaration order, so injection happens here,
     * before the later init block and before any bind reads the injected fields.
     */
    init {
        (itemView.context.applicationContext as BaseApplication)
            .getAppComponent(false)
            ?.inject(this)
    }

    @Inject
    lateinit var deviceInfo: DeviceInfo

    @Inject
    lateinit var dictionary: DictionaryRepo

    @Inject
    lateinit var navigationAnalyticsInteractor: NavigationAnalyticsInteractor

    /**
     * initList assigns the instance that is actually attached to binding.list, and
     * setItemsForCurrentTab feeds that instance.
     */
    private var eventsAdapter: WeekendScheduleEventsAdapter = WeekendScheduleEventsAdapter(layoutInflater)

    private val whiteColor: Int
    private val greyColor: Int

    /**
     * Currently highlighted tab; it is null until the first selection.
     */
    private var currentTab: View? = null
    private val tabViews: Array<TextView> = arrayOf(
        binding.tab1Text,
        binding.tab2Text,
        binding.tab3Text,
        binding.tab4Text,
        binding.tab5Text,
        binding.tab6Text
    )
    /**
     * Each tab keeps one list for the holder's whole life; the lists are cleared and refilled on
     * bind rather than replaced.
     */
    private val eventsMap: MutableMap<TextView, MutableList<ContentItem>> = mutableMapOf()

    /**
     * Which slot is the combined tab depends on the series count, so setItems sets it again on
     * every bind.
     */
    private var tabAllView: TextView? = null

    private var labelText: String? = null

    init {
        val context: Context = itemView.context
        whiteColor = ContextCompat.getColor(context, R.color.f1_white_plain_color)
        greyColor = ContextCompat.getColor(context, R.color.page_subtitle_color)

        // Each tab gets an empty list up front, so eventsMap lookups for tab views never miss.
        tabViews.forEach {
            eventsMap[it] = mutableListOf()
            it.setOnClickListener { onTabClickListener(it) }
        }

        initList()
    }

    private fun initList() {
        binding.list.apply {
            eventsAdapter = WeekendScheduleEventsAdapter(layoutInflater)

            setHasFixedSize(true)
            adapter = eventsAdapter
            val linearLayoutManager = LinearLayoutManager(
                itemView.context,
                LinearLayoutManager.VERTICAL,
                false
            )
            // Lets the list's children be recycled into the pool when the list is detached from
            // its window.
            linearLayoutManager.setRecycleChildrenOnDetach(true)

            layoutManager = linearLayoutManager
            itemAnimator = DefaultItemAnimator()
        }
    }

    override fun bind(rail: Rail) {
        val title: TextView = binding.scheduleTitle
        val subtitle: TextView = binding.scheduleSubtitle
        subtitle.text = dictionary.getText("weekend_schedule")

        labelText = rail.getLabelText()
        if (labelText.isNullOrEmpty()) {
            title.visibility = View.GONE
        } else {
            title.visibility = View.VISIBLE
            title.text = labelText
        }
        // If items is null, nothing is reset and the previous tabs stay on screen.
        rail.items
            ?.filter { it.eventItems != null && it.eventItems.isNullOrEmpty().not() }
            ?.let { setItems(it) }
    }

    private fun setItems(seriesItems: List<ContentItem>) {
        // Zero series, or more series than the six tab slots, leaves every tab and list untouched.
        if (seriesItems.isEmpty() || seriesItems.size > tabViews.size) {
            Timber.w("Unexpected number of series! " + seriesItems.size)
            return
        }

        val seriesTabsItems = getSeriesTabsItems(seriesItems)
        val tabAllItem: ContentItem? = seriesItems.getTabAllItem()

        // The last used tab shows the events of all series
        tabAllView = tabViews[seriesItems.size - 1]
        // For example, four series items make tab4Text (index 3) the combined tab; three
        // series-only items then fill tabs 1 to 3.
        val tabAllList = eventsMap[tabAllView]
        if (tabAllList != null) {
            tabAllList.clear()
            // The combined list is already cleared at this point, but the other tabs keep their
            // old lists and visibility, because setupTabs is skipped.
            if (tabAllItem == null) {
                Timber.w("Can't find events for tab ALL!")
                return
            }

            tabAllList.addAll(tabAllItem.eventItems ?: emptyList())
        }

        tabViews.take(seriesTabsItems.size).forEachIndexed { index, textView ->
            eventsMap[textView]?.apply {
                this.clear()
                this.addAll(seriesTabsItems[index].eventItems ?: emptyList())
            }
        }
        // Clears leftover lists from a previous bind, so setupTabs hides those tabs.
        tabViews.drop(seriesTabsItems.size).filter { it != tabAllView }.forEach { eventsMap[it]?.clear() }

        setupTabs()
        setFirstTabSelected()
    }

    /**
     * Returns the first item that holds at least one session for which isAll is true.
     */
    private fun List<ContentItem>.getTabAllItem() = this.find { item ->
        item.eventItems?.any { it.session.isAll() } == true
    }

    /**
     * An item that mixes isAll and other sessions also passes here, so it can feed a series tab
     * too.
     */
    private fun getSeriesTabsItems(seriesItems: List<ContentItem>) = seriesItems.filter {
        it.eventItems?.any { !it.session.isAll() } == true
    }

    private fun onTabClickListener(tabView: View) {
        onTabClick(tabView)
        navigationAnalyticsInteractor.onNavigationClick(
            clickedElementName = labelText.orEmpty(),
            clickedElementTarget = getTabAnalyticsName(tabView),
            navigationElementType = AppEvents.NavigationClick.NavigationElementType.WEEKEND_SCHEDULE,
            pathType = AppEvents.NavigationClick.PathType.INTERNAL
        )
    }

    /**
     * Gives "ALL" for the combined tab, otherwise the first event's eventName, or an empty string
     * when the tab has no events.
     */
    private fun getTabAnalyticsName(view: View): String {
        val tab = view as? TextView
        return if (tab != null && isAllTab(tab)) {
            "ALL"
        } else {
            tab?.let {
                eventsMap[it]?.firstOrNull()?.session?.eventName
            } ?: String()
        }
    }

    private fun onTabClick(view: View) {
        when (view) {
            is TextView -> {
                // Reselecting the current tab changes nothing here, though the caller still logs
                // the click.
                if (currentTab == view) return

                // Clears every tab's highlight first, so only the clicked tab ends up styled.
                tabViews.forEach { tab ->
                    tab.setBackgroundResource(0)
                    tab.setTextColor(greyColor)
                }

                // Resolves to the private no-argument extension below, not the framework method
                // that takes an Int.
                view.setBackgroundResource()
                view.setTextColor(whiteColor)
                setItemsForCurrentTab(view)
                currentTab = view
                onTabChanged()
            }
            else -> Unit
        }
    }

    private fun TextView.setBackgroundResource() {
        // A tab with no events keeps the cleared background set by onTabClick.
        val firstEventSession = eventsMap[this]?.firstOrNull() ?: return

        val bgResId = if (isAllTab(this)) {
            R.drawable.background_weekend_schedule_tab_all
        } else {
            // The comparison ignores case through uppercase(), and an unmatched name gives
            // resource 0, meaning no background.
            when (firstEventSession.session?.eventName?.uppercase()) {
                "FORMULA 1" -> R.drawable.background_weekend_schedule_tab_f1
                "PORSCHE MOBIL 1 SUPERCUP", "PORSCHE SUPER CUP"
                -> R.drawable.background_weekend_schedule_tab_psc
                "FORMULA 2" -> R.drawable.background_weekend_schedule_tab_f2
                "FORMULA 3" -> R.drawable.background_weekend_schedule_tab_f3
                "F1 ACADEMY" -> R.drawable.background_weekend_schedule_tab_f1a
                else -> 0
            }
        }
        this.setBackgroundResource(bgResId)
    }

    private fun setupTabs() {
        tabViews.forEach { tabView ->
            tabView.visibility = View.GONE

            // Each tab is hidden first and shown again only when its list holds events, so stale
            // tabs disappear.
            eventsMap[tabView]?.takeIf { it.isNotEmpty() }?.let {
                tabView.visibility = View.VISIBLE
                tabView.text = if (isAllTab(tabView)) "ALL" else it.firstOrNull()?.session?.getTabTitle()
            }
        }
    }

    /**
     * Tablets get a dictionary text with eventName as the fallback, while phones show the
     * session's short name.
     */
    private fun ScheduleSession.getTabTitle() = if (deviceInfo.isTablet) {
        val textKey = when (this.eventName.uppercase()) {
            "FORMULA 1" -> "formula_1"
            "FORMULA 2" -> "formula_2"
            "FORMULA 3" -> "formula_3"
            "F1 ACADEMY" -> "f1_academy"
            "PORSCHE MOBIL 1 SUPERCUP", "PORSCHE SUPER CUP"
            -> "porsche_supercup"
            else -> ""
        }
        dictionary.getText(textKey, this.eventName)
    } else {
        this.eventShortName
    }

    private fun setFirstTabSelected() {
        if (currentTab == null) {
            tabViews.firstOrNull { it.visibility == View.VISIBLE }?.apply {
                onTabClick(this)
            }
        } else {
            val tab = currentTab ?: return
            // Clearing currentTab gets past the same-tab guard in onTabClick, so refreshed lists
            // reach the adapter and the styling is applied again after a rebind.
            currentTab = null
            onTabClick(tab)
        }
    }

    private fun setItemsForCurrentTab(tabView: TextView) {
        eventsMap[tabView]?.let {
            // The flag tells the adapter whether it is showing the combined list.
            eventsAdapter.setItems(it, isAllTab(tabView))
        }
    }

    /**
     * Compares by reference against the slot chosen in setItems.
     */
    private fun isAllTab(tabView: TextView): Boolean = tabView == tabAllView

}
