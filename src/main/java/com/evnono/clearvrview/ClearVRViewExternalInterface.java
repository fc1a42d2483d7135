package com.evnono.clearvrview;

import com.evnono.clearvrcorewrapper.RectInt;
import com.evnono.clearvrengine.ClearVRSceneBase;
import com.evnono.clearvrparameters.DisplayObjectMapping;

/**
 * The view object is a rendering canvas.
 *
 */
public interface ClearVRViewExternalInterface {
    String getName();
    void setName(String newName);
    int getID();

    /**
     * Gets the scene associated with this view
     *
     * @return the scene object
     */
    ClearVRSceneBase getScene();

    /**
     * Get the dimensions of this view
     *
     * @return Dimensions of the view in pixels.
     */
    RectInt getDimensionsInPixels();

    /**
     * Gets the mappings of this view
     *
     * @return The array of mapping data  {@link DisplayObjectMapping}
     */
    DisplayObjectMapping[] getDisplayObjectMappings();

    /**
     * Selection the view wants shown, which may differ from what is currently displayed.
     */
    VideoSelection getDesiredVideoSelection();
}
