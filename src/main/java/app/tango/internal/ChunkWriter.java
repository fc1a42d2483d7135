/*
 * Contract for writing length bytes of data, from offset, to an OutputStream, returning an int.
 */
package app.tango.internal;

import java.io.IOException;
import java.io.OutputStream;

public interface ChunkWriter {
    int write(byte[] data, int offset, int length, OutputStream out) throws IOException;
}
