/*
 * Stateless function shared through INSTANCE that casts its argument to the model type and returns
 * what the ResultConverter accessor gives for it.
 */
package app.tango.security;

final class AutofillAdapter implements com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable {
    public static final AutofillAdapter INSTANCE = new AutofillAdapter();

    @Override
    public final Object BuildConfig(Object obj) {
        return ResultConverter.access$64900((com.welrorel.protection.model.setVerticalScrollbarTrackDrawable) obj);
    }

    public AutofillAdapter() {}
}
