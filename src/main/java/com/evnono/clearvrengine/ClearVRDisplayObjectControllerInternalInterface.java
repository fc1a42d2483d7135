/*
 * The callback contract from a display object controller back to its owner. Every call passes the
 * controller itself, so one owner can tell several controllers apart, along with either a generic
 * event or the three video format flags.
 */
package com.evnono.clearvrengine;

import com.evnono.clearvrplayer.ClearVRDisplayObjectEvent;

/**
 * How a {@link ClearVRDisplayObjectController} reports to the view model that owns it.
 */
public interface ClearVRDisplayObjectControllerInternalInterface {
    void cbClearVRDisplayObjectEvent(ClearVRDisplayObjectController clearVRDisplayObjectController, ClearVRDisplayObjectEvent event);

    /** The decoded video's bit depth or HDR format changed; custom shaders may need to follow. */
    void cbIs10BitOrHDR10OrHLGChanged(ClearVRDisplayObjectController clearVRDisplayObjectController, boolean is10Bit, boolean isHDR10, boolean isHLG);
}
