package com.evnono.clearvrengine;

public class ClearVRUIPrefabScrollView extends ClearVRSceneObject
{
    /**
     * Construct a ClearVRUIPrefabScrollView object
     *
     * @param name the name
     */
    public ClearVRUIPrefabScrollView(String name)
    {
        super(name);
        // Every scroll view starts with a controller component.
        this.addComponent(ClearVRUIScrollViewController.class, "ScrollViewController");
    }
}
