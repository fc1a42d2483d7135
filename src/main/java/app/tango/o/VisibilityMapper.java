/*
 * Stateless mapper with a shared INSTANCE that casts its argument to VisibilityState and returns
 * ProtectionCore.access$72500 applied to it, adding no logic of its own.
 */
package app.tango.o;

import com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable;

final class VisibilityMapper implements setVerticalScrollbarTrackDrawable{
    public static final VisibilityMapper INSTANCE = new VisibilityMapper();

    @Override
    public final Object BuildConfig(Object object) {
        return ProtectionCore.access$72500((VisibilityState)object);
    }

    public VisibilityMapper() {
    }
}
