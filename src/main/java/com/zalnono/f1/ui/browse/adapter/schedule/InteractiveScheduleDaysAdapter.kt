/*
 * Turns a flat list of sessions into day columns and hands each column's sessions to its own
 * InteractiveScheduleSessionsAdapter. setItems rebuilds the days, refreshes the whole list, and
 * asks the caller, through setFocusOn, to focus the current day at offset 0; the caller does the
 * scrolling. Each ViewHolder keeps its sessions adapter for its whole life and refills it on bind.
 */
package com.zalnono.f1.ui.browse.adapter.schedule

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalnono.f1.automation.InteractiveScheduleLocator
import com.zalnono.f1.automation.applyAutomationTestingLocators
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.mobile.databinding.ItemInteractiveScheduleDayBinding
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.isLive
import com.zalnono.f1.ui.browse.adapter.sortByStartTime
import java.util.Locale

/**
 * One column per day of the meeting, each listing that day's sessions in start order. After new
 * items the list is moved to the day that is on now (a live session, else the first one still to
 * come).
 */
class InteractiveScheduleDaysAdapter(
    private val layoutInflater: LayoutInflater,
    private val dictionary: DictionaryRepo,
    private val itemClick: (contentItem: ContentItem) -> Unit,
    private val setFocusOn: (dayIndex: Int, offset: Int) -> Unit
) : RecyclerView.Adapter<InteractiveScheduleDaysAdapter.ViewHolder>() {

    /**
     * Each entry pairs a week day label with that day's sessions; an entry's position in this list
     * is its day index.
     */
    private val days: MutableList<Pair<String, List<ContentItem>>> = mutableListOf()

    init {
        // Ids equal positions (see getItemId), so day columns are matched by index across
        // notifyDataSetChanged.
        setHasStableIds(true)
    }

    fun setItems(items: List<ContentItem>) {
        days.clear()
        // Sessions in start order, grouped by their week day, keep the days in calendar order.
        items.sortByStartTime()
            .groupBy { it.session?.weekDay.orEmpty() }
            .forEach { (weekDay, sessions) -> days += weekDay to sessions }
        notifyDataSetChanged()
        // When no day is live or upcoming, for example once the last session has started and
        // ended, focus is left where it is.
        currentDayIndex()?.let { setFocusOn(it, 0) }
    }

    private fun currentDayIndex(): Int? {
        val now = System.currentTimeMillis()
        // Live sessions are checked across all days before any start time, so a live day outranks
        // an earlier day with a session still to come.
        val liveDay = days.indexOfFirst { (_, sessions) -> sessions.any { it.isLive() } }
        if (liveDay >= 0) return liveDay
        val nextDay = days.indexOfFirst { (_, sessions) ->
            sessions.any { (it.session?.startTimeMillis ?: 0L) >= now }
        }
        return nextDay.takeIf { it >= 0 }
    }

    override fun getItemCount(): Int = days.size

    override fun getItemId(position: Int): Long = position.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemInteractiveScheduleDayBinding.inflate(layoutInflater, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val (weekDay, sessions) = days[position]
        holder.bind(position, weekDay, sessions)
    }

    inner class ViewHolder(
        private val binding: ItemInteractiveScheduleDayBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private val sessionsAdapter = InteractiveScheduleSessionsAdapter(layoutInflater, itemClick)

        init {
            binding.list.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
            binding.list.adapter = sessionsAdapter
        }

        fun bind(dayIndex: Int, weekDay: String, sessions: List<ContentItem>) {
            mapOf<View, String>(binding.root to "${InteractiveScheduleLocator.DAY}[$dayIndex]").applyAutomationTestingLocators()
            // The day name is translated when the dictionary has it, otherwise shown as sent.
            binding.weekDay.text = dictionary.getText(weekDay.lowercase(Locale.ROOT), weekDay).uppercase(Locale.ROOT)
            sessionsAdapter.setItems(dayIndex, sessions)
        }
    }
}
