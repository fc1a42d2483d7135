/*
 * Produces a tick stream that fires only after ten seconds without a touch-down;
 * registerTouchEvent resets the idle clock that the filter in the constructor checks.
 */
package com.zalnono.f1.ui.menu;

import android.view.MotionEvent;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ScheduledEventsSource {

    private final static int TEN_SECONDS = 1000 * 10;

    private final Flowable<Long> observable;

    private long eventTime;

    public ScheduledEventsSource() {
        // Emits every ten seconds, but only once no touch has been registered for ten seconds
        observable = Flowable.interval(TEN_SECONDS, TimeUnit.MILLISECONDS)
                    .onBackpressureBuffer()
                    .filter((l) -> ((System.currentTimeMillis() - eventTime) > TEN_SECONDS));
    }

    public Flowable<Long> get() {
        return observable.subscribeOn(Schedulers.computation());
    }

    /**
     * Only ACTION_DOWN resets the clock: after a press at 5 s, the 10 s tick is dropped because 5
     * s is not over ten, and the 20 s tick passes.
     */
    public void registerTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            eventTime = System.currentTimeMillis();
    }
}
