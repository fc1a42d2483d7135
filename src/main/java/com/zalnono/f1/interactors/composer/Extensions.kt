/*
 * Shared helpers for the composer layer. They build event short-name lookups, normalise series
 * names, map meeting metadata and pull ids out of action URIs. getSessionInfo turns an event
 * container into a ScheduleSession with a weekday and time range, and isNotEmpty decides whether a
 * rail has anything to show. The playback helper parses the TME JSON and settles the channel view
 * mode, with a diagnostics override taking priority. It then emits a ContentPlayInfo, or an error
 * when the response has neither a manifest URL nor TME data.
 */
package com.zalnono.f1.interactors.composer

import com.zalnono.f1.model.ContentPlayInfo
import com.zalnono.f1.model.Meeting
import com.zalnono.f1.model.Rail
import com.zalnono.f1.model.RailType
import com.zalnono.f1.model.ScheduleSession
import com.zalnono.f1.net.model.content.page.ItemContainer
import com.zalnono.f1.net.model.content.page.MeetingMetadata
import com.zalnono.f1.net.model.play.ContentPlayResponse
import com.zalnono.f1.net.model.play.Tme
import com.zalnono.f1.repository.DiagnosticsTiledPlayerMultichannelViewMode
import com.google.gson.Gson
import io.reactivex.Flowable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.net.ssl.SSLException
import retrofit2.HttpException
import timber.log.Timber

/**
 * Blank or null event names are skipped. Keys are normalised, so every name containing PORSCHE
 * shares one key, and the last container with a given key wins.
 */
fun List<ItemContainer>.getEventNamesMap(): Map<String, String> {
    val map = mutableMapOf<String, String>()
    forEach { container ->
        val eventName = container.eventName
        if (!eventName.isNullOrBlank()) {
            map[eventName.normalizeSeries()] = container.eventShortName
        }
    }
    return map
}

fun String.normalizeSeries(): String {
    return if (isPorscheSuperCup()) {
        "PORSCHE SUPER CUP"
    } else {
        this
    }
}

fun String?.isPorscheSuperCup(): Boolean {
    // The match is case-sensitive, and a null receiver gives false.
    return this?.contains("PORSCHE") == true
}

/**
 * Returns null when the receiver or its metadata is null. A blank location falls back to the
 * country name.
 */
fun MeetingMetadata?.toMeeting(): Meeting? = this?.metadata?.let {
    val emf = it.emfAttributes
    Meeting(
        meetingLocationName = emf.dalMeetingLocation
            .takeUnless { it.isNullOrBlank() }
            ?: emf.meetingCountryName,
        displayDate = emf.meetingDisplayDate,
        roundNumber = emf.championshipMeetingOrdinal,
        meetingCountryKey = emf.meetingCountryKey,
        raceName = emf.globalTitle,
    )
}

fun String.extractIdFromActionUri(fallbackId: Long): Long {
    return try {
        // Matches a run of eight or more digits between two slashes, so "/detail/1000012345/x"
        // yields 1000012345. A seven-digit segment or a trailing id with no closing slash does not
        // match.
        val regex = "(?<=\\/)([0-9]{8,}?)(?=\\/)"
        Regex(regex).find(this, 0)?.value?.toLong() ?: fallbackId
    } catch (exception: NumberFormatException) {
        Timber.e(exception)
        fallbackId
    }
}

fun ItemContainer.getSessionInfo(
    railType: RailType,
    eventName: String,
    eventNamesMap: Map<String, String>
) = ScheduleSession(eventName.normalizeSeries()).apply session@{
    // Formatters are created per call with Locale.US, so weekdays come out as English
    // abbreviations such as "Sat". Times use the formatter's default time zone.
    val dayFormat = SimpleDateFormat("EEE", Locale.US)
    val hourFormat = SimpleDateFormat("HH:mm", Locale.US)

    this@getSessionInfo.metadata?.apply {
        // Interactive schedule rails show the brief title, and every other rail shows the long
        // description.
        this@session.title = if (railType == RailType.INTERACTIVE_SCHEDULE) {
            titleBrief
        } else {
            longDescription
        }
        this@session.interactive = interactive
        this@session.locked = locked
        this@session.contentSubtype = contentSubtype

        emfAttributes.apply {
            this@session.series = series
            // Looks up the short name under the normalised series, giving an empty string when
            // there is no entry.
            this@session.eventShortName = eventNamesMap[series.normalizeSeries()].orEmpty()

            val startTime = sessionStartDate
            val endTime = sessionEndDate

            this@session.weekDay = startTime.getWeekDay(dayFormat)
            // A 14:00 start and a 15:30 end give "14:00 - 15:30".
            this@session.period = hourFormat.getTimePeriod(startTime, endTime)
            this@session.startTimeMillis = startTime
        }
    }
}

private fun Long.getWeekDay(dayFormat: SimpleDateFormat): String = dayFormat.format(Date(this))

private fun SimpleDateFormat.getTimePeriod(startTime: Long, endTime: Long): String {
    return String.format(
        Locale.US,
        "%s - %s",
        format(Date(startTime)),
        format(Date(endTime))
    )
}

/**
 * Title, subtitle, explore-more and colour marker rails always count as non-empty. Any other rail
 * needs a non-null, non-empty items list.
 */
fun Rail.isNotEmpty() = when (this.type) {
    RailType.TITLE ->
        true
    RailType.SUB_TITLE ->
        true
    RailType.EXPLORE_MORE ->
        true
    RailType.COLOUR_START ->
        true
    RailType.COLOUR_END ->
        true
    else ->
        this.items?.isNotEmpty() == true
}

fun Throwable.asHttpException(): HttpException? =
    this as? HttpException

fun Throwable.asSslException(): SSLException? =
    this as? SSLException

fun ContentPlayResponse.emitContentPlayInfoOrError(
    channelId: String?,
    gson: Gson,
    channelViewModeOverride: DiagnosticsTiledPlayerMultichannelViewMode
): Flowable<ContentPlayInfo> {
    val manifestUrl = url.orEmpty()
    val tmeJsonString: String? = tmeJson?.toString()

    // A TME string that fails to parse ends the whole call with an error, before the URL check
    // below.
    val parsedTme: Tme? = if (tmeJsonString != null) {
        try {
            gson.fromJson(
                tmeJsonString,
                Tme::class.java
            )
        } catch (e: Exception) {
            return Flowable.error(Exception("Failed to parse TME JSON in content play response"))
        }
    } else {
        null
    }

    // Resolve View Mode (Handle Diagnostics Overrides)
    val finalViewMode = when (channelViewModeOverride) {
        // A MULTI_VIEW or SINGLE_VIEW override wins. Any other value defers to the parsed TME
        // channel, which is null when there is no TME.
        DiagnosticsTiledPlayerMultichannelViewMode.MULTI_VIEW ->
            ContentPlayInfo.ChannelViewMode.MULTI_VIEW
        DiagnosticsTiledPlayerMultichannelViewMode.SINGLE_VIEW ->
            ContentPlayInfo.ChannelViewMode.SINGLE_VIEW
        else ->
            ContentPlayInfo.ChannelViewMode.of(parsedTme?.channel)
    }

    // Validate Data Presence
    // Ensure we have at least a URL or TME JSON to proceed.
    val hasManifestUrl = manifestUrl.isNotBlank()
    // Checks the raw tmeJson rather than the parsed Tme.
    val hasTmeData = tmeJson != null

    return if (hasManifestUrl || hasTmeData) {
        Flowable.just(
            ContentPlayInfo(
                manifestUrl = manifestUrl,
                laUrl = laUrl,
                streamType = streamType,
                channelId = channelId,
                upNextJitter = upNextJitter,
                pipelineVersion = pipelineVersion,
                tmeJson = tmeJsonString,
                contentId = parsedTme?.metadata?.contentId?.toString(),
                cdnType = cdnType,
                channelViewMode = finalViewMode
            )
        )
    } else {
        // Reached only when the URL is blank and tmeJson is null.
        Flowable.error(Exception("Missing manifest url or TME JSON in content play response"))
    }
}
