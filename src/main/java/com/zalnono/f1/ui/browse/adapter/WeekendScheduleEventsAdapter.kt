/*
 * Shows a weekend's schedule sessions in a RecyclerView. setItems copies the given items in the
 * order sortByStartTime returns, stores whether the All tab is active and triggers a full refresh.
 * Each bind then passes the row's session and that flag to the holder, which shows the series chip
 * only for the All tab.
 */
package com.zalnono.f1.ui.browse.adapter

import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalnono.f1.R
import com.zalnono.f1.mobile.databinding.ItemWeekendScheduleEventBinding
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.ScheduleSession

internal class WeekendScheduleEventsAdapter(
    private val layoutInflater: LayoutInflater
) : RecyclerView.Adapter<WeekendScheduleEventsAdapter.ViewHolder>() {

    private var isAllTab = false
    private val contents = ArrayList<ContentItem>()

    init {
        setHasStableIds(true)
    }

    override fun getItemCount() = contents.size

    /**
     * The list is cleared and refilled rather than replaced, so the adapter keeps its own list and
     * later changes to the events list are not seen.
     */
    fun setItems(events: List<ContentItem>, isAllTab: Boolean) {
        contents.clear()
        contents.addAll(events.sortByStartTime())
        this.isAllTab = isAllTab
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemWeekendScheduleEventBinding.inflate(layoutInflater, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Items with a null session are skipped without touching the holder.
        contents[position].session?.let { holder.bind(it, isAllTab) }
    }

    /**
     * The stable id is simply the row position.
     */
    override fun getItemId(position: Int) = position.toLong()

    internal class ViewHolder(
        private val binding: ItemWeekendScheduleEventBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(event: ScheduleSession, showSeries: Boolean) = with(binding) {
            if (showSeries) {
                series.visibility = VISIBLE
                series.setBackgroundResource(getSeriesBackground(event.eventShortName))
                series.text = event.eventShortName
            } else {
                series.visibility = GONE
            }

            title.text = event.title
            weekDay.text = event.weekDay
            period.text = event.period
        }

        // Matching ignores case, so f1a selects the F1A background; an unknown name yields 0,
        // which setBackgroundResource treats as no background.
        private fun getSeriesBackground(eventShortName: String) =
            when (eventShortName.uppercase()) {
                "F1" -> R.drawable.background_weekend_schedule_series_f1
                "F2" -> R.drawable.background_weekend_schedule_series_f2
                "F3" -> R.drawable.background_weekend_schedule_series_f3
                "F1A" -> R.drawable.background_weekend_schedule_series_f1a
                "PSC" -> R.drawable.background_weekend_schedule_series_psc
                else -> 0
            }
    }
}
