/*
 * An empty subclass of ClearVRSceneBase that only passes the scene name to its base constructor.
 */
package com.evnono.clearvrview;

import com.evnono.clearvrengine.ClearVRSceneBase;

/**
 * The scene a view model renders in omnidirectional mode; the view model adds its camera and display objects.
 */
public class TMTextureViewScene extends ClearVRSceneBase {
    public TMTextureViewScene(String name) {
        super(name);
    }
}
