/*
 * Stateless mapper with a shared INSTANCE; BuildConfig casts its argument to String and returns
 * ProtectionCore.access$69000 applied to it.
 */
package app.tango.o;

import com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable;

final class NameMapper implements setVerticalScrollbarTrackDrawable{
    public static final NameMapper INSTANCE = new NameMapper();

    @Override
    public final Object BuildConfig(Object object) {
        return ProtectionCore.access$69000((String)object);
    }

    public NameMapper() {
    }
}
