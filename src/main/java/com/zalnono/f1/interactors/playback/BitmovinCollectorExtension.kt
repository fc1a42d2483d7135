/*
 * Uses reflection to reach the event data factory inside a Bitmovin player collector and register
 * a manipulator that sets each event's platform field to a fixed Fire TV value. The chain goes
 * from the collector's analytics object to its player adapter and then to the adapter's event data
 * factory. Each step looks up a property by name and makes it accessible before reading it.
 */
package com.zalnono.f1.interactors.playback

import com.bitmovin.analytics.BitmovinAnalytics
import com.bitmovin.analytics.DefaultCollector
import com.bitmovin.analytics.adapters.DefaultPlayerAdapter
import com.bitmovin.analytics.bitmovin.player.BitmovinPlayerCollector
import com.bitmovin.analytics.data.EventData
import com.bitmovin.analytics.data.EventDataFactory
import com.bitmovin.analytics.data.manipulators.EventDataManipulator
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.isAccessible
import timber.log.Timber

/**
 * These names must match the library's private property and field names exactly, or the lookups
 * below find nothing.
 */
const val FIELD_ANALYTICS = "analytics"
const val FIELD_PLAYER_ADAPTER = "playerAdapter"
const val FIELD_EVENT_DATA_FACTORY = "eventDataFactory"
const val FIELD_PLATFORM = "platform"
const val AMAZON_FIRE_TV = "amazonfireTV"

// Reaches the collector's private event data factory via reflection and
// overrides the reported platform on every analytics event.
internal fun BitmovinPlayerCollector.setupAmazonFireTvReporting() {
	(DefaultCollector::class.memberProperties.find { it.name == FIELD_ANALYTICS }?.apply {
		// This cast is not nullable, so a missing analytics property throws here instead of being
		// skipped like the later steps.
		isAccessible = true
	}?.get(this) as BitmovinAnalytics).let { analyticsCollector ->
		(BitmovinAnalytics::class.memberProperties.find { it.name == FIELD_PLAYER_ADAPTER }?.apply {
			isAccessible = true
		}?.get(analyticsCollector) as DefaultPlayerAdapter?)?.let { playerAdapter ->
			(DefaultPlayerAdapter::class.memberProperties.find { it.name == FIELD_EVENT_DATA_FACTORY }?.apply {
				isAccessible = true
			}?.get(playerAdapter) as EventDataFactory?)?.apply {
				// The manipulator runs on each event that the factory builds.
				registerEventDataManipulator(object : EventDataManipulator {
					override fun manipulate(data : EventData) {
						try {
							with(EventData::class.java.getDeclaredField(FIELD_PLATFORM)) {
								isAccessible = true
								set(data, AMAZON_FIRE_TV)
							}
						} catch (t : Throwable) {
							// If setting the field fails, the error is logged and the event keeps
							// its platform unchanged.
							Timber.e(t)
						}
					}
				})
			}
		}
	}
}
