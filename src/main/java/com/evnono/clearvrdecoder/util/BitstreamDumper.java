/*
 * Writes raw bytes, 16-bit samples or UTF-8 text lines to a file in the app's data directory, for
 * inspecting streams offline. The constructor opens the file. Every write method goes through the
 * shared `file` stream and does nothing useful once it is null. The `short[]` and `ShortBuffer`
 * overloads pack samples into a `ByteBuffer` and hand it to `write(ByteBuffer)`. Call `stop()` to
 * close the stream; afterwards the dumper stays unusable.
 */
package com.evnono.clearvrdecoder.util;

import android.app.Activity;

import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.nio.charset.StandardCharsets;

public class BitstreamDumper
{
    private final TMLoggerSubcomponent LOG_SUBCOMPONENT = new TMLoggerSubcomponent("BitstreamDumper", this.hashCode(), LogComponent.MEDIA_FLOW);

    /**
     * A null value means no output. It is set by the no-argument constructor, a failed open,
     * `stop()`, or any failed write.
     */
    private FileOutputStream file = null;

    /**
     * With no file, `write()` returns silently, while `writeByteArray(byte[])` and `writeLine`
     * throw.
     */
    public BitstreamDumper()
    {
        file = null;
    }

    @SuppressWarnings("unused")
    public BitstreamDumper(WeakReference<Activity> weakRefActivity, String fileName)
    {
        // `fileName` is joined under the application's data directory, so it may contain subpaths
        // relative to it.
        String path = String.join(File.separator, weakRefActivity.get().getApplicationInfo().dataDir, fileName);
        try
        {
            file = new FileOutputStream(path);
            TMLogger.debug(LOG_SUBCOMPONENT, "BittreamDumper created, Output file: %s", path);
        }
        catch (Exception e)
        {
            // A failed open is only logged, leaving `file` null.
            TMLogger.warning(LOG_SUBCOMPONENT, "Unable to create bitstreamdumper output file: %s", e.getLocalizedMessage());
        }
    }

    public void stop()
    {
        try
        {
            if (file == null)
            {
                return;
            }

            this.file.close();
        } catch (Exception e)
        {
            TMLogger.warning(LOG_SUBCOMPONENT, "Unable to stop bitstreamdumper output: %s", e.getLocalizedMessage());
        }
        finally
        {
            // Runs even when `close` throws, so calling `stop()` twice is harmless.
            this.file = null;
        }
    }

    // writes ByteBuffer bb into file
    public void write(ByteBuffer bb)
    {
        try
        {
            if (file == null)
            {
                return;
            }

            // The copy is sized to `bb.limit()`, and `put` consumes `bb` from its current
            // position.
            ByteBuffer writeBB = ByteBuffer.allocate(bb.limit());
            writeBB.order(ByteOrder.nativeOrder());
            writeBB.put(bb);
            ((Buffer) bb).flip();
            file.write(writeBB.array());
        } catch (Exception e)
        {
            TMLogger.warning(LOG_SUBCOMPONENT, "Unable to write ByteBuffer to bitstreamdumper output file: %s", e.getLocalizedMessage());
            // After a failure, later `write()` calls return silently and the throwing methods
            // throw.
            this.file = null;
        }
    }

    // writes byte[] bb into file
    public synchronized void writeByteArray(byte[] bb)
    {
        if (file == null)
        {
            // Unlike `write()`, this throws instead of ignoring the call.
            throw new RuntimeException("BitstreamDumper not initialized.");
        }

        int size = bb.length;
        ByteBuffer writeBB = ByteBuffer.allocate(size);
        writeBB.put(bb);
        try
        {
            file.write(writeBB.array());
        } catch (IOException e)
        {
            TMLogger.warning(LOG_SUBCOMPONENT, "Unable to writeByteArray to bitstreamdumper output file: %s", e.getLocalizedMessage());
            this.file = null;
        }
    }

    // writes short[] into file
    public synchronized void writeByteArray(short[] bb, int size)
    {
        writeByteArray(bb, 0, size);
    }

    public synchronized void writeByteArray(short[] bb, int offset, int size)
    {
        // Two bytes per short, e.g. size 3 gives a 6-byte buffer.
        ByteBuffer writeBuf = ByteBuffer.allocate(size * 2);

        // The array is put directly only when the whole array is requested (offset 0 and `size`
        // equals its length).
        if (size != bb.length || offset != 0)
        {
            // not all shorts, need to allocate
            short[] tmpBB = new short[size];
            System.arraycopy(bb, offset, tmpBB, 0, size);
            // The view uses `writeBuf`'s default big-endian order. Its `put` does not move
            // `writeBuf`'s position, so `write()` sees the whole buffer.
            writeBuf.asShortBuffer().put(tmpBB);
        } else
        {
            // all shorts
            writeBuf.asShortBuffer().put(bb);
        }
        write(writeBuf);
    }

    public synchronized void writeByteArray(ShortBuffer b)
    {
        ByteBuffer writeBuf = ByteBuffer.allocate(b.limit() * 2);
        // Set before creating the view, so these samples land little-endian, unlike the `short[]`
        // overloads.
        writeBuf.order(ByteOrder.LITTLE_ENDIAN);
        // Copies `b`'s remaining shorts and advances `b`'s position.
        writeBuf.asShortBuffer().put(b);
        write(writeBuf);
    }

    // Writes String data, terminated by LF.
    public synchronized void writeLine(String line)
    {
        if (this.file == null)
        {
            throw new RuntimeException("BitstreamDumper not initialized.");
        }

        // LF is appended only when absent, so a line already ending in "\n" is not doubled.
        if (!line.endsWith("\n"))
        {
            line += "\n";
        }
        try
        {
            file.write(line.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e)
        {
            TMLogger.warning(LOG_SUBCOMPONENT, "Unable to writeLine to bitstreamdumper output file: %s", e.getLocalizedMessage());
            this.file = null;
        }
    }
}
