/*
 * Keeps a table of binary-event listeners, keyed by the integer ID the core assigns, and routes
 * each event coming back from the core to the callback held by the matching listener. Each
 * register method builds a request for one event type and wraps it with the caller's callback in a
 * BinaryEventListener. It then sends that request to the core with a blocking call; a fresh
 * registration that succeeds is stored under the returned ID and reported to the observer
 * delegate. Incoming events are queued through scheduleBinaryEventCallback, posted to a handler,
 * and dispatched by event type in handleMessage. Unregistering removes table entries and asks the
 * core to drop them, either one at a time (by handle or by ID) or all at once, and every insertion
 * and removal in the table happens under activeBinaryEventListenersLock.
 */
package com.evnono.clearvrplayer;

import android.os.Message;
import android.util.Pair;

import com.evnono.clearvrcorewrapper.ClearVRBinaryEventObserverInterface;
import com.evnono.clearvrcorewrapper.QuasaRioWrapper;
import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrenums.BinaryEventReturnType;
import com.evnono.clearvrenums.BinaryEventType;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrenums.TimedEventType;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrview.HandlerWrapper;
import com.evnono.clearvrview.HandlerWrapperInterface;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Implements HandlerWrapperInterface so the handler created in the constructor can pass queued
 * event messages back to this object's handleMessage, which is where dispatch to user callbacks
 * starts.
 */
public class BinaryEventListenerManager implements HandlerWrapperInterface {
    /**
     * Passed, through getTag(), as the tag argument of every registration request built in the
     * register methods below.
     */
    private final String _tag;
    /* Notified whenever a listener becomes active */
    private final ClearVRBinaryEventObserverInterface observerDelegate;
    /**
     * Log scope for every message this class writes, built with the instance's hash code.
     */
    private final TMLoggerSubcomponent LOG_SUBCOMPONENT = new TMLoggerSubcomponent("BinaryEventListenerManager", this.hashCode(), LogComponent.SDK);
    /**
     * Maps the listener ID returned by the core to its listener object. Keys are unique: a second
     * add for an existing key is refused rather than replacing the entry. Entries are created only
     * by addBinaryEventListener and removed only by the unregister methods.
     */
    private final HashMap<Integer, BinaryEventListener> activeBinaryEventListeners = new HashMap<>();
    /**
     * HashMap has no internal synchronization, so reads and writes of the table from more than one
     * thread must hold this dedicated monitor.
     */
    private final Object activeBinaryEventListenersLock = new Object();
    /**
     * Queues event messages; because it is built with this manager as its target, each message
     * sent through it is handed to handleMessage.
     */
    private final HandlerWrapper<BinaryEventListenerManager> binaryEventHandler;

    /**
     * observerDelegate may be null; addBinaryEventListener checks for that before notifying, so a
     * null delegate only means nobody is told about new listeners.
     */
    public BinaryEventListenerManager(String tag, ClearVRBinaryEventObserverInterface observerDelegate) {
        this._tag = tag;
        this.observerDelegate = observerDelegate;
        this.binaryEventHandler = new HandlerWrapper<>(this);
    }

    /**
     * This tag is copied into every registration request that the register methods build.
     */
    public String getTag() {
        return _tag;
    }

    /**
     * Inserts under the lock and returns false without notifying the observer if the ID is already
     * present, so the first listener stored for an ID stays in place. The observer is told after
     * the synchronized block ends, so the lock is not held while the observer's callback runs.
     */
    private boolean addBinaryEventListener(int listenerID, BinaryEventListener binaryEventListener) {
        synchronized (activeBinaryEventListenersLock) {
            if (activeBinaryEventListeners.containsKey(listenerID)) {
                TMLogger.warning(LOG_SUBCOMPONENT, "Tried to add an already active BinaryEventListener with id %d", listenerID);
                return false;
            }
            activeBinaryEventListeners.put(listenerID, binaryEventListener);
        }
        // With no delegate the listener is still stored and logged; only the notification is
        // skipped.
        if (observerDelegate != null) {
            observerDelegate.onListenerActivated(binaryEventListener);
        }
        TMLogger.debug(LOG_SUBCOMPONENT, "Added BinaryEventListener with ListenerID %d for binaryEventType %s", listenerID, binaryEventListener.binaryEventType);
        return true;
    }

    /**
     * Sends the listener's request to the core with a blocking call and reads the assigned ID from
     * the reply. Returns true whenever the reply carries a register response, even if the listener
     * ends up not stored; returns false only when the reply is missing or lacks that response.
     * Example: a reply with ID 7 and the updated flag unset stores the listener under 7 and
     * returns true; a null reply logs "no response from core" and returns false.
     */
    private boolean callCoreRegisterBinaryEvent(BinaryEventListener binaryEventListener) {
        Core.CallCoreRequest.Builder builder = Core.CallCoreRequest.newBuilder();
        builder.setCallCoreRequestType(Core.CallCoreRequestType.REGISTER_BINARY_EVENT);
        builder.setRegisterBinaryEventRequest(binaryEventListener.getRequest().getAsCoreProtobuf());
        Core.CallCoreResponse resp = QuasaRioWrapper.callCoreSync(builder.build(), null);
        // Success needs both a non-null reply and the register sub-response; a reply that carries
        // only an error message and code falls through to the failure branch.
        if (resp != null && resp.hasRegisterBinaryEventResponse()) {
            RegisterBinaryEventResponse res = new RegisterBinaryEventResponse(resp.getRegisterBinaryEventResponse());
            // An updated listener is already known, so it is not added again
            if (!res.isUpdatedListener()) {
                // This will add the listener AND also notify the observer delegate of its existence
                if (!addBinaryEventListener(res.getListenerID(), binaryEventListener)) {
                    // A duplicate ID is only logged here, on top of the warning
                    // addBinaryEventListener already wrote; the listener passed in is not stored
                    // and the method still returns true.
                    TMLogger.warning(LOG_SUBCOMPONENT, "Tried to register an already active binaryEventListener. ListenerID: %d", res.getListenerID());
                }
            }
        } else {
            // With a reply, the text is the core's message followed by its code, e.g. a message
            // "bad type" with code 3 becomes "bad type (code 3)"; with no reply a fixed text is
            // used.
            String errMsg = resp != null ? (resp.getErrorMessage() + " (code " + resp.getErrorCode() + ")") : "no response from core";
            TMLogger.error(LOG_SUBCOMPONENT,
                    "Failed to register binary event listener (type: %s): %s. This listener will never receive events.",
                    binaryEventListener.getRequest().getAsCoreProtobuf().getType(),
                    errMsg
            );
            // Only registerFilteredTimedMetadataListener acts on this false; every other register
            // method discards the result and returns its handle anyway.
            return false;
        }
        return true;
    }

    /**
     * Looks up the listener under the lock, then calls its callback after the lock is released, so
     * user code never runs while the table is locked. The switch uses the event's own type, not
     * the type stored in the listener. Each typed listener has only its own callback field set, so
     * a mismatch reaches the null-callback branch. Example: an event of type SUBTITLE_EVENT sent
     * to the ID of a timed-event listener finds getSubtitleEventListener() null and only logs an
     * error.
     */
    private void executeBinaryEventCallback(BinaryEvent binaryEvent, int listenerID) {
        TMLogger.debug(LOG_SUBCOMPONENT, "executeBinaryEventCallback for listenerID %d, eventType %s, active listeners: %d", listenerID, binaryEvent.getBinaryEventType(), activeBinaryEventListeners.size());
        BinaryEventListener binaryEventListener;
        synchronized (activeBinaryEventListenersLock) {
            binaryEventListener = activeBinaryEventListeners.get(listenerID);
            // An unknown ID is logged together with the active IDs and the event is dropped. This
            // happens when an event queued by scheduleBinaryEventCallback is handled after its
            // listener was unregistered, or when it was sent for an ID that was never stored.
            if (binaryEventListener == null) {
                TMLogger.warning(LOG_SUBCOMPONENT, "Received a BinaryEvent for a non-active BinaryEventListener. ID: %d. Active IDs: %s", listenerID, activeBinaryEventListeners.keySet().toString());
                return;
            }
        }
        // In each case a null callback means the listener was built for another event type or
        // registered with a null callback; the event is then only logged.
        switch (binaryEvent.getBinaryEventType()) {
            case TIMED_EVENT:
                TimedEventListenerInterface timedEventListenerInterface = binaryEventListener.getTimedEventListener();
                if (timedEventListenerInterface != null) {
                    // Timed, download-progress, content-info, performance, subtitle, track,
                    // timed-metadata and filtered-metadata events are wrapped in typed event
                    // objects built from the whole BinaryEvent before the callback runs.
                    TimedEvent tev = new TimedEvent(binaryEvent);
                    timedEventListenerInterface.onTimeUpdate(tev);
                } else {
                    TMLogger.error(LOG_SUBCOMPONENT, "Received a TimedEvent with listenerID %d but a null callback", listenerID);
                }
                break;
            case DOWNLOAD_PROGRESS_EVENT:
                TMLogger.debug(LOG_SUBCOMPONENT, "Processing DOWNLOAD_PROGRESS_EVENT for listenerID %d, downloadProgressListener is %s", listenerID, binaryEventListener.getDownloadProgressListener() != null ? "NOT NULL" : "NULL");
                ContentDownloadProgressListenerInterface downloadProgressListenerInterface = binaryEventListener.getDownloadProgressListener();
                if (downloadProgressListenerInterface != null) {
                    TMLogger.debug(LOG_SUBCOMPONENT, "Calling onDownloadProgress callback for listenerID %d", listenerID);
                    ContentDownloadProgressEvent cdpe = new ContentDownloadProgressEvent(binaryEvent);
                    downloadProgressListenerInterface.onDownloadProgress(cdpe);
                } else {
                    TMLogger.error(LOG_SUBCOMPONENT, "Received a ContentDownloadProgressEvent with listenerID %d but a null callback", listenerID);
                }
                break;
            case CONTENT_INFO_UPDATED_EVENT:
                ContentInfoChangedEventListenerInterface contentInfoChangedEventListenerInterface = binaryEventListener.getContentInfoChangedEventListener();
                if (contentInfoChangedEventListenerInterface != null) {
                    ContentInfoChangedEvent ciev = new ContentInfoChangedEvent(binaryEvent);
                    contentInfoChangedEventListenerInterface.onContentInfoChanged(ciev);
                } else {
                    TMLogger.error(LOG_SUBCOMPONENT, "Received a ContentInfoChangedEvent with listenerID %d but a null callback", listenerID);
                }
                break;
            case PERFORMANCE_EVENT:
                PerformanceChangedEventListenerInterface perf = binaryEventListener.getPerformanceChangedEventListener();
                if (perf != null) {
                    PerformanceChangedEvent performanceChangedEvent = new PerformanceChangedEvent(binaryEvent);
                    perf.onPerformanceChangedEvent(performanceChangedEvent);
                } else {
                    TMLogger.error(LOG_SUBCOMPONENT, "Received a PerformanceChangedEvent with listenerID %d but a null callback", listenerID);
                }
                break;
            case SUBTITLE_EVENT:
                SubtitleEventListenerInterface subtitleEventListenerInterface = binaryEventListener.getSubtitleEventListener();
                if (subtitleEventListenerInterface != null) {
                    subtitleEventListenerInterface.onSubtitle(new SubtitleEvent(binaryEvent));
                } else {
                    TMLogger.error(LOG_SUBCOMPONENT, "Received a SubtitleEvent with listenerID %d but a null callback", listenerID);
                }
                break;
            case CASTING_EVENT:
                CastingEventListenerInterface castingEventListenerInterface = binaryEventListener.getCastingEventListener();
                if (castingEventListenerInterface != null) {
                    // Casting, feed-layout and timeline callbacks instead receive a sub-message
                    // read directly from the core protobuf, with no wrapper object.
                    castingEventListenerInterface.onCastingEvent(binaryEvent.getCoreBinaryEvent().getCastingEvent());
                } else {
                    TMLogger.error(LOG_SUBCOMPONENT, "Received a CastingEvent with listenerID %d but a null callback", listenerID);
                }
                break;
            case TRACK_CHANGED_EVENT:
                TrackChangedListenerInterface trackChangedListenerInterface = binaryEventListener.getTrackChangedListener();
                if (trackChangedListenerInterface != null) {
                    TrackChangedEvent tce = new TrackChangedEvent(binaryEvent);
                    trackChangedListenerInterface.onTrackChanged(tce);
                } else {
                    TMLogger.error(LOG_SUBCOMPONENT, "Received a TrackChangedEvent with listenerID %d but a null callback", listenerID);
                }
                break;
            case TIMED_METADATA_EVENT:
                TimedMetadataListener timedMetadataListener = binaryEventListener.getTimedMetadataListener();
                if (timedMetadataListener != null) {
                    timedMetadataListener.onTimedMetadataUpdate(new TimedMetadataEvent(binaryEvent));
                } else {
                    TMLogger.error(LOG_SUBCOMPONENT, "Received a TIMED_METADATA_EVENT with listenerID %d but a null callback", listenerID);
                }
                break;
            case FILTERED_TIMED_METADATA_EVENT:
                FilteredTimedMetadataListener filteredTimedMetadataListener = binaryEventListener.getFilteredTimedMetadataListener();
                if (filteredTimedMetadataListener != null) {
                    filteredTimedMetadataListener.onFilteredTimedMetadataUpdate(new FilteredTimedMetadataEvent(binaryEvent));
                } else {
                    TMLogger.error(LOG_SUBCOMPONENT, "Received a FILTERED_TIMED_METADATA_EVENT with listenerID %d but a null callback", listenerID);
                }
                break;
            case AUDIO_MUTED_STATE_CHANGED_EVENT:
                AudioMutedStateChangedListener audioMutedStateChangedListener = binaryEventListener.getAudioMutedStateChangedListener();
                if (audioMutedStateChangedListener != null) {
                    // Only the muted flag is passed on, not the rest of the event.
                    audioMutedStateChangedListener.onAudioMutedStateChanged(binaryEvent.getCoreBinaryEvent().getAudioMutedStateChangedEvent().getMuted());
                } else {
                    TMLogger.error(LOG_SUBCOMPONENT, "Received a AUDIO_MUTED_STATE_CHANGED_EVENT with listenerID %d but a null callback", listenerID);
                }
                break;
            case CORE_PERFORMANCE_EVENT:
                RenderingPerformanceListener renderingPerformanceListener = binaryEventListener.getRenderingPerformanceListener();
                if (renderingPerformanceListener != null) {
                    // Wraps just the core performance sub-message, not the whole BinaryEvent,
                    // unlike the PERFORMANCE_EVENT case above.
                    renderingPerformanceListener.onRenderingPerformanceEvent(new RenderingPerformance(binaryEvent.getCoreBinaryEvent().getPerformanceEvent()));
                } else {
                    TMLogger.error(LOG_SUBCOMPONENT, "Received a CORE_PERFORMANCE_EVENT with listenerID %d but a null callback", listenerID);
                }
                break;
            case SET_FEED_LAYOUT_INFO:
                SetFeedLayoutInfoListener feedLayoutInfoListener = binaryEventListener.getSetFeedLayoutInfoListener();
                if (feedLayoutInfoListener != null) {
                    feedLayoutInfoListener.onSetFeedLayoutInfo(binaryEvent.getCoreBinaryEvent().getSetFeedLayoutInfoEvent());
                } else {
                    TMLogger.error(LOG_SUBCOMPONENT, "Received a SET_FEED_LAYOUT_INFO with listenerID %d but a null callback", listenerID);
                }
                break;
            case TIMELINE_EVENTS_UPDATE:
                TimelineEventsUpdateListenerInterface timelineEventsUpdateListener = binaryEventListener.getTimelineEventsUpdateListener();
                if (timelineEventsUpdateListener != null) {
                    timelineEventsUpdateListener.onTimelineEventsUpdate(binaryEvent.getCoreBinaryEvent().getTimelineEvents());
                } else {
                    TMLogger.error(LOG_SUBCOMPONENT, "Received a TIMELINE_EVENTS_UPDATE with listenerID %d but a null callback", listenerID);
                }
                break;
            // Any BinaryEventType value without a case above is logged with its type and dropped;
            // adding a new event type needs a new case here plus a callback field and getter in
            // BinaryEventListener.
            default:
                TMLogger.error(LOG_SUBCOMPONENT, "Received a BinaryEvent with an unimplemented callback. BinaryEventType: %s", binaryEvent.getBinaryEventType());
        }
    }

    /**
     * Linear scan for the entry whose value equals the given object. BinaryEventListener does not
     * override equals, so this is an identity comparison: only the exact handle returned by a
     * register method will match. Returns -1 when nothing matches, which
     * unregisterBinaryEventListener treats as "not active".
     */
    private int getBinaryEventListenerID(BinaryEventListener binaryEventListener) {
        synchronized (activeBinaryEventListenersLock) {
            for (Map.Entry<Integer, BinaryEventListener> entry : activeBinaryEventListeners.entrySet()) {
                BinaryEventListener el = entry.getValue();
                if (el != null && el.equals(binaryEventListener)) {
                    return entry.getKey();
                }
            }
        }
        TMLogger.warning(LOG_SUBCOMPONENT, "Tried to get ID from a non-active listener.");
        return -1;
    }

    /**
     * Expects msg.obj to be the Pair built in scheduleBinaryEventCallback, listener ID first and
     * event second; note that executeBinaryEventCallback takes them in the opposite order.
     */
    @Override
    public void handleMessage(Message msg) {
        Pair<Integer, BinaryEvent> pair = (Pair<Integer, BinaryEvent>) msg.obj;
        TMLogger.debug(LOG_SUBCOMPONENT, "handleMessage received for listenerID %d", pair.first);
        executeBinaryEventCallback(pair.second, pair.first);
    }

    /**
     * Returns the listener object whether or not the core accepted it. Callers keep it only as an
     * opaque handle to pass to unregisterBinaryEventListener; the declared return type of Object
     * hides its callbacks.
     */
    public Object registerAudioMuteStateChangedListener(long observerID, AudioMutedStateChangedListener listener) {
        RegisterGenericBinaryEventRequest req = new RegisterGenericBinaryEventRequest(
                BinaryEventType.AUDIO_MUTED_STATE_CHANGED_EVENT,
                observerID,
                getTag(),
                BinaryEventReturnType.PROTO_MESSAGE
        );
        // Converts to the core protobuf and wraps it again in a RegisterBinaryEventRequest, the
        // request type that every BinaryEventListener constructor takes.
        Core.RegisterBinaryEventRequest coreReq = req.getAsRegisterBinaryEventRequest().getAsCoreProtobuf();
        BinaryEventListener binaryEventListener = new BinaryEventListener(
                true,
                new RegisterBinaryEventRequest(coreReq),
                listener
        );
        callCoreRegisterBinaryEvent(binaryEventListener);
        return binaryEventListener;
    }

    /**
     * Same flow as the audio-muted registration, except that a casting sub-request is attached to
     * the generic request before it is wrapped.
     */
    public Object registerCastingEventListener(long observerID, CastingEventListenerInterface listener) {
        RegisterGenericBinaryEventRequest req = new RegisterGenericBinaryEventRequest(
                BinaryEventType.CASTING_EVENT,
                observerID,
                getTag(),
                BinaryEventReturnType.PROTO_MESSAGE
        );
        // Protobuf toBuilder starts a builder from the generic request's fields, so the casting
        // sub-request is added without losing the type, observer ID and tag.
        Core.RegisterBinaryEventRequest coreReq = req.getAsRegisterBinaryEventRequest().getAsCoreProtobuf().toBuilder()
                .setRegisterCastingEventRequest(
                        Core.RegisterCastingEventRequest.newBuilder()
                                .setCastSessionTypeValue(1)
                                .build()
                )
                .build();
        BinaryEventListener binaryEventListener = new BinaryEventListener(
                true,
                new RegisterBinaryEventRequest(coreReq),
                listener
        );
        callCoreRegisterBinaryEvent(binaryEventListener);
        return binaryEventListener;
    }

    /**
     * Unlike most register methods here, the caller chooses the return type, which passes straight
     * into the request. The wrapped request from getAsRegisterBinaryEventRequest is used directly,
     * with no protobuf round trip.
     */
    public Object registerContentInfoChangedEventListener(
            long observerID,
            BinaryEventReturnType binaryEventReturnType,
            final ContentInfoChangedEventListenerInterface listener
    ) {
        RegisterGenericBinaryEventRequest req = new RegisterGenericBinaryEventRequest(
                BinaryEventType.CONTENT_INFO_UPDATED_EVENT,
                observerID,
                getTag(),
                binaryEventReturnType
        );
        BinaryEventListener binaryEventListener = new BinaryEventListener(
                true,
                req.getAsRegisterBinaryEventRequest(),
                listener
        );
        callCoreRegisterBinaryEvent(binaryEventListener);
        return binaryEventListener;
    }

    /**
     * Follows the audio-muted pattern; events for it reach the DOWNLOAD_PROGRESS_EVENT case, which
     * logs whether the callback is null before calling it.
     */
    public Object registerDownloadProgressEventListener(long observerID, ContentDownloadProgressListenerInterface listener) {
        RegisterGenericBinaryEventRequest req = new RegisterGenericBinaryEventRequest(
                BinaryEventType.DOWNLOAD_PROGRESS_EVENT,
                observerID,
                getTag(),
                BinaryEventReturnType.PROTO_MESSAGE
        );
        Core.RegisterBinaryEventRequest coreReq = req.getAsRegisterBinaryEventRequest().getAsCoreProtobuf();
        BinaryEventListener binaryEventListener = new BinaryEventListener(
                true,
                new RegisterBinaryEventRequest(coreReq),
                listener
        );
        callCoreRegisterBinaryEvent(binaryEventListener);
        return binaryEventListener;
    }

    /**
     * The only register method whose result depends on the core call: it returns null when
     * callCoreRegisterBinaryEvent reports failure. A non-null result can still belong to a
     * listener that was not stored, when the core marked it as updated or its ID was already
     * active.
     */
    public Object registerFilteredTimedMetadataListener(
            long observerID,
            FilteredTimedMetadataListener listener,
            List<MetadataSubscription> metadataSubscriptions
    ) {
        RegisterFilteredTimedMetadataRequest req = new RegisterFilteredTimedMetadataRequest(observerID, getTag(), metadataSubscriptions);

        BinaryEventListener binaryEventListener = new BinaryEventListener(
                true,
                req.getRegisterBinaryEventRequest(),
                listener
        );
        if (!callCoreRegisterBinaryEvent(binaryEventListener))
            return null; // if the call to core fails, return null so that we don't assume to have a valid metadata listener
        return binaryEventListener;
    }

    /**
     * Registers for PERFORMANCE_EVENT, which is separate from the CORE_PERFORMANCE_EVENT used by
     * registerRenderingPerformanceListener; the two reach different cases and callbacks.
     */
    public Object registerPerformanceChangedEventListener(long observerID, final PerformanceChangedEventListenerInterface listener) {
        RegisterGenericBinaryEventRequest req = new RegisterGenericBinaryEventRequest(
                BinaryEventType.PERFORMANCE_EVENT,
                observerID,
                getTag(),
                BinaryEventReturnType.PROTO_MESSAGE
        );
        BinaryEventListener binaryEventListener = new BinaryEventListener(
                true,
                req.getAsRegisterBinaryEventRequest(),
                listener
        );
        callCoreRegisterBinaryEvent(binaryEventListener);
        return binaryEventListener;
    }

    /**
     * Registers a listener for a rendering performance measurement
     */
    public Object registerRenderingPerformanceListener(long observerID, RenderingPerformanceListener listener) {
        // Uses CORE_PERFORMANCE_EVENT, so matching events reach renderingPerformanceListener
        // through the case that wraps the core performance sub-message.
        RegisterGenericBinaryEventRequest req = new RegisterGenericBinaryEventRequest(
                BinaryEventType.CORE_PERFORMANCE_EVENT,
                observerID,
                getTag(),
                BinaryEventReturnType.PROTO_MESSAGE
        );
        Core.RegisterBinaryEventRequest coreReq = req.getAsRegisterBinaryEventRequest().getAsCoreProtobuf();
        BinaryEventListener binaryEventListener = new BinaryEventListener(
                true,
                new RegisterBinaryEventRequest(coreReq),
                listener
        );
        callCoreRegisterBinaryEvent(binaryEventListener);
        return binaryEventListener;
    }

    /**
     * Feed-layout events are passed on as the raw core sub-message; the core's register result is
     * discarded, as in most register methods.
     */
    public Object registerSetFeedLayoutInfoListener(long observerID, SetFeedLayoutInfoListener listener) {
        RegisterGenericBinaryEventRequest req = new RegisterGenericBinaryEventRequest(
                BinaryEventType.SET_FEED_LAYOUT_INFO,
                observerID,
                getTag(),
                BinaryEventReturnType.PROTO_MESSAGE
        );
        Core.RegisterBinaryEventRequest coreReq = req.getAsRegisterBinaryEventRequest().getAsCoreProtobuf();
        BinaryEventListener binaryEventListener = new BinaryEventListener(
                true,
                new RegisterBinaryEventRequest(coreReq),
                listener
        );
        callCoreRegisterBinaryEvent(binaryEventListener);
        return binaryEventListener;
    }

    /**
     * Subtitle events are wrapped in SubtitleEvent before the callback is called; the return type
     * is fixed to protobuf messages.
     */
    public Object registerSubtitleEventListener(long observerID, SubtitleEventListenerInterface subtitleEventListenerInterface) {
        RegisterGenericBinaryEventRequest req = new RegisterGenericBinaryEventRequest(
                BinaryEventType.SUBTITLE_EVENT,
                observerID,
                getTag(),
                BinaryEventReturnType.PROTO_MESSAGE
        );
        BinaryEventListener binaryEventListener = new BinaryEventListener(
                true,
                req.getAsRegisterBinaryEventRequest(),
                subtitleEventListenerInterface
        );
        callCoreRegisterBinaryEvent(binaryEventListener);
        return binaryEventListener;
    }

    /**
     * The timed event type and the reporting configuration travel only in the request sent to the
     * core; the local listener keeps just the request and the callback.
     */
    public Object registerTimedEventListener(
            long observerID,
            BinaryEventReturnType binaryEventReturnType,
            TimedEventType timedEventType,
            final TimedTimingReportConfiguration timedTimingReportConfiguration,
            TimedEventListenerInterface timedEventListenerInterface
    ) {
        RegisterTimedEventRequest req = new RegisterTimedEventRequest(
                observerID,
                getTag(),
                binaryEventReturnType,
                timedEventType,
                timedTimingReportConfiguration
        );
        BinaryEventListener binaryEventListener = new BinaryEventListener(
                true,
                req.getAsRegisterBinaryEventRequest(),
                timedEventListenerInterface
        );
        callCoreRegisterBinaryEvent(binaryEventListener);
        return binaryEventListener;
    }

    /**
     * The core result is discarded, so a caller cannot tell a rejected registration from a stored
     * one by the returned handle; compare registerFilteredTimedMetadataListener.
     */
    public Object registerTimedMetaDataListener(
            long observerID,
            final TimedMetadataListener timedMetadataListener,
            int id
    ) {
        RegisterTimedMetadataRequest req = new RegisterTimedMetadataRequest(observerID, getTag(), id);
        BinaryEventListener binaryEventListener = new BinaryEventListener(
                true,
                req.getRegisterBinaryEventRequest(),
                timedMetadataListener
        );
        callCoreRegisterBinaryEvent(binaryEventListener);
        return binaryEventListener;
    }

    /**
     * Builds a generic TIMELINE_EVENTS_UPDATE request and adds an empty timeline sub-request
     * before sending it.
     */
    public Object registerTimelineEventsUpdateListener(
            long observerID,
            final TimelineEventsUpdateListenerInterface listener
    ) {
        RegisterGenericBinaryEventRequest req = new RegisterGenericBinaryEventRequest(
                BinaryEventType.TIMELINE_EVENTS_UPDATE,
                observerID,
                getTag(),
                BinaryEventReturnType.PROTO_MESSAGE
        );
        // The builder keeps the generic fields; the empty RegisterTimelineEventsUpdateRequest on
        // the next line only sets the sub-request field, which the generic request does not carry.
        Core.RegisterBinaryEventRequest.Builder coreReq = req.getAsRegisterBinaryEventRequest().getAsCoreProtobuf().toBuilder();
        coreReq.setRegisterTimelineEventsUpdateRequest(Core.RegisterTimelineEventsUpdateRequest.newBuilder().build());
        BinaryEventListener binaryEventListener = new BinaryEventListener(
                true,
                new RegisterBinaryEventRequest(coreReq.build()),
                listener
        );
        callCoreRegisterBinaryEvent(binaryEventListener);
        return binaryEventListener;
    }

    /**
     * groupID is a boxed Integer and the media type list is passed unchanged into
     * RegisterTrackChangedRequest, so how null values are handled rests with that class.
     */
    public Object registerTrackChangedEventListener(
            long observerID,
            BinaryEventReturnType binaryEventReturnType,
            Integer groupID,
            List<Core.MediaType> mediaTypeList,
            TrackChangedListenerInterface trackChangedListenerInterface
    ) {
        RegisterTrackChangedRequest req = new RegisterTrackChangedRequest(
                observerID,
                getTag(),
                binaryEventReturnType,
                groupID,
                mediaTypeList
        );
        BinaryEventListener binaryEventListener = new BinaryEventListener(
                true,
                req.getAsRegisterBinaryEventRequest(),
                trackChangedListenerInterface
        );
        callCoreRegisterBinaryEvent(binaryEventListener);
        return binaryEventListener;
    }

    /**
     * Does not check the ID now; the lookup happens later, when the handler runs handleMessage, so
     * a listener removed in between has its event dropped with a warning. Message.obtain takes a
     * message from Android's message pool instead of allocating a new one.
     */
    public void scheduleBinaryEventCallback(BinaryEvent binaryEvent, int listenerID) {
        Message m = Message.obtain();
        m.obj = new Pair<>(listenerID, binaryEvent);
        binaryEventHandler.sendMessage(m);
    }

    /**
     * Blocking call that acts on an observer ID, not a listener ID, and never touches the local
     * table. The reply is discarded, so the debug line is written even if the core rejected the
     * request.
     */
    public void setDeliveryEnabled(long observerID, boolean enabled) {
        Core.CallCoreRequest.Builder builder = Core.CallCoreRequest.newBuilder();
        builder.setCallCoreRequestType(Core.CallCoreRequestType.SET_BINARY_EVENT_OBSERVER_ENABLED);
        builder.setSetBinaryEventObserverEnabledRequest(
                Core.SetBinaryEventObserverEnabledRequest.newBuilder()
                        .setObserverID(observerID)
                        .setIsEnabled(enabled)
                        .build()
        );
        QuasaRioWrapper.callCoreSync(builder.build(), null);

        TMLogger.debug(LOG_SUBCOMPONENT, "Binary event delivery %s for observerID %d", enabled ? "ENABLED" : "DISABLED", observerID);
    }

    /**
     * Works under the lock from lookup to removal. For listeners flagged requiresCallCore the core
     * is asked to drop the ID first, and the local entry is then removed however that call turns
     * out. An unknown ID logs an error and changes nothing.
     */
    private void unregisterBinaryEventListenerByListenerID(int listenerID) {
        synchronized (activeBinaryEventListenersLock) {
            BinaryEventListener binaryEventListener = activeBinaryEventListeners.get(listenerID);
            if (binaryEventListener == null) {
                TMLogger.error(LOG_SUBCOMPONENT, "Tried to unregister a binaryEventListener for a non registered ID %d", listenerID);
                return;
            }
            if (binaryEventListener.requiresCallCore) {
                TMLogger.debug(LOG_SUBCOMPONENT, "UnregisterBinaryEventListenerByListenerID %d", listenerID);
                callCoreUnregisterBinaryEvent(listenerID);
            }
            activeBinaryEventListeners.remove(listenerID);
        }
    }

    /**
     * Accepts either the handle returned by a register method or a raw Integer listener ID; any
     * other type is logged and ignored.
     */
    public void unregisterBinaryEventListener(Object binaryEventListener) {
        if (binaryEventListener instanceof BinaryEventListener) {
            int listenerID = getBinaryEventListenerID((BinaryEventListener) binaryEventListener);
            // A negative value is the "not found" result of getBinaryEventListenerID, which has
            // already logged a warning.
            if (listenerID < 0) return; // Id validity already checked inside
            unregisterBinaryEventListenerByListenerID(listenerID);
        } else if (binaryEventListener instanceof Integer) {
            unregisterBinaryEventListenerByListenerID((Integer) binaryEventListener);
        } else {
            TMLogger.error(LOG_SUBCOMPONENT, "Called unregisterBinaryEventListener with an invalid instance of %s", binaryEventListener.getClass());
        }
    }

    /**
     * Builds an UNREGISTER_BINARY_EVENT request and hands it to EvnonoPlayer.callCoreStatic with a
     * callback. Only a failure produces output, a warning naming the ID. The local table is not
     * restored when the core reports an error.
     */
    private void callCoreUnregisterBinaryEvent(final int listenerID) {
        Core.CallCoreRequest.Builder builder = Core.CallCoreRequest.newBuilder();
        builder.setCallCoreRequestType(Core.CallCoreRequestType.UNREGISTER_BINARY_EVENT);
        UnregisterBinaryEventRequest req = new UnregisterBinaryEventRequest(listenerID);
        builder.setUnregisterBinaryEventRequest(req.getAsCoreProtobuf());
        EvnonoPlayer.callCoreStatic(
                builder,
                "unregister binary event",
                null,
                new CallCoreRawResponseInterface() {
                    // Success needs no action; the caller removes the local entry whatever the
                    // result.
                    @Override
                    public void onSuccess(Core.CallCoreResponse callCoreResponse) {
                    }

                    // The failure event itself is not logged, only the listener ID.
                    @Override
                    public void onFailure(PlayerFailureEvent playerFailureEvent) {
                        TMLogger.warning(LOG_SUBCOMPONENT, "An error was thrown while unregistering binary event listener ID %d", listenerID);
                    }

                    // An interruption is ignored like success, so the local removal stands.
                    @Override
                    public void onInterrupted() {
                    }
                }
        );
    }

    /**
     * Empties the whole table in a single lock hold, asking the core to drop each entry flagged
     * requiresCallCore. Removal goes through the iterator so the map can shrink during the loop
     * without ConcurrentModificationException. The observer delegate is not told about any
     * removal.
     */
    public void unregisterBinaryEventListeners() {
        // Unregisters and removes all active listeners
        synchronized (activeBinaryEventListenersLock) {
            Iterator<HashMap.Entry<Integer, BinaryEventListener>> it = activeBinaryEventListeners.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<Integer, BinaryEventListener> entry = it.next();
                BinaryEventListener binaryEventListener = entry.getValue();
                // Guards against a null value in the map, which would only exist if a null
                // listener had been added.
                if (binaryEventListener != null && binaryEventListener.requiresCallCore) {
                    TMLogger.debug(LOG_SUBCOMPONENT, "unregisterBinaryEventListeners. ListenerID: %d", entry.getKey());
                    callCoreUnregisterBinaryEvent(entry.getKey());
                }
                it.remove();
            }
        }
    }

    /**
     * Pairs one registration request with the callback for one event type. Each typed constructor
     * picks the event type from the static type of its callback argument and sets only the
     * matching field; the others stay null, which executeBinaryEventCallback relies on to detect
     * events routed to the wrong listener.
     */
    public static class BinaryEventListener {
        /**
         * Every listener built in this class passes true; with false, unregistering would only
         * remove the local entry without asking the core.
         */
        private final boolean requiresCallCore;
        /**
         * Set by the constructor overload chosen; in this class it is read only for the debug log
         * in addBinaryEventListener.
         */
        private final BinaryEventType binaryEventType;
        /**
         * Read by callCoreRegisterBinaryEvent for the protobuf it sends and for the type it logs
         * on failure.
         */
        private final RegisterBinaryEventRequest request;
        /**
         * At most one of the callback fields below is non-null on a given instance, the one
         * matching binaryEventType.
         */
        private TimedEventListenerInterface timedEventListener;
        private ContentInfoChangedEventListenerInterface contentInfoChangedEventListener;
        private ContentDownloadProgressListenerInterface downloadProgressListener;
        private PerformanceChangedEventListenerInterface performanceChangedEventListener;
        private SubtitleEventListenerInterface subtitleEventListener;
        private CastingEventListenerInterface castingEventListener;
        private TrackChangedListenerInterface trackChangedListener;
        private TimedMetadataListener timedMetadataListener;
        private FilteredTimedMetadataListener filteredTimedMetadataListener;
        private AudioMutedStateChangedListener audioMutedStateChangedListener;
        private RenderingPerformanceListener renderingPerformanceListener;
        private SetFeedLayoutInfoListener setFeedLayoutInfoListener;
        private TimelineEventsUpdateListenerInterface timelineEventsUpdateListener;

        /**
         * Sets no callback, so a listener built directly with this constructor has every callback
         * null and each event routed to it ends in an error log.
         */
        public BinaryEventListener(boolean requiresCallCore, RegisterBinaryEventRequest request, BinaryEventType binaryEventType) {
            this.requiresCallCore = requiresCallCore;
            this.request = request;
            this.binaryEventType = binaryEventType;

        }

        /**
         * Chains to the base constructor with TIMED_EVENT before storing the callback; every other
         * typed constructor below follows this same two-step pattern for its own event type.
         */
        public BinaryEventListener(boolean requiresCallCore, RegisterBinaryEventRequest request, TimedEventListenerInterface timedEventListener) {
            this(requiresCallCore, request, BinaryEventType.TIMED_EVENT);
            this.timedEventListener = timedEventListener;
        }

        public BinaryEventListener(boolean requiresCallCore, RegisterBinaryEventRequest request, ContentInfoChangedEventListenerInterface contentInfoChangedEventListener) {
            this(requiresCallCore, request, BinaryEventType.CONTENT_INFO_UPDATED_EVENT);
            this.contentInfoChangedEventListener = contentInfoChangedEventListener;
        }

        public BinaryEventListener(boolean requiresCallCore, RegisterBinaryEventRequest request, PerformanceChangedEventListenerInterface performanceChangedEventListener) {
            this(requiresCallCore, request, BinaryEventType.PERFORMANCE_EVENT);
            this.performanceChangedEventListener = performanceChangedEventListener;
        }

        public BinaryEventListener(boolean requiresCallCore, RegisterBinaryEventRequest request, SubtitleEventListenerInterface subtitleEventListener) {
            this(requiresCallCore, request, BinaryEventType.SUBTITLE_EVENT);
            this.subtitleEventListener = subtitleEventListener;
        }

        public BinaryEventListener(boolean requiresCallCore, RegisterBinaryEventRequest request, CastingEventListenerInterface castingEventListener) {
            this(requiresCallCore, request, BinaryEventType.CASTING_EVENT);
            this.castingEventListener = castingEventListener;
        }

        public BinaryEventListener(boolean requiresCallCore, RegisterBinaryEventRequest request, TrackChangedListenerInterface trackChangedListener) {
            this(requiresCallCore, request, BinaryEventType.TRACK_CHANGED_EVENT);
            this.trackChangedListener = trackChangedListener;
        }

        public BinaryEventListener(boolean requiresCallCore, RegisterBinaryEventRequest request, TimedMetadataListener timedMetadataListener) {
            this(requiresCallCore, request, BinaryEventType.TIMED_METADATA_EVENT);
            this.timedMetadataListener = timedMetadataListener;
        }

        public BinaryEventListener(boolean requiresCallCore, RegisterBinaryEventRequest request, FilteredTimedMetadataListener filteredTimedMetadataListener) {
            this(requiresCallCore, request, BinaryEventType.FILTERED_TIMED_METADATA_EVENT);
            this.filteredTimedMetadataListener = filteredTimedMetadataListener;
        }

        public BinaryEventListener(boolean requiresCallCore, RegisterBinaryEventRequest request, AudioMutedStateChangedListener audioMutedStateChangedListener) {
            this(requiresCallCore, request, BinaryEventType.AUDIO_MUTED_STATE_CHANGED_EVENT);
            this.audioMutedStateChangedListener = audioMutedStateChangedListener;
        }

        public BinaryEventListener(boolean requiresCallCore, RegisterBinaryEventRequest request, RenderingPerformanceListener renderingPerformanceListener) {
            this(requiresCallCore, request, BinaryEventType.CORE_PERFORMANCE_EVENT);
            this.renderingPerformanceListener = renderingPerformanceListener;
        }

        /**
         * Overload chosen for download progress callbacks; it sets DOWNLOAD_PROGRESS_EVENT, the
         * value the matching dispatch case expects.
         */
        public BinaryEventListener(boolean requiresCallCore, RegisterBinaryEventRequest request, ContentDownloadProgressListenerInterface downloadProgressListener) {
            this(requiresCallCore, request, BinaryEventType.DOWNLOAD_PROGRESS_EVENT);
            this.downloadProgressListener = downloadProgressListener;
        }

        public BinaryEventListener(boolean requiresCallCore, RegisterBinaryEventRequest request, SetFeedLayoutInfoListener setFeedLayoutInfoListener) {
            this(requiresCallCore, request, BinaryEventType.SET_FEED_LAYOUT_INFO);
            this.setFeedLayoutInfoListener = setFeedLayoutInfoListener;
        }

        public BinaryEventListener(boolean requiresCallCore, RegisterBinaryEventRequest request, TimelineEventsUpdateListenerInterface timelineEventsUpdateListener) {
            this(requiresCallCore, request, BinaryEventType.TIMELINE_EVENTS_UPDATE);
            this.timelineEventsUpdateListener = timelineEventsUpdateListener;
        }

        /**
         * Like the other callback getters, this returns null unless the listener was built with
         * the matching constructor.
         */
        public AudioMutedStateChangedListener getAudioMutedStateChangedListener() {
            return audioMutedStateChangedListener;
        }

        public CastingEventListenerInterface getCastingEventListener() {
            return castingEventListener;
        }

        public ContentInfoChangedEventListenerInterface getContentInfoChangedEventListener() {
            return contentInfoChangedEventListener;
        }

        public ContentDownloadProgressListenerInterface getDownloadProgressListener() {
            return downloadProgressListener;
        }

        public FilteredTimedMetadataListener getFilteredTimedMetadataListener() {
            return filteredTimedMetadataListener;
        }

        public PerformanceChangedEventListenerInterface getPerformanceChangedEventListener() {
            return performanceChangedEventListener;
        }

        public RenderingPerformanceListener getRenderingPerformanceListener() {
            return renderingPerformanceListener;
        }

        /**
         * The request is fixed at construction; callCoreRegisterBinaryEvent turns it into the
         * protobuf sent to the core.
         */
        public RegisterBinaryEventRequest getRequest() {
            return request;
        }

        public SetFeedLayoutInfoListener getSetFeedLayoutInfoListener() {
            return setFeedLayoutInfoListener;
        }

        public SubtitleEventListenerInterface getSubtitleEventListener() {
            return subtitleEventListener;
        }

        public TimedEventListenerInterface getTimedEventListener() {
            return timedEventListener;
        }

        public TimedMetadataListener getTimedMetadataListener() {
            return timedMetadataListener;
        }

        public TimelineEventsUpdateListenerInterface getTimelineEventsUpdateListener() {
            return timelineEventsUpdateListener;
        }

        public TrackChangedListenerInterface getTrackChangedListener() {
            return trackChangedListener;
        }
    }
}
