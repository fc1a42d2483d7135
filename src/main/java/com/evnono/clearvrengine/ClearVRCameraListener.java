/*
 * Callbacks for a change of main camera and for a camera's field-of-view, canvas-dimension or
 * screen-orientation changes.
 */
package com.evnono.clearvrengine;

interface ClearVRCameraListener {
    void cbMainCameraGotChanged(ClearVRCamera oldMainCamera, ClearVRCamera newMainCamera);
    void cbFieldOfViewChanged(ClearVRCamera whichCamera);
    void cbCanvasDimensionsChanged(ClearVRCamera whichCamera);
    void cbScreenOrientationChanged(ClearVRCamera whichCamera);
}
