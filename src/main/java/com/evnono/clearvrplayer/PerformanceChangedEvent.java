package com.evnono.clearvrplayer;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.evnono.clearvrcorewrapper.ClearVRMessage;
import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;

/**
 * Observable event that indicates that a performance event has been received.
 * Corresponding listener: {@link PerformanceChangedEventListenerInterface}
 */
public class PerformanceChangedEvent extends PlayerEvent {

    /**
     * Static tag, since warnings are logged from the constructor.
     */
    private static final TMLoggerSubcomponent LOG_SUBCOMPONENT_STATIC = new TMLoggerSubcomponent(PerformanceChangedEvent.class.getSimpleName(), LogComponent.SDK);

    /**
     * Types not present in the event keep false, so a missing state reads as inactive.
     */
    private boolean hasCPUIssue = false;
    private boolean isVideoDecoderOverflow = false;

    @SuppressWarnings("unused")
    public PerformanceChangedEvent(BinaryEvent binaryEvent) {
        super(ClearVRMessage.getGenericOKMessage());

        // Later states of the same type overwrite earlier ones in list order.
        for (Core.PerformanceState coreState : binaryEvent.getCoreBinaryEvent().getPerformanceChangedEvent().getStatesList()) {
            switch(coreState.getType()) {
                case PERFORMANCE_EVENT_TYPE_CPU:
                    this.hasCPUIssue = coreState.getActive();
                    break;

                case PERFORMANCE_EVENT_TYPE_VIDEO_DECODER_OVERFLOW:
                    this.isVideoDecoderOverflow = coreState.getActive();
                    break;

                case PERFORMANCE_EVENT_TYPE_UNSPECIFIED:
                case UNRECOGNIZED:
                    TMLogger.warning(LOG_SUBCOMPONENT_STATIC, "Unknown enum value for PerformanceChangedEventType: " + coreState.getType());
                    // An unknown type is skipped; parsing continues with the next state.
                    break;
            }
        }
    }

    /**
     * Indicates if the player currently has a CPU load issue (true = yes).
     */
    @UiThread
    public boolean hasCPUIssue() {
        return this.hasCPUIssue;
    }

    /**
     * Indicates if your content may skip some of the video frames due to a video decoder overflow.
     */
    @UiThread
    public boolean isVideoDecoderOverflowing() {
        return this.isVideoDecoderOverflow;
    }

    /**
     * Provide a string representation of this object.
     *
     * @return string representation
     */
    @NonNull
    @Override
    public String toString() {
        return "CPU load issue: " + hasCPUIssue + ", video decoder overflowing: " + isVideoDecoderOverflow;
    }

}
