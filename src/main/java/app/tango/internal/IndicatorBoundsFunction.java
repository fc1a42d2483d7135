/*
 * Shared stateless function that casts its input to the model type openContextMenu, passes it to
 * RecordFactory.invoke and returns the result as a ProtectionRecord.
 */
package app.tango.internal;

final class IndicatorBoundsFunction implements com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable {
    public static final IndicatorBoundsFunction INSTANCE = new IndicatorBoundsFunction();

    @Override
    public final Object BuildConfig(final Object data) {
        return (ProtectionRecord) RecordFactory.invoke(new Object[]{(com.welrorel.protection.model.openContextMenu) data},
                -1392856611, 1392856611, (int) System.currentTimeMillis());
    }

    public IndicatorBoundsFunction() {
    }
}
