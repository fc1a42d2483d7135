/*
 * Kinds of event a ClearVRDisplayObjectEvent can carry, from None through Subtitle.
 */
package com.evnono.clearvrplayer;

public enum ClearVRDisplayObjectEventTypes {
    None,
    RenderModeChanged,
    FirstFrameRendered,
    ActiveStateChanged,
    Subtitle
}
