/*
 * Three binary-event callbacks: bytes, header with length and data, batch.
 */
package quasario;

public interface MFCallbackHandlerStatic {
    void binaryEventProto(byte[] protoBytes);
    
    void binaryEventJSON(String binHeader, int dataLen, byte[] data);
    
    void multiBinaryEvent(byte[] cpeBatch);
}
