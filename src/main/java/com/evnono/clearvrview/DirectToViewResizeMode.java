/*
 * Ways video shown directly in a view is sized to fit that view.
 */
package com.evnono.clearvrview;

/**
 * How video shown directly in a view fits the view: whole (FIT), filling it (FILL), cropped to
 * fill (ZOOM), or by one fixed side.
 */
public enum DirectToViewResizeMode {
    RESIZE_MODE_FIT,
    RESIZE_MODE_FILL,
    RESIZE_MODE_ZOOM,
    RESIZE_MODE_FIXED_WIDTH,
    RESIZE_MODE_FIXED_HEIGHT
}
