package com.evnono.clearvrcorewrapper;

import android.content.Context;

import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ResourceFileCopier {

    /**
     * Copies a file from Resources to the app's cache directory
     *
     * @param context    The context
     * @param resourceId The raw resource id
     * @param filename   The filename to use
     * @param logSubComponent The logger subcomponent to log with
     * @return The actual file object pointing to the copied file.
     * @throws IOException Any exception during file copy operation
     */
    public static File copyResourceToTemp(Context context, int resourceId, String filename, TMLoggerSubcomponent logSubComponent) throws IOException {
        // Create a file in the cache directory of the app.
        File outputFile = new File(context.getCacheDir(), filename);
        TMLogger.debug(logSubComponent, "Copying Resource ID %d to %s", resourceId, outputFile.toString());
        InputStream in = null;
        OutputStream out = null;
        try {
            long startTime = System.currentTimeMillis();
            in = context.getResources().openRawResource(resourceId);
            out = new FileOutputStream(outputFile);
            byte[] buff = new byte[1024 * 4];
            int bytesRead = 0;
            // An int limits the logged size to about 2 GB.
            int fileSize = 0;
            // read returns -1 at end of stream. Writing only bytesRead bytes ensures that a short
            // final read does not copy stale buffer contents.
            while ((bytesRead = in.read(buff)) != -1) {
                out.write(buff, 0, bytesRead);
                fileSize += bytesRead;
            }
            out.flush();
            long endTime = System.currentTimeMillis();
            TMLogger.debug(logSubComponent, "Successfully copied Resource ID %d to %s (size: %d bytes, %d megabytes). Took %d msec", resourceId, filename, fileSize, (int)(fileSize/1024f/1024f), endTime - startTime);
            return outputFile;

        } catch (IOException e) {
            TMLogger.debug(logSubComponent, "Unable to copy resource ID %d. Exception: %s ", resourceId, e);
            // The exception is logged and rethrown, so the caller still sees it. A partly written
            // file may be left in the cache.
            throw e;
        } finally {
            // Failures while closing are ignored so that they cannot replace the original
            // exception or the result.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignore) {
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignore) {
                }
            }
        }
    }
}
