/*
 * Player event built from a core binary event that exposes two timing reports, one in content time
 * and one in wall-clock time, along with the event's raw JSON text. The no-argument
 * getTimingReport picks one report by the content-time report's event type, while the overload
 * lets the caller choose by TimingType; toString uses the automatic choice.
 */
package com.evnono.clearvrplayer;

import com.evnono.clearvrcorewrapper.ClearVRMessage;
import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrenums.TimingType;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrparameters.TimingReport;

public class TimedEvent extends PlayerEvent {

    private static final TMLoggerSubcomponent LOG_SUBCOMPONENT_STATIC = new TMLoggerSubcomponent("TimedEvent", LogComponent.SDK);
    /**
     * Copied from the binary event at construction and returned as-is by getJsonMessage.
     */
    private final String jsonMessage; //JSON string version of this update event

    private TimingReport contentTimeTimingReport;

    private TimingReport wallclockTimeTimingReport;

    public TimedEvent(BinaryEvent coreBinaryEvent) {
        super(ClearVRMessage.getGenericOKMessage()); //use a generic, empty version as this event does not send/receive messages
        // When the core message has no timed event, both reports are built from empty default
        // Core.TimingReport objects, so neither field is left null and the getters need no null
        // checks.
        if (coreBinaryEvent.getCoreBinaryEvent().hasTimedEvent()) {
            this.contentTimeTimingReport = TimingReport.convertCoreTimingReportIntoTimingReport(coreBinaryEvent.getCoreBinaryEvent().getTimedEvent().getEventTimingReport().getContentTimeTimingReport());
            this.wallclockTimeTimingReport = TimingReport.convertCoreTimingReportIntoTimingReport(coreBinaryEvent.getCoreBinaryEvent().getTimedEvent().getEventTimingReport().getWallclockTimeTimingReport());
        } else {
            this.contentTimeTimingReport = TimingReport.convertCoreTimingReportIntoTimingReport(Core.TimingReport.newBuilder().build());
            this.wallclockTimeTimingReport = TimingReport.convertCoreTimingReportIntoTimingReport(Core.TimingReport.newBuilder().build());
        }
        this.jsonMessage = coreBinaryEvent.getJsonMessage();
    }

    /**
     * @return will return the raw JSON string version of this incoming message
     */
    public String getJsonMessage() {
        return jsonMessage;
    }

    public TimingReport getTimingReport() {
        // The content-time report's event type decides. VOD returns content time, LIVE and
        // FINISHED_LIVE return wall-clock time, and any other value logs a warning and falls back
        // to content time.
        switch (contentTimeTimingReport.getEventType()) {
            case VOD:
                return contentTimeTimingReport;
            case LIVE:
            case FINISHED_LIVE:
                return wallclockTimeTimingReport;
            default:
                TMLogger.warning(LOG_SUBCOMPONENT_STATIC, "Invalid value for event type (%s) when getting the TimingReport from a TimedEvent. Returning contentTime TimingReport.", contentTimeTimingReport.getEventType());
                return contentTimeTimingReport;
        }
    }

    /**
     * The caller picks the report directly. An unexpected TimingType logs a warning and falls back
     * to content time, the same default as the no-argument version.
     */
    public TimingReport getTimingReport(TimingType timingType) {
        switch (timingType) {
            case CONTENT_TIME:
                return contentTimeTimingReport;
            case WALLCLOCK_TIME:
                return wallclockTimeTimingReport;
            default:
                TMLogger.warning(LOG_SUBCOMPONENT_STATIC, "Trying to get a specific TimingReport from a TimedEvent with an invalid argument of timingType %s. Returning contentTime TimingReport", timingType);
                return contentTimeTimingReport;
        }
    }

    /**
     * Returns the human readable version of the TimedEvent.
     *
     * @return String with the timing report of this event.
     */
    @Override
    public String toString() {
        // Prints whichever report getTimingReport() picks, so for a LIVE event the text under this
        // label holds the wall-clock report.
        return "TimedEvent{" +
                "contentTimeTimingReport=" + this.getTimingReport().toString() +
                '}';
    }
}
