package com.evnono.clearvrview;

import android.view.Choreographer;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Eases tracked numeric properties toward their latest offered targets on display
 * frames.
 *
 * <p>On every frame each unsettled value moves by the remaining distance divided by
 * its smoothing divisor and is written to the renderer's root target. A value is
 * settled once the absolute error is at most {@link #SETTLE_EPSILON}; when all values
 * are settled the frame callback stops rescheduling itself.
 *
 * <p>The engine adds no synchronization of its own; the frame callback runs on the
 * thread whose Choreographer it was posted to.
 */
final class SmoothedNumberEngine {

    /** Tracked values by property path. */
    private final Map<String, State> states;

    /** True while the frame callback is scheduled. */
    private boolean frameCallbackActive;

    /** Per-frame easing step. */
    private final Choreographer.FrameCallback frameCallback;

    /** Supplies the target the eased values are written to. */
    private final EvnonoDataRenderer renderer;

    /** Lower bound for the smoothing divisor. */
    private static final float MIN_SMOOTHING = 1f;
    /** Maximum absolute error at which a value counts as settled. */
    private static final float SETTLE_EPSILON = 0.01f;

    /**
     * A smoothed numeric value: its current and target values and the smoothing divisor.
     */
    public static final class State {
        /** The latest offered value. */
        float target;

        /** The value last written to the target. */
        float current;

        /** The divisor applied to the remaining distance on each frame; at least one. */
        final float smoothing;

        /**
         * @param smoothing the smoothing divisor, clamped to at least one
         */
        public State(final float smoothing) {
            // Clamping to 1 stops overshoot: with divisor 1 a value jumps to its target in one
            // frame, and divisor 4 from 0 to 10 gives 2.5 then 4.375.
            this.smoothing = Math.max(SmoothedNumberEngine.MIN_SMOOTHING, smoothing);
        }
    }

    /**
     * Creates an idle engine writing to the given renderer's root target.
     *
     * @param renderer supplies the root target and is asked to keep playing while values ease
     */
    public SmoothedNumberEngine(final EvnonoDataRenderer renderer) {
        this.states = new LinkedHashMap<>();
        this.frameCallbackActive = false;
        this.frameCallback = new Choreographer.FrameCallback() {
            @Override
            public void doFrame(final long frameTimeNanos) {
                final EvnonoDataTarget root = SmoothedNumberEngine.this.renderer.getRootTarget();
                boolean notSettled = false;
                for (final Map.Entry<String, State> entry : SmoothedNumberEngine.this.states.entrySet()) {
                    final State state = entry.getValue();
                    // Settled paths are skipped without a write, so a value can stay up to
                    // SETTLE_EPSILON away from its target.
                    if (Math.abs(state.target - state.current) <= SmoothedNumberEngine.SETTLE_EPSILON) {
                        continue;
                    }
                    // The step moves a fixed fraction of the gap, so the value nears the target
                    // over several frames and never overshoots it.
                    state.current = state.current + ((state.target - state.current) / state.smoothing);
                    // With no root target the values still advance, so easing continues even while
                    // nothing is rendered.
                    if (root != null) {
                        root.setNumber(state.current, entry.getKey());
                    }
                    notSettled = true;
                }
                if (notSettled) {
                    SmoothedNumberEngine.this.renderer.ensurePlaying();
                    // The callback runs once per post, so it posts itself again until every value
                    // settles.
                    Choreographer.getInstance().postFrameCallback(SmoothedNumberEngine.this.frameCallback);
                } else {
                    SmoothedNumberEngine.this.frameCallbackActive = false;
                }
            }
        };
        // The renderer is assigned after the callback is built; that is only valid because the
        // callback reads it when a frame runs, not at construction.
        this.renderer = renderer;
    }

    /**
     * Starts tracking a path with a fresh state, replacing any existing one.
     *
     * @param path the numeric property path
     * @param smoothing the smoothing divisor for this path
     */
    public void track(final String path, final float smoothing) {
        // A new State starts with current and target 0, so the first offer eases up from 0 rather
        // than from the property's value.
        this.states.put(path, new State(smoothing));
    }

    /** Stops the frame callback and forgets every tracked path. */
    public void clear() {
        this.stop();
        this.states.clear();
    }

    /**
     * Sets a new target for a tracked path and starts the frame callback.
     *
     * @return false when the path is not tracked
     */
    public boolean offer(final String path, final float value) {
        final State state = this.states.get(path);
        if (state == null) {
            return false;
        }
        state.target = value;
        this.start();
        return true;
    }

    /** Posts the frame callback unless it is already scheduled. */
    private void start() {
        // The flag prevents posting twice, which would step the values twice per frame.
        if (!this.frameCallbackActive) {
            this.frameCallbackActive = true;
            Choreographer.getInstance().postFrameCallback(this.frameCallback);
        }
    }

    /** Removes the frame callback; tracked values keep their current state. */
    public void stop() {
        this.frameCallbackActive = false;
        // stop must run on the thread whose Choreographer holds the callback, since getInstance is
        // per thread.
        Choreographer.getInstance().removeFrameCallback(this.frameCallback);
    }
}
