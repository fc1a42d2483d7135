/*
 * Forwards drawing of ClearVRMeshNRP meshes to the ViewModelManager singleton by display object ID
 * instead of drawing with GL shaders. Both shader sources are null, so the base constructor builds
 * no program: programHandle stays -1 and beginDraw does nothing.
 */
package com.evnono.clearvrengine;

import com.evnono.clearvrview.NRPException;
import com.evnono.clearvrview.ViewModelManager;

public class ClearVRShaderNRP extends ClearVRShaderBase {

    public ClearVRShaderNRP() {
        this("");
    }

    public ClearVRShaderNRP(String name) {
        super(null, null, 2000, name);
    }

    @Override
    public void draw(ClearVRMesh mesh, float[] mvpMatrix, int renderIndex) {

        // Ensure this mesh is of the ClearVRMeshNRP class
        if (mesh instanceof ClearVRMeshNRP) {
            ClearVRMeshNRP meshNRP = (ClearVRMeshNRP) mesh;
            int displayObjectID = meshNRP.getDisplayObjectID();
            try{
                ViewModelManager viewModelManager = ViewModelManager.instance;

                viewModelManager.renderMesh(displayObjectID,
                        mvpMatrix,
                        0,
                        renderIndex,
                        true,
                        0,
                        0,
                        0,
                        0,
                        0);
                viewModelManager.updateApplicationMeshState(((ClearVRMeshNRP) mesh).getDisplayObjectID());
            } catch (NRPException exception){
                // On an NRPException the mesh's descriptor read state is not updated.
                return;
            }

            meshNRP.updateDisplayObjectDescriptorReadState();
        }
    }
}
