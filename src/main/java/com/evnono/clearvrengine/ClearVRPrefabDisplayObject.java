package com.evnono.clearvrengine;

import java.util.Objects;

/**
 * A prefab class for a display object: an NRP mesh with its renderer and a display object controller.
 */
public class ClearVRPrefabDisplayObject extends ClearVRSceneObject {

    private static final String TAG = "ClearVRDisplaySceneObj";

    public ClearVRPrefabDisplayObject(final String name) {
        super(name);

        // The mesh filter must hold the NRP mesh before the NRP renderer and the controller are
        // added after it.
        final ClearVRMeshFilter clearVRMeshFilter = Objects.requireNonNull(addComponent(ClearVRMeshFilter.class), "MeshFilter");
        clearVRMeshFilter.setMesh(new ClearVRMeshNRP());
        addComponent(ClearVRMeshRendererNRP.class, "MeshRendererNRP");
        addComponent(ClearVRDisplayObjectController.class, "DisplayObjectController");
    }

    @Override
    public void cbDisabled() {
        super.cbDisabled();
    }

    @Override
    public void cbEnabled() {
        super.cbEnabled();
    }
}
