/*
 * Three byte-based event sinks. The JSON variant also receives an event type and a length
 * alongside the payload.
 */
package quasario;

/**
 * Static callbacks that carry raw event payloads from Go as bytes, delivered directly.
 */
public interface MFCallbackHandlerStaticDirectMessage {
    void binaryEventProto(byte[] data);

    void binaryEventJSON(String eventType, int length, byte[] json);

    void multiBinaryEvent(byte[] data);
}
