/*
 * Declares the component add and lookup operations and the enable/disable callbacks that
 * ClearVRSceneObject implements.
 */
package com.evnono.clearvrengine;

import java.util.ArrayList;

public interface ClearVRSceneObjectInterface {
    /**
     * ClearVRSceneObject calls these only when its active-in-hierarchy state actually flips.
     */
    void cbEnabled();

    void cbDisabled();

    <T extends ClearVRSceneComponentBase> T addComponent(Class<T> objClass);

    <T extends ClearVRSceneComponentBase> T addComponent(Class<T> objClass, String name);

    /**
     * ClearVRSceneObject returns its internal list itself, not a copy.
     */
    ArrayList<ClearVRSceneComponentBase> getComponents();

    <T extends ClearVRSceneComponentBase> T getComponent(Class<T> objClass);

    <T extends ClearVRSceneComponentBase> ArrayList<T> getComponents(Class<T> objClass);

    <T extends ClearVRSceneComponentBase> T getComponentInChildren(Class<T> objClass);

    <T extends ClearVRSceneComponentBase> ArrayList<T> getComponentsInChildren(Class<T> objClass);
}
