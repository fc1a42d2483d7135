/*
 * Shows schedule sessions as RecyclerView rows, ordered by start time. setItems copies the sorted
 * input into contents and rebinds every row; onBindViewHolder hands each ContentItem to its
 * ViewHolder. The ViewHolder sets the series colour, alpha, action icon and background from the
 * item's session. Interactive sessions get a click callback and hide the start time; other
 * sessions show it instead.
 */
package com.zalnono.f1.ui.composer.adapter.schedule

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalnono.f1.R
import com.zalnono.f1.databinding.ItemInteractiveScheduleSessionBinding
import com.zalnono.f1.interactors.composer.isPorscheSuperCup
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.ScheduleSession
import com.zalnono.f1.model.isLive
import com.zalnono.f1.ui.OnOneClickListener
import com.zalnono.f1.ui.composer.adapter.sortByStartTime
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class InteractiveScheduleSessionsAdapter(private val layoutInflater: LayoutInflater,
                                         private val onItemClick: (ContentItem) -> Unit) : RecyclerView.Adapter<InteractiveScheduleSessionsAdapter.ViewHolder>() {

    /**
     * Holds the sorted copy that positions index into. Only setItems changes it, and it is cleared
     * before each refill, so earlier items never linger.
     */
    private val contents: MutableList<ContentItem> = mutableListOf()

    init {
        // The ids come from getItemId, which returns the position, so an id follows a row slot
        // rather than a particular session.
        setHasStableIds(true)
    }

    override fun getItemCount(): Int {
        return contents.size
    }

    fun setItems(sessions: List<ContentItem>) {
        contents.clear()
        // Rows follow the order from sortByStartTime, not the order of the input list.
        contents.addAll(sortByStartTime(sessions))
        // There is no diffing, so a full refresh is needed to rebind every row after the list is
        // replaced.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemInteractiveScheduleSessionBinding
            .inflate(layoutInflater, parent, false)

        return ViewHolder(binding, onItemClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(contents[position])
    }

    /**
     * The id is the position itself: after any setItems call, the third row has id 2 whatever
     * session it now holds.
     */
    override fun getItemId(position: Int) = position.toLong()

    class ViewHolder(
        private val binding: ItemInteractiveScheduleSessionBinding,
        private val onItemClick: (ContentItem) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        // Each holder has its own formatter, which uses a 24-hour clock and the device's default
        // time zone, so 2:05 pm shows as "14:05".
        private val formatTime = SimpleDateFormat("HH:mm", Locale.US)

        fun bind(item: ContentItem) {
            // If the item has no session, nothing is rebound, and a recycled row keeps whatever
            // the previous item set.
            item.session?.let { session ->
                with(binding) {
                    title.setEllipsizedText(session.title)
                    series.text = session.eventShortName

                    seriesIndicationLine.setSeriesBackground(session.series)
                    seriesIndicationLayout.setSeriesBackground(session.series)
                    seriesIndicationLayout.setSeriesBackgroundAlpha(session.series)

                    icAction.setActionImage(session)
                    sessionInformationLayout.setSessionInformationBackground(session)

                    // Holders are recycled, so both branches must set the click listener and the
                    // startTime visibility. Otherwise a row could keep an earlier item's callback
                    // or hidden time.
                    if (session.interactive) {
                        startTime.visibility = View.GONE
                        root.setOnClickListener(object : OnOneClickListener() {
                            override fun onOneClick(v: View) {
                                onItemClick(item)
                            }
                        })
                    } else {
                        // Non-interactive sessions consume clicks without acting on them
                        root.setOnClickListener { }
                        startTime.visibility = View.VISIBLE
                        // startTimeMillis is passed to Date as epoch milliseconds and formatted as
                        // hours and minutes only.
                        startTime.text = formatTime.format(Date(session.startTimeMillis))
                    }
                }
            }
        }

        private fun View.setSeriesBackground(series: String) {
            // The name is uppercased before matching, so "Formula 2" and "FORMULA 2" give the same
            // colour. Names that match no case fall back to the F1 colour unless isPorscheSuperCup
            // is true.
            val seriesRes = when (series.uppercase()) {
                "FORMULA 1" -> R.color.series_f1_color
                "FORMULA 2" -> R.color.series_f2_color
                "FORMULA 3" -> R.color.series_f3_color
                "F1 ACADEMY" -> R.drawable.f1a_gradient_vertical
                else -> if (series.uppercase().isPorscheSuperCup()) {
                    R.color.series_psc_color
                } else R.color.series_f1_color
            }

            setBackgroundResource(seriesRes)
        }

        private fun View.setSeriesBackgroundAlpha(series: String) {
            // Resources come from the item root's context, not from the receiver view.
            val resources = binding.root.context.resources
            val seriesRes = when (series.uppercase()) {
                "FORMULA 1" -> R.dimen.session_series_indication_f1_alpha
                "FORMULA 2" -> R.dimen.session_series_indication_f2_alpha
                "FORMULA 3" -> R.dimen.session_series_indication_f3_alpha
                "F1 ACADEMY" -> R.dimen.session_series_indication_f1a_alpha
                else -> if (series.uppercase().isPorscheSuperCup()) {
                    R.dimen.session_series_indication_psc_alpha
                } else R.dimen.session_series_indication_f1_alpha
            }

            // getFloat reads a float-typed dimen resource and applies it as the alpha of the whole
            // view.
            alpha = ResourcesCompat.getFloat(resources, seriesRes)
        }

        private fun View.setSessionInformationBackground(session: ScheduleSession) {
            // The live check must come before the plain interactive case, or live sessions would
            // get the regular selector.
            val resource = when {
                session.interactive && session.isLive() -> R.drawable.background_session_live_selector
                session.interactive -> R.drawable.background_session_regular_selector
                else -> R.drawable.background_session_regular
            }
            setBackgroundResource(resource)
        }

        private fun ImageView.setActionImage(session: ScheduleSession) {
            val resource = when {
                // Resource 0 clears the icon for non-interactive sessions. A locked session shows
                // the lock even when it is live.
                !session.interactive -> 0
                session.locked -> R.drawable.session_action_lock
                session.isLive() -> R.drawable.session_action_play_selector
                else -> R.drawable.session_action_replay_selector
            }
            setImageResource(resource)
        }
    }
}
