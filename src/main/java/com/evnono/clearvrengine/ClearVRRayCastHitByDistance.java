package com.evnono.clearvrengine;

import java.util.Comparator;

/*
 * Sorts the hit objects during a raycast from low distance to high distance
 */
class ClearVRRayCastHitByDistance implements Comparator<ClearVRRayCastHit> {
    /**
     * Orders hits nearest first.
     */
    public ClearVRRayCastHitByDistance() {}

    @Override
    public int compare(final ClearVRRayCastHit first, final ClearVRRayCastHit second) {
        // Distances are scaled by one million before the int cast, so differences below one
        // millionth compare as equal, and very large differences overflow the int.
        return (int)((first.getDistance() * 1_000_000d) - (second.getDistance() * 1_000_000d));
    }

}
