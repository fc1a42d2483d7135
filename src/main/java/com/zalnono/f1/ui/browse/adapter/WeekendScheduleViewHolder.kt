package com.zalnono.f1.ui.browse.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.R
import com.zalnono.f1.analytics.AppEvents
import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor
import com.zalnono.f1.di.MobileComponent
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.extension.isTablet
import com.zalnono.f1.mobile.databinding.ViewPageItemWeekendScheduleBinding
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.Rail
import com.zalnono.f1.model.ScheduleSession
import com.zalnono.f1.model.isAll
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

/**
 * Shows one rail as a row of up to six tabs over a vertical event list. Each bind fills one event
 * list per tab, shows only the tabs that have events, and selects a tab. Selecting a tab restyles
 * all tabs, loads that tab's events into the adapter and calls onTabChanged.
 */
class WeekendScheduleViewHolder(
    private val binding: ViewPageItemWeekendScheduleBinding,
    private val onTabChanged: () -> Unit
) : RailViewHolder(binding.root) {

    /**
     * Filled by MobileComponent in init. If MobileComponent.of returns null, these stay unset and
     * the first bind throws when it reads dictionary.
     */
    @Inject
    lateinit var dictionary: DictionaryRepo

    @Inject
    lateinit var deviceInfo: DeviceInfo

    @Inject
    lateinit var navigationAnalyticsInteractor: NavigationAnalyticsInteractor

    /**
     * Kept from the last bind so tab clicks can report the rail label to analytics. A null label
     * is sent as an empty string.
     */
    private var labelText: String? = null

    /**
     * Tracks the selected tab so that a second click on the same tab is ignored.
     */
    private var currentTab: View? = null

    /**
     * The order is fixed. Series tabs fill from the start, and the series count picks the index of
     * the ALL tab.
     */
    private val tabViews = arrayOf(
        binding.tab1Text,
        binding.tab2Text,
        binding.tab3Text,
        binding.tab4Text,
        binding.tab5Text,
        binding.tab6Text
    )
    private val layoutInflater = LayoutInflater.from(binding.root.context)
    /**
     * Holds one list per tab, created once in init. Binds clear and refill these lists in place,
     * so the keys never change.
     */
    private val eventsMap = mutableMapOf<TextView, MutableList<ContentItem>>()
    private var tabAllView: TextView? = null
    private var eventsAdapter = WeekendScheduleEventsAdapter(layoutInflater)

    private val whiteColor: Int
    private val greyColor: Int

    init {
        val context = itemView.context
        MobileComponent.of(context)?.inject(this)
        whiteColor = ContextCompat.getColor(context, R.color.f1_white_plain_color)
        greyColor = ContextCompat.getColor(context, R.color.page_subtitle_color)

        // Registers the same click handler on every tab. The handler tells tabs apart only through
        // eventsMap and tabAllView.
        tabViews.forEach {
            eventsMap[it] = mutableListOf()
            it.setOnClickListener(::onTabClickListener)
        }
        initList()
    }

    private fun initList() {
        with(binding.list) {
            eventsAdapter = WeekendScheduleEventsAdapter(layoutInflater)
            setHasFixedSize(true)
            adapter = eventsAdapter
            layoutManager = LinearLayoutManager(
                itemView.context, LinearLayoutManager.VERTICAL, false
            ).also {
                it.setRecycleChildrenOnDetach(true)
            }
            itemAnimator = DefaultItemAnimator()
        }
    }

    override fun bind(rail: Rail) {
        with(binding) {
            scheduleSubtitle.text = dictionary.getText("weekend_schedule")
            labelText = rail.getLabelText()
            val label = labelText
            if (label.isNullOrEmpty()) {
                scheduleTitle.visibility = View.GONE
            } else {
                scheduleTitle.visibility = View.VISIBLE
                scheduleTitle.text = label
            }
        }
        // Items without events are dropped before counting. If rail.items is null, setItems is not
        // called and the tabs keep the previous bind's events.
        rail.items
            ?.filter { !it.eventItems.isNullOrEmpty() }
            ?.let { setItems(it) }
    }

    private fun setItems(seriesItems: List<ContentItem>) {
        // At most six tabs exist, so an empty or larger series count is logged and the whole bind
        // is skipped.
        if (seriesItems.isEmpty() || seriesItems.size > tabViews.size) {
            Timber.w("Unexpected number of series! ${seriesItems.size}")
            return
        }

        // The tab after the series tabs holds the events of all series
        tabAllView = tabViews[seriesItems.size - 1]
        // With three items, the ALL tab is tabViews[2]. If no item has an ALL session, the method
        // returns here, before the series tabs are refilled or shown.
        eventsMap[tabAllView]?.apply {
            clear()
            addAll(getTabAllItem(seriesItems)?.eventItems ?: run {
                Timber.w("Can't find events for tab ALL!")
                return
            })
        }

        // Example: if two of the three items have non-ALL sessions, they fill tabs 0 and 1 in
        // order, and tab 2 keeps the ALL events.
        val seriesTabsItems = getSeriesTabsItems(seriesItems)
        tabViews.take(seriesTabsItems.size).forEachIndexed { i, tab ->
            eventsMap[tab]?.apply {
                clear()
                addAll(seriesTabsItems[i].eventItems ?: emptyList())
            }
        }
        // Empties the unused tabs, but not the ALL tab. This stops events from an earlier bind
        // with more series from showing in hidden tabs.
        tabViews.drop(seriesTabsItems.size).filter { it != tabAllView }.forEach { eventsMap[it]?.clear() }
        setupTabs()
        setFirstTabSelected()
    }

    /**
     * Returns the first item that has any ALL session. That item's full event list then backs the
     * ALL tab.
     */
    private fun getTabAllItem(items: List<ContentItem>): ContentItem? {
        return items.firstOrNull { item ->
            item.eventItems?.any { it.session.isAll } == true
        }
    }

    private fun getSeriesTabsItems(items: List<ContentItem>): List<ContentItem> {
        return items.filter { item ->
            item.eventItems?.any { !it.session.isAll } == true
        }
    }

    /**
     * Restyles the tabs before reporting analytics. Analytics fires even when the click hits the
     * tab that is already selected.
     */
    private fun onTabClickListener(view: View) {
        onTabClick(view)
        navigationAnalyticsInteractor.onNavigationClick(
            labelText.orEmpty(),
            getTabAnalyticsName(view),
            AppEvents.NavigationClick.NavigationElementType.WEEKEND_SCHEDULE,
            AppEvents.NavigationClick.PathType.INTERNAL,
        )
    }

    /**
     * Sends "ALL" for the ALL tab and the first event's name for other tabs. A tab with no events
     * gives an empty string.
     */
    private fun getTabAnalyticsName(view: View): String {
        return (view as? TextView)?.let { tabView ->
            if (isAllTab(tabView)) {
                "ALL"
            } else {
                eventsMap[tabView]?.firstOrNull()?.session?.eventName
            }
        }.orEmpty()
    }

    private fun onTabClick(view: View) {
        (view as? TextView)?.let {
            // Re-clicking the selected tab does nothing here, and onTabChanged is not called.
            if (currentTab == view) {
                return
            }
            // Every tab is reset to no background and grey text before the clicked tab is
            // highlighted.
            tabViews.forEach {
                it.setBackgroundResource(0)
                it.setTextColor(greyColor)
            }
            it.setBackgroundResource(it)
            it.setTextColor(whiteColor)
            setItemsForCurrentTab(it)
            currentTab = view
            onTabChanged()
        }
    }

    /**
     * The drawable comes from the tab's first event, so a tab with no events keeps its current
     * background. Names are upper-cased with Locale.ROOT, so "Formula 2" matches "FORMULA 2". An
     * unknown name sets resource 0, which removes the background.
     */
    private fun TextView.setBackgroundResource(tab: TextView) {
        val item = eventsMap[tab]?.firstOrNull() ?: return
        setBackgroundResource(
            when {
                isAllTab(tab) -> R.drawable.background_weekend_schedule_tab_all
                else -> when (item.session?.eventName?.uppercase(Locale.ROOT)) {
                    "FORMULA 1" -> R.drawable.background_weekend_schedule_tab_f1
                    "FORMULA 2" -> R.drawable.background_weekend_schedule_tab_f2
                    "FORMULA 3" -> R.drawable.background_weekend_schedule_tab_f3
                    "F1 ACADEMY" -> R.drawable.background_weekend_schedule_tab_f1a
                    "PORSCHE SUPER CUP", "PORSCHE MOBIL 1 SUPERCUP" ->
                        R.drawable.background_weekend_schedule_tab_psc

                    else -> 0
                }
            }
        )
    }

    /**
     * Every tab is hidden first, then shown only if its list has events. Each shown tab is titled
     * from its first event, or "ALL".
     */
    private fun setupTabs() {
        tabViews.forEach { textView ->
            textView.visibility = View.GONE
            eventsMap[textView]?.takeIf { it.isNotEmpty() }?.apply {
                textView.visibility = View.VISIBLE
                textView.text = when {
                    isAllTab(textView) -> "ALL"
                    else -> first().session?.let(::getTabTitle)
                }
            }
        }
    }

    private fun getTabTitle(session: ScheduleSession): String? {
        // On tablets a dictionary key is chosen from the upper-cased event name, with the raw name
        // passed as the second argument. An unknown name passes an empty key.
        return if (deviceInfo.isTablet()) {
            dictionary.getText(
                when (session.eventName.uppercase(Locale.ROOT)) {
                    "FORMULA 1" -> "formula_1"
                    "FORMULA 2" -> "formula_2"
                    "FORMULA 3" -> "formula_3"
                    "F1 ACADEMY" -> "f1_academy"
                    "PORSCHE SUPER CUP", "PORSCHE MOBIL 1 SUPERCUP" -> "porsche_supercup"
                    else -> ""
                }, session.eventName
            )
        } else {
            session.eventShortName
        }
    }

    private fun setFirstTabSelected() {
        // Keeps the tab that was selected before a rebind if it is still visible. Otherwise it
        // selects the first visible tab, so setupTabs must run first.
        val previousTab = currentTab?.takeIf { it.isVisible }
        // This reset is needed because onTabClick returns early for the current tab. Without it,
        // the kept tab would not get its refilled list.
        currentTab = null
        previousTab?.let { onTabClick(it) } ?: tabViews.firstOrNull { it.isVisible }?.let { onTabClick(it) }
    }

    /**
     * Hands the tab's own list and the ALL flag to the adapter. Nothing happens for a view that is
     * not a key of eventsMap.
     */
    private fun setItemsForCurrentTab(tabView: TextView) {
        eventsMap[tabView]?.let {
            val isAllTab = isAllTab(tabView)
            eventsAdapter.setItems(it, isAllTab)
        }
    }

    /**
     * Compares by identity. Before the first successful setItems, tabAllView is null and no tab
     * counts as ALL.
     */
    private fun isAllTab(tabView: TextView) = tabView == tabAllView
}
