/*
 * Shared stateless function that casts its input to File and returns whatever
 * ProtectionException.access$73500 produces for it.
 */
package app.tango.internal;

import java.io.File;

final class FileFunction implements com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable {
    public static final FileFunction INSTANCE = new FileFunction();

    @Override
    public final Object BuildConfig(final Object file) {
        return ProtectionException.access$73500((File) file);
    }

    public FileFunction() {
    }
}
