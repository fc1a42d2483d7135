package com.evnono.clearvrview;

import com.evnono.clearvrenums.ViewRenderMode;
import com.evnono.clearvrplayer.PlayerEvent;

/**
 * The render mode of a view changed (for example from indirect to direct-to-view rendering).
 */
public class RenderModeEvent extends PlayerEvent {
    private final ViewRenderMode renderMode;
    private final int renderModeValue;

    public RenderModeEvent(ViewRenderMode renderMode, int renderModeValue, int code) {
        super("Render mode changed to " + renderMode, code);
        this.renderMode = renderMode;
        this.renderModeValue = renderModeValue;
    }

    public ViewRenderMode getRenderMode() {
        return renderMode;
    }

    public int getRenderModeValue() {
        return renderModeValue;
    }

    @Override
    public String toString() {
        return "RenderModeEvent - render mode: " + renderMode;
    }
}
