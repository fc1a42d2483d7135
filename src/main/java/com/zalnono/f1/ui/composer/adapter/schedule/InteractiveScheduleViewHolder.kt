/*
 * Renders one race meeting as a schedule card with a header, an expand/collapse button, up to six
 * series tabs and a horizontal list of days for the selected tab. bind stores the Rail, settles
 * its expanded flag, sets view visibility and fills the meeting header. It then passes the series
 * that have events to setItems, which refills eventsMap and picks a tab. Selecting a tab restyles
 * all tabs, puts a new days adapter on the list and writes the series name back onto the rail. The
 * expanded flag and the selected series name live on the Rail, while currentTab and tabAllView
 * live in the holder.
 */
package com.zalnono.f1.ui.composer.adapter.schedule

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.zalnono.f1.BaseApplication
import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.R
import com.zalnono.f1.analytics.interactors.InteractiveScheduleAnalyticsInteractor
import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor
import com.zalnono.f1.analytics.interactors.PageAnalyticsAttributesProvider
import com.zalnono.f1.analytics.interactors.toLayout
import com.zalnono.f1.analytics.interactors.video.VideoPlayerAnalyticsInteractor
import com.zalnono.f1.databinding.InteractiveScheduleSeriesTabLayoutBinding
import com.zalnono.f1.databinding.ViewPageItemInteractiveScheduleBinding
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.extension.isTablet
import com.zalnono.f1.interactors.composer.isPorscheSuperCup
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.interactors.images.loadFlag
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.Rail
import com.zalnono.f1.model.ScheduleType
import com.zalnono.f1.model.isAll
import com.zalnono.f1.ui.composer.adapter.RailViewHolder
import com.zalnono.f1.ui.composer.adapter.getLabelText
import com.zalnono.f1.ui.composer.adapter.getRoundNumber
import com.zalnono.f1.ui.composer.decoration.LinearHorizontalSpacing
import com.zalnono.f1.ui.composer.views.ContentItemClickListener
import com.zalnono.f1.ui.setTextOrGone
import com.zalnono.f1.utils.toVisibleOrGone
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

/**
 * onLayoutChanged is called after the schedule button is pressed and after each tab switch that
 * gets past the same-tab check.
 */
class InteractiveScheduleViewHolder(
    private val binding: ViewPageItemInteractiveScheduleBinding,
    private val onLayoutChanged: () -> Unit,
    private val itemClickListener: ContentItemClickListener,
    private val pageAnalyticsAttributesProvider: PageAnalyticsAttributesProvider,
) : RailViewHolder(binding.root) {

    /**
     * Tab slots are fixed at six, and slot i shows the series at index i of the list given to
     * setItems; setItems rejects a longer list.
     */
    private val tabViews = arrayOf(
        binding.tabsLayout.tab1,
        binding.tabsLayout.tab2,
        binding.tabsLayout.tab3,
        binding.tabsLayout.tab4,
        binding.tabsLayout.tab5,
        binding.tabsLayout.tab6
    )

    private val context: Context = itemView.context
    private val layoutInflater = LayoutInflater.from(context)
    /**
     * Keys are the six tab bindings, and each list is created once in init and then cleared and
     * refilled in place, so the map never gains or loses keys.
     */
    private val eventsMap: MutableMap<ViewBinding, MutableList<ContentItem>> = mutableMapOf()

    /**
     * These injected fields are filled in init; every later read depends on that injection having
     * happened, because reading a lateinit field before assignment throws.
     */
    @Inject
    lateinit var dictionary: DictionaryRepo

    @Inject
    lateinit var imagesProvider: ImagesProvider

    @Inject
    lateinit var deviceInfo: DeviceInfo

    @Inject
    lateinit var navigationAnalyticsInteractor: NavigationAnalyticsInteractor

    @Inject
    lateinit var videoPlayerAnalyticsInteractor: VideoPlayerAnalyticsInteractor

    @Inject
    lateinit var interactiveScheduleAnalyticsInteractor: InteractiveScheduleAnalyticsInteractor

    /**
     * Used both as the list's spacing and as the base offset in setFocusOn.
     */
    private val daysListEdgeOffsetPx: Int = context.resources.getDimensionPixelSize(R.dimen.days_list_edge_offset)
    /**
     * Cleared in bind when a different Rail instance arrives, so a recycled holder does not keep
     * the previous meeting's tab.
     */
    private var currentTab: ViewBinding? = null
    /**
     * Set in setItems to the tab whose first event is an "all" session; isAllTab compares against
     * it.
     */
    private var tabAllView: ViewBinding? = null
    private val whiteColor: Int
    private val greyColor: Int

    private var rail: Rail? = null
    private var labelText: String? = null

    companion object {
        const val TAB_ALPHA_REGULAR = 0.74f
        const val TAB_ALPHA_SELECTED = 1.0f
    }

    /**
     * Property initialisers above run before this block in declaration order, so
     * daysListEdgeOffsetPx is ready when initList runs.
     */
    init {
        (context.applicationContext as BaseApplication).getAppComponent(false)
            ?.inject(this)

        whiteColor = ContextCompat.getColor(context, R.color.f1_white_plain_color)
        greyColor = ContextCompat.getColor(context, R.color.page_subtitle_color)

        // Listeners and empty lists are attached once for the holder's lifetime; bind only changes
        // list contents.
        tabViews.forEach { tabView ->
            eventsMap[tabView] = mutableListOf()

            tabView.root.setOnClickListener {
                onTabClickListener(tabView)
            }
        }

        initList()
    }

    private fun initList() {
        // Added once here because each addItemDecoration call stacks another decoration.
        binding.list.addItemDecoration(LinearHorizontalSpacing(daysListEdgeOffsetPx))
        binding.list.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        DefaultItemAnimator().apply { binding.list.itemAnimator = this }
    }

    override fun bind(rail: Rail) {
        // Identity check: rebinding the same Rail object keeps the selected tab, while any other
        // instance starts from no selection.
        if (this.rail !== rail) currentTab = null
        this.rail = rail
        this.labelText = getLabelText(rail)

        binding.meetingTitle.setTextOrGone(labelText)

        // Must run before the next call, which reads isScheduleExpanded to choose visibilities.
        setupScheduleInitialState()
        setupScheduleViewsByTypeAndState(binding)

        rail.meeting?.let { meeting ->
            with(binding.meetingInfoLayout) {
                meeting.meetingCountryKey?.run {
                    imagesProvider.loadFlag(flagImage, this)
                }

                meetingCountry.setEllipsizedText(meeting.countryName?.uppercase().orEmpty())
                meetingPeriod.text = meeting.displayDate
                roundNumber.text = meeting.roundNumber
                    ?.let { getRoundNumber(it, deviceInfo.isTablet(), dictionary) }
                    ?.uppercase()
            }
        }

        binding.scheduleButtonLayout.icLiveNudge.visibility = rail.showLiveNudge.toVisibleOrGone()
        binding.scheduleButtonLayout.chevronButtonTitle.text =
            dictionary.getText("weekend_schedule_schedule_sentencecase")

        // Only items with at least one event become tabs. When items is null, setItems is skipped
        // and the tabs keep their previous content.
        rail.items
            ?.let { items ->
                val scheduleItems = items.filter { item -> item.eventItems?.isNotEmpty() == true }
                setItems(scheduleItems)
            }

        // Only the rail's flag changes here; views are not re-laid out in this handler. Analytics
        // fire only when the flag is non-null, so rails with no state report nothing.
        binding.scheduleButtonLayout.root.setOnClickListener {
            toggleSchedule(rail)
            rail.isScheduleExpanded?.let {
                interactiveScheduleAnalyticsInteractor.onScheduleStateChange(
                    isExpanded = it,
                    scheduleType = rail.interactiveScheduleType,
                    meetingName = rail.meeting?.raceName ?: "",
                    attrs = pageAnalyticsAttributesProvider.attributes
                )
            }
            onLayoutChanged()
        }
    }

    /**
     * Runs at most once per rail: after the flag is set, by this method or by a toggle, later
     * binds keep it. EXPENDED gives true, COLLAPSED gives false, and any other type leaves null.
     */
    private fun setupScheduleInitialState() {
        if (rail == null || rail?.isScheduleExpanded != null) return
        when (rail?.interactiveScheduleType) {
            ScheduleType.EXPENDED -> {
                rail?.isScheduleExpanded = true
            }
            ScheduleType.COLLAPSED -> {
                rail?.isScheduleExpanded = false
            }
            else -> { /* Other types leave the state unset */
            }
        }
    }

    /**
     * A null flag stays null, so rails without an expandable state cannot be toggled.
     */
    private fun toggleSchedule(rail: Rail) {
        rail.isScheduleExpanded?.let { isExpanded ->
            rail.isScheduleExpanded = !isExpanded
        }
    }

    /**
     * true shows the schedule with an up chevron, and false hides it with a down chevron. null
     * shows the plain title and the schedule with no button or meeting header.
     */
    private fun setupScheduleViewsByTypeAndState(binding: ViewPageItemInteractiveScheduleBinding) {
        when (rail?.isScheduleExpanded) {
            true -> {
                binding.titleContainer.visibility = View.GONE
                binding.meetingInfoLayout.root.visibility = getMeetingInfoLayoutVisibility(rail)

                binding.scheduleButtonLayout.root.visibility = View.VISIBLE
                binding.scheduleButtonLayout.icChevron.setImageResource(R.drawable.ic_schedule_chevron_up)
                binding.scheduleLayout.visibility = View.VISIBLE
                binding.bottomLineGradient.visibility = View.VISIBLE
            }
            false -> {
                binding.titleContainer.visibility = View.GONE
                binding.meetingInfoLayout.root.visibility = getMeetingInfoLayoutVisibility(rail)

                binding.scheduleButtonLayout.root.visibility = View.VISIBLE
                binding.scheduleButtonLayout.icChevron.setImageResource(R.drawable.ic_schedule_chevron_down)
                binding.scheduleLayout.visibility = View.GONE
                binding.bottomLineGradient.visibility = View.GONE
            }
            else -> {
                binding.titleContainer.visibility = View.VISIBLE
                binding.meetingInfoLayout.root.visibility = View.GONE

                binding.scheduleButtonLayout.root.visibility = View.GONE
                binding.scheduleLayout.visibility = View.VISIBLE
                binding.bottomLineGradient.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Only an explicit false hides the header. On a tablet it becomes INVISIBLE and keeps its
     * space; on a phone it becomes GONE. null or true gives VISIBLE.
     */
    private fun getMeetingInfoLayoutVisibility(rail: Rail?): Int =
        if (rail?.showMeetingInfo == false) (if (deviceInfo.isTablet()) View.INVISIBLE else View.GONE) else View.VISIBLE

    /**
     * With seven series the method logs a warning and returns, so tabs, selection and list stay as
     * they were.
     */
    private fun setItems(seriesItems: List<ContentItem>) {

        if (seriesItems.size > tabViews.size) {
            Timber.w("Unexpected number of series! " + seriesItems.size)
            return
        }

        // Recomputed on every call. If several tabs start with an "all" session, the last one wins
        // because the loop overwrites it.
        tabAllView = null
        tabViews.forEachIndexed { index, tabView ->
            eventsMap[tabView]?.let { events ->
                val tabEvents = seriesItems.getOrNull(index)?.eventItems ?: emptyList()
                with (events) {
                    clear()
                    if (tabEvents.isNotEmpty()) {
                        addAll(tabEvents)
                        if (tabEvents[0].session.isAll) {
                            tabAllView = tabView
                        }
                    }
                }

            }
        }

        setupTabs()

        setFirstTabSelected()
    }

    /**
     * Analytics are sent even when the tapped tab was already selected, although onTabClick
     * returns early in that case.
     */
    private fun onTabClickListener(tabBinding: ViewBinding) {
        onTabClick(tabBinding)
        rail?.let { rail ->
            val tabName = getTabAnalyticsName(tabBinding)
            interactiveScheduleAnalyticsInteractor.onSeriesFilterClick(
                scheduleType = rail.interactiveScheduleType,
                tabName = tabName,
                meetingName = rail.meeting?.raceName ?: "",
                attrs = pageAnalyticsAttributesProvider.attributes
            )
        }
    }

    /**
     * Returns "ALL" for the all tab, otherwise the first event's eventName, or an empty string
     * when the tab has no events.
     */
    private fun getTabAnalyticsName(tabBinding: ViewBinding): String {
       return if (tabBinding.isAllTab) {
            "ALL"
        } else {
            eventsMap[tabBinding]?.firstOrNull()?.session?.eventName ?: ""
        }
    }

    /**
     * Bindings of any other type are ignored. Reselecting the current tab returns before any
     * restyling or adapter swap. This includes the call from setFirstTabSelected when the same
     * rail is rebound.
     */
    private fun onTabClick(tabBinding: ViewBinding) {
        (tabBinding as? InteractiveScheduleSeriesTabLayoutBinding)?.apply {
            if (currentTab == this) {
                return
            }

            // Every indicator line is cleared and every tab is dimmed first, so exactly the
            // selected tab ends up highlighted.
            tabViews.forEach {
                it.seriesIndicationLine.setBackgroundResource(0)
                it.root.setOpacityNormal(TAB_ALPHA_REGULAR)
            }

            root.setOpacityNormal(TAB_ALPHA_SELECTED)
            setBackgroundResource(this)
            setItemsForCurrentTab(this)

            currentTab = this

            onLayoutChanged()
        }
    }

    /**
     * The all tab gets white. Other tabs match the uppercased eventName, using Locale.ROOT so
     * device locale cannot change the match: "Formula 2" becomes "FORMULA 2" and gets
     * series_f2_color. Unmatched names give 0, which leaves the line without a background. A tab
     * with no events gets no call at all.
     */
    private fun setBackgroundResource(tabBinding: InteractiveScheduleSeriesTabLayoutBinding) {
        eventsMap[tabBinding]?.firstOrNull()?.let { scheduleItem ->
            with(tabBinding.seriesIndicationLine) {
                val backgroundResId =
                    if (tabBinding.isAllTab) {
                        R.color.f1_white_plain_color
                    } else {
                        when (val eventName = scheduleItem.session?.eventName?.uppercase(Locale.ROOT)) {
                            "FORMULA 1" -> R.color.series_f1_color
                            "F1 ACADEMY" -> R.drawable.f1a_gradient_horizontal
                            "FORMULA 2" -> R.color.series_f2_color
                            "FORMULA 3" -> R.color.series_f3_color
                            else -> {
                                if (eventName.isPorscheSuperCup) {
                                    R.color.series_psc_color
                                } else {
                                    0
                                }
                            }
                        }
                    }

                setBackgroundResource(backgroundResId)
            }
        }
    }

    /**
     * Every tab is hidden first, so a tab emptied by setItems does not stay visible. The label is
     * the dictionary "all" text or the first event's eventShortName.
     */
    private fun setupTabs() {
        tabViews.forEach { tabView ->
            with (tabView) {
                root.visibility = View.GONE
                eventsMap[this]?.let { events ->
                    if (events.isNotEmpty()) {
                        root.visibility = View.VISIBLE
                        seriesName.text =
                            if (this.isAllTab) {
                                dictionary.getText("weekend_schedule_all")
                            } else {
                                events.first().session?.eventShortName
                            }
                    }
                }
            }
        }
    }

    /**
     * Depends on setupTabs having run first, because only visible tabs are candidates.
     */
    private fun setFirstTabSelected() {
        val visibleTabs = tabViews.filter { it.root.isVisible }
        val selectedTab = currentTab
        if (selectedTab == null) {
            // Without a current tab, the first visible tab holding an event named
            // rail.eventNameSelected is chosen. For example, with "Formula 2" saved and tabs F1
            // and F2 shown, the F2 tab is picked; if no tab matches, the first visible tab is
            // used.
            val firstTab = visibleTabs.firstOrNull { tab ->
                eventsMap[tab]?.any { it.session?.eventName == rail?.eventNameSelected } == true
            } ?: visibleTabs.firstOrNull()

            firstTab?.let {
                onTabClick(it)
            }
        } else {
            onTabClick(selectedTab)
        }
    }

    /**
     * A new adapter is built on each tab switch. The item-click lambda sends navigation analytics
     * only when the schedule type maps to a layout, and then always forwards the click.
     */
    private fun setItemsForCurrentTab(tabBinding: ViewBinding) =
        eventsMap[tabBinding]?.let { dayItems ->
            binding.list.let { daysList ->
                val daysAdapter = InteractiveScheduleDaysAdapter(
                    layoutInflater,
                    dictionary,
                    {
                        rail
                            ?.interactiveScheduleType
                            ?.toLayout()
                            ?.let { layout ->
                                videoPlayerAnalyticsInteractor.setCameFromInteractiveSchedule(layout)
                                val attributes = pageAnalyticsAttributesProvider.attributes
                                navigationAnalyticsInteractor.onInternalNavigationClick(
                                    title = attributes.title,
                                    id = attributes.id,
                                    type = attributes.type,
                                    featureName = it.session?.title ?: "",
                                    destinationName = layout
                                )
                            }
                        itemClickListener.onContentItemClick(it)
                    }
                ) { dayIndex, offset ->
                    setFocusOn(dayIndex, offset)
                }
                // Saved on the Rail itself, so binding this rail again after currentTab was
                // cleared restores the same series. dayItems[0] relies on the tab holding at least
                // one event; setupTabs shows only such tabs.
                rail?.eventNameSelected = dayItems[0].session?.eventName
                daysAdapter.setItems(dayItems)
                daysList.adapter = daysAdapter
            }
        }

    /**
     * The day is placed at the edge offset minus the adapter's offset: with a 16px edge and an
     * offset of 4, the day starts 12px from the list start.
     */
    private fun setFocusOn(dayIndex: Int, offset: Int) {
        (binding.list.layoutManager as? LinearLayoutManager)
            ?.scrollToPositionWithOffset(dayIndex, daysListEdgeOffsetPx - offset)
    }

    /**
     * Compares against tabAllView as set by the latest setItems, so it is false for every tab when
     * no "all" series exists.
     */
    private val ViewBinding.isAllTab: Boolean
        get() = this == tabAllView
}
