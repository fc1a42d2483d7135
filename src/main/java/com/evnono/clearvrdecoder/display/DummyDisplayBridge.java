/*
 * Implements the core's display input without touching the display: start always reports 60 Hz,
 * and the other calls do nothing.
 */
package com.evnono.clearvrdecoder.display;

import cyvaren.DisplayInput;

/**
 * The display bridge below API 30, where the display's refresh rate cannot follow the content: it reports a
 * fixed 60 Hz and tracks nothing.
 */
public class DummyDisplayBridge implements DisplayInput {
    private static final double DEFAULT_REFRESH_RATE = 60.0;

    @Override
    public double start() {
        return DEFAULT_REFRESH_RATE;
    }

    @Override
    public void stop() {
    }

    @Override
    public void updateContentFramerate(double frameRate) {
    }
}
