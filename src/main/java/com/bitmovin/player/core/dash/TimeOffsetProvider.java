/*
 * Lets a segment base report its availability time offset in microseconds to buildRepresentation.
 */
package com.bitmovin.player.core.dash;

public interface TimeOffsetProvider {
    long getAvailabilityTimeOffsetUs();
}
