/*
 * Stateless mapping function that casts each model and delegates to ModelConversions.access$62900;
 * INSTANCE is the shared instance.
 */
package app.tango.o;

final class ModelConversionFunction implements com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable {
    public static final ModelConversionFunction INSTANCE = new ModelConversionFunction();

    @Override
    public final Object BuildConfig(Object model) {
        return ModelConversions.access$62900((com.welrorel.protection.model.openContextMenu) model);
    }

    public ModelConversionFunction() {
    }
}
