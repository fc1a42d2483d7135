/*
 * Builds a scene object that has a sprite holder component and a box collider component attached.
 */
package com.evnono.clearvrengine;

public class ClearVRPrefabSprite extends ClearVRSceneObject {
    private final static String TAG = "Prefab-Sprite";
    public ClearVRPrefabSprite(String name){
        super(name);
        this.addComponent(ClearVRSpriteHolder.class, "SpriteHolder");
        this.addComponent(ClearVRBoxCollider.class, "BoxCollider");
    }
}
