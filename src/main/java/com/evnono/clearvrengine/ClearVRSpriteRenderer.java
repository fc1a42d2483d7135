/*
 * Mesh renderer that starts with a material built on a new sprite shader.
 */
package com.evnono.clearvrengine;

public class ClearVRSpriteRenderer extends ClearVRMeshRenderer{
    public ClearVRSpriteRenderer(String nameOverride) {
        super(nameOverride);
        this.setClearVRMaterial(new ClearVRMaterial(new ClearVRShaderSprite("Sprite-Shader")));
    }
}
