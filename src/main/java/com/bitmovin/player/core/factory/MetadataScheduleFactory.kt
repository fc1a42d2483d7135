/*
 * Builds metadata schedules: a separate DefaultMetadataSchedule for each metadata kind, and a
 * composite collection that groups them. Callers build the three schedules first and then pass
 * them into the composite builder.
 */
package com.bitmovin.player.core.factory

import com.bitmovin.player.core.metadata.CompositeMetadataSchedule
import com.bitmovin.player.core.metadata.DefaultMetadataSchedule
import com.bitmovin.player.core.metadata.MetadataSchedule
import com.bitmovin.player.core.metadata.MetadataScheduleCollection

internal abstract class MetadataScheduleFactory {
    companion object {

        /**
         * The composite list keeps the order SCTE, date range, event stream.
         */
        fun createMetadataSchedules(
            scteSchedule: MetadataSchedule,
            dateRangeSchedule: MetadataSchedule,
            eventStreamSchedule: MetadataSchedule
        ): MetadataScheduleCollection {
            return CompositeMetadataSchedule(
                listOf(
                    scteSchedule,
                    dateRangeSchedule,
                    eventStreamSchedule
                )
            )    }

        /**
         * Each create function returns a new instance on every call, so repeated calls never
         * return the same schedule.
         */
        fun createScteSchedule(): MetadataSchedule {
            return DefaultMetadataSchedule()
        }

        fun createDateRangeSchedule(): MetadataSchedule {
            return DefaultMetadataSchedule()
        }

        fun createEventStreamSchedule(): MetadataSchedule {
            return DefaultMetadataSchedule()
        }
    }
}
