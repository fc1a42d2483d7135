/*
 * Converts between the SDK's seek kinds and the core's scrub types, in both directions.
 */
package com.evnono.clearvrparameters;

import com.evnono.clearvrcorewrapper.Core;

/**
 * How an absolute seek is carried out: a plain seek (DEFAULT), one step of a scrub while the
 * user drags (SCRUB), or the last step that ends the scrub (FINISH_SCRUB).
 */
public enum AbsoluteSeekType {
    DEFAULT,
    SCRUB,
    FINISH_SCRUB;

    public Core.ScrubType getCoreValue() {
        // DEFAULT has no case of its own and lands in default, which maps it to
        // SCRUB_TYPE_DEFAULT.
        switch (this) {
            case SCRUB:
                return Core.ScrubType.SCRUB_TYPE_SCRUB;
            case FINISH_SCRUB:
                return Core.ScrubType.SCRUB_TYPE_FINISH_SCRUB;
            default:
                return Core.ScrubType.SCRUB_TYPE_DEFAULT;
        }
    }

    /**
     * An unrecognized core value gives DEFAULT.
     */
    public static AbsoluteSeekType fromScrubType(Core.ScrubType scrubType) {
        // A switch on an enum throws NullPointerException for a null argument. Every core constant
        // except the two scrub ones, SCRUB_TYPE_DEFAULT included, gives DEFAULT.
        switch (scrubType) {
            case SCRUB_TYPE_SCRUB:
                return SCRUB;
            case SCRUB_TYPE_FINISH_SCRUB:
                return FINISH_SCRUB;
            default:
                return DEFAULT;
        }
    }
}
