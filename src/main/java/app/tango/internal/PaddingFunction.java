/*
 * Shared stateless function that casts its input to the model type
 * setVerticalScrollbarThumbDrawable and returns ModelConverter.access$62900 applied to it.
 */
package app.tango.internal;

final class PaddingFunction implements com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable {
    public static final PaddingFunction INSTANCE = new PaddingFunction();

    @Override
    public final Object BuildConfig(final Object input) {
        return ModelConverter.access$62900((com.welrorel.protection.model.setVerticalScrollbarThumbDrawable) input);
    }

    public PaddingFunction() {
    }
}
