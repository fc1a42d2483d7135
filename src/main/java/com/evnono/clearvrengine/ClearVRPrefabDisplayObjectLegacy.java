/*
 * Subclass of ClearVRPrefabDisplayObject whose only behaviour is passing the prefab string to the
 * parent constructor.
 */
package com.evnono.clearvrengine;

public class ClearVRPrefabDisplayObjectLegacy extends ClearVRPrefabDisplayObject {
    private static final String TAG = "ClearVRDisplayObjectLegacy";

    public ClearVRPrefabDisplayObjectLegacy(String prefab) {
        super(prefab);
    }
}
