/*
 * Stateless function shared through INSTANCE that casts its argument to the model type and returns
 * the ModelConverter accessor's result.
 */
package app.tango.security;

final class FocusAdapter implements com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable {
    public static final FocusAdapter INSTANCE = new FocusAdapter();

    @Override
    public final Object BuildConfig(Object obj) {
        return ModelConverter.access$62900((com.welrorel.protection.model.valueOf) obj);
    }

    public FocusAdapter() {}
}
