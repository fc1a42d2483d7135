package com.evnono.clearvrengine;

/**
 * Shader used for displaying a Sprite.
 */
public class ClearVRShaderSprite extends ClearVRShaderTexture {

    /**
     * An empty name is passed on, leaving naming to the base class.
     */
    public ClearVRShaderSprite(){
        this("");
    }

    public ClearVRShaderSprite(String nameOverride) {
        super(nameOverride);
    }

}
