/*
 * Fans out binary events pushed from the core to every registered observer. The core calls the
 * single shared instance through the callback interface. Protobuf bytes go to binaryEventProto and
 * typed JSON goes to binaryEventJSON. Length-prefixed batches are split by multiBinaryEvent and
 * replayed through binaryEventProto one event at a time. Observers live in a static concurrent map
 * keyed by observer ID, so registration and dispatch may run on different threads, and every
 * dispatch iterates over a snapshot of that map.
 */
package com.evnono.clearvrcorewrapper;

import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrplayer.BinaryEvent;
import com.evnono.clearvrplayer.BinaryEventObserver;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import quasario.MFCallbackHandlerStaticDirectMessage;

/**
 * Hands the binary events the core sends directly (protobuf, JSON, or several at once) to every registered
 * observer.
 */
public class ClearVRBinaryEventBridge implements MFCallbackHandlerStaticDirectMessage {
    private static final TMLoggerSubcomponent LOG_SUBCOMPONENT = new TMLoggerSubcomponent("ClearVRBinaryEventBridge", LogComponent.SDK);
    /**
     * Keyed by getObserverID, so registering a second observer with the same ID replaces the
     * first, and unregistering needs only the ID.
     */
    private static final ConcurrentHashMap<Long, BinaryEventObserver> observers = new ConcurrentHashMap<>();
    /**
     * The one instance handed to the core; the private constructor below prevents any other.
     */
    public static final ClearVRBinaryEventBridge instance = new ClearVRBinaryEventBridge();

    private ClearVRBinaryEventBridge() {
    }

    public static void registerBinaryEventObserver(BinaryEventObserver observer) {
        observers.put(observer.getObserverID(), observer);
    }

    public static void unregisterBinaryEventObserver(long observerID) {
        observers.remove(observerID);
    }

    /** Parses a serialised Core.BinaryEvent; null when the bytes are not one. */
    public static BinaryEvent parseBinaryEvent(byte[] bytes) {
        try {
            return new BinaryEvent(Core.BinaryEvent.parseFrom(bytes));
        } catch (Exception e) {
            TMLogger.error(LOG_SUBCOMPONENT, "Unable to parse binary event. Error: %s", e);
            return null;
        }
    }

    private static int getWallclockTimestamp() {
        // Whole seconds since the epoch, truncated to int; it is read once per dispatch, so every
        // observer of one event receives the same value.
        return (int) (System.currentTimeMillis() / 1000);
    }

    @Override
    public void binaryEventProto(byte[] data) {
        int wallclockTimestamp = getWallclockTimestamp();
        // Iterating over a copy lets an observer register or unregister during its callback
        // without disturbing this loop. Each observer gets its own ByteBuffer wrapper, so reading
        // one advances no other's position, though all share the same backing array.
        for (BinaryEventObserver observer : new ArrayList<>(observers.values())) {
            observer.cbBinaryEvent(ByteBuffer.wrap(data), wallclockTimestamp);
        }
    }

    @Override
    public void binaryEventJSON(String eventType, int length, byte[] json) {
        com.evnono.clearvrenums.BinaryEventType type;
        try {
            // valueOf needs the exact constant name; an unknown name is logged and the event is
            // dropped before any observer sees it.
            type = com.evnono.clearvrenums.BinaryEventType.valueOf(eventType);
        } catch (IllegalArgumentException e) {
            TMLogger.error(LOG_SUBCOMPONENT, "Unknown binary event type '%s'.", eventType);
            return;
        }
        // Decodes at most length bytes as UTF-8; a length of 120 with a 100-byte array decodes
        // just the 100 bytes.
        String jsonMessage = new String(json, 0, Math.min(length, json.length), java.nio.charset.StandardCharsets.UTF_8);
        int wallclockTimestamp = getWallclockTimestamp();
        for (BinaryEventObserver observer : new ArrayList<>(observers.values())) {
            observer.cbBinaryEventJSON(jsonMessage, type, wallclockTimestamp);
        }
    }

    /** Several serialised events, each preceded by its length as a 4-byte little-endian integer. */
    @Override
    public void multiBinaryEvent(byte[] data) {
        // Example: 4 bytes holding 10, then ten event bytes, then 4 bytes holding 6, then six
        // event bytes, gives two dispatches.
        ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        // One to three trailing bytes end the loop silently.
        while (buffer.remaining() >= 4) {
            int length = buffer.getInt();
            // A negative or overlong length stops processing; events before it have already been
            // dispatched and stay dispatched.
            if (length < 0 || length > buffer.remaining()) {
                TMLogger.error(LOG_SUBCOMPONENT, "Malformed multi binary event: length %d with %d bytes left.", length, buffer.remaining());
                return;
            }
            byte[] event = new byte[length];
            buffer.get(event);
            // Each event gets its own timestamp, read when its dispatch begins.
            binaryEventProto(event);
        }
    }
}
