/*
 * Shared stateless two-argument function that casts its inputs to FileAccess and File, passes them
 * to FileBytes.invoke and returns the result cast to byte[].
 */
package app.tango.internal;

import java.io.File;

final class ByteArrayBiFunction implements com.welrorel.protection.functional.onContextItemSelected {
    public static final ByteArrayBiFunction INSTANCE = new ByteArrayBiFunction();

    @Override
    public final Object getToken(final Object source, final Object file) {
        return (byte[]) FileBytes.invoke(new Object[]{(FileAccess) source, (File) file},
                -387642251, 387642251, (int) System.currentTimeMillis());
    }

    public ByteArrayBiFunction() {
    }
}
