/*
 * Binds a Rail into a meeting schedule card with a meeting header, an expand/collapse toggle, up
 * to six series tabs and a horizontal list of days for the selected tab. bind stores the rail,
 * resolves its expanded state and sets visibility to match, fills eventsMap through setItems, then
 * selects a tab, and selecting a tab rebuilds the days adapter. The expanded state and the
 * selected series name are written back onto the Rail, so they outlive this holder. currentTab
 * survives only rebinds of the same Rail instance. Analytics calls fire on toggle, tab click and
 * day click.
 */
package com.zalnono.f1.ui.browse.adapter.schedule

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.R
import com.zalnono.f1.analytics.interactors.InteractiveScheduleAnalyticsInteractor
import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor
import com.zalnono.f1.analytics.interactors.PageAnalyticsAttributesProvider
import com.zalnono.f1.analytics.interactors.toLayout
import com.zalnono.f1.analytics.interactors.video.VideoPlayerAnalyticsInteractor
import com.zalnono.f1.automation.addAutomationTestingLocator
import com.zalnono.f1.di.MobileComponent
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.extension.isTablet
import com.zalnono.f1.interactors.composer.isPorscheSuperCup
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.interactors.images.loadFlag
import com.zalnono.f1.mobile.R as MobileR
import com.zalnono.f1.mobile.databinding.InteractiveScheduleSeriesTabLayoutBinding
import com.zalnono.f1.mobile.databinding.ViewPageItemInteractiveScheduleBinding
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.Rail
import com.zalnono.f1.model.ScheduleType
import com.zalnono.f1.model.isAll
import com.zalnono.f1.ui.browse.adapter.RailViewHolder
import com.zalnono.f1.ui.browse.adapter.getLabelText
import com.zalnono.f1.ui.browse.adapter.getRoundNumber
import com.zalnono.f1.ui.browse.decoration.LinearHorizontalSpacing
import com.zalnono.f1.ui.contract.ContentItemClickListener
import com.zalnono.f1.ui.setTextOrGone
import com.zalnono.f1.utils.toVisibleOrGone
import javax.inject.Inject
import timber.log.Timber

class InteractiveScheduleViewHolder(
    private val binding: ViewPageItemInteractiveScheduleBinding,
    private val onLayoutChanged: () -> Unit,
    private val itemClickListener: ContentItemClickListener,
    private val pageAnalyticsAttributesProvider: PageAnalyticsAttributesProvider
) : RailViewHolder(binding.root) {

    private val context: Context
    private val tabViews: Array<InteractiveScheduleSeriesTabLayoutBinding>
    private val layoutInflater: LayoutInflater
    /**
     * Maps each of the six tab bindings to its series events; every tab gets an entry in init, and
     * setItems clears and refills these same lists on each bind instead of replacing them.
     */
    private val eventsMap = mutableMapOf<ViewBinding, MutableList<ContentItem>>()
    private val daysListEdgeOffsetPx: Int // days list edge offset, also used as the scroll offset
    private val whiteColor: Int
    private val greyColor: Int
    /**
     * The tab holding the "All" series for the current bind, or null when there is none; it is
     * matched by identity in isAllTab.
     */
    private var tabAllView: ViewBinding? = null
    /**
     * The selected tab; kept across rebinds of the same Rail instance so the user's series choice
     * is not lost.
     */
    private var currentTab: ViewBinding? = null
    private var labelText: String? = null
    @Inject
    lateinit var videoPlayerAnalyticsInteractor: VideoPlayerAnalyticsInteractor
    @Inject
    lateinit var interactiveScheduleAnalyticsInteractor: InteractiveScheduleAnalyticsInteractor
    @Inject
    lateinit var navigationAnalyticsInteractor: NavigationAnalyticsInteractor
    @Inject
    lateinit var imagesProvider: ImagesProvider
    @Inject
    lateinit var dictionary: DictionaryRepo
    @Inject
    lateinit var deviceInfo: DeviceInfo

    private var rail: Rail? = null

    init {
        context = itemView.context
        tabViews = with(binding.tabsLayout) {
            arrayOf(tab1, tab2, tab3, tab4, tab5, tab6)
        }
        layoutInflater = LayoutInflater.from(context)
        // Must run before bind, because bind reads the lateinit fields injected here.
        MobileComponent.of(context)?.inject(this)
        daysListEdgeOffsetPx = context.resources.getDimensionPixelSize(R.dimen.days_list_edge_offset)
        whiteColor = ContextCompat.getColor(context, R.color.f1_white_plain_color)
        greyColor = ContextCompat.getColor(context, R.color.page_subtitle_color)
        // Each tab gets a click handler and a locator indexed 0 to 5 in the same order as
        // tabViews.
        tabViews.forEachIndexed { index, tabBinding ->
            eventsMap[tabBinding] = mutableListOf()
            tabBinding.root.setOnClickListener { onTabClickListener(tabBinding) }
            tabBinding.root.addAutomationTestingLocator("interactive_schedule_tab[$index]")
        }
        initList()
    }

    private fun initList() {
        val list = binding.list
        list.addItemDecoration(LinearHorizontalSpacing(daysListEdgeOffsetPx))
        list.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        list.itemAnimator = DefaultItemAnimator()
    }

    override fun bind(rail: Rail) {
        // Compared by identity, so a new Rail object with equal content still resets the
        // selection.
        if (this.rail !== rail) currentTab = null
        this.rail = rail
        with(binding) {
            labelText = rail.getLabelText()
            meetingTitle.setTextOrGone(labelText)
            // Must run before the visibility setup below, which reads the state this resolves.
            setupScheduleInitialState()
            setupScheduleViewsByTypeAndState(binding)
            rail.meeting?.let { meeting ->
                with(meetingInfoLayout) {
                    meeting.meetingCountryKey?.let {
                        imagesProvider.loadFlag(flagImage, it)
                    }

                    meetingCountry.setEllipsizedText(
                        meeting.meetingLocationName?.uppercase() ?: ""
                    )
                    meetingPeriod.text = meeting.displayDate
                    roundNumber.text = meeting.roundNumber?.getRoundNumber(
                        isTablet = deviceInfo.isTablet(),
                        dictionary = dictionary
                    )?.uppercase()
                }
            }

            scheduleButtonLayout.icLiveNudge.visibility = rail.showLiveNudge.toVisibleOrGone()
            scheduleButtonLayout.chevronButtonTitle.text = dictionary.getText("weekend_schedule_schedule_sentencecase")

            // Only series with at least one event become tabs; when rail.items is null, setItems
            // is not called and the tabs keep their state from the previous bind.
            val seriesItems: List<ContentItem>? = rail.items?.filter { it.eventItems?.isNotEmpty() == true }
            seriesItems?.let { setItems(it) }
            // The listener is replaced on every bind so it acts on the current rail; analytics
            // reports the state after toggling, then the parent is told the layout changed.
            scheduleButtonLayout.root.setOnClickListener {
                toggleSchedule(rail)
                rail.isScheduleExpanded?.let { isOpened ->
                    interactiveScheduleAnalyticsInteractor.onScheduleStateChange(isOpened, rail.interactiveScheduleType, rail.meeting?.raceName.orEmpty(), pageAnalyticsAttributesProvider.attributes)
                }
                onLayoutChanged()
            }
            scheduleButtonLayout.root.addAutomationTestingLocator("interactive_schedule_toggle_button")
        }
    }

    private fun setupScheduleInitialState() {
        // Set only while still null, so a state the user has toggled is kept on later binds;
        // EXPENDED starts open, COLLAPSED starts closed and any other type stays null, meaning not
        // expandable.
        if (rail?.isScheduleExpanded == null) rail?.isScheduleExpanded = when (rail?.interactiveScheduleType) {
            ScheduleType.EXPENDED -> true
            ScheduleType.COLLAPSED -> false
            else -> null
        }
    }

    private fun toggleSchedule(rail: Rail) {
        // A null state means the schedule cannot be expanded, so the toggle does nothing.
        val isOpened = rail.isScheduleExpanded ?: return
        rail.isScheduleExpanded = !isOpened
    }

    private fun setupScheduleViewsByTypeAndState(binding: ViewPageItemInteractiveScheduleBinding) {
        // true and false show the toggle button with the chevron up or down; null hides the button
        // and meeting info, shows the title and keeps the schedule always open.
        when (rail?.isScheduleExpanded) {
            true -> {
                with(binding) {
                    //expanded
                    titleContainer.visibility = View.GONE
                    meetingInfoLayout.root.visibility = getMeetingInfoLayoutVisibility(rail)
                    scheduleButtonLayout.root.visibility = View.VISIBLE
                    scheduleButtonLayout.icChevron.setImageResource(R.drawable.ic_schedule_chevron_up)
                    scheduleLayout.visibility = View.VISIBLE
                    bottomLineGradient.visibility = View.VISIBLE
                }
            }

            false -> {
                with(binding) {
                    //collapsed
                    titleContainer.visibility = View.GONE
                    meetingInfoLayout.root.visibility = getMeetingInfoLayoutVisibility(rail)
                    scheduleButtonLayout.root.visibility = View.VISIBLE
                    scheduleButtonLayout.icChevron.setImageResource(R.drawable.ic_schedule_chevron_down)
                    scheduleLayout.visibility = View.GONE
                    bottomLineGradient.visibility = View.GONE
                }
            }

            else -> {
                with(binding) {
                    titleContainer.visibility = View.VISIBLE
                    //not expandable
                    meetingInfoLayout.root.visibility = View.GONE
                    scheduleButtonLayout.root.visibility = View.GONE
                    scheduleLayout.visibility = View.VISIBLE
                    bottomLineGradient.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Only an explicit false hides the meeting info; on tablets it becomes INVISIBLE so its space
     * is kept, while a null or true value shows it.
     */
    private fun getMeetingInfoLayoutVisibility(rail: Rail?) =
        if (rail?.showMeetingInfo == false) {
            if (deviceInfo.isTablet()) View.INVISIBLE
            else View.GONE
        } else View.VISIBLE

    private fun setItems(seriesItems: List<ContentItem>) {
        // With more series than the six tabs, the bind stops here and the tabs keep whatever they
        // showed before.
        if (seriesItems.size > tabViews.size) {
            Timber.w("Unexpected number of series! ${seriesItems.size}")
            return
        }

        tabAllView = null
        // Every tab is processed, so with three series tabs 0 to 2 are filled and tabs 3 to 5 are
        // emptied, and setupTabs then hides the empty ones.
        tabViews.forEachIndexed { index, tabView ->
            val events = seriesItems.getOrNull(index)?.eventItems ?: emptyList()
            eventsMap[tabView]?.apply {
                clear()
                if (events.isNotEmpty()) {
                    addAll(events)
                    // The "All" tab is recognised by its first event's session, and isAllTab
                    // compares by identity with this binding. tabAllView is cleared before the
                    // tabs are filled, so it only points at a tab from the current bind.
                    if (events[0].session.isAll) {
                        tabAllView = tabView
                    }
                }
            }
        }
        setupTabs()
        setFirstTabSelected()
    }

    /**
     * Analytics is sent even when the tab was already selected and onTabClick returned early.
     */
    private fun onTabClickListener(tabBinding: ViewBinding) {
        onTabClick(tabBinding)
        val rail = rail ?: return
        interactiveScheduleAnalyticsInteractor.onSeriesFilterClick(rail.interactiveScheduleType, getTabAnalyticsName(tabBinding), rail.meeting?.raceName.orEmpty(), pageAnalyticsAttributesProvider.attributes)
    }

    private fun getTabAnalyticsName(tabBinding: ViewBinding): String {
        return when {
            tabBinding.isAllTab() -> "ALL"
            else -> eventsMap[tabBinding]?.firstOrNull()?.session?.eventName ?: ""
        }
    }

    private fun onTabClick(tabBinding: ViewBinding) {
        // Only the tab bindings can be styled and selected; any other binding is ignored.
        if (tabBinding !is InteractiveScheduleSeriesTabLayoutBinding) return
        // Reselecting the current tab does nothing, so the days list and its scroll position are
        // left as they are.
        if (currentTab == tabBinding) return
        // Every tab is first dimmed and has its indicator cleared, then only the chosen one is
        // highlighted.
        tabViews.forEach {
            it.seriesIndicationLine.setBackgroundResource(0)
            it.root.setOpacityNormal(TAB_ALPHA_REGULAR)
        }
        tabBinding.root.setOpacityNormal(TAB_ALPHA_SELECTED)
        tabBinding.setBackgroundResource()
        setItemsForCurrentTab(tabBinding)
        currentTab = tabBinding
        onLayoutChanged.invoke()
    }

    private fun InteractiveScheduleSeriesTabLayoutBinding.setBackgroundResource() {
        // A tab with no events gets no indicator.
        val item = eventsMap[this]?.firstOrNull() ?: return
        // The first event's series name picks the indicator colour, and F1 Academy gets a drawable
        // instead of a colour; an unknown series maps to 0, which clears the background.
        seriesIndicationLine.setBackgroundResource(
            when {
                this.isAllTab() -> R.color.f1_white_plain_color
                else -> when (val eventName = item.session?.eventName?.uppercase()) {
                    "FORMULA 1" -> MobileR.color.series_f1_color
                    "FORMULA 2" -> R.color.series_f2_color
                    "FORMULA 3" -> MobileR.color.series_f3_color
                    "F1 ACADEMY" -> MobileR.drawable.f1a_gradient_horizontal
                    else -> if (eventName.isPorscheSuperCup()) MobileR.color.series_psc_color else 0
                }
            }
        )
    }

    /**
     * Tabs are hidden first and shown again only when they have events, so tabs emptied by
     * setItems disappear.
     */
    private fun setupTabs() {
        tabViews.forEach { tab ->
            tab.root.visibility = View.GONE
            eventsMap[tab]?.let { events ->
                if (events.isNotEmpty()) {
                    tab.root.visibility = View.VISIBLE
                    tab.seriesName.text = when {
                        tab.isAllTab() -> dictionary.getText("weekend_schedule_all")
                        else -> events.first().session?.eventShortName
                    }
                }
            }
        }
    }

    private fun setFirstTabSelected() {
        // Read after setupTabs so it reflects this bind's visibility.
        val visibleTabs = tabViews
            .filter { it.root.visibility == View.VISIBLE }

        // A tab kept from an earlier bind of the same rail is reselected first, so the series
        // chosen before a rebind survives. onTabClick returns early when it is already current, so
        // the list is not rebuilt in that case.
        currentTab?.let {
            onTabClick(it)
            return
        }

        // Without a kept tab, the first visible tab with an event whose eventName equals
        // rail.eventNameSelected is chosen; for example, if the rail remembers "FORMULA 2" and tab
        // 2 holds F2 events, tab 2 is selected, otherwise the first visible tab is.
        val selectedItem = visibleTabs.firstOrNull { tab ->
            eventsMap[tab]?.any { it.session?.eventName == rail?.eventNameSelected } ?: false
        }

        if (selectedItem != null) {
            onTabClick(selectedItem)
        } else {
            visibleTabs.firstOrNull()?.let(::onTabClick)
        }
    }

    /**
     * A new adapter is built for each tab selection, so switching tabs replaces the whole days
     * list.
     */
    private fun setItemsForCurrentTab(tabBinding: ViewBinding) {
        eventsMap[tabBinding]?.let { items ->
            with(binding.list) {
                adapter = InteractiveScheduleDaysAdapter(layoutInflater, dictionary,
                    itemClick = { item ->
                        rail?.interactiveScheduleType?.let { interactiveScheduleType ->
                            interactiveScheduleType.toLayout().let {
                                videoPlayerAnalyticsInteractor.setCameFromInteractiveSchedule(it)
                                val pageAnalyticsAttributes = pageAnalyticsAttributesProvider.attributes
                                navigationAnalyticsInteractor.onInternalNavigationClick(
                                    pageTitle = pageAnalyticsAttributes.title,
                                    pageId = pageAnalyticsAttributes.id,
                                    pageType = pageAnalyticsAttributes.type,
                                    path = item.session?.title ?: "",
                                    navigationElement = it
                                )
                            }
                        }

                        itemClickListener.onContentItemClick(item)
                    },
                    setFocusOn = this@InteractiveScheduleViewHolder::setFocusOn
                ).apply {
                    // Storing the series name on the Rail lets setFirstTabSelected pick the same
                    // series when a new holder or a new currentTab binds this rail.
                    rail?.eventNameSelected = items[0].session?.eventName
                    setItems(items)
                }
            }
        }
    }

    /**
     * The day is placed so that its start sits daysListEdgeOffsetPx minus offset from the list
     * edge; with an edge offset of 16 and an offset of 4, it lands 12 px in.
     */
    private fun setFocusOn(dayIndex: Int, offset: Int) {
        val recyclerView = binding.list
        (recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(dayIndex, daysListEdgeOffsetPx - offset)
    }

    /**
     * Identity rather than equality, so only the exact binding recorded in setItems counts as the
     * All tab.
     */
    private fun ViewBinding.isAllTab() = this === tabAllView

    companion object {
        /**
         * Opacities for the selected tab and for every other tab, applied in onTabClick.
         */
        const val TAB_ALPHA_SELECTED = 1f
        const val TAB_ALPHA_REGULAR = 0.74f
    }
}
