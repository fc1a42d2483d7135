/*
 * A player event that carries the new render mode as an enum and as a separate string, with a
 * message built from the mode.
 */
package com.evnono.clearvrview;

import com.evnono.clearvrplayer.PlayerEvent;
import com.evnono.clearvrplayer.RenderMode;

/**
 * The render mode of a view changed (for example from indirect to direct-to-view rendering).
 */
public class RenderModeEvent extends PlayerEvent {
    private final RenderMode renderMode;
    /**
     * Supplied by the caller and never derived from renderMode.
     */
    private final String renderModeValue;

    public RenderModeEvent(RenderMode renderMode, String renderModeValue, int code) {
        // Both this message and toString() use the enum's own text, not renderModeValue.
        super("Render mode changed to " + renderMode, code);
        this.renderMode = renderMode;
        this.renderModeValue = renderModeValue;
    }

    public RenderMode getRenderMode() {
        return renderMode;
    }

    public String getRenderModeValue() {
        return renderModeValue;
    }

    @Override
    public String toString() {
        return "RenderModeEvent - render mode: " + renderMode;
    }
}
