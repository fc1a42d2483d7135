/*
 * Flattens a parsed VAST `InLine` and its chain of `Wrapper`s into lists of tracking `VastEvent`s:
 * errors, impressions, viewability, linear tracking events and clicks. Each public function
 * delegates to a private collector. Errors and impressions list inline entries first, while
 * viewables and tracking events list wrapper entries first. Video clicks are chosen by priority
 * rather than merged, and `mapClicks` turns the chosen `VideoClicks` into events. Progress offsets
 * are parsed from percent or `h:m:s` strings.
 */
package com.bitmovin.player.core.advertising

import com.bitmovin.player.core.tracking.Offset
import com.bitmovin.player.core.tracking.VastEvent
import com.bitmovin.player.core.tracking.VastEvent.AcceptInvitationEvent
import com.bitmovin.player.core.tracking.VastEvent.ClickTrackingEvent
import com.bitmovin.player.core.tracking.VastEvent.CompleteEvent
import com.bitmovin.player.core.tracking.VastEvent.CustomClickEvent
import com.bitmovin.player.core.tracking.VastEvent.VastErrorEvent
import com.bitmovin.player.core.tracking.VastEvent.FirstQuartileEvent
import com.bitmovin.player.core.tracking.VastEvent.ImpressionEvent
import com.bitmovin.player.core.tracking.VastEvent.MidpointEvent
import com.bitmovin.player.core.tracking.VastEvent.MuteEvent
import com.bitmovin.player.core.tracking.VastEvent.OtherAdInteractionEvent
import com.bitmovin.player.core.tracking.VastEvent.PauseEvent
import com.bitmovin.player.core.tracking.VastEvent.ProgressEvent
import com.bitmovin.player.core.tracking.VastEvent.ResumeEvent
import com.bitmovin.player.core.tracking.VastEvent.RewindEvent
import com.bitmovin.player.core.tracking.VastEvent.SkipEvent
import com.bitmovin.player.core.tracking.VastEvent.StartEvent
import com.bitmovin.player.core.tracking.VastEvent.ThirdQuartileEvent
import com.bitmovin.player.core.tracking.VastEvent.TimeSpentViewingEvent
import com.bitmovin.player.core.tracking.VastEvent.UnmuteEvent
import com.bitmovin.player.core.tracking.VastEvent.ViewableEvent
import com.bitmovin.vastclient.internal.model.ClickTracking
import com.bitmovin.vastclient.internal.model.CustomClick
import com.bitmovin.vastclient.internal.model.Impression
import com.bitmovin.vastclient.internal.model.InLine
import com.bitmovin.vastclient.internal.model.InlineLinear
import com.bitmovin.vastclient.internal.model.Linear
import com.bitmovin.vastclient.internal.model.TrackingEvent
import com.bitmovin.vastclient.internal.model.TrackingEventTrigger
import com.bitmovin.vastclient.internal.model.VideoClicks
import com.bitmovin.vastclient.internal.model.ViewableImpression
import com.bitmovin.vastclient.internal.model.Wrapper
import com.bitmovin.vastclient.internal.model.WrapperCreative
import com.bitmovin.vastclient.internal.model.WrapperLinear

internal object VastModelConverter {

    /**
     * Matches a whole value such as `25%`; only integer percents match, so `12.5%` does not.
     */
    private val percentPattern = Regex("""(\d+)%""")

    /**
     * Only integer parts are accepted, and `matchEntire` needs the whole string, so `00:00:05.000`
     * fails to match.
     */
    private val timePattern = Regex("""(\d+):(\d+):(\d+)""")

    fun mapErrors(inLine: InLine, wrappers: List<Wrapper>): List<VastErrorEvent> =
        collectErrors(inLine, wrappers)

    fun mapImpressions(inLine: InLine, wrappers: List<Wrapper>): List<ImpressionEvent> =
        collectImpressions(inLine, wrappers)

    fun mapViewables(inLine: InLine, wrappers: List<Wrapper>): List<ViewableEvent> =
        collectViewables(inLine, wrappers)

    fun mapTrackingEvents(linear: Linear, wrappers: List<Wrapper>): List<VastEvent> =
        collectTrackingEvents(linear, wrappers)

    /** Priority: InLine > Wrapper (last-first). */
    fun resolveVideoClicks(linear: InlineLinear, wrappers: List<Wrapper>): VideoClicks? =
        findVideoClicks(linear, wrappers)

    fun mapClicks(videoClicks: VideoClicks?): List<VastEvent> =
        collectClicks(videoClicks)

    private fun collectErrors(inLine: InLine, wrappers: List<Wrapper>): List<VastErrorEvent> {
        // Inline error URLs come first, then each wrapper's in list order; duplicates are kept.
        val urls = inLine.errors + wrappers.flatMap { it.errors }
        return urls.map { VastErrorEvent(url = it) }
    }

    private fun collectImpressions(inLine: InLine, wrappers: List<Wrapper>): List<ImpressionEvent> {
        // Only the exact string `about:blank` is dropped, so variants that differ in case or
        // whitespace still produce events.
        val impressions = (inLine.impressions + wrappers.flatMap { it.impressions })
            .filter { it.url != "about:blank" }
        return impressions.map { ImpressionEvent(url = it.url, id = it.id) }
    }

    private fun collectViewables(inLine: InLine, wrappers: List<Wrapper>): List<ViewableEvent> {
        // Wrapper blocks come before the inline block here, unlike errors and impressions;
        // wrappers or inlines without a viewable impression contribute nothing.
        return (wrappers.map { it.viewableImpression } + listOf(inLine.viewableImpression))
            .filterNotNull()
            .flatMap { vi ->
                buildList {
                    // Within each block the order is viewable (`true`), not viewable (`false`),
                    // then undetermined (`null`), all carrying the block's id.
                    addAll(vi.viewables.map { ViewableEvent(url = it, id = vi.id, fulfilled = true) })
                    addAll(vi.notViewables.map { ViewableEvent(url = it, id = vi.id, fulfilled = false) })
                    addAll(vi.viewUndetermineds.map { ViewableEvent(url = it, id = vi.id, fulfilled = null) })
                }
            }
    }

    private fun collectTrackingEvents(linear: Linear, wrappers: List<Wrapper>): List<VastEvent> {
        // Wrappers contribute only through creatives that have a linear part, and their trackers
        // precede the given linear's. Triggers that `toTrackingEvent` maps to null are dropped.
        val trackingEvents =
            (
                wrappers
                    .flatMap { it.creatives }
                    .mapNotNull { it.linear }
                    .flatMap { it.trackingEvents } +
                    linear.trackingEvents
                ).mapNotNull { it.toTrackingEvent() }

        return trackingEvents
    }

    private fun findVideoClicks(linear: InlineLinear, wrappers: List<Wrapper>): VideoClicks? {
        // Inline clicks win outright even when a wrapper also defines clicks; nothing is merged.
        linear.videoClicks?.let { return it }
        // Searches from the last wrapper back to the first; for wrappers `[A, B]` that both have
        // clicks, B's are returned.
        for (wrapper in wrappers.asReversed()) {
            // Only the first creative with a linear part is checked per wrapper. If that linear
            // has no `videoClicks`, later linear creatives in the same wrapper are skipped and the
            // search moves to the previous wrapper.
            val wrapperLinear = wrapper.creatives.firstNotNullOfOrNull { it.linear }
            val wrapperClicks = wrapperLinear?.videoClicks
            if (wrapperClicks != null) return wrapperClicks
        }
        return null
    }

    private fun collectClicks(videoClicks: VideoClicks?): List<VastEvent> {
        // No clicks resolved means no click events.
        if (videoClicks == null) return emptyList()
        val clicks = videoClicks.clickTrackings.map { ClickTrackingEvent(url = it.url, id = it.id) }
        val customClickEvents = videoClicks.customClicks.map { CustomClickEvent(url = it.url, id = it.id) }
        // Click trackings always precede custom clicks in the result.
        return clicks + customClickEvents
    }

    private fun TrackingEvent.toTrackingEvent(): VastEvent? {
        // The `when` is exhaustive over the triggers. Triggers with no `VastEvent` counterpart
        // yield null and are filtered out by the caller.
        return when (event) {
            TrackingEventTrigger.AcceptInvitationLinear -> AcceptInvitationEvent(url)
            TrackingEventTrigger.AcceptInvitation -> null
            TrackingEventTrigger.AdCollapse -> null
            TrackingEventTrigger.AdExpand -> null
            TrackingEventTrigger.Close -> null
            TrackingEventTrigger.Complete -> CompleteEvent(url)
            TrackingEventTrigger.CreativeView -> null
            TrackingEventTrigger.FirstQuartile -> FirstQuartileEvent(url)
            TrackingEventTrigger.Midpoint -> MidpointEvent(url)
            TrackingEventTrigger.Minimize -> null
            TrackingEventTrigger.Mute -> MuteEvent(url)
            TrackingEventTrigger.OverlayViewDuration -> null
            TrackingEventTrigger.Pause -> PauseEvent(url)
            // An offset that fails both patterns falls back to time 0; for example, `5s` becomes
            // `TimeOffset(0.0)`.
            TrackingEventTrigger.Progress -> ProgressEvent(url, parseOffset(offset) ?: Offset.TimeOffset(0.0))
            TrackingEventTrigger.Resume -> ResumeEvent(url)
            TrackingEventTrigger.Rewind -> RewindEvent(url)
            TrackingEventTrigger.Skip -> SkipEvent(url)
            TrackingEventTrigger.Start -> StartEvent(url)
            TrackingEventTrigger.ThirdQuartile -> ThirdQuartileEvent(url)
            TrackingEventTrigger.Unmute -> UnmuteEvent(url)
            TrackingEventTrigger.TimeSpentViewing -> TimeSpentViewingEvent(url)
            TrackingEventTrigger.OtherAdInteraction -> OtherAdInteractionEvent(url)
        }
    }

    private fun parseOffset(value: String?): Offset? {
        // A missing offset counts as 0 seconds, so the caller's fallback is reached only for
        // strings that cannot be parsed.
        if (value == null) return Offset.TimeOffset(0.0)
        percentPattern.matchEntire(value)?.let {
            // The percent is stored as a fraction; `25%` becomes 0.25.
            return Offset.PercentOffset(it.groupValues[1].toDouble() / 100.0)
        }
        timePattern.matchEntire(value)?.let {
            // Folds hours, minutes and seconds into seconds: `01:02:03` gives ((0·60+1)·60+2)·60+3
            // = 3723.
            val seconds = it.groupValues.drop(1).fold(0.0) { acc, part -> acc * 60 + part.toDouble() }
            return Offset.TimeOffset(seconds)
        }
        // Any other format is unparseable and yields null.
        return null
    }
}
