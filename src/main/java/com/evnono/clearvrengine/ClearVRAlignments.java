package com.evnono.clearvrengine;

/**
 * The <code>ClearVRAlignments</code> enum contains the following alignment possibilities w.r.t. the viewport:
 * <br>- LeftCenter
 * <br>- RightCenter
 * <br>- CenterTop
 * <br>- CenterBottom
 * <br>- LeftTop
 * <br>- RightTop
 * <br>- LeftBottom
 * <br>- RightBottom
 * <br>- Center
 * <br>- Floating
 */
public enum ClearVRAlignments {
    /**
     * Values are named horizontal position first, then vertical, as in LeftTop and CenterBottom.
     */
    LeftCenter,
    RightCenter,
    CenterTop,
    CenterBottom,
    LeftTop,
    RightTop,
    LeftBottom,
    RightBottom,
    Center,
    Floating,
}
