/*
 * Stateless mapping function that hands each model to ModelReaders.access$73500 and returns its
 * result; INSTANCE is shared.
 */
package app.tango.o;

final class ModelReadFunction implements com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable {
    public static final ModelReadFunction INSTANCE = new ModelReadFunction();

    @Override
    public final Object BuildConfig(Object model) {
        return ModelReaders.access$73500((com.welrorel.protection.model.ProtectionException) model);
    }

    public ModelReadFunction() {
    }
}
