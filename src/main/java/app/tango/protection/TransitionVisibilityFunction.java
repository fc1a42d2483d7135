/*
 * Function object whose BuildConfig casts its argument to TransitionRecord and returns
 * ProtectionCore.access$64000 of it; a wrong argument type fails with ClassCastException.
 */
package app.tango.protection;

final class TransitionVisibilityFunction implements com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable {

    public static final TransitionVisibilityFunction INSTANCE = new TransitionVisibilityFunction();

    @Override
    public final Object BuildConfig(Object input) {
        return ProtectionCore.access$64000((TransitionRecord) input);
    }

    public TransitionVisibilityFunction() {}
}
