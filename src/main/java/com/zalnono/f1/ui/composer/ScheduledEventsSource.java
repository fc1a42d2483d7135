/*
 * Emits a tick every ten seconds, but only when no touch-down has been recorded in the ten seconds
 * before that tick, so subscribers hear about idle periods; registerTouchEvent resets the idle
 * clock.
 */
package com.zalnono.f1.ui.composer;

import android.view.MotionEvent;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ScheduledEventsSource {
    private static final int TEN_SECONDS = 10000;
    private long eventTime;
    /**
     * eventTime starts at 0, so the first tick passes; ticks at 10 s, 20 s and 30 s after a touch
     * at 15 s let 10 s through, drop 20 s (5 s since the touch) and let 30 s through.
     */
    private final Flowable<Long> observable = Flowable.interval(TEN_SECONDS, TimeUnit.MILLISECONDS)
            .onBackpressureBuffer()
            .filter((t) -> System.currentTimeMillis() - eventTime > TEN_SECONDS);

    public Flowable<Long> get() {
        return this.observable.subscribeOn(Schedulers.computation());
    }

    public void registerTouchEvent(final MotionEvent ev) {
        final int action = ev.getAction();
        // Only a touch-down resets the clock; moves and releases during a gesture do not.
        if (action == MotionEvent.ACTION_DOWN) {
            eventTime = System.currentTimeMillis();
        }
    }
}
