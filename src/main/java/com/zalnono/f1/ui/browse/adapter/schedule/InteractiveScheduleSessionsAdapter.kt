/*
 * Lists one day's schedule sessions in a RecyclerView and sends taps on interactive sessions back
 * to the caller. setItems stores the day index, replaces the list with the sortByStartTime result
 * and redraws every row. onBindViewHolder then passes that day index, the position and the item to
 * ViewHolder.bind. bind tags views with automation locators and colours two series indication
 * views from the series name. It then picks the action icon and card background from the
 * interactive, locked and isLive flags, and either wires the click callback or shows the start
 * time. Until setItems runs, the list is empty and dayIndex is -1.
 */
package com.zalnono.f1.ui.browse.adapter.schedule

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.zalnono.f1.automation.applyAutomationTestingLocators
import com.zalnono.f1.interactors.composer.isPorscheSuperCup
import com.zalnono.f1.mobile.R
import com.zalnono.f1.mobile.databinding.ItemInteractiveScheduleSessionBinding
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.ScheduleSession
import com.zalnono.f1.model.isLive
import com.zalnono.f1.ui.OnOneClickListener
import com.zalnono.f1.ui.browse.adapter.sortByStartTime
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class InteractiveScheduleSessionsAdapter(
    private val layoutInflater: LayoutInflater,
    private val onItemClick: (contentItem: ContentItem) -> Unit,
) : RecyclerView.Adapter<InteractiveScheduleSessionsAdapter.ViewHolder>() {

    /**
     * Day index of the current list; it only feeds the locator strings built in bind, and stays -1
     * until setItems is first called.
     */
    private var dayIndex = -1
    private val contents: MutableList<ContentItem> = mutableListOf()

    init {
        setHasStableIds(true)
    }

    override fun getItemCount(): Int {
        return contents.size
    }

    /**
     * Replaces rather than merges: a second call drops the previous day's sessions, and
     * notifyDataSetChanged rebinds every row so the locators pick up the new day index.
     */
    fun setItems(dayIndex: Int, sessions: List<ContentItem>) {
        this.dayIndex = dayIndex
        contents.clear()
        contents.addAll(sessions.sortByStartTime())
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemInteractiveScheduleSessionBinding.inflate(layoutInflater, parent, false),
            onItemClick
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(dayIndex, position, contents[position])
    }

    class ViewHolder(
        private val binding: ItemInteractiveScheduleSessionBinding,
        private val onItemClick: (contentItem: ContentItem) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * HH:mm with Locale.US gives 24-hour times in the default time zone; SimpleDateFormat
         * holds mutable state, so each holder keeps its own.
         */
        private val formatTime = SimpleDateFormat("HH:mm", Locale.US)

        fun bind(dayIndex: Int, index: Int, item: ContentItem) {
            // Items without a session clear the title, time and click handler a recycled view last
            // showed.
            if (item.session == null) {
                binding.title.setEllipsizedText("")
                binding.startTime.isVisible = false
                binding.root.setOnClickListener {}
                return
            }
            // Locators are keyed by day and position, except the badge, which uses the lowercased
            // short name: for dayIndex 2, index 0 and short name "FP1", the root gets
            // interactive_schedule_event[2][0] and the badge gets
            // interactive_schedule_badge_[2][fp1].
            item.session?.let { session ->
                mapOf(
                    binding.root to "interactive_schedule_event[$dayIndex][$index]",
                    binding.series to "interactive_schedule_badge_[$dayIndex][${session.eventShortName.lowercase(Locale.ROOT)}]",
                    binding.startTime to "interactive_schedule_event_time[$dayIndex][$index]"
                ).applyAutomationTestingLocators()

                binding.title.setEllipsizedText(session.title)
                binding.series.text = session.eventShortName
                binding.seriesIndicationLine.setSeriesBackground(session.series)
                binding.seriesIndicationLayout.setSeriesBackground(session.series)
                binding.seriesIndicationLayout.setSeriesBackgroundAlpha(session.series)
                binding.icAction.setActionImage(session)
                binding.sessionInformationLayout.setSessionInformationBackground(session)
                // Interactive sessions hide the time and pass the whole ContentItem on tap; the
                // else branch sets an empty listener so a recycled view never keeps an earlier
                // row's handler.
                if (session.interactive) {
                    binding.startTime.isVisible = false
                    binding.root.setOnClickListener(object : OnOneClickListener() {
                        override fun onOneClick(v: View) {
                            onItemClick(item)
                        }
                    })
                } else {
                    binding.root.setOnClickListener {}
                    binding.startTime.isVisible = true
                    // Date takes epoch milliseconds, so with a UTC default zone a startTimeMillis
                    // of 3600000 prints as 01:00.
                    binding.startTime.text = formatTime.format(Date(session.startTimeMillis))
                }
            }
        }

        /**
         * Matches the name case-insensitively, so "Formula 2" and "FORMULA 2" both get the Formula
         * 2 colour. Names outside the four cases get the colour chosen by isPorscheSuperCup, and
         * otherwise the Formula 1 colour.
         */
        private fun View.setSeriesBackground(series: String) {
            when (series.uppercase(Locale.ROOT)) {
                "FORMULA 1" -> setBackgroundResource(R.color.series_f1_color)
                "FORMULA 2" -> setBackgroundResource(com.zalnono.f1.R.color.series_f2_color)
                "FORMULA 3" -> setBackgroundResource(R.color.series_f3_color)
                "F1 ACADEMY" -> setBackgroundResource(com.zalnono.f1.R.drawable.f1a_gradient_vertical)
                else -> {
                    if (series.uppercase().isPorscheSuperCup()) {
                        setBackgroundResource(R.color.series_psc_color)
                    } else {
                        setBackgroundResource(R.color.series_f1_color)
                    }
                }
            }
        }

        /**
         * Follows setSeriesBackground's branches but sets view alpha from float dimens read
         * through the root's resources; bind calls it only on seriesIndicationLayout, so the
         * indication line's alpha is left untouched.
         */
        private fun View.setSeriesBackgroundAlpha(series: String) {
            val resources = binding.root.context.resources
            when (series.uppercase(Locale.ROOT)) {
                "FORMULA 1" -> alpha = ResourcesCompat.getFloat(
                    resources,
                    com.zalnono.f1.R.dimen.session_series_indication_f1_alpha
                )

                "FORMULA 2" -> alpha = ResourcesCompat.getFloat(
                    resources,
                    com.zalnono.f1.R.dimen.session_series_indication_f2_alpha
                )

                "FORMULA 3" -> alpha = ResourcesCompat.getFloat(
                    resources,
                    com.zalnono.f1.R.dimen.session_series_indication_f3_alpha
                )

                "F1 ACADEMY" -> alpha = ResourcesCompat.getFloat(
                    resources,
                    com.zalnono.f1.R.dimen.session_series_indication_f1a_alpha
                )

                else -> {
                    if (series.uppercase().isPorscheSuperCup()) {
                        alpha = ResourcesCompat.getFloat(
                            resources,
                            com.zalnono.f1.R.dimen.session_series_indication_psc_alpha
                        )
                    } else {
                        alpha = ResourcesCompat.getFloat(
                            resources,
                            com.zalnono.f1.R.dimen.session_series_indication_f1_alpha
                        )
                    }
                }
            }
        }

        /**
         * Live is tested first: interactive live sessions get the live selector, other interactive
         * ones get the regular selector, and non-interactive ones get the plain regular
         * background.
         */
        private fun View.setSessionInformationBackground(session: ScheduleSession) {
            val background = if (session.interactive && session.isLive) {
                com.zalnono.f1.R.drawable.background_session_live_selector
            } else if (session.interactive) {
                com.zalnono.f1.R.drawable.background_session_regular_selector
            } else {
                com.zalnono.f1.R.drawable.background_session_regular
            }
            setBackgroundResource(background)
        }

        /**
         * Lock is checked before isLive, so a locked live session shows the lock icon.
         * Non-interactive sessions pass 0, which leaves the ImageView with no image and clears any
         * icon from a recycled row.
         */
        private fun ImageView.setActionImage(session: ScheduleSession) {
            val icon = if (!session.interactive) {
                0
            } else if (session.locked) {
                com.zalnono.f1.R.drawable.session_action_lock
            } else if (session.isLive) {
                com.zalnono.f1.R.drawable.session_action_play_selector
            } else {
                com.zalnono.f1.R.drawable.session_action_replay_selector
            }
            setImageResource(icon)
        }
    }
}
