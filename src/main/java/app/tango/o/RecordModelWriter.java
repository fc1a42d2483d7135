/*
 * Receiver that writes each model it accepts into the single DataRecordBuilder given at
 * construction, via RecordWriters.access$49100.
 */
package app.tango.o;

final class RecordModelWriter implements com.welrorel.protection.functional.Receiver {
    private final DataRecordBuilder builder;

    @Override
    public final void accept(Object model) {
        RecordWriters.access$49100(this.builder, (com.welrorel.protection.model.setOnScrollChangeListener) model);
    }

    public RecordModelWriter(DataRecordBuilder builder) {
        this.builder = builder;
    }
}
