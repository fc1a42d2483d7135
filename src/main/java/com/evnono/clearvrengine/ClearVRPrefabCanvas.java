package com.evnono.clearvrengine;

/**
 * A prefab class for a standard canvas. Includes all basic canvas components.
 * For advanced usage, consider instantiating {@link ClearVRSceneObject}
 *
 * @see ClearVRCanvas
 * @see ClearVRSceneObject
 */
public class ClearVRPrefabCanvas extends ClearVRSceneObject {

    public ClearVRPrefabCanvas(String name) {
        super(name);

        // Must run before addComponent so the canvas components attach to a rect transform.
        maybeReplaceTransformByRectTransform(true);

        addComponent(ClearVRCanvas.class, "Canvas");
        ClearVRUIAlignmentHelper clearVRUIAlignmentHelper = addComponent(ClearVRUIAlignmentHelper.class, "AlignmentHelper");
        // Centered alignment is the default for this prefab; callers can change it afterwards.
        clearVRUIAlignmentHelper.setClearVRAlignment(ClearVRAlignments.Center);
    }
}
