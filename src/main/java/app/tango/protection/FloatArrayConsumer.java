package app.tango.protection;

import java.util.function.Consumer;

final class FloatArrayConsumer implements Consumer {
    private final SampleListener owner;

    public FloatArrayConsumer(SampleListener owner) {
        this.owner = owner;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        SampleCollector.access$62900(this.owner, (float[]) obj);
    }
}
