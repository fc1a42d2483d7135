/*
 * Shows a weekend's schedule sessions as rows in a RecyclerView. setItems replaces the whole list,
 * which sortByStartTime orders, stores whether the "all" tab is active, and refreshes every row.
 * Each row shows title, week day and period. On the all tab it also shows a series label whose
 * background colour depends on the series short name.
 */
package com.zalnono.f1.ui.composer.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalnono.f1.R
import com.zalnono.f1.databinding.ItemWeekendScheduleEventBinding
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.ScheduleSession

import java.util.Locale

class WeekendScheduleEventsAdapter(
    private val layoutInflater: LayoutInflater,
) : RecyclerView.Adapter<WeekendScheduleEventsAdapter.ViewHolder>() {

    class ViewHolder(private val binding: ItemWeekendScheduleEventBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            event: ScheduleSession,
            showSeries: Boolean,
        ) {
            binding.apply {
                if (showSeries) {
                    series.visibility = View.VISIBLE
                    // The background resource is chosen from the same short name that is shown as
                    // the label.
                    series.setBackgroundResource(getSeriesBackground(event.eventShortName))
                    series.text = event.eventShortName
                } else {
                    series.visibility = View.GONE
                }
                title.text = event.title
                weekDay.text = event.weekDay
                period.text = event.period
            }
        }

        private fun getSeriesBackground(eventShortName: String): Int {
            // Upper-casing with Locale.ROOT lets "f2" match "F2" regardless of device locale. An
            // unknown name returns 0, and Android's setBackgroundResource treats 0 as no
            // background.
            return when (eventShortName.uppercase(Locale.ROOT)) {
                "F1A" -> R.drawable.background_weekend_schedule_series_f1a
                "F1" -> R.drawable.background_weekend_schedule_series_f1
                "F2" -> R.drawable.background_weekend_schedule_series_f2
                "F3" -> R.drawable.background_weekend_schedule_series_f3
                "PSC" -> R.drawable.background_weekend_schedule_series_psc
                else -> 0
            }
        }
    }

    /**
     * This init block runs before contents below is initialized, so it must not touch contents.
     */
    init {
        setHasStableIds(true)
    }

    override fun getItemCount(): Int {
        return contents.size
    }

    private val contents = mutableListOf<ContentItem>()
    private var isAllTab: Boolean = false

    /**
     * The list is cleared and refilled rather than swapped, and the full refresh rebinds every
     * row.
     */
    fun setItems(events: List<ContentItem>, isAllTab: Boolean) {
        contents.clear()
        contents.addAll(events.sortByStartTime())
        this.isAllTab = isAllTab
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemWeekendScheduleEventBinding.inflate(layoutInflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A row is bound only when its item has a session. isAllTab decides whether the series
        // label shows.
        contents[position].session?.also { holder.bind(event = it, showSeries = isAllTab) }
    }

    /**
     * Ids are positions, which stay consistent only because every change goes through a full
     * refresh.
     */
    override fun getItemId(position: Int) = position.toLong()
}
