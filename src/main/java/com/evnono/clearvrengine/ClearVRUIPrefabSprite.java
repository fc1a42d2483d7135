package com.evnono.clearvrengine;

/**
 * A scene object prefab with a rect transform, a UI sprite holder and a box collider.
 */
public class ClearVRUIPrefabSprite extends ClearVRSceneObject
{
    private static final String TAG = "Prefab-UI-Sprite";

    /**
     * Constructor
     *
     * @param name the name of the object
     */
    public ClearVRUIPrefabSprite(String name)
    {
        super(name);
        // The plain Transform is replaced first so that components added afterwards see a
        // RectTransform.
        this.maybeReplaceTransformByRectTransform(true);

        this.addComponent(ClearVRUISpriteHolder.class, "UISpriteHolder");
        // The box collider is added after the sprite holder, so it follows the sprite holder in
        // component order.
        this.addComponent(ClearVRBoxCollider.class, "BoxCollider");
    }

}
