/*
 * Shared stateless function turning a path string into a File; a null input makes the File
 * constructor throw NullPointerException.
 */
package app.tango.internal;

import java.io.File;

final class FileFromPathFunction implements com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable {
    public static final FileFromPathFunction INSTANCE = new FileFromPathFunction();

    @Override
    public final Object BuildConfig(final Object path) {
        return new File((String) path);
    }

    public FileFromPathFunction() {
    }
}
